package com.lannonex.app.handler;

/**
 * Callbacks that FormEditBinding, SettingsFormBinding call on the handler bound to them.
 */
public interface ClickAction {

    void onClick();

    void onSubmit();
}
