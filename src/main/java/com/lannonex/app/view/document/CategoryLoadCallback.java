/*
 * Handles the reply to a category request by filling or extending the fragment's list adapter, and
 * retries or reports the error on failure. It writes straight into the fragment's package-private
 * fields and branches on its page counter, so that counter must still match the page that was
 * requested. Later pages are requested through searchProducts, so their replies go to
 * SearchLoadCallback instead.
 */
package com.lannonex.app.view.document;

import com.lannonex.app.api.ApiService;
import com.lannonex.app.view.adapters.DocumentAdapter;
import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import retrofit2.HttpException;

class CategoryLoadCallback implements ApiService.ApiCallback
{
    final ProductListFragment3 fragment;

    final String categoryId;

    CategoryLoadCallback(ProductListFragment3 fragment, String categoryId)
    {
        this.fragment = fragment;
        this.categoryId = categoryId;
    }

    @Override
    @SuppressWarnings("all")
    public void onSuccess(Object o) {
        fragment.getModel().setBusy(false);
        fragment.getModel().setMainLayoutVisibility(true);
        SearchServiceResponse result = (SearchServiceResponse) ((ServiceResponse) o).getData();
        fragment.products = result.getResult();
        // Page 1 builds a new list adapter from the results. A later page that has items is
        // appended. An empty later page sets endReached, which stops the load-more listeners.
        if (fragment.page == 1) {
            fragment.getModel().setDataCount(fragment.products.size());
            fragment.listAdapter = new DocumentAdapter(fragment.getContext(), fragment.products, true);
        } else if (fragment.page > 1 && !result.getResult().isEmpty()) {
            fragment.listAdapter.addDocuments(fragment.products);
        } else if (fragment.page > 1 && result.getResult().isEmpty()) {
            fragment.endReached = true;
        }
        // The listener is set again after every reply, so a newly built page-1 adapter also gets
        // one.
        fragment.listAdapter.setLoadMoreListener(new CategoryLoadMoreListener(this));
        if (fragment.page == 1) {
            fragment.bindAdapter();
        } else {
            fragment.listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        fragment.addDisposable(disposable);
    }

    @Override
    public void onError(Throwable throwable) {
        fragment.getModel().setBusy(false);
        // HTTP 307: repeat the request right away
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 307) {
            // loadCategory rebuilds the request from the fragment's current page, so the repeat
            // asks for the same page.
            fragment.loadCategory(categoryId);
        } else {
            fragment.handleError(throwable,
                    null, new RetryLoadRunnable(this), false);
        }
    }
}
