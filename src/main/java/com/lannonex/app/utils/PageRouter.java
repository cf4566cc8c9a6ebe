/*
 * Maps a Page descriptor to what the app should show, and hands the result to a RouteCallback
 * either as a fragment through onPage or as a URL through onUrl. Static pages are matched by name
 * against routeNames. Dynamic pages are matched by path prefix; a "page/video/<slug>" page first
 * asks the remote API for the document, whose type picks the fragment. "url" pages pass the name
 * through. The class extends BaseFragment to use addDisposable and handleError for that request,
 * and as a process-wide singleton every lookup's subscription goes to the same instance.
 */
package com.lannonex.app.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.view.document.AddressFragment;
import com.lannonex.app.view.document.BaseFragment;
import com.lannonex.app.view.document.CategoriesFragment;
import com.lannonex.app.view.document.CategoriesFragment2;
import com.lannonex.app.view.document.ChangePasswordFragment2;
import com.lannonex.app.view.document.CheckoutFragment;
import com.lannonex.app.view.document.DocumentFragment;
import com.lannonex.app.view.document.DocumentFragment2;
import com.lannonex.app.view.document.DocumentFragment3;
import com.lannonex.app.view.document.DocumentFragment4;
import com.lannonex.app.view.document.FavoritesFragment;
import com.lannonex.app.view.document.OrderHistoryFragment;
import com.lannonex.app.view.document.PageFragment;
import com.lannonex.app.view.document.ProductListFragment3;
import com.lannonex.app.view.document.ProfileEditFragment;
import com.lannonex.app.view.document.ProfileFragment;
import com.lannonex.app.view.document.ResetPasswordFragment;
import com.lannonex.app.view.document.SearchFragment;
import com.lannonex.app.view.document.SearchFragment2;
import com.lannonex.app.view.document.ShoppingListFragment;
import com.lannonex.common.network.service.ServiceResponse;

import app.model.SiteType;
import app.model2.ItemDocument;
import app.model2.Page;
import api.request.model.SearchRequest;

import io.reactivex.disposables.Disposable;

import java.net.URLDecoder;

public class PageRouter extends BaseFragment {

    private ApiService contentService;
    private static PageRouter instance;
    /**
     * routePage refers to these entries by position, so reordering or inserting names changes
     * which fragment a name opens.
     */
    private String[] routeNames = {
            "login",
            "register",
            "category",
            "my-profile",
            "product-favorite",
            "document-favorite",
            "reset-password",
            "order-history",
            "change-password",
            "profile-edit",
            "my-address",
            "my-order",
            "document-search",
            "product-search"
    };

    /**
     * The API client is RemoteApiImpl's shared instance.
     */
    private PageRouter(Context context) {
        this.contentService = RemoteApiImpl.getInstance();
    }

    public static PageRouter getInstance(Context context) {
        if (instance == null) {
            instance = new PageRouter(context);
        }
        return instance;
    }

    public interface RouteCallback {
        void onPage(BaseFragment page);

        void onUrl(String url);
    }

