package com.lannonex.app.data;

import com.lannonex.app.ThisApplication;
import com.lannonex.app.api.ApiService;

import api.request.model.AppPackage;
import api.request.model.CartItem;
import api.request.model.ChangePasswordRequest;
import api.request.model.Contact;
import api.request.model.DeviceInfo;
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
import api.request.model.StoreItem;
import api.request.model.StoreReview;

import h.a.j_2;
import h.a.m.b;

import j.a0;
import j.f0;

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
        // Created on the first call and returned on every later call. The class has no instance
        // fields, so all callers share one object that only forwards requests.
        if (instance == null) instance = new RemoteApiImpl();
        return instance;
    }

    /**
     * Every method below has the same shape. It builds the request on one of the services from
     * ThisApplication, applies the same two chained calls, then attaches a handler whose three
     * methods forward to the callback unchanged. Arguments are handed over exactly as received,
     * with no null or empty check in this class.
     */
    @Override
    public void submitForm(DocumentReview review, ApiCallback callback) {
        ThisApplication.getHeaderService().submitForm(review)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) {
                        // The result reaches the callback as a plain Object, so each caller has to
                        // know which type its own request yields and cast it.
                        callback.onSuccess(s);
                    }

                    @Override
                    public void c(Throwable e) {
                        // Errors are passed on as they arrive; nothing here retries, wraps or logs
                        // them.
                        callback.onError(e);
                    }

                    @Override
                    public void b(b d) {
                        // The object is given to onSubscribe as is and this class keeps no
                        // reference to it, so only the callback can use it afterwards.
                        callback.onSubscribe(d);
                    }
                });
    }

    @Override
    public void fetchFeatured(ApiCallback callback) {
        // This method passes h.a.q.a.d() to .d(...), where almost every other method passes
        // h.a.q.a.c(). Only this method and search do so, so keep that argument when copying or
        // merging chains.
        ThisApplication.getHeaderService().fetchFeatured()
                .d(h.a.q.a.d())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) {
                        callback.onSuccess(s);
                    }

                    @Override
                    public void c(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void b(b d) {
                        callback.onSubscribe(d);
                    }
                });
    }


    public void fetchSubscription(String user, ApiCallback callback) {
        ThisApplication.getHeaderService().fetchSubscription(user)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void fetchChannel(String channel, ApiCallback callback) {
        ThisApplication.getHeaderService().fetchChannel(channel)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void fetchEpisode(String episode, ApiCallback callback) {
        // Unlike most methods here, this one goes through getApiService(). The same holds for
        // fetchRelated, fetchByChannel, register, fetchByKeys, fetchFile, postStoreItem,
        // postReferral, resetPassword, postComment, uploadBody and login. Moving a method between
        // services changes where its request is sent.
        ThisApplication.getApiService().fetchEpisode(episode)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void fetchRelated(SearchRequest request, ApiCallback callback) {
        ThisApplication.getApiService().fetchRelated(request)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void fetchById(String id, ApiCallback callback) {
        ThisApplication.getHeaderService().fetchById(id)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void postReport(SearchRequest search, ApiCallback callback) {
        ThisApplication.getHeaderService().postReport(search)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void fetchFeed(ApiCallback callback) {
        ThisApplication.getHeaderService().fetchFeed()
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void fetchByUrl(String key, ApiCallback callback) {
        ThisApplication.getHeaderService().fetchByUrl(key)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void fetchHome(ApiCallback callback) {
        ThisApplication.getHeaderService().fetchHome()
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void fetchNotices(ApiCallback callback) {
        ThisApplication.getHeaderService().fetchNotices()
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void fetchPlaylist(String playlist, ApiCallback callback) {
        ThisApplication.getHeaderService().fetchPlaylist(playlist)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void fetchShow(String show, ApiCallback callback) {
        // This is the only method in this class that goes through getTenantService().
        ThisApplication.getTenantService().fetchShow(show)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void searchByKeyword(String search, ApiCallback callback) {
        ThisApplication.getHeaderService().searchByKeyword(search)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void postWatchHistory(SearchRequest search, ApiCallback callback) {
        ThisApplication.getHeaderService().postWatchHistory(search)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void fetchCategories(ApiCallback callback) {
        ThisApplication.getHeaderService().fetchCategories()
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void fetchByName(String name, ApiCallback callback) {
        ThisApplication.getHeaderService().fetchByName(name)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void fetchByChannel(String channel, ApiCallback callback) {
        ThisApplication.getApiService().fetchByChannel(channel)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void fetchGenre(String content, ApiCallback callback) {
        ThisApplication.getHeaderService().fetchGenre(content)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void fetchItem(String id, ApiCallback callback) {
        ThisApplication.getHeaderService().fetchItem(id)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void searchByName(String name, ApiCallback callback) {
        ThisApplication.getHeaderService().searchByName(name)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void fetchSeries(String name, ApiCallback callback) {
        ThisApplication.getHeaderService().fetchSeries(name)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void fetchTag(String tag, ApiCallback callback) {
        ThisApplication.getHeaderService().fetchTag(tag)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void fetchRanking(ApiCallback callback) {
        ThisApplication.getHeaderService().fetchRanking()
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Prints the time the request took once it succeeds.
     */
    @Override
    public void search(String name, ApiCallback callback) {
        // The start time is taken before the request is built. The printed figure therefore covers
        // building, sending and waiting until the success handler runs. For example, a start at
        // 1000 ms and success at 1350 ms prints 350.
        long startTime = System.currentTimeMillis();
        // Like fetchFeatured, search passes h.a.q.a.d() to .d(...) rather than h.a.q.a.c().
        ThisApplication.getHeaderService().search(name)
                .d(h.a.q.a.d())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {
                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                    @Override
                    public void a(Object o) {
                        // Timing is printed only on success. The error handler prints nothing, so
                        // failed searches leave no timing line.
                        System.out.println("menhash " + String.valueOf(System.currentTimeMillis() - startTime));
                        // The time is printed before the callback runs, so it does not include the
                        // callback's own work.
                        callback.onSuccess(o);

                    }
                    @Override
                    public void c(Throwable e) { callback.onError(e); }


                });
    }

    public void register(RegistrationRequest user, ApiCallback callback) {
        ThisApplication.getApiService().register(user)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void fetchStatus(String name, ApiCallback callback) {
        ThisApplication.getHeaderService().fetchStatus(name)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void fetchRating(String rate, ApiCallback callback) {
        ThisApplication.getHeaderService().fetchRating(rate)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void fetchSection(String tag, ApiCallback callback) {
        ThisApplication.getHeaderService().fetchSection(tag)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Both arguments are Strings and are forwarded in the order given. Swapping name and rating at
     * a call site compiles without complaint.
     */
    public void postRating(String name, String rating, ApiCallback callback) {
        ThisApplication.getHeaderService().postRating(name, rating)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void sendBinary(ShippingAddress binary, ApiCallback callback) {
        ThisApplication.getHeaderService().sendBinary(binary)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void fetchKeyword(String keyword, ApiCallback callback) {
        ThisApplication.getHeaderService().fetchKeyword(keyword)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void postSession(StoreReview review, ApiCallback callback) {
        ThisApplication.getHeaderService().postSession(review)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void postLogin(ChangePasswordRequest comment, ApiCallback callback) {
        ThisApplication.getHeaderService().postLogin(comment)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void postDevice(PaymentRequest genresync, ApiCallback callback) {
        ThisApplication.getHeaderService().postDevice(genresync)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void postContact(Contact setting, ApiCallback callback) {
        ThisApplication.getHeaderService().postContact(setting)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void postOrder(ProductReview order, ApiCallback callback) {
        ThisApplication.getHeaderService().postOrder(order)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void updateDevice(DeviceInfo device, ApiCallback callback) {
        ThisApplication.getHeaderService().updateDevice(device)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void fetchInvoice(String invoice, ApiCallback callback) {
        ThisApplication.getHeaderService().fetchInvoice(invoice)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void fetchByKeys(String show, String invoiceId, ApiCallback callback) {
        // show and invoiceId are both Strings and go to the service in this order. A swapped call
        // site still compiles.
        ThisApplication.getApiService().fetchByKeys(show, invoiceId)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    /**
     * Sends the given string as a "text/plain" request body.
     */
    @Override
    public void postText(String search, ApiCallback callback) {
        // The string is wrapped as given, with no trimming or checking, and the "text/plain"
        // literal is the same for every call.
        ThisApplication.getHeaderService().postText(f0.d(a0.g("text/plain"), search))
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void fetchFile(String file, ApiCallback callback) {
        ThisApplication.getApiService().fetchFile(file)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void submitQuery(SearchRequest request, ApiCallback callback) {
        ThisApplication.getHeaderService().submitQuery(request)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void checkUsername(String name, ApiCallback callback) {
        ThisApplication.getHeaderService().checkUsername(name)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void postStoreItem(StoreItem store, ApiCallback callback) {
        ThisApplication.getApiService().postStoreItem(store)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void postReferral(ReferralRequest subscriptions, ApiCallback callback) {
        ThisApplication.getApiService().postReferral(subscriptions)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void resetPassword(PasswordResetRequest forget, ApiCallback callback) {
        ThisApplication.getApiService().resetPassword(forget)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void checkCode(String code, ApiCallback callback) {
        ThisApplication.getHeaderService().checkCode(code)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void deleteRecord(SearchRequest comment, ApiCallback callback) {
        ThisApplication.getHeaderService().deleteRecord(comment)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void postComment(SearchRequest comment, ApiCallback callback) {
        ThisApplication.getApiService().postComment(comment)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void updateRecord(SearchRequest comment, ApiCallback callback) {
        ThisApplication.getHeaderService().updateRecord(comment)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void postSettings(PromoCodeRequest information, ApiCallback callback) {
        ThisApplication.getHeaderService().postSettings(information)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void postFavorite(SearchRequest feed, ApiCallback callback) {
        ThisApplication.getHeaderService().postFavorite(feed)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void uploadBody(f0 binary, ApiCallback callback) {
        // The f0 value comes from the caller and is handed on unchanged. By contrast, postText
        // builds its own with f0.d(...) from a plain string.
        ThisApplication.getApiService().uploadBody(binary)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void postStats(SearchRequest stats, ApiCallback callback) {
        ThisApplication.getHeaderService().postStats(stats)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void login(LoginRequest externalLogin, ApiCallback callback) {
        ThisApplication.getApiService().login(externalLogin)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void postStoreInvoice(StoreInvoiceRequest payment, ApiCallback callback) {
        ThisApplication.getHeaderService().postStoreInvoice(payment)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void postSearch(SearchRequest search, ApiCallback callback) {
        ThisApplication.getHeaderService().postSearch(search)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void fetchDetails(String invoice, ApiCallback callback) {
        ThisApplication.getHeaderService().fetchDetails(invoice)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void postCart(CartItem cart, ApiCallback callback) {
        ThisApplication.getHeaderService().postCart(cart)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void postBody(AppPackage app, ApiCallback callback) {
        // This is the only method in this class that goes through getGuestService().
        ThisApplication.getGuestService().postBody(app)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void submitRequest(SearchRequest request, ApiCallback callback) {
        ThisApplication.getHeaderService().submitRequest(request)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void sendRequest(SearchRequest request, ApiCallback callback) {
        ThisApplication.getHeaderService().sendRequest(request)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void postItem(SearchRequest request, ApiCallback callback) {
        ThisApplication.getHeaderService().postItem(request)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void postRequest(SearchRequest request, ApiCallback callback) {
        ThisApplication.getHeaderService().postRequest(request)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    @Override
    public void fetchContent(String value, ApiCallback callback) {
        ThisApplication.getHeaderService().fetchContent(value)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void postQuery(SearchRequest request, ApiCallback callback) {
        ThisApplication.getHeaderService().postQuery(request)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void postData(SearchRequest request, ApiCallback callback) {
        ThisApplication.getHeaderService().postData(request)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void sendData(SearchRequest request, ApiCallback callback) {
        ThisApplication.getHeaderService().sendData(request)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void fetchInfo(String value, ApiCallback callback) {
        ThisApplication.getHeaderService().fetchInfo(value)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void fetchList(String value, ApiCallback callback) {
        ThisApplication.getHeaderService().fetchList(value)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

    public void postAddress(ShippingAddress address, ApiCallback callback) {
        ThisApplication.getHeaderService().postAddress(address)
                .d(h.a.q.a.c())
                .b(h.a.l.b.a.a())
                .a(new j_2<Object>() {

                    @Override
                    public void a(Object s) { callback.onSuccess(s); }

                    @Override
                    public void c(Throwable e) { callback.onError(e); }

                    @Override
                    public void b(b d) { callback.onSubscribe(d); }
                });
    }

}
