/*
 * Receives the reply of DocumentFragment2.loadDocumentBySlug and registers its subscription with
 * the fragment. On success it stores the document in the fragment's document field, passes it to
 * ThisApplication.addCartItem and then calls bindDocument, which reads that field.
 */
package com.lannonex.app.view.document;

import com.lannonex.app.ThisApplication;
import com.lannonex.app.api.ApiService;
import com.lannonex.common.network.service.ServiceResponse;

import app.model2.ItemDocument;

import io.reactivex.disposables.Disposable;

class DocumentBySlugCallback implements ApiService.ApiCallback<ServiceResponse<ItemDocument>> {
    final DocumentFragment2 fragment;
    final String slug;

    DocumentBySlugCallback(DocumentFragment2 fragment, String slug) {
        this.fragment = fragment;
        this.slug = slug;
    }

    @Override
    public void onSuccess(ServiceResponse<ItemDocument> response) {
        fragment.document = response.getData();
        ThisApplication.addCartItem(fragment.document);
        fragment.bindDocument();
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.addDisposable(d);
    }

    @Override
    public void onError(Throwable e) {
        // A failure clears busy and hides the main layout. handleError then gets a
        // DocumentBySlugRetry that repeats the same slug load.
        fragment.getModel().setBusy(false);
        fragment.getModel().setMainLayoutVisibility(false);
        fragment.handleError(
                e,
                null,
                new DocumentBySlugRetry(this),
                false
        );
    }
}
