/*
 * Retry action that resends the same SearchRequest object through the callback's fragment.
 */
package com.lannonex.app.view.document;

class FilterRetryTask implements Runnable {

    final FilterSearchCallback callback;

    FilterRetryTask(FilterSearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.fragment.loadFilteredProducts(this.callback.request);

    }
}
