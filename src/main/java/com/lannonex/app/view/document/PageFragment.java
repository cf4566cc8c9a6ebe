/*
 * Shows one remotely defined page, keyed by the PAGE_KEY argument or by "home". loadData first
 * makes sure ThisApplication.sessionData is filled through loadConfig. loadPage then reads the
 * page's cached JSON into ThisApplication.tenantConfig: with no cached copy, VitrinLoadCallback
 * fetches and shows the page, and otherwise showVitrin shows the cached copy at once while
 * VitrinRefreshCallback replaces it from remote. showVitrin either fills itemsRecycler through a
 * VitrinAdapter whose listeners route clicks with PageRouter, or, when a column carries a
 * fullscreen webview, puts that link in the model's tag and routes webview links inside the app.
 * The helper classes of this package reach back into this fragment's binding, deviceType and
 * methods.
 */
package com.lannonex.app.view.document;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.binding.MainPageBinding;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.callback.BannerHandler;
import com.lannonex.app.callback.CartViewModel;
import com.lannonex.app.handler.FormPresenter;
import com.lannonex.app.callback.ItemHandler;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.event.DeviceType;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.TagRequest;
import com.lannonex.app.utils.PageRouter;
import com.lannonex.app.utils.PreferenceStore;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.adapters.VitrinAdapter;
import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import app.config.ApiUrls;
import app.model.SettingKey;
import app.model2.FeedItem;
import app.model2.HomeSections;
import app.model2.Page;
import app.model2.VitrinColumn;
import app.model2.VitrinContainer;
import app.model2.VitrinRow;
import app.model2.ConfigEntry;
import api.request.model.SearchRequest;

import java.util.HashMap;

import retrofit2.HttpException;

public class PageFragment extends BaseFragment implements FormPresenter {


    /**
     * Read by VitrinLoadCallback and VitrinRefreshCallback, which set itemsRecycler's adapter
     * directly; it is assigned only in onCreateView.
     */
    MainPageBinding binding;
    /**
     * Assigned in onCreateView; loadConfig, loadPage, refreshPage and loadPageRemote all call
     * through it, so they need the view to be created first.
     */
    private RemoteApiImpl dataManager;
    /**
     * Copied from ThisApplication.getDeviceType() in onCreateView; the load and refresh callbacks
     * read it to choose which column size must be above zero.
     */
    DeviceType deviceType;

