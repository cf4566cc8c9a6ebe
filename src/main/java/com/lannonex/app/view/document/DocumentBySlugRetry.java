/*
 * Retry action for a failed slug load: running it calls loadDocumentBySlug again with the
 * callback's slug.
 */
package com.lannonex.app.view.document;

class DocumentBySlugRetry implements Runnable {
    final DocumentBySlugCallback callback;

    DocumentBySlugRetry(DocumentBySlugCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.loadDocumentBySlug(callback.slug);
    }
}
