/*
 * Counterpart of DocumentLoadCallback for getDocumentBySlug: on success it fills the same fragment
 * fields, adapters and model flags in the same order. It also starts the related documents request
 * and ends with setDocument on the model. It keeps the slug together with the fragment, so that on
 * failure handleError gets a RetrySlugLoadRunnable that reads both fields and calls
 * loadDocumentBySlug again. The failure path clears busy but leaves the main layout hidden.
 */
package com.lannonex.app.view.document;

import com.google.gson.Gson;
import com.lannonex.app.R;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.model3.SeriesRequest;
import com.lannonex.app.view.adapters.CategoryAdapter2;
import com.lannonex.app.view.adapters.ItemPictureAdapter;
import com.lannonex.common.network.service.ServiceResponse;

import app.model2.ItemDocument;
import app.model2.MediaFile;

import java.util.ArrayList;

class DocumentSlugLoadCallback implements ApiService.ApiCallback {
    /**
     * Read by RetrySlugLoadRunnable together with slug, so both fields stay package-visible.
     */
    final DocumentFragment3 fragment;
    final String slug;

    DocumentSlugLoadCallback(DocumentFragment3 fragment, String slug) {
        this.fragment = fragment;
        this.slug = slug;
    }

    @Override
    public void onSuccess(Object response) {
        fragment.getModel().setBusy(false);
        fragment.getModel().setMainLayoutVisibility(true);
        ServiceResponse<ItemDocument> documentResponse =
                (ServiceResponse<ItemDocument>) response;

        // Set first because each later step reads fragment.document.
        fragment.document = documentResponse.getData();

        if (fragment.document.isFavorite()) {
            fragment.binding.getGameInfo().setFavoriteIcon(R.drawable.ic_bookmarked);
        } else {
            fragment.binding.getGameInfo().setFavoriteIcon(R.drawable.ic_bookmark);
        }

        fragment.featureValues = fragment.document.getFeatureValues();
        // Categories get an adapter only when present and non-empty; otherwise the earlier adapter
        // stays.
        if (fragment.document.getCategories() != null && !fragment.document.getCategories().isEmpty()) {
            fragment.categoryAdapter = new CategoryAdapter2(fragment.getContext(), fragment.document.getCategories());
            fragment.binding.categoryRecycler.setAdapter(fragment.categoryAdapter);
        }

        // getStoreType is checked for null before the switch, which would otherwise throw;
        // FILE_SYSTEM alone produces a pre-image from the metadata entry.
        if (fragment.document.getMainFile() != null && fragment.document.getMainFile().getStoreType() != null) {
            switch (fragment.document.getMainFile().getStoreType()) {
                case FILE_SYSTEM:
                    if (fragment.document.getMetadata() != null &&
                            fragment.document.getMetadata().get("preImageFile") != null) {
                        Gson g = new Gson();
                        String json = g.toJson(fragment.document.getMetadata().get("preImageFile"));
                        MediaFile mediaFile = g.fromJson(json, MediaFile.class);

                        ((SeriesRequest) fragment.getModel()).setPreImage(mediaFile);
                        ((SeriesRequest) fragment.getModel()).setPreImagePlaceHolder(R.drawable.banner_category_place_holder);
                    }
                    break;
                default:
                    break;
            }
        }

        // Starts the related documents request; its result lands in commentRecycler later.
        fragment.loadRelatedDocuments(fragment.document.getId());

        // Main picture first: main picture M plus pictures A and B gives M, A, B. Without a main
        // picture, pictureList is not recreated here.
        if (fragment.document.getMainPicture() != null) {
            fragment.pictureList = new ArrayList<>();
            fragment.pictureList.add(fragment.document.getMainPicture());
        }

        if (fragment.document.getPictures() != null && !fragment.document.getPictures().isEmpty()) {

            ((SeriesRequest) fragment.getModel()).setHasPictures(true);

            for (MediaFile picture : fragment.document.getPictures()) {
                fragment.pictureList.add(picture);
            }
            fragment.pictureAdapter = new ItemPictureAdapter(fragment.getContext(), fragment.pictureList);
            fragment.binding.descriptionRecycler.setAdapter(fragment.pictureAdapter);
        } else {
            ((SeriesRequest) fragment.getModel()).setHasPictures(false);
        }
        ((SeriesRequest) fragment.getModel()).setDocument(fragment.document);
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        fragment.addDisposable(disposable);
    }

    @Override
    public void onError(Throwable error) {
        // Clears busy only, so the main layout stays hidden.
        fragment.getModel().setBusy(false);
        fragment.handleError(error, null, new RetrySlugLoadRunnable(this), false);
    }
}
