/*
 * Loads the next search page unless endReached is set, resending the request captured by its
 * callback after searchProducts applies the incremented page.
 */
package com.lannonex.app.view.document;

import com.lannonex.app.listeners.LoadMoreListener;

class SearchLoadMoreListener implements LoadMoreListener
{
    final SearchLoadCallback callback;

    SearchLoadMoreListener(SearchLoadCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onLoadMore() {
        if (!callback.fragment.endReached) {
            callback.fragment.page++;
            callback.fragment.searchProducts(callback.searchRequest);
        }
    }

}
