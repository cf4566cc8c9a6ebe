/*
 * Handles replies to searchProducts, both for free-text searches and for category pages after the
 * first. It follows CategoryLoadCallback but works with either adapter: appends and refreshes go
 * to listAdapter when it exists, and otherwise to gridAdapter, the one left after the view toggle.
 * It reads the fragment's page to choose between building and appending, so page must not change
 * between sending and receiving.
 */
package com.lannonex.app.view.document;

import com.lannonex.app.api.ApiService;
import com.lannonex.app.view.adapters.DocumentAdapter;
import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import api.request.model.SearchRequest;

import retrofit2.HttpException;

class SearchLoadCallback implements ApiService.ApiCallback
{
    final ProductListFragment3 fragment;
    final SearchRequest searchRequest;

    SearchLoadCallback(ProductListFragment3 fragment, SearchRequest searchRequest)
    {
        this.fragment = fragment;
        this.searchRequest = searchRequest;
    }

    @Override
    @SuppressWarnings("all")
    public void onSuccess(Object o) {
        fragment.getModel().setBusy(false);
        fragment.getModel().setMainLayoutVisibility(true);
        SearchServiceResponse result = (SearchServiceResponse) ((ServiceResponse) o).getData();
        fragment.products = result.getResult();
        if (fragment.page == 1) {
            fragment.getModel().setDataCount(fragment.products.size());
            // Page 1 always builds a fresh list adapter from the new results.
            fragment.listAdapter = new DocumentAdapter(fragment.getContext(), fragment.products, true);
        } else if (fragment.page > 1 && !result.getResult().isEmpty()) {
            // After a toggle to the grid view listAdapter is null, so the new items go to the grid
            // adapter.
            if (fragment.listAdapter != null) {
                fragment.listAdapter.addDocuments(fragment.products);
            } else if (fragment.gridAdapter != null) {
                fragment.gridAdapter.addItems(fragment.products);
            }
        } else if (fragment.page > 1 && result.getResult().isEmpty()) {
            fragment.endReached = true;
        }
        // Only the list adapter gets its listener here; the grid adapter keeps the one given to it
        // by the view toggle.
        if (fragment.listAdapter != null) {
            fragment.listAdapter.setLoadMoreListener(new SearchLoadMoreListener(this));
        }

        // Page 1 attaches the adapter to the RecyclerView, while later pages only ask whichever
        // adapter exists to redraw.
        if (fragment.page == 1) {
            if (fragment.listAdapter != null) {
                fragment.binding.recyclerView.setAdapter(fragment.listAdapter);
            } else if (fragment.gridAdapter != null) {
                fragment.binding.recyclerView.setAdapter(fragment.gridAdapter);
            }
        } else if (fragment.listAdapter != null) {
            fragment.listAdapter.notifyDataSetChanged();
        } else if (fragment.gridAdapter != null) {
            fragment.gridAdapter.notifyDataSetChanged();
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
            // Resends the captured request, which still carries the page number it was sent with.
            fragment.searchProducts(searchRequest);
        } else {
            fragment.handleError(throwable,
                    null, new SearchLoadRetryRunnable(this), false);
        }
    }
}