    /**
     * A null page or type returns without a callback, as does any unknown type or name; names are
     * compared with case-sensitive equals.
     */
    public void routePage(Page page, RouteCallback routeCallback) {
        if (page == null || page.getPageType() == null) {
            return;
        }

        if (page.getPageType().equals("static")) {
            // Login and register match here but call neither callback method.
            if (page.getName().equals(routeNames[0]) || page.getName().equals(routeNames[1])) {
                //login, register

            } else if (page.getName().equals(routeNames[2])) {
                // "category" opens CategoriesFragment for ECOMMERCE tenants and
                // CategoriesFragment2 for every other tenant type.
                if (ThisApplication.getTenantModel().getTenantType() == SiteType.ECOMMERCE) {
                    routeCallback.onPage(CategoriesFragment.newInstance());
                } else {
                    routeCallback.onPage(CategoriesFragment2.newInstance());
                }
            } else if (page.getName().equals(routeNames[3])) {
                routeCallback.onPage(ProfileFragment.newInstance());
            } else if (page.getName().equals(routeNames[4])) {
                routeCallback.onPage(ShoppingListFragment.newInstance());
            } else if (page.getName().equals(routeNames[5])) {
                routeCallback.onPage(FavoritesFragment.newInstance());
            } else if (page.getName().equals(routeNames[6])) {
                routeCallback.onPage(ResetPasswordFragment.newInstance());
            } else if (page.getName().equals(routeNames[7])) {
                routeCallback.onPage(OrderHistoryFragment.newInstance());
            } else if (page.getName().equals(routeNames[8])) {
                routeCallback.onPage(ChangePasswordFragment2.newInstance());
            } else if (page.getName().equals(routeNames[9])) {
                routeCallback.onPage(ProfileEditFragment.newInstance());
            } else if (page.getName().equals(routeNames[10])) {
                routeCallback.onPage(AddressFragment.newInstance());
            } else if (page.getName().equals(routeNames[11])) {
                routeCallback.onPage(CheckoutFragment.newInstance());
            } else if (page.getName().equals(routeNames[12])) {
                routeCallback.onPage(SearchFragment2.newInstance());
            } else if (page.getName().equals(routeNames[13])) {
                routeCallback.onPage(SearchFragment.newInstance());
            }
        } else if (page.getPageType().equals("dynamic")) {
            // The slug is the last path segment: "page/video/intro-clip" gives "intro-clip". split
            // drops trailing empty strings, so "page/video/intro-clip/" gives the same slug.
            if (page.getName().startsWith("page/video/")) {
                final String[] segments = page.getName().split("/");
                // Asynchronous: the callback fires later, when the API answers, not before
                // routePage returns.
                contentService.getDocumentBySlug(segments[segments.length - 1], new ApiService.ApiCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        ServiceResponse serviceResponse = (ServiceResponse) response;
                        ItemDocument itemVideo = (ItemDocument) serviceResponse.getData();
                        // Every supported document type receives the same slug. Any other type
                        // ends with no callback.
                        switch (itemVideo.getDocumentType()) {
                            case VIDEO: {
                                routeCallback.onPage(DocumentFragment4.newInstanceByKey(DocumentFragment4.DocumentKey.SLUG, segments[segments.length - 1]));
                                break;
                            }
                            case APP: {
                                routeCallback.onPage(DocumentFragment.newInstance(DocumentFragment.LookupType.SLUG, segments[segments.length - 1]));
                                break;
                            }
                            case CAPSULE: {
                                routeCallback.onPage(DocumentFragment2.newInstanceByKey(DocumentFragment2.DocumentKey.SLUG, segments[segments.length - 1]));
                                break;
                            }
                            case HTML_GAME: {
                                routeCallback.onPage(DocumentFragment3.newInstance(DocumentFragment3.DocumentLookupType.SLUG, segments[segments.length - 1]));
                                break;
                            }
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The subscription is registered on the router instance through
                        // BaseFragment.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The retry action repeats the whole routing, and so the API lookup, for
                        // the same page and callback.
                        handleError(e, null, new Runnable() {
                            @Override
                            public void run() {
                                routePage(page, routeCallback);
                            }
                        }, false);
                    }
                });
            } else if (page.getName().startsWith("page/videos?")) {
                // The part after "searchDTO=" is URL-encoded JSON; for example,
                // "page/videos?searchDTO=%7B%7D" decodes to "{}", an empty SearchRequest. A
                // decoding or parsing failure is logged and gives no callback.
                String[] segments = page.getName().split("searchDTO=");

                try {
                    SearchRequest searchRequest = new Gson().fromJson(URLDecoder.decode(segments[segments.length - 1], "UTF-8"), SearchRequest.class);
                    routeCallback.onPage(ProductListFragment3.newSearchInstance(searchRequest));
                } catch (Exception e) {
                    Log.d("asd", "qwe");
                }

            } else if (page.getName().startsWith("page/")) {
                // "page/about-us" opens PageFragment with an empty title and the key "about-us".
                String[] segments = page.getName().split("/");
                routeCallback.onPage(PageFragment.newInstanceWithTitle("", segments[segments.length - 1]));
            }
        } else if (page.getPageType().equals("url")) {
            // The page name is passed as the URL unchanged.
            routeCallback.onUrl(page.getName());
        }
    }

    /**
     * These lifecycle overrides are empty and getModel returns null.
     */
    @Override
    protected void attachPresenter() {

    }

    @Override
    public void onPermissionResult(String permission, boolean granted) {

    }

    @Override
    protected void createModel() {

    }

    @Override
    protected void restoreModel(BaseModel model) {

    }

    @Override
    protected BaseModel getModel() {
        return null;
    }
}
