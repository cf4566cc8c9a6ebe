/*
 * Retry action that re-runs the failed callback's product lookup by id on the same fragment.
 */
package com.lannonex.app.view.document;

class RetryIdLookupRunnable implements Runnable {

    final IdLookupCallback callback;

    RetryIdLookupRunnable(IdLookupCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.loadProductById(callback.productId);
    }
}
