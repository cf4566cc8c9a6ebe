package com.lannonex.app.ui;

/**
 * Callbacks that OrderFilterBinding, ProfileFormBinding call on the handler bound to them.
 */
public interface ChangePasswordView {

    void onActionClick();

    void onApplyClick();

    void onDismissClick();

    void onEmailClick();
}
