/*
 * Turns each ApiService call into a one-shot RxJava 2 subscription. A method asks a
 * ThisApplication accessor (getHeaderService, getApiService, getTenantService or getGuestService)
 * for a Single, subscribes to it at once, and passes onSubscribe, onSuccess and onError unchanged
 * to the caller's ApiCallback. Work after subscribing runs on a background scheduler, and results
 * come back on the Android main thread, so callbacks may update views. The class keeps no state
 * besides its singleton reference, and results are handed on as untyped Objects, leaving any cast
 * to the callback. Methods return nothing, so the Disposable given to onSubscribe is the caller's
 * only handle for cancelling.
 */
package com.lannonex.app.data;

import com.lannonex.app.ThisApplication;
import com.lannonex.app.api.ApiService;

import api.request.model.AppPackage;
import api.request.model.CartItem;
import api.request.model.ChangePasswordRequest;
import api.request.model.Contact;
import api.request.model.DocumentReview;
import api.request.model.LoginRequest;
import api.request.model.PasswordResetRequest;
import api.request.model.PaymentRequest;
import api.request.model.ProductReview;
import api.request.model.PromoCodeRequest;
import api.request.model.ReferralRequest;
import api.request.model.RegistrationRequest;
import api.request.model.SearchRequest;
import api.request.model.ShippingAddress;
import api.request.model.StoreInvoiceRequest;
import api.request.model.UsernameRequest;
import api.request.model.StoreReview;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implementation of ApiService.
 *
 * Each method forwards its request to one of the remote services exposed by
 * ThisApplication and relays the subscription, the result or the error to the
 * given ApiCallback.
 *
 * @see ApiService
 * @see ThisApplication
 */
public class RemoteApiImpl implements ApiService {

    /**
     * Singleton instance of RemoteApiImpl.
     */
    private static RemoteApiImpl instance;

    /**
     * Private Constructor - Singleton pattern.
     *
     * Prevents external instantiation. Use getInstance() to obtain the singleton instance.
     */
    private RemoteApiImpl() {}

    /**
     * Get the Singleton Instance of RemoteApiImpl.
     *
     * Creates the instance on first call (lazy initialization) and returns
     * the same instance on all subsequent calls.
     *
     * @return RemoteApiImpl - The singleton instance
     */
    public static RemoteApiImpl getInstance() {
        // The first call builds the object and later calls return that same reference. The class
        // has no per-request fields, so sharing one instance among all callers keeps no data from
        // one call to the next.
        if (instance == null) instance = new RemoteApiImpl();
        return instance;
    }

