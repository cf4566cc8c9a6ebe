/*
 * Handles the reply to ProductListFragment's product search for one SearchRequest, writing into
 * the fragment's fields and model. onSubscribe gives the subscription to the fragment. onSuccess
 * replaces the fragment's results and shows them in a new StoreAdapter. onError clears the busy
 * state and either repeats the search or hands the error to handleError.
 */
package com.lannonex.app.view.document;

import com.lannonex.app.api.ApiService;
import com.lannonex.app.view.adapters.StoreAdapter;
import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import api.request.model.SearchRequest;

import retrofit2.HttpException;

class ProductSearchCallback implements ApiService.ApiCallback {
    final ProductListFragment fragment;
    final SearchRequest request;
    ProductSearchCallback(ProductListFragment fragment, SearchRequest request) {
        this.fragment = fragment;
        this.request = request;
    }
    @Override
    public void onSuccess(Object data) {
        fragment.getModel().setBusy(false);
        fragment.getModel().setMainLayoutVisibility(true);
        // The payload must be a ServiceResponse that wraps a SearchServiceResponse, or this cast
        // throws ClassCastException.
        fragment.results = ((SearchServiceResponse) ((ServiceResponse) data).getData()).getResult();
        fragment.getModel().setDataCount(fragment.results.size());

        fragment.resultAdapter = new StoreAdapter(fragment.getContext(), fragment.results);
        fragment.binding.recyclerView.setAdapter(fragment.resultAdapter);
    }
    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        fragment.addDisposable(disposable);
    }
    @Override
    public void onError(Throwable e) {
        fragment.getModel().setBusy(false);
        // An HttpException whose code() equals 307 sends the same search again at once, with no retry
        // prompt. Nothing counts these, so each such error issues another request.
        if (e instanceof HttpException && ((HttpException) e).code() == 307) {
            fragment.searchProducts(request);
            return;
        }
        // Any other error goes to the fragment's handler. Its retry action is built from this
        // callback, so it has the same request.
        fragment.handleError(e, null, new SearchRetryRunnable(this), false);
    }
}
