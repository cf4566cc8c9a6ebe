/*
 * Repeats a failed document lookup by calling openDocumentBySlug again with the callback's
 * activity and slug.
 */
package com.lannonex.app.view.activities;

class RetrySlugRunnable implements Runnable {
    final SlugCallback callback;

    RetrySlugRunnable(SlugCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.openDocumentBySlug(callback.slug);
    }


}
