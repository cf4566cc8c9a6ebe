/*
 * Retry action that VitrinLoadCallback passes to handleError; running it calls loadPage again for
 * the callback's page key.
 */
package com.lannonex.app.view.document;

// retries loading the page
class ReloadPageRunnable implements Runnable {
    final VitrinLoadCallback loadCallback;

    ReloadPageRunnable(VitrinLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void run() {
        loadCallback.fragment.loadPage(loadCallback.pageKey);
    }
}
