/*
 * Retry action for a failed id load: running it calls loadDocumentById again with the callback's
 * id.
 */
package com.lannonex.app.view.document;

class DocumentByIdRetry implements Runnable {
    final DocumentByIdCallback callback;

    DocumentByIdRetry(DocumentByIdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.loadDocumentById(callback.documentId);
    }
}