    /**
     * Sends the DocumentReview unchanged to createDocumentComment on the header service. Nothing
     * here checks the review, so a null or incomplete object is passed on as given. What a method
     * sends is set by the service call in its body, not by its own name.
     */
    @Override
    public void submitForm(DocumentReview review, ApiCallback callback) {
        // The service call runs on the calling thread and only builds the Single, so an exception
        // thrown while building it goes to the caller, not to callback.onError.
        // subscribeOn(Schedulers.io()) moves the subscription, and with it the request work, onto
        // the shared I/O pool. observeOn(mainThread()) then brings onSuccess and onError back to
        // the Android main thread.
        ThisApplication.getHeaderService().createDocumentComment(review)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    // A Single signals onSuccess or onError, never both, so each call reaches the
                    // callback with one outcome at most. RxJava 2 does not allow null values, so s
                    // is never null here.
                    @Override
                    public void onSuccess(Object s) {
                        callback.onSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors raised on the worker thread arrive here on the main thread after
                        // observeOn. The Throwable is forwarded as it is, with no wrapping, retry
                        // or logging in this class.
                        callback.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // RxJava calls this while subscribe is still running, on the thread that
                        // called submitForm, before the request starts. If the callback disposes d
                        // before a result arrives, neither onSuccess nor onError reaches it.
                        callback.onSubscribe(d);
                    }
                });
    }

    /**
     * Calls loadMyAccount on the header service with no arguments and gives the callback whatever
     * single value the returned Single emits.
     */
    @Override
    public void getUserProfile(ApiCallback callback) {
        // This method passes Schedulers.newThread() to subscribeOn, where almost every other method passes
        // Schedulers.io(). Only this method and getPayPalRedirect do so, so keep that argument when copying or
        // merging chains.
        ThisApplication.getHeaderService().loadMyAccount()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    // A newThread scheduler starts a fresh thread for each subscription instead of
                    // reusing pooled I/O threads. Because observeOn still moves delivery to the
                    // main thread, callers see the same callback threading as with the io()
                    // methods.
                    @Override
                    public void onSuccess(Object s) {
                        callback.onSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        callback.onSubscribe(d);
                    }
                });
    }


    public void fetchSubscription(String user, ApiCallback callback) {
        ThisApplication.getHeaderService().deleteAddress(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Passes channel to reportStoreSpam on the header service. Whatever that call emits, or its
     * error, goes to the callback on the main thread.
     */
    @Override
    public void fetchChannel(String channel, ApiCallback callback) {
        ThisApplication.getHeaderService().reportStoreSpam(channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Forwards episode to loadProduct on the API service instead of the header service. Apart from
     * that, the chain and the callback relay match the header-service methods.
     */
    @Override
    public void getProduct(String episode, ApiCallback callback) {
        // Unlike most methods here, this one goes through getApiService(). The same holds for
        // postRegister, fetchActor, postRefresh, fetchByPair, getRelatedProducts, postToken,
        // postReferral, postSync, postComment, postMultipart and postUpload. Moving a method between
        // services changes where its request is sent.
        ThisApplication.getApiService().loadProduct(episode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the SearchRequest to searchDocuments on the API service. Many methods below also take
     * a SearchRequest, but each sends it to a different search call, so the same request object
     * gives different results depending on which method is called.
     */
    @Override
    public void postRegister(SearchRequest request, ApiCallback callback) {
        ThisApplication.getApiService().searchDocuments(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Looks up a document by id through loadDocument on the header service. getDocumentBySlug
     * reaches the document through a slug-based call instead.
     */
    @Override
    public void getDocumentById(String id, ApiCallback callback) {
        ThisApplication.getHeaderService().loadDocument(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Passes the SearchRequest to searchOrderHistory on the header service. The request is not
     * copied or changed here, so changes the caller makes to it later are not guarded against.
     */
    @Override
    public void postReport(SearchRequest search, ApiCallback callback) {
        ThisApplication.getHeaderService().searchOrderHistory(search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    public void fetchFeed(ApiCallback callback) {
        ThisApplication.getHeaderService().loadMyFavoriteProducts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Passes key to loadFastConfig on the header service. The key goes through as given, with no
     * null or empty check here.
     */
    @Override
    public void getSetting(String key, ApiCallback callback) {
        ThisApplication.getHeaderService().loadFastConfig(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Calls loadMyFavoriteDocuments on the header service with no arguments. fetchFeed makes the
     * matching call for products.
     */
    public void fetchHome(ApiCallback callback) {
        ThisApplication.getHeaderService().loadMyFavoriteDocuments()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Calls searchProvinces on the header service with no arguments or filter, so what is returned
     * depends only on the server.
     */
    public void fetchNotices(ApiCallback callback) {
        ThisApplication.getHeaderService().searchProvinces()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Passes playlist to loadStoreProducts on the header service and relays that Single's single
     * emission or error to the callback.
     */
    @Override
    public void fetchEpisodes(String playlist, ApiCallback callback) {
        ThisApplication.getHeaderService().loadStoreProducts(playlist)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Only this method uses getTenantService(); it calls loadVimeoConfig with show. Sending it
     * through another accessor would send the request to a different service.
     */
    @Override
    public void fetchSearchSuggest(String show, ApiCallback callback) {
        ThisApplication.getTenantService().loadVimeoConfig(show)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Passes search to removeProductFavorite on the header service. addBookmark and fetchSubtitles
     * send their arguments to addProductFavorite and toggleProductFavorite.
     */
    @Override
    public void fetchEpg(String search, ApiCallback callback) {
        ThisApplication.getHeaderService().removeProductFavorite(search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the SearchRequest to searchMyInvoices on the header service. searchInvoices sends its
     * request to searchMyStoreInvoices instead.
     */
    @Override
    public void postWatchHistory(SearchRequest search, ApiCallback callback) {
        ThisApplication.getHeaderService().searchMyInvoices(search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    public void getPaymentGateways(ApiCallback callback) {
        ThisApplication.getHeaderService().loadPaymentGateways()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Passes name to dislikeDocumentComment on the header service. likeComment sends its argument
     * to likeDocumentComment.
     */
    @Override
    public void fetchByName(String name, ApiCallback callback) {
        ThisApplication.getHeaderService().dislikeDocumentComment(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Passes channel to loadStore on the API service, not the header service, so this request goes
     * through the same service as getProduct.
     */
    @Override
    public void fetchActor(String channel, ApiCallback callback) {
        ThisApplication.getApiService().loadStore(channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Passes content to dislikeDocument on the header service. likeDocument sends its value to
     * likeDocument.
     */
    @Override
    public void fetchGenre(String content, ApiCallback callback) {
        ThisApplication.getHeaderService().dislikeDocument(content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Passes id to toggleProductFavorite on the header service. Calling it twice with the same id
     * sends two separate requests, and each one reaches the callback on its own.
     */
    @Override
    public void fetchSubtitles(String id, ApiCallback callback) {
        ThisApplication.getHeaderService().toggleProductFavorite(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Passes name to loadDocumentBySlug on the header service. This is the slug-based lookup
     * alongside getDocumentById.
     */
    @Override
    public void getDocumentBySlug(String name, ApiCallback callback) {
        ThisApplication.getHeaderService().loadDocumentBySlug(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Passes name to likeStoreComment on the header service. fetchSection sends its tag to
     * dislikeStoreComment.
     */
    @Override
    public void fetchBanner(String name, ApiCallback callback) {
        ThisApplication.getHeaderService().likeStoreComment(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Passes tag to dislikeProductComment on the header service. fetchCollection sends its
     * argument to likeProductComment.
     */
    @Override
    public void replyToComment(String tag, ApiCallback callback) {
        ThisApplication.getHeaderService().dislikeProductComment(tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Calls loadMyOrder on the header service without arguments, and what it emits goes to the
     * callback. Other order steps are reached through addToCart, removeCartItem, setCartAddress,
     * requestPayment and getOrderSummary.
     */
    public void getCart(ApiCallback callback) {
        ThisApplication.getHeaderService().loadMyOrder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Prints the time the request took once it succeeds.
     */
    @Override
    public void getPayPalRedirect(String name, ApiCallback callback) {
        // Read when the method is entered, before subscribing, so the measured time includes the
        // hop to a new thread, the request itself and the move back to the main thread. For
        // example, entered at 1000 ms and succeeding at 1350 ms prints 350. It is wall-clock time,
        // so a change to the device clock in between distorts the figure.
        long startTime = System.currentTimeMillis();
        // Like getUserProfile, getPayPalRedirect passes Schedulers.newThread() to subscribeOn rather than Schedulers.io().
        ThisApplication.getHeaderService().requestWebDocumentPayment(name)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {
                    // Forwarded at subscribe time on the calling thread, like the other methods,
                    // so the caller can dispose before the timing line is printed. In that case
                    // nothing is printed.
                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                    // Passes name to requestWebDocumentPayment on the header service.
                    @Override
                    public void onSuccess(Object o) {
                        // Timing is printed only on success. The error handler prints nothing, so
                        // failed requests leave no timing line.
                        System.out.println("menhash " + String.valueOf(System.currentTimeMillis() - startTime));
                        // Runs after the timing line is printed, so the printed time does not
                        // include the callback's own work.
                        callback.onSuccess(o);

                    }
                    // Only the outcome is forwarded here; the measured time is not passed to the
                    // callback in either case.
                    @Override
                    public void onError(Throwable e) { callback.onError(e); }


                });
    }

    /**
     * Sends the RegistrationRequest to registerAccountLight on the API service. updateProfile
     * takes the same request type but sends it to updateAccount on the header service, so the two
     * methods are not interchangeable.
     */
    public void postRefresh(RegistrationRequest user, ApiCallback callback) {
        ThisApplication.getApiService().registerAccountLight(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Passes name to toggleDocumentFavorite on the header service. fetchSubtitles is the matching
     * toggle for products.
     */
    @Override
    public void toggleFavorite(String name, ApiCallback callback) {
        ThisApplication.getHeaderService().toggleDocumentFavorite(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Passes rate to likeProductComment on the header service. The argument is a String and is
     * sent as given, with no parsing or range check here.
     */
    @Override
    public void fetchCollection(String rate, ApiCallback callback) {
        ThisApplication.getHeaderService().likeProductComment(rate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Passes tag to dislikeStoreComment on the header service and relays the outcome to the
     * callback on the main thread.
     */
    @Override
    public void fetchSection(String tag, ApiCallback callback) {
        ThisApplication.getHeaderService().dislikeStoreComment(tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Passes name and rating to loadRelatedDocuments in that order. Swapping the two String
     * arguments would still compile but would send each value in the other's place.
     */
    @Override
    public void getRelatedDocuments(String name, String rating, ApiCallback callback) {
        ThisApplication.getHeaderService().loadRelatedDocuments(name, rating)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the ShippingAddress to createAddress on the header service. uploadBinary sends the
     * same type to updateAddress, so choosing between the two methods decides whether an address
     * is created or updated.
     */
    public void sendBinary(ShippingAddress binary, ApiCallback callback) {
        ThisApplication.getHeaderService().createAddress(binary)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Passes keyword to addProductFavorite on the header service. fetchEpg sends its argument to
     * removeProductFavorite.
     */
    @Override
    public void addBookmark(String keyword, ApiCallback callback) {
        ThisApplication.getHeaderService().addProductFavorite(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the StoreReview to createStoreComment on the header service. submitForm and postOrder
     * make the matching calls for document and product reviews.
     */
    public void postSession(StoreReview review, ApiCallback callback) {
        ThisApplication.getHeaderService().createStoreComment(review)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the ChangePasswordRequest to changePassword on the header service. The request object
     * is passed through untouched, so any validation is left to the service.
     */
    public void postLogin(ChangePasswordRequest comment, ApiCallback callback) {
        ThisApplication.getHeaderService().changePassword(comment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the PaymentRequest to checkout on the header service. No guard against repeat calls
     * exists here, so calling twice starts two separate checkout requests.
     */
    public void requestPayment(PaymentRequest genresync, ApiCallback callback) {
        ThisApplication.getHeaderService().checkout(genresync)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the Contact object to submitContactUs on the header service and relays the single
     * result or error.
     */
    public void postContact(Contact setting, ApiCallback callback) {
        ThisApplication.getHeaderService().submitContactUs(setting)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    public void postOrder(ProductReview order, ApiCallback callback) {
        ThisApplication.getHeaderService().createProductComment(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the RegistrationRequest to updateAccount on the header service. postRefresh sends the
     * same type to registerAccountLight on the API service.
     */
    @Override
    public void updateProfile(RegistrationRequest device, ApiCallback callback) {
        ThisApplication.getHeaderService().updateAccount(device)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Passes invoice to requestMobileCreditPayment on the header service. getPayPalRedirect,
     * requestPayment, postProfile and payInvoice reach other payment calls.
     */
    @Override
    public void chargeCredit(String invoice, ApiCallback callback) {
        ThisApplication.getHeaderService().requestMobileCreditPayment(invoice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Passes show and invoiceId, in that order, to loadNameTvPage on the API service. Both are
     * Strings, so the compiler will not catch them being swapped.
     */
    @Override
    public void fetchByPair(String show, String invoiceId, ApiCallback callback) {
        ThisApplication.getApiService().loadNameTvPage(show, invoiceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the given string as a "text/plain" request body.
     */
    @Override
    public void postTextPlain(String search, ApiCallback callback) {
        // The body is built on the calling thread before subscribing, so an exception while
        // building it reaches the caller and not callback.onError. OkHttp 3 adds a UTF-8 charset
        // when the media type names none. The body goes to setFcmToken on the header service.
        ThisApplication.getHeaderService().setFcmToken(RequestBody.create(MediaType.parse("text/plain"), search))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Passes file to loadRelatedProducts on the API service. getRelatedDocuments, the document
     * version, goes through the header service and takes two arguments.
     */
    @Override
    public void getRelatedProducts(String file, ApiCallback callback) {
        ThisApplication.getApiService().loadRelatedProducts(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the SearchRequest to searchFeatures on the header service. Its name matches the
     * service method, unlike many of the other search forwarders here.
     */
    @Override
    public void searchFeatures(SearchRequest request, ApiCallback callback) {
        ThisApplication.getHeaderService().searchFeatures(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Passes name to likeDocumentComment on the header service. fetchByName sends its argument to
     * dislikeDocumentComment.
     */
    @Override
    public void likeComment(String name, ApiCallback callback) {
        ThisApplication.getHeaderService().likeDocumentComment(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the UsernameRequest to initPasswordReset on the API service. postSync sends a
     * PasswordResetRequest to finishPasswordReset. This class does not link the two, so any order
     * between them is up to the caller.
     */
    @Override
    public void postToken(UsernameRequest store, ApiCallback callback) {
        ThisApplication.getApiService().initPasswordReset(store)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    public void postReferral(ReferralRequest subscriptions, ApiCallback callback) {
        ThisApplication.getApiService().requestMarketingMembership(subscriptions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the PasswordResetRequest to finishPasswordReset on the API service. This class keeps
     * nothing from an earlier postToken call, so everything the server needs must be inside the
     * request.
     */
    @Override
    public void postSync(PasswordResetRequest forget, ApiCallback callback) {
        ThisApplication.getApiService().finishPasswordReset(forget)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Passes code to applyDiscountCode on the header service. It is the only discount call here;
     * postProfile sends a PromoCodeRequest to requestSubscriptionPayment instead.
     */
    @Override
    public void applyDiscountCode(String code, ApiCallback callback) {
        ThisApplication.getHeaderService().applyDiscountCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the SearchRequest to searchStoreComments on the header service. The call is a search,
     * so it emits whatever that Single returns.
     */
    @Override
    public void deleteRecord(SearchRequest comment, ApiCallback callback) {
        ThisApplication.getHeaderService().searchStoreComments(comment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the SearchRequest to searchCategories on the API service rather than the header
     * service.
     */
    public void postComment(SearchRequest comment, ApiCallback callback) {
        ThisApplication.getApiService().searchCategories(comment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the SearchRequest to searchConfigs on the header service. getSetting fetches a single
     * config by key instead.
     */
    @Override
    public void updateRecord(SearchRequest comment, ApiCallback callback) {
        ThisApplication.getHeaderService().searchConfigs(comment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the PromoCodeRequest to requestSubscriptionPayment on the header service and relays
     * the one result or error to the callback.
     */
    public void postProfile(PromoCodeRequest information, ApiCallback callback) {
        ThisApplication.getHeaderService().requestSubscriptionPayment(information)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the SearchRequest to searchAddresses on the header service. sendBinary and
     * uploadBinary create and update addresses.
     */
    public void postFavorite(SearchRequest feed, ApiCallback callback) {
        ThisApplication.getHeaderService().searchAddresses(feed)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Hands the body to loginWithGoogle on the API service. The body's content type and encoding
     * come from the caller, since nothing here inspects or replaces it.
     */
    public void postMultipart(RequestBody binary, ApiCallback callback) {
        // The RequestBody comes from the caller and is handed on unchanged. By contrast, postTextPlain
        // builds its own with RequestBody.create(...) from a plain string.
        ThisApplication.getApiService().loginWithGoogle(binary)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the SearchRequest to loadMyNetwork on the header service. It is the only load call
     * here that takes a SearchRequest.
     */
    public void postUnsubscribe(SearchRequest stats, ApiCallback callback) {
        ThisApplication.getHeaderService().loadMyNetwork(stats)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the LoginRequest to login on the API service. postMultipart sends a raw body to
     * loginWithGoogle on the same service.
     */
    public void postUpload(LoginRequest externalLogin, ApiCallback callback) {
        ThisApplication.getApiService().login(externalLogin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the StoreInvoiceRequest to payInvoice on the header service. Each call sends a new
     * request, with no repeat guard in this class.
     */
    public void payInvoice(StoreInvoiceRequest payment, ApiCallback callback) {
        ThisApplication.getHeaderService().payInvoice(payment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the SearchRequest to searchProducts on the header service and relays whatever that
     * search emits.
     */
    @Override
    public void postFeedback(SearchRequest search, ApiCallback callback) {
        ThisApplication.getHeaderService().searchProducts(search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Passes invoice to loadOrderResult on the header service. chargeCredit also takes an invoice
     * String but sends it to requestMobileCreditPayment.
     */
    public void getOrderSummary(String invoice, ApiCallback callback) {
        ThisApplication.getHeaderService().loadOrderResult(invoice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the CartItem to addToCart on the header service. removeCartItem sends a String to
     * removeLineItem, so adding and removing do not use the same argument type.
     */
    @Override
    public void addToCart(CartItem cart, ApiCallback callback) {
        ThisApplication.getHeaderService().addToCart(cart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Only this method uses getGuestService(); it sends the AppPackage to checkAppUpdate. It goes
     * through a separate service from the header and API calls.
     */
    @Override
    public void postBody(AppPackage app, ApiCallback callback) {
        ThisApplication.getGuestService().checkAppUpdate(app)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the SearchRequest to searchMyStoreInvoices on the header service. postWatchHistory
     * sends its request to searchMyInvoices.
     */
    @Override
    public void searchInvoices(SearchRequest request, ApiCallback callback) {
        ThisApplication.getHeaderService().searchMyStoreInvoices(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the SearchRequest to searchDocumentComments on the header service. deleteRecord and
     * postPassword make the store and product comment searches.
     */
    @Override
    public void searchComments(SearchRequest request, ApiCallback callback) {
        ThisApplication.getHeaderService().searchDocumentComments(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the SearchRequest to searchStores on the header service. fetchActor fetches a single
     * store through the API service.
     */
    public void postSubscribe(SearchRequest request, ApiCallback callback) {
        ThisApplication.getHeaderService().searchStores(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the SearchRequest to searchProductComments on the header service and relays the result
     * to the callback on the main thread.
     */
    @Override
    public void postPassword(SearchRequest request, ApiCallback callback) {
        ThisApplication.getHeaderService().searchProductComments(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Passes value to likeDocument on the header service. fetchGenre sends its argument to
     * dislikeDocument.
     */
    @Override
    public void likeDocument(String value, ApiCallback callback) {
        ThisApplication.getHeaderService().likeDocument(value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the SearchRequest to searchBrands on the header service. Despite the general name, it
     * is not a combined search across the other search calls.
     */
    @Override
    public void search(SearchRequest request, ApiCallback callback) {
        ThisApplication.getHeaderService().searchBrands(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the SearchRequest to searchCities on the header service. fetchNotices calls
     * searchProvinces, which takes no request at all.
     */
    public void postVote(SearchRequest request, ApiCallback callback) {
        ThisApplication.getHeaderService().searchCities(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the SearchRequest to searchSubscriptions on the header service and relays the single
     * emission or error.
     */
    public void postResume(SearchRequest request, ApiCallback callback) {
        ThisApplication.getHeaderService().searchSubscriptions(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Passes value to setOrderAddress on the header service. The String is sent as given; building
     * it from an address is left to the caller.
     */
    public void setCartAddress(String value, ApiCallback callback) {
        ThisApplication.getHeaderService().setOrderAddress(value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Passes value to removeLineItem on the header service. Calling it twice with the same value
     * sends two requests, and what the second one returns depends only on the server.
     */
    public void removeCartItem(String value, ApiCallback callback) {
        ThisApplication.getHeaderService().removeLineItem(value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the ShippingAddress to updateAddress on the header service. sendBinary sends the same
     * type to createAddress, so callers must pick the method that matches whether the address
     * already exists.
     */
    public void uploadBinary(ShippingAddress address, ApiCallback callback) {
        ThisApplication.getHeaderService().updateAddress(address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSuccess(Object s) { callback.onSuccess(s); }

                    @Override
                    public void onError(Throwable e) { callback.onError(e); }

                    @Override
                    public void onSubscribe(Disposable d) { callback.onSubscribe(d); }
                });
    }

}
