/*
 * Retry action for an error handler: it holds the failed callback and reads its fragment and
 * document id only when run.
 */
package com.lannonex.app.view.document;

/**
 * Repeats loadDocumentById with the failed callback's id.
 */
class DocumentRetryRunnable implements Runnable {
    final DocumentLoadCallback callback;

    DocumentRetryRunnable(DocumentLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.loadDocumentById(callback.documentId);
    }
}
