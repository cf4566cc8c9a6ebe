/*
 * Handles the result of an asynchronous document lookup by slug for MainActivity. On success it
 * unwraps the ServiceResponse, picks a fragment class from the document's type and pushes it onto
 * the activity's current tab. Subscriptions go to the activity for disposal. Failures go to the
 * activity's error handler with a RetrySlugRunnable that repeats the same lookup.
 */
package com.lannonex.app.view.activities;

import com.lannonex.app.api.ApiService;
import com.lannonex.app.view.document.DocumentFragment;
import com.lannonex.app.view.document.DocumentFragment2;
import com.lannonex.app.view.document.DocumentFragment3;
import com.lannonex.app.view.document.DocumentFragment4;
import com.lannonex.common.network.service.ServiceResponse;

import app.model2.ItemDocument;

import io.reactivex.disposables.Disposable;

class SlugCallback implements ApiService.ApiCallback {
    final MainActivity activity;
    /**
     * Kept so RetrySlugRunnable can call openDocumentBySlug again with the same value.
     */
    final String slug;

    SlugCallback(MainActivity activity, String slug) {
        this.activity = activity;
        this.slug = slug;
    }

    @Override
    public void onSuccess(Object response) {
        // The response must be a ServiceResponse wrapping an ItemDocument, or this cast throws
        // ClassCastException.
        ServiceResponse<ItemDocument> itemResponse = (ServiceResponse<ItemDocument>) response;
        ItemDocument doc = itemResponse.getData();
        // The fragment is opened by the id the server returns, not by the slug. A type outside
        // these four cases pushes nothing.
        switch (doc.getDocumentType()) {
            case APP:
                activity.pushFragment(activity.currentTab, DocumentFragment.newInstanceById(doc.getId()));
                break;
            case VIDEO:
                activity.pushFragment(activity.currentTab, DocumentFragment4.newInstanceById(doc.getId()));
                break;
            case CAPSULE:
                activity.pushFragment(activity.currentTab, DocumentFragment2.newInstanceById(doc.getId()));
                break;
            case HTML_GAME:
                activity.pushFragment(activity.currentTab, DocumentFragment3.newInstanceForDocument(doc.getId()));
                break;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addDisposable(d);
    }

    @Override
    public void onError(Throwable e) {
        activity.onError(e, null, new RetrySlugRunnable(this), false);
    }

}
