/*
 * Receives the result of a filtered product search and writes it into the fragment that started
 * it. Subscriptions are registered with the fragment. Success clears the busy flag, shows the main
 * layout, stores the product list, builds and binds a new list adapter, and sets its click
 * listener. Failure either resends the request or hands the error to the fragment with a retry
 * task.
 */
package com.lannonex.app.view.document;

import com.lannonex.app.api.ApiService.ApiCallback;
import com.lannonex.app.view.adapters.ProductAdapter;
import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import api.request.model.SearchRequest;
import app.model2.Product2;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

class FilterSearchCallback implements ApiCallback {

    final ProductListFragment2 fragment;
    /**
     * The same request instance is reused on retry, so any later change to it changes what is
     * resent.
     */
    final SearchRequest request;


    FilterSearchCallback(ProductListFragment2 fragment, SearchRequest request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void onSubscribe(Disposable g) {
        this.fragment.addDisposable(g);
    }

    @Override
    public void onSuccess(Object t) {
        this.fragment.getModel().setBusy(false);
        this.fragment.getModel().setMainLayoutVisibility(true);
        // The payload is assumed to wrap a search result of products, and this cast checks
        // nothing. A mismatch only surfaces later, when getResult() is used as a list.
        ServiceResponse<SearchServiceResponse<Product2>> response = (ServiceResponse<SearchServiceResponse<Product2>>) t;
        this.fragment.products = response.getData().getResult();
        this.fragment.getModel().setDataCount(this.fragment.products.size());
        this.fragment.listAdapter = new ProductAdapter(this.fragment.getContext(), this.fragment.products);
        this.fragment.listAdapter.setListener(new FilterItemListener(this));
        this.fragment.bindProductList();
    }

    @Override
    public void onError(Throwable th) {
        this.fragment.getModel().setBusy(false);
        // A 307 redirect is retried right away
        if ((th instanceof HttpException) && ((HttpException) th).code() == 307) {
            this.fragment.loadFilteredProducts(this.request);
        }
        else {
            // Other errors go to handleError with a retry task that resends this callback's
            // request unchanged.
            this.fragment.handleError(th, null, new FilterRetryTask(this), false);
        }
    }
}
