package com.lannonex.app.handler;

import com.lannonex.app.model2.PageWithIcon;

/**
 * Callbacks that DocumentItemBindingImpl call on the handler bound to them.
 */
public interface IconActions {

    void onIconClick(PageWithIcon pageWithIcon);
}
