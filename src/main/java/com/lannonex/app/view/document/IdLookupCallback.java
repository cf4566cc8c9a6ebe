/*
 * Handles the result of a product lookup by id for ProductDetailFragment. It writes the product,
 * its feature values and its picture list straight into the fragment's package-visible fields,
 * then builds the picture carousel and the variant selectors. Subscriptions are handed to the
 * fragment. A failure clears the busy flag and offers a retry that repeats the same lookup.
 */
package com.lannonex.app.view.document;

import com.lannonex.app.api.ApiService;
import com.lannonex.app.model3.CartModel;
import com.lannonex.app.view.adapters.ProductPictureAdapter;
import com.lannonex.common.network.service.ServiceResponse;

import app.model2.MediaFile;
import app.model2.Product2;

import java.util.ArrayList;

class IdLookupCallback implements ApiService.ApiCallback {

    final ProductDetailFragment fragment;
    final String productId;

    IdLookupCallback(ProductDetailFragment fragment, String productId) {
        this.fragment = fragment;
        this.productId = productId;
    }

    @Override
    public void onSuccess(Object response) {
        fragment.getModel().setBusy(false);
        fragment.getModel().setMainLayoutVisibility(true);


        ServiceResponse<Product2> result = (ServiceResponse<Product2>) response;
        fragment.product = (result.getData());
        fragment.featureValues = fragment.product.getFeatureValues();
        // The carousel lists the main picture first, then each gallery picture in order, and the
        // indicator count is this combined size: two gallery pictures give three dots.
        fragment.pictures = new ArrayList<>();
        fragment.pictures.add(fragment.product.getMainPicture());
        for (MediaFile mediaFile :
                fragment.product.getPictures()) {
            fragment.pictures.add(mediaFile);
        }
        fragment.pictureAdapter = new ProductPictureAdapter(fragment.getContext(), fragment.pictures);
        fragment.binding.secondList.setAdapter(fragment.pictureAdapter);
        fragment.binding.indicator.setItemCount(fragment.pictures.size());
        // applyFeatureValues reads fragment.product, so it must run after the product is assigned
        // above.
        fragment.applyFeatureValues();
        ((CartModel) fragment.getModel()).setSelectedItem(fragment.product);
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        fragment.addDisposable(d);
    }

    @Override
    public void onError(Throwable e) {
        fragment.getModel().setBusy(false);
        fragment.handleError(e, null, new RetryIdLookupRunnable(this), false);
    }
}
