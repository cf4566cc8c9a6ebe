package com.lannonex.app.interfaces;

/**
 * Callbacks that CategoryItemBindingImpl call on the handler bound to them.
 */
public interface FactorsActions {

    void onClick();
}
