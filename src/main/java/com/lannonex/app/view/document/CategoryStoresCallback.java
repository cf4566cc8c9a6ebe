/*
 * Handles the reply to ProductListFragment's request for a category's stores, writing straight
 * into the fragment's fields and model. onSubscribe gives the subscription to the fragment.
 * onSuccess clears the busy state, replaces the fragment's results and shows them in a new
 * StoreAdapter. onError clears the busy state and then either repeats the request or passes the
 * error to the fragment's handleError.
 */
package com.lannonex.app.view.document;

import com.lannonex.app.api.ApiService;
import com.lannonex.app.view.adapters.StoreAdapter;
import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import app.model2.CategorySummary;

import retrofit2.HttpException;

class CategoryStoresCallback implements ApiService.ApiCallback {
    final ProductListFragment fragment;
    final CategorySummary category;
    CategoryStoresCallback(ProductListFragment fragment, CategorySummary category) {
        this.fragment = fragment;
        this.category = category;
    }
    @Override
    public void onSuccess(Object data) {
        fragment.getModel().setBusy(false);
        fragment.getModel().setMainLayoutVisibility(true);
        // The payload must be a ServiceResponse that wraps a SearchServiceResponse, or this cast
        // throws ClassCastException. The new list replaces any earlier results.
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
        // An HttpException whose code() equals 307 sends the same category request again at once,
        // with no retry prompt. Nothing counts these, so each such error issues another request.
        if (e instanceof HttpException && ((HttpException) e).code() == 307) {
            fragment.fetchCategoryProducts(category);
            return;
        }
        // Any other error goes to the fragment's handler. Its retry action is built from this
        // callback, so it has the same category.
        fragment.handleError(e, null, new CategoryRetryRunnable(this), false);
    }
}
