/*
 * Retry action that repeats searchProducts on the failed SearchLoadCallback's fragment with that
 * callback's own request.
 */
package com.lannonex.app.view.document;

class SearchLoadRetryRunnable implements Runnable
{
    final SearchLoadCallback callback;

    SearchLoadRetryRunnable(SearchLoadCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.searchProducts(callback.searchRequest);
    }
}
