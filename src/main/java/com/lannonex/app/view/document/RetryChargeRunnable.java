/*
 * Retries a charge by calling chargeAccount again on the callback's fragment with its stored
 * amount.
 */
package com.lannonex.app.view.document;

class RetryChargeRunnable implements Runnable {


    final ChargeCallback callback;

    RetryChargeRunnable(ChargeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.chargeAccount(callback.amount);
    }
}
