package com.lannonex.app.screen;

/**
 * Callbacks that PersonalInfoBinding2, ProfileFormBinding2 call on the handler bound to them.
 */
public interface PersonalInfoPresenter {

    void onBirthDayClicked();

    void onBirthMonthClicked();

    void onBirthYearClicked();

    void onFirstOptionClick();

    void onManSelected();

    void onSecondOptionClick();

    void onSecondOptionClicked();

    void onSubmitClicked();

    void onWomanSelected();
}
