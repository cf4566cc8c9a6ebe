package com.lannonex.app.api;

import api.request.model.AppPackage;
import api.request.model.CartItem;
import api.request.model.DocumentReview;
import api.request.model.PasswordResetRequest;
import api.request.model.RegistrationRequest;
import api.request.model.SearchRequest;
import api.request.model.UsernameRequest;

import io.reactivex.disposables.Disposable;

/**
 * The app's server calls; RemoteApiImpl carries each to its ServiceApi endpoint and hands the
 * outcome to the ApiCallback.
 */
public interface ApiService {

    void submitForm(DocumentReview review, ApiCallback callback);

    void fetchFeatured(ApiCallback callback);

    void fetchChannel(String channel, ApiCallback callback);

    void fetchEpisode(String episode, ApiCallback callback);

    void fetchRelated(SearchRequest request, ApiCallback callback);

    void fetchById(String id, ApiCallback callback);

    void postReport(SearchRequest search, ApiCallback callback);

    void fetchByUrl(String key, ApiCallback callback);

    void fetchShow(String show, ApiCallback callback);

    void searchByKeyword(String search, ApiCallback callback);

    void postWatchHistory(SearchRequest search, ApiCallback callback);

    void fetchByName(String name, ApiCallback callback);

    void fetchByChannel(String channel, ApiCallback callback);

    void fetchGenre(String content, ApiCallback callback);

    void fetchItem(String id, ApiCallback callback);

    void searchByName(String name, ApiCallback callback);

    void fetchSeries(String name, ApiCallback callback);

    void search(String name, ApiCallback callback);

    void fetchStatus(String name, ApiCallback callback);

    void fetchRating(String rate, ApiCallback callback);

    void fetchSection(String tag, ApiCallback callback);

    void updateDevice(RegistrationRequest device, ApiCallback callback);

    void fetchInvoice(String invoice, ApiCallback callback);

    void fetchByKeys(String show, String invoiceId, ApiCallback callback);

    void postText(String search, ApiCallback callback);

    void fetchFile(String file, ApiCallback callback);

    void checkUsername(String name, ApiCallback callback);

    void postStoreItem(UsernameRequest store, ApiCallback callback);

    void resetPassword(PasswordResetRequest forget, ApiCallback callback);

    void checkCode(String code, ApiCallback callback);

    void deleteRecord(SearchRequest comment, ApiCallback callback);

    void updateRecord(SearchRequest comment, ApiCallback callback);

    void postSearch(SearchRequest search, ApiCallback callback);

    void postCart(CartItem cart, ApiCallback callback);

    void postBody(AppPackage app, ApiCallback callback);

    void submitRequest(SearchRequest request, ApiCallback callback);

    void fetchContent(String value, ApiCallback callback);

    interface ApiCallback {
        void onSuccess(Object data);

        void onSubscribe(Disposable disposable);

        void onError(Throwable throwable);
    }
}