    /**
     * With no PAGE_KEY, loadData and loadConfig fall back to the "home" page. onCreateView sees a
     * non-null but empty Bundle, so it shows the top icons.
     */
    public static BaseFragment newInstance() {
        PageFragment fragment = new PageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * A null or empty title also makes onCreateView show the top icons instead of setting the
     * activity title.
     */
    public static BaseFragment newInstanceWithTitle(String title, String page) {
            PageFragment fragment = new PageFragment();
            Bundle args = new Bundle();
            args.putString("PAGE_KEY", page);
            args.putString("PAGE_TITLE", title);

            fragment.setArguments(args);
            return fragment;

    }

    /**
     * Copies each returned config entry's key and value into ThisApplication.sessionData, creating
     * the map on the first entry. An empty or missing result leaves sessionData as it was,
     * possibly null, and the page load still follows.
     */
    private void loadConfig() {
        SearchRequest request = new SearchRequest();
        request.setSize(1000);
        dataManager.updateRecord(request, new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                ServiceResponse<SearchServiceResponse<ConfigEntry>> response = (ServiceResponse<SearchServiceResponse<ConfigEntry>>) o;

                if (response.getData() != null && response.getData().getResult() != null && !response.getData().getResult().isEmpty()) {
                    for (ConfigEntry configEntry : response.getData().getResult()) {
                        if (ThisApplication.sessionData == null) ThisApplication.sessionData = new HashMap<>();
                        // A duplicate key overwrites the earlier value, since put replaces it.
                        ThisApplication.sessionData.put(configEntry.getConfigKey(), configEntry.getConfigValue());
                    }
                }

                // On this path the page load waits for the config response, so the sessionData
                // button links exist before any vitrin is shown, provided the config had entries.
                if (getArguments() != null && getArguments().getString("PAGE_KEY") != null) {
                    loadPage(getArguments().getString("PAGE_KEY"));
                } else {
                    loadPage("home");
                }
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpException) {
                    // On HTTP 301 or 307 the whole config request is sent again. Other HTTP codes
                    // and non-HTTP failures go to handleError with no retry runnable.
                    if (((HttpException) e).code() == 307 || ((HttpException) e).code() == 301) {
                        loadConfig();
                        return;
                    }
                }

                handleError(e, null, null, true);
            }
        });
    }




    // start loading the page
    final void loadPage(String page) {

        // ThisApplication.tenantConfig is not keyed by page, so it is taken from this page's cache
        ThisApplication.tenantConfig = loadCachedVitrin(page);

        // if vitrin is not cached, we have to load it
        if (ThisApplication.tenantConfig == null) {
            // no cached version is found, load from remote
            dataManager.fetchByPair(page,
                    "1", new VitrinLoadCallback(this, page));
        }
        else {
            // vitrin is loaded, show it as soon as possible
            showVitrin();

            // update it from remote
            loadPageRemote(page);
        }
    }

    /**
     * Classifies a path taken from a webview link. After one leading slash is dropped, a path that
     * still contains a slash is "dynamic" and any other is "static": "/blog/post" gives dynamic
     * "blog/post", and "about" gives static "about".
     */
    private Page buildPageModel (String url) {
        Page page = new Page();

        if (url.startsWith("/")) url = url.substring(1);

        if (url.contains("/")) page.setPageType("dynamic").setName(url);
        else page.setPageType("static").setName(url);

        return page;

    }

    /**
     * Fetches the page again only to overwrite its cache through ConfigSaveCallback; the screen
     * keeps what it shows until a later loadPage reads the new copy.
     */
    final void refreshPage(String page) {
        dataManager.fetchByPair(page, "1", new ConfigSaveCallback(this, page));
    }


    // load cached page
    private VitrinContainer loadCachedVitrin(String page) {
        // Returns null when nothing is stored under the page key; a stored JSON null also parses
        // to null.
        if (PreferenceStore.getInstance(getContext()).getString(page, null) != null) {
            Gson gson = new Gson();
            return gson.fromJson(PreferenceStore.getInstance(getContext()).getString(page, null), VitrinContainer.class);
        }

        return null;
    }

    // start updating the page
    private void loadPageRemote(String page) {
        // When this response arrives, VitrinRefreshCallback replaces tenantConfig, swaps the
        // recycler's adapter and rewrites the cache.
        dataManager.fetchByPair(page, "1", new VitrinRefreshCallback(this, page));
    }


    // bind vitrin data to the view
    private void showVitrin() {
        // A missing container, or one without a vitrin, sets the model's data count to zero and
        // returns, so neither the recycler nor the webview is touched.
        if (ThisApplication.tenantConfig == null) {
            getModel().setDataCount(0);
            return;
        }

        if (ThisApplication.tenantConfig.getVitrin() == null) {
            getModel().setDataCount(0);
            return;
        } else {
            // When a PAGE_KEY argument exists, each call that reaches this point starts a cache
            // refresh through refreshPage; the default home page, which has no argument, skips it.
            if (getArguments() != null && getArguments().getString("PAGE_KEY") != null) refreshPage(getArguments().getString("PAGE_KEY"));
        }

        // Scans every column of every row. If several columns carry a fullscreen webview, the last
        // one found wins, and finding any switches the whole page to webview mode.
        HomeSections fullscreenWebview = null;
        for (VitrinRow row : ThisApplication.tenantConfig.getVitrin().getRows()) {

            for (VitrinColumn col:row.getCols()) {
                if (col.getVitrinItemModel().getFullscreenWebview() != null) {
                    fullscreenWebview = col.getVitrinItemModel();
                }
            }
        }

        if (fullscreenWebview == null) {
            // populate vitrin
            VitrinAdapter adapter = new VitrinAdapter(getContext(),
                    MainActivity.getScreenWidth(),
                    ((MainActivity) getActivity()).getSideNavWidth());
            binding.itemsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

            // openPage opens routed urls unchanged and pushes routed pages onto this fragment;
            // onBannerImageClick reuses it.
            adapter.setRowListener(new BannerHandler() {
                @Override
                public void openPage(Page page) {
                    PageRouter.getInstance(getContext()).routePage(page, new PageRouter.RouteCallback() {
                        @Override
                        public void onUrl(String url) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        }

                        @Override
                        public void onPage(BaseFragment fragment) {
                            pushFragment(fragment);
                        }
                    });
                }

                @Override
                public void onBannerImageClick(Page page) {
                    openPage(page);
                }

                @Override
                public void onBannerButtonClick(Page page) {
                    // Each button handler opens its link only when loadConfig has filled
                    // sessionData with that key; otherwise the click does nothing.
                    if (ThisApplication.sessionData != null && ThisApplication.sessionData.get(SettingKey.DONATION_LINK) != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(String.valueOf(ThisApplication.sessionData.get(SettingKey.DONATION_LINK))));
                        startActivity(intent);
                    }
                }

                @Override
                public void onFirstButtonClick() {
                    if (ThisApplication.sessionData != null && ThisApplication.sessionData.get(SettingKey.ABOUT_LANNONEX_LINK) != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(String.valueOf(ThisApplication.sessionData.get(SettingKey.ABOUT_LANNONEX_LINK))));
                        startActivity(intent);
                    }
                }

                @Override
                public void onThirdButtonClick() {
                    if (ThisApplication.sessionData != null && ThisApplication.sessionData.get(SettingKey.PARENTS_BANNER_LINK) != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(String.valueOf(ThisApplication.sessionData.get(SettingKey.PARENTS_BANNER_LINK))));
                        startActivity(intent);
                    }
                }
            });

            // Item clicks and range selections take the same routing path.
            adapter.setSliderListener(new ItemHandler() {
                @Override
                public void onItemClick(Page page) {
                    PageRouter.getInstance(getContext()).routePage(page, new PageRouter.RouteCallback() {
                        @Override
                        public void onUrl(String url) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        }

                        @Override
                        public void onPage(BaseFragment fragment) {
                            pushFragment(fragment);
                        }
                    });
                }

                @Override
                public void onRangeSelected(Page page) {
                    onItemClick(page);
                }
            });

            adapter.setWebListener(new CartViewModel() {
                @Override
                public void onWebViewClick(FeedItem item) {
                    onItemClick(item);
                }

                @Override
                public void onItemClick(FeedItem item) {
                    // Unlike the row and slider urls, feed item urls are resolved: "/x" becomes
                    // website url + "x", urls starting with "http" stay as they are, and any other
                    // text is appended to the website url.
                    PageRouter.getInstance(getContext()).routePage(item.getPage(), new PageRouter.RouteCallback() {

                        @Override
                        public void onUrl(String url) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            if (url.startsWith("/")) {
                                intent.setData(Uri.parse(ApiUrls.getWebsiteUrl(ThisApplication.isTestMode()) + url.substring(
                                        1)));
                            }
                            else
                            if (url.startsWith("http")) {
                                intent.setData(Uri.parse(url));
                            }
                            else {
                                intent.setData(Uri.parse(ApiUrls.getWebsiteUrl(ThisApplication.isTestMode()) + url));
                            }
                            startActivity(intent);
                        }

                        @Override
                        public void onPage(BaseFragment fragment) {
                            pushFragment(fragment);
                        }
                    });

                }
            });

            // The new adapter is only attached when the recycler has none. Otherwise the attached
            // adapter keeps its listeners and scroll position and takes the current vitrin.
            if (binding.itemsRecycler.getAdapter() == null) {
                adapter.setVitrin(ThisApplication.tenantConfig.getVitrin());
                adapter.setProductListener(new RelatedProductListener(this));
                binding.itemsRecycler.setAdapter(adapter);
            }
            else {
                ((VitrinAdapter) binding.itemsRecycler.getAdapter()).setVitrin(ThisApplication.tenantConfig.getVitrin());
                // notifyDataSetChanged makes the recycler rebind every row from the vitrin just
                // set.
                binding.itemsRecycler.getAdapter().notifyDataSetChanged();
            }

            // In list mode the content layout is hidden and the footer is shown; the webview
            // branch leaves both as they are.
            binding.contentLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.VISIBLE);
        } else {
            // load fullscreen webview
            if (fullscreenWebview.getFullscreenWebview().getFeedLink().startsWith("/")) {
                ((TagRequest) getModel()).setTag(ApiUrls.getWebsiteUrl(ThisApplication.isTestMode()) + fullscreenWebview.getFullscreenWebview().getFeedLink().substring(1));
            }
            else {
                ((TagRequest) getModel()).setTag(ApiUrls.getWebsiteUrl(ThisApplication.isTestMode()) + fullscreenWebview.getFullscreenWebview().getFeedLink());
            }

            // The tag set just above is the website url plus feedLink, minus one leading slash, so
            // "/page" and "page" give the same tag. This client is installed only in webview mode.
            binding.webView.setWebViewClient(new WebViewClient() {
                // Clears the model's selected flag each time a page in the webview finishes
                // loading.
                @Override
                public void onPageFinished(WebView view, String url) {
                    ((TagRequest) getModel()).setSelected(false);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                }

                @Override
                public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                    // With website url W, the link W + "blog/post" splits into "" and "blog/post",
                    // and index 1 goes to buildPageModel as a dynamic page. A link that lacks W
                    // splits into one piece, so index 1 throws and the catch only prints the stack
                    // trace.
                    try {
                            // route the part of the link after the website url inside the app
                            PageRouter.getInstance(getContext()).routePage(buildPageModel(url.split(ApiUrls.getWebsiteUrl(ThisApplication.isTestMode()))[1]), new PageRouter.RouteCallback() {
                                @Override
                                public void onPage(BaseFragment fragment) {
                                    pushFragment(fragment);
                                }

                                @Override
                                public void onUrl(String url) {

                                }
                            });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // Returning true keeps the WebView from following any link itself. Links are
                    // only routed, and routed urls are ignored by onUrl above.
                    return true;
                }
            });
        }
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onPermissionResult(String s, boolean b) {

    }

    /**
     * Sets up the binding, dataManager, the recycler's layout manager and deviceType, all of which
     * the loading methods and callbacks use.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MainPageBinding.inflate(inflater, container, false);
        View v = binding.getRoot();

        setupScreen(PageFragment.class.getSimpleName());

        dataManager = RemoteApiImpl.getInstance();

        binding.itemsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        if (getArguments() != null) {
            if (getArguments().getString("PAGE_TITLE") != null && !getArguments().getString("PAGE_TITLE").equals("")) {
                sendEvent(UiEvent.SET_ACTIVITY_TITLE, getArguments().getString("PAGE_TITLE"));
            }
            else {
                // without a title, show the top icons instead
                sendEvent(UiEvent.PHONE_TOP_ICONS_VISIBILITY, true);
            }
        }

        deviceType = ThisApplication.getDeviceType();

        return v;
    }

    /**
     * The model is the binding's profile, a TagRequest set in createModel or restoreModel;
     * showVitrin casts it back to TagRequest in webview mode.
     */
    @Override
    protected BaseModel getModel() {
        return binding.getProfile();
    }


    /**
     * Config is fetched only while ThisApplication.sessionData is still null, and loadConfig then
     * loads the page itself. Otherwise the page loads at once. The method always returns true.
     */
    @Override
    public boolean loadData() {
        super.loadData();

        if (ThisApplication.sessionData == null ) {
            loadConfig();
        } else {
            if (getArguments() != null && getArguments().getString("PAGE_KEY") != null) {
                loadPage(getArguments().getString("PAGE_KEY"));
            } else {
                loadPage("home");
            }
        }

        return true;
    }

    @Override
    protected void attachPresenter() {
        binding.setHandler(this);
    }

    @Override
    protected void createModel() {
        binding.setProfile(new TagRequest());
    }

    /**
     * The restored model must be a TagRequest, or the cast throws.
     */
    @Override
    protected void restoreModel(BaseModel baseModel) {
        binding.setProfile((TagRequest) baseModel);
    }
}
