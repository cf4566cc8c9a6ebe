/*
 * Loads the next page when the list adapter asks for more, unless endReached is set; it increments
 * page before searchProducts reuses the fragment's stored request.
 */
package com.lannonex.app.view.document;

class CategoryLoadMoreListener implements com.lannonex.app.listeners.LoadMoreListener
{
    final CategoryLoadCallback callback;

    CategoryLoadMoreListener(CategoryLoadCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onLoadMore() {
        if (!callback.fragment.endReached) {
            callback.fragment.page++;
            callback.fragment.searchProducts(callback.fragment.searchRequest);
        }
    }
}
