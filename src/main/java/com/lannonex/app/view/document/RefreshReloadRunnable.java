/*
 * Retry action that VitrinRefreshCallback passes to handleError. It reruns the whole loadPage
 * rather than only the refresh, so the cache is read again first.
 */
package com.lannonex.app.view.document;

// retries loading the page
class RefreshReloadRunnable implements Runnable {
    final VitrinRefreshCallback refreshCallback;

    RefreshReloadRunnable(VitrinRefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    @Override
    public void run() {
        refreshCallback.fragment.loadPage(refreshCallback.pageKey);
    }
}
