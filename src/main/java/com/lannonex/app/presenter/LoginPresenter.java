package com.lannonex.app.presenter;

import com.lannonex.app.model3.LoginRequest;

/**
 * Callbacks that BaazarBinding, LoginFormBinding call on the handler bound to them.
 */
public interface LoginPresenter {

    void onButtonContainerClick(LoginRequest loginRequest);

    void onForgotPasswordClick(LoginRequest loginRequest);

    void onHelpClick();

    void onLoginButtonClick(LoginRequest loginRequest);

    void onLoginClick(LoginRequest loginRequest);

    void onSignUpClick(LoginRequest loginRequest);

    void onSubtitleClick(LoginRequest loginRequest);

    void onTitleClick();
}
