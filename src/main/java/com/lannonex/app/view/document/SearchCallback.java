/*
 * Receives the brand search reply for a category. It clears the busy flag, shows the main layout
 * again and stores the brands on the fragment. It adds a brand list only when brands came back.
 * Errors either reissue the search or hand over a retry task, as in the feature callback.
 */
package com.lannonex.app.view.document;

import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import com.lannonex.app.api.ApiService;

import retrofit2.HttpException;

class SearchCallback implements ApiService.ApiCallback {

           final FilterFragment fragment;
           /**
            * The category id the brand search ran for, reused by both retry paths.
            */
           final String query;

           SearchCallback(FilterFragment fragment, String query) {
               this.fragment = fragment;
               this.query = query;
           }

           @Override
           @SuppressWarnings("unchecked")
           public void onSuccess(Object response) {
               fragment.getModel().setBusy(false);
               fragment.getModel().setMainLayoutVisibility(true);
               fragment.brands = ((SearchServiceResponse) ((ServiceResponse) response).getData()).getResult();

               // With no brands, no list is added and brandView is left unchanged.
               if (!fragment.brands.isEmpty()) {
                   fragment.showBrands(fragment.brands);
               }
           }

           @Override
           public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
               fragment.addDisposable(disposable);
           }

           @Override
           public void onError(Throwable exception) {
               fragment.getModel().setBusy(false);

               // 307 responses are retried directly
               if (exception instanceof HttpException && ((HttpException) exception).code() == 307) {
                   fragment.loadBrands(query);
                   return;
               }

               fragment.handleError(exception, null, new RetrySearchTask(this), false);
           }
       }
