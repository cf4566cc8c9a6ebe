package com.lannonex.app.view.document;

class SearchRetryRunnable implements Runnable
{
    final SearchLoadCallback callback;

    SearchRetryRunnable(SearchLoadCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.searchProducts(callback.searchRequest);
    }
}
