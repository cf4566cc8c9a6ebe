/*
 * Callback for PageFragment.refreshPage. It writes the fetched container as Gson JSON into
 * PreferenceStore under the page key, where the next loadPage of that key will read it. It leaves
 * the screen and ThisApplication.tenantConfig as they are.
 */
package com.lannonex.app.view.document;

import com.google.gson.Gson;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.utils.PreferenceStore;
import com.lannonex.common.network.service.ServiceResponse;

import app.model2.VitrinContainer;

// saves the fetched page to the cache
class ConfigSaveCallback implements ApiService.ApiCallback {
    final PageFragment fragment;
    final String pageKey;

    ConfigSaveCallback(PageFragment fragment, String pageKey) {
        this.fragment = fragment;
        this.pageKey = pageKey;
    }

    @Override
    public void onSuccess(Object obj) {
        // Get the VitrinContainer
        ServiceResponse<VitrinContainer> response = (ServiceResponse<VitrinContainer>) obj;
        // Whatever getData returns is stored; a null container is serialized by Gson as the text
        // null, which loadCachedVitrin later parses back to null.
        VitrinContainer container = response.getData();

        // Save it to cache
        PreferenceStore.getInstance(fragment.getContext()).putString(pageKey, new Gson().toJson(container));
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        fragment.addDisposable(disposable);
    }

    // report the error, with a retry of the refresh
    @Override
    public void onError(Throwable throwable) {
        fragment.handleError(throwable, null, new ConfigReloadRunnable(this), true);
    }
}
