/*
 * Handles the result of a product search by slug for ProductDetailFragment. The first search hit
 * becomes the shown product, its pictures and variant selectors are built, and related products
 * are then requested by its id. Subscriptions are handed to the fragment so they are tracked with
 * its other requests.
 */
package com.lannonex.app.view.document;

import com.lannonex.app.api.ApiService;
import com.lannonex.app.model3.CartModel;
import com.lannonex.app.view.adapters.ProductPictureAdapter;
import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import app.model2.MediaFile;
import app.model2.Product2;

import java.util.ArrayList;

import retrofit2.HttpException;

class SlugLookupCallback implements ApiService.ApiCallback {

    final ProductDetailFragment fragment;
    final String slug;

    SlugLookupCallback(ProductDetailFragment fragment, String slug) {
        this.fragment = fragment;
        this.slug = slug;
    }

    @Override
    public void onSuccess(Object response) {
        fragment.getModel().setBusy(false);
        fragment.getModel().setMainLayoutVisibility(true);

        ServiceResponse<SearchServiceResponse<Product2>> result = (ServiceResponse<SearchServiceResponse<Product2>>) response;
        // A null or empty result leaves everything but the busy flag and layout visibility
        // untouched. Only the first hit is used, matching the request's size of 1.
        if (result.getData().getResult() != null && !result.getData().getResult().isEmpty()) {
            fragment.product = result.getData().getResult().get(0);
            fragment.featureValues = fragment.product.getFeatureValues();
            fragment.pictures = new ArrayList<>();
            fragment.pictures.add(fragment.product.getMainPicture());
            for (MediaFile mediaFile :
                    fragment.product.getPictures()) {
                fragment.pictures.add(mediaFile);
            }
            fragment.pictureAdapter = new ProductPictureAdapter(fragment.getContext(), fragment.pictures);
            fragment.binding.secondList.setAdapter(fragment.pictureAdapter);
            fragment.binding.indicator.setItemCount(fragment.pictures.size());
            fragment.applyFeatureValues();
            ((CartModel) fragment.getModel()).setSelectedItem(fragment.product);
            // Related products are loaded here because the id is only known once the slug
            // resolves.
            fragment.loadRelatedProducts(fragment.product.getId());
        }
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        fragment.addDisposable(d);
    }

    @Override
    public void onError(Throwable e) {
        fragment.getModel().setBusy(false);

        // A 307 reissues the search directly, without a retry dialog, and loadProductBySlug sets
        // busy again. Other errors go to the fragment's handler with a retry that repeats the
        // search.
        if (e instanceof HttpException && ((HttpException) e).code() == 307) {
            fragment.loadProductBySlug(slug);
        } else {
            fragment.handleError(e, null, new RetrySlugLookupRunnable(this), false);
        }
    }
}
