/*
 * Repeats a failed document lookup by calling openDocument again with the callback's activity and
 * id.
 */
package com.lannonex.app.view.activities;

class RetryDocumentRunnable implements Runnable {
    final DocumentCallback callback;

    RetryDocumentRunnable(DocumentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.openDocument(callback.documentId);
    }


}
