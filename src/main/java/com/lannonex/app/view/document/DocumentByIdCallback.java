/*
 * Receives the reply of DocumentFragment2.loadDocumentById and registers its subscription with the
 * fragment. On success it stores the document in the fragment's document field, passes it to
 * ThisApplication.addCartItem and then calls bindDocument, which reads that field.
 */
package com.lannonex.app.view.document;

import com.lannonex.app.ThisApplication;
import com.lannonex.app.api.ApiService;
import com.lannonex.common.network.service.ServiceResponse;

import app.model2.ItemDocument;

import io.reactivex.disposables.Disposable;

class DocumentByIdCallback implements ApiService.ApiCallback<ServiceResponse<ItemDocument>> {
    final DocumentFragment2 fragment;
    final String documentId;

    DocumentByIdCallback(DocumentFragment2 fragment, String id) {
        this.fragment = fragment;
        this.documentId = id;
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
        // A failure hides the main layout and clears busy. handleError then gets a
        // DocumentByIdRetry that repeats the same id load.
        fragment.getModel().setMainLayoutVisibility(false);
        fragment.getModel().setBusy(false);
        fragment.handleError(
                e,
                null,
                new DocumentByIdRetry(this),
                false
        );
    }
}
