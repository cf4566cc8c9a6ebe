package com.lannonex.app.interfaces;

import app.model2.Transaction;

/**
 * Callbacks that FactorAdapter2 call on the handler bound to them.
 */
public interface FactorListener {

    void onFactorClick(Transaction transaction);
}
