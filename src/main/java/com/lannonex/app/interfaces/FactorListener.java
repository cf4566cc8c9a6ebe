package com.lannonex.app.interfaces;

import app.model2.Transaction;

/**
 * Callbacks that FactorAdapter and FactorAdapter2 call on the handler bound to them.
 */
public interface FactorListener {

    void onFactorClick(Transaction transaction);
}
