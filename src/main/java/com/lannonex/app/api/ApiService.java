/*
 * Declares the app's server calls as methods that return nothing: each takes its request data and
 * an ApiCallback, so every result comes back only through that callback. The callback mirrors an
 * RxJava observer, with separate methods for the call's Disposable, its payload and its failure.
 */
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

    void getUserProfile(ApiCallback callback);

    void fetchChannel(String channel, ApiCallback callback);

    void getProduct(String episode, ApiCallback callback);

    void postRegister(SearchRequest request, ApiCallback callback);

    void getDocumentById(String id, ApiCallback callback);

    void postReport(SearchRequest search, ApiCallback callback);

    void getSetting(String key, ApiCallback callback);

    void fetchSearchSuggest(String show, ApiCallback callback);

    void fetchEpg(String search, ApiCallback callback);

    void postWatchHistory(SearchRequest search, ApiCallback callback);

    void fetchByName(String name, ApiCallback callback);

    void fetchActor(String channel, ApiCallback callback);

    void fetchGenre(String content, ApiCallback callback);

    void fetchSubtitles(String id, ApiCallback callback);

    void getDocumentBySlug(String name, ApiCallback callback);

    void fetchBanner(String name, ApiCallback callback);

    void getPayPalRedirect(String name, ApiCallback callback);

    void toggleFavorite(String name, ApiCallback callback);

    void fetchCollection(String rate, ApiCallback callback);

    void fetchSection(String tag, ApiCallback callback);

    void updateProfile(RegistrationRequest device, ApiCallback callback);

    void chargeCredit(String invoice, ApiCallback callback);

    /**
     * One of two calls that take two string arguments; the compiler cannot tell them apart, so
     * callers keep show before invoiceId.
     */
    void fetchByPair(String show, String invoiceId, ApiCallback callback);

    void postTextPlain(String search, ApiCallback callback);

    void getRelatedProducts(String file, ApiCallback callback);

    void likeComment(String name, ApiCallback callback);

    void postToken(UsernameRequest store, ApiCallback callback);

    void postSync(PasswordResetRequest forget, ApiCallback callback);

    void applyDiscountCode(String code, ApiCallback callback);

    /**
     * deleteRecord and updateRecord take the same SearchRequest type; only the method chosen tells
     * the two operations apart.
     */
    void deleteRecord(SearchRequest comment, ApiCallback callback);

    void updateRecord(SearchRequest comment, ApiCallback callback);

    void postFeedback(SearchRequest search, ApiCallback callback);

    void addToCart(CartItem cart, ApiCallback callback);

    void postBody(AppPackage app, ApiCallback callback);

    void searchInvoices(SearchRequest request, ApiCallback callback);

    void likeDocument(String value, ApiCallback callback);

    void fetchEpisodes(String id, ApiCallback callback);

    void addBookmark(String id, ApiCallback callback);

    void replyToComment(String id, ApiCallback callback);

    /**
     * size is a String, not a number, so the caller converts a numeric size to text.
     */
    void getRelatedDocuments(String id, String size, ApiCallback callback);

    void searchFeatures(SearchRequest request, ApiCallback callback);

    void searchComments(SearchRequest request, ApiCallback callback);

    void postPassword(SearchRequest request, ApiCallback callback);

    void search(SearchRequest request, ApiCallback callback);

    /**
     * T is the success payload type, but every method above takes ApiCallback raw, so the compiler
     * does not check which payload type a call delivers to onSuccess.
     */
    interface ApiCallback<T> {
        void onSuccess(T data);

        /**
         * Receives the RxJava Disposable of the running call, which the caller can keep and
         * dispose to stop further delivery.
         */
        void onSubscribe(Disposable disposable);

        /**
         * Receives the Throwable that a failed call ends with.
         */
        void onError(Throwable throwable);
    }
}
