/*
 * Repeats a failed slug load by calling loadDocumentBySlug again with the fragment and slug that
 * the callback holds.
 */
package com.lannonex.app.view.document;

class RetrySlugLoadRunnable implements Runnable {
    final DocumentSlugLoadCallback callback;

    RetrySlugLoadRunnable(DocumentSlugLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.loadDocumentBySlug(callback.slug);
    }
}
