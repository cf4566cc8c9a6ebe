/*
 * Handles the reply to the feature search started by FilterFragment.loadFeatures. On success it
 * starts the brand search for the same category and shows the returned feature templates. On an
 * error it clears the busy flag, then either reissues the feature search or passes a retry task to
 * the fragment's error handler.
 */
package com.lannonex.app.view.document;

import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import com.lannonex.app.api.ApiService;
import app.model2.CategorySummary;

import retrofit2.HttpException;

class CategoryCallback implements ApiService.ApiCallback {

           final FilterFragment fragment;
           final CategorySummary category;

           CategoryCallback(FilterFragment fragment, CategorySummary category) {
               this.fragment = fragment;
               this.category = category;
           }

           @Override
           @SuppressWarnings("unchecked")
           public void onSuccess(Object entity) {

               // Brand loading starts before the features are stored. The busy flag stays set
               // until the brand reply clears it.
               fragment.loadBrands(category.getId());
               fragment.features = ((SearchServiceResponse) ((ServiceResponse) entity).getData()).getResult();
               fragment.showFeatures(fragment.features);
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
                   fragment.loadFeatures(category);
                   return;
               }

               fragment.handleError(exception, null, new RetryCategoryTask(this), false);
           }
       }
