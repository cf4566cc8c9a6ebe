/*
 * Retries a search by calling searchProducts again with the fragment and request held by the
 * ProductSearchCallback.
 */
package com.lannonex.app.view.document;

class SearchRetryRunnable implements Runnable {
    final ProductSearchCallback callback;
    SearchRetryRunnable(ProductSearchCallback r) {
        callback = r;
    }
    @Override
    public void run() {
        callback.fragment.searchProducts(callback.request);
    }
}
