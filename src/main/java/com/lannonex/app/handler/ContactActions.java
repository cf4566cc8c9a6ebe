package com.lannonex.app.handler;

/**
 * Callbacks that PersonalInfoBinding, ProfileEditBinding call on the handler bound to them.
 */
public interface ContactActions {

    void onCancel();

    void onConfirm();

    void onOptionClick();

    void onSubmit();
}
