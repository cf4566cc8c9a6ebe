/*
 * Retries a category load by calling fetchCategoryProducts again with the fragment and category
 * held by the given CategoryStoresCallback.
 */
package com.lannonex.app.view.document;

class CategoryRetryRunnable implements Runnable {
    final CategoryStoresCallback callback;
    CategoryRetryRunnable(CategoryStoresCallback c) {
        callback = c;
    }
    @Override
    public void run() {
        callback.fragment.fetchCategoryProducts(callback.category);
    }
}
