/*
 * Retry action that re-runs the failed callback's product search by slug on the same fragment.
 */
package com.lannonex.app.view.document;

class RetrySlugLookupRunnable implements Runnable {

    final SlugLookupCallback callback;

    RetrySlugLookupRunnable(SlugLookupCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.loadProductBySlug(callback.slug);
    }
}
