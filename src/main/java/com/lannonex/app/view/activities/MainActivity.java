/*
 * Hosts the app's main screen: it builds the tab cards, sets up navigation for the device type,
 * and turns launch intents, deep links and event-bus messages into fragment pushes. onCreate fixes
 * the tab indices and creates the three tab cards. Phones then get a bottom navigation bar and
 * header link icons, while tablets and TVs get a side navigation list built by
 * loadSideNavigationIcons. Document lookups go through the shared ApiService, whose
 * DocumentCallback and SlugCallback push the fragment that matches the document type. onEvent lets
 * other screens push or pop fragments, change the language, log out and drive the toolbar buttons.
 * External links are read from ThisApplication.sessionData and opened with ACTION_VIEW intents.
 */
package com.lannonex.app.view.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import api.request.model.SearchRequest;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.model.Card;
import com.lannonex.app.model.TokenHolder;
import com.lannonex.app.model2.PageWithIcon;
import com.lannonex.app.utils.AccountManagerHelper;
import com.lannonex.app.utils.PageRouter;
import com.lannonex.app.utils.PreferenceStore;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseTextView;
import com.lannonex.app.view.adapters.NavigationAdapter;
import com.lannonex.app.view.document.BaseFragment;
import com.lannonex.app.view.document.FactorsFragment;
import com.lannonex.app.view.document.NetworkAwareFragment;
import com.lannonex.app.view.document.PageFragment;
import com.lannonex.app.view.document.ProductDetailFragment;
import com.lannonex.app.view.document.ProductListFragment2;
import com.lannonex.app.view.document.ProductListFragment3;
import com.lannonex.app.view.document.ProfileFragment;
import com.lannonex.app.view.document.SearchFragment2;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import app.model.SettingKey;
import app.model2.NavigationBarItem;
import app.model2.Page;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

public class MainActivity extends BaseActivity {

    /**
     * These are tab positions in tabs2 and also the bottom-navigation menu item ids that the
     * listeners compare against. onCreate replaces these starting values with 2, 1 and 0. Because
     * the fields are static, the new values apply to every later reader.
     */
    public static int HOME_TAB_INDEX = 4;
    public static int SEARCH_TAB_INDEX = 3;
    public static int PROFILE_TAB_INDEX = 2;

    private FrameLayout contentFrame;
    private ImageView donationImage;
    private ImageView parentsImage;
    private ImageView whatsappImage;
    private ImageView liveImage;
    private LinearLayout aboutLayout;
    private ImageView logoImage;
    private LinearLayout backLayout;
    private BaseTextView titleLabel;

    private RecyclerView sideNavigation;
    /**
     * The three tab cards, indexed by PROFILE_TAB_INDEX, SEARCH_TAB_INDEX and HOME_TAB_INDEX.
     */
    private List<Card> tabs2;
    /**
     * Holds the most recently created instance. It is set in onCreate, cleared in onDestroy and
     * read by getScreenWidth.
     */
    private static Activity currentActivity;
    private LinearLayout storeSpamLayout;

    /**
     * Raw resource ids resolved by name with getIdentifier; an id is 0 when the named resource
     * does not exist.
     */
    private int tab1ResId;
    private int tab2ResId;
    private int tab3ResId;
    private int tab4ResId;
    private int tab5ResId;
    private int tab6ResId;
    /**
     * The six side-navigation entries for tablets and TVs, filled by loadSideNavigationIcons and
     * handed to sideNavAdapter.
     */
    private List<PageWithIcon> sideNavItems;
    private NavigationAdapter sideNavAdapter;
    /**
     * Assigned in onCreate; openDocument, openDocumentBySlug and syncUserSession all use it.
     */
    private ApiService documentService;

    /**
     * Builds the side-navigation list. It decodes six raw icons and pairs them in order with the
     * home, search and profile pages and three session link pages. It then routes the home page
     * and pushes its fragment onto currentTab. Any openRawResource call throws
     * Resources.NotFoundException if its name resolved to id 0.
     */
    private void loadSideNavigationIcons() {
        tab1ResId = getResources().getIdentifier("tab_1", "raw", getPackageName());
        tab2ResId = getResources().getIdentifier("tab_2", "raw", getPackageName());
        tab3ResId = getResources().getIdentifier("tab_3", "raw", getPackageName());
        tab4ResId = getResources().getIdentifier("tab_4", "raw", getPackageName());
        tab5ResId = getResources().getIdentifier("tab_5", "raw", getPackageName());
        tab6ResId = getResources().getIdentifier("tab_6", "raw", getPackageName());
        InputStream is_1 = getResources().openRawResource(tab1ResId);
        InputStream is_2 = getResources().openRawResource(tab2ResId);
        InputStream is_3 = getResources().openRawResource(tab3ResId);
        InputStream is_4 = getResources().openRawResource(tab4ResId);
        InputStream is_5 = getResources().openRawResource(tab5ResId);
        InputStream is_6 = getResources().openRawResource(tab6ResId);
        Drawable drawable_1 = Drawable.createFromStream(is_1, "tab_1.png");
        Drawable drawable_2 = Drawable.createFromStream(is_2, "tab_2.ico");
        Drawable drawable_3 = Drawable.createFromStream(is_3, "tab_3.png");
        Drawable drawable_4 = Drawable.createFromStream(is_4, "tab_4.png");
        Drawable drawable_5 = Drawable.createFromStream(is_5, "tab_5.png");
        Drawable drawable_6 = Drawable.createFromStream(is_6, "tab_6.png");
        closeQuietly(is_1);
        closeQuietly(is_2);
        closeQuietly(is_3);
        closeQuietly(is_4);
        closeQuietly(is_5);
        closeQuietly(is_6);
        // List order is display order: the three page entries come first, then the three link
        // entries.
        sideNavItems = new ArrayList<>();
        final Page page1 = new Page();
        page1.setPageType("dynamic");
        page1.setName("page/home");// <========== App Home
        NavigationBarItem item1 = new NavigationBarItem();
        item1.setPage(page1);
        PageWithIcon navItem1 = new PageWithIcon(item1);
        navItem1.setIcon(drawable_1);
        sideNavItems.add(navItem1);
        Page page2 = new Page();
        page2.setPageType("static");
        page2.setName("document-search");
        NavigationBarItem item2 = new NavigationBarItem();
        item2.setPage(page2);
        PageWithIcon navItem2 = new PageWithIcon(item2);
        navItem2.setIcon(drawable_2);
        sideNavItems.add(navItem2);
        Page page3 = new Page();
        page3.setPageType("static");
        page3.setName("my-profile");
        NavigationBarItem item3 = new NavigationBarItem();
        item3.setPage(page3);
        PageWithIcon navItem3 = new PageWithIcon(item3);
        navItem3.setIcon(drawable_3);
        sideNavItems.add(navItem3);
        Page page4 = new Page();
        // A 'url' page carries its link as its name. When sessionData lacks the key, the name is
        // left unset.
        page4.setPageType("url");
        // The values are turned into text with String.valueOf. The null check keeps a missing key
        // from becoming the text "null".
        if (ThisApplication.sessionData != null && ThisApplication.sessionData.get(SettingKey.WATCH_LIVE_LINK) != null) {
            page4.setName(String.valueOf(ThisApplication.sessionData.get(SettingKey.WATCH_LIVE_LINK)));
        }
        NavigationBarItem item4 = new NavigationBarItem();
        item4.setPage(page4);
        PageWithIcon navItem4 = new PageWithIcon(item4);
        navItem4.setIcon(drawable_4);
        sideNavItems.add(navItem4);
        Page page5 = new Page();
        page5.setPageType("url");
        if (ThisApplication.sessionData != null && ThisApplication.sessionData.get(SettingKey.DONATION_LINK) != null) {
            page5.setName(String.valueOf(ThisApplication.sessionData.get(SettingKey.DONATION_LINK)));
        }
        NavigationBarItem item5 = new NavigationBarItem();
        item5.setPage(page5);
        PageWithIcon navItem5 = new PageWithIcon(item5);
        navItem5.setIcon(drawable_5);
        sideNavItems.add(navItem5);
        Page page6 = new Page();
        page6.setPageType("url");
        if (ThisApplication.sessionData != null && ThisApplication.sessionData.get(SettingKey.PARENTS_BANNER_LINK) != null) {
            page6.setName(String.valueOf(ThisApplication.sessionData.get(SettingKey.PARENTS_BANNER_LINK)));
        }
        NavigationBarItem item6 = new NavigationBarItem();
        item6.setPage(page6);
        PageWithIcon navItem6 = new PageWithIcon(item6);
        navItem6.setIcon(drawable_6);
        sideNavItems.add(navItem6);
        // Opens the home page as soon as the list is built, so the side-navigation layouts start
        // on it. A url result is ignored here.
        PageRouter.getInstance(this).routePage(item1.getPage(), new PageRouter.RouteCallback() {
            @Override
            public void onPage(BaseFragment f) {
                pushFragment(currentTab, f);
            }

            @Override
            public void onUrl(String url) {

            }
        });
    }

    /**
     * Closes a stream and discards any IOException; it is used once the data has been read.
     */
    private static void closeQuietly(InputStream is) {
        try {
            is.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Decodes a raw resource into a Drawable. The finally block closes the stream whether decoding
     * returns or throws.
     */
    private Drawable drawableFromRaw(int resId) {
        InputStream is = getResources().openRawResource(resId);
        try {
            return Drawable.createFromStream(is, null);
        } finally {
            closeQuietly(is);
        }
    }

    /**
     * An http(s) link is treated as a document slug taken from the last path segment. For example, a
     * path ending in /abc opens slug "abc". Any other scheme opens nothing.
     */
    private void handleDeepLink() {
        Intent intent = getIntent();
        Uri data = intent.getData();
        // Only links carried as intent data are handled, and only from onCreate; onNewIntent does
        // not call this method.
        if (data != null) {
            if (data.getScheme().equals(getString(R.string.appScheme)) && data.getHost() != null && data.getHost().equals("")) {

            }
            if (data.getScheme().startsWith("http")) {
                // Uri.getLastPathSegment returns null for a link with no path, and that null is
                // passed on as the slug.
                openDocumentBySlug(data.getLastPathSegment());
            }
        }
    }

    /**
     * Uses the live MainActivity, which is assigned in onCreate. When none exists, the system
     * display metrics are used.
     */
    public static int getScreenWidth() {
        if (currentActivity == null) {
            return Resources.getSystem().getDisplayMetrics().widthPixels;
        }
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Reads the width of the live window's default display, in pixels.
        currentActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    /**
     * Starts an asynchronous lookup by id. DocumentCallback pushes the matching fragment on
     * success and hands the error handler a runnable that repeats this call.
     */
    final void openDocument(String documentId) {
        documentService.getDocumentById(documentId, new DocumentCallback(this, documentId));
    }

    /**
     * Same flow as openDocument, keyed by slug through SlugCallback and RetrySlugRunnable.
     */
    final void openDocumentBySlug(String slug) {
        documentService.getDocumentBySlug(slug, new SlugCallback(this, slug));
    }

    @Override
    protected void initViews() {

    }

    /**
     * Runs only while the 'fcm_token_saved' preference is true. It posts a single-space text body
     * and clears the flag on success. Because the flag is cleared only on success, every retry
     * posts again.
     */
    private void registerFcmToken() {
        if (PreferenceStore.getInstance(getApplicationContext()).getBoolean("fcm_token_saved", false)) {
            RemoteApiImpl.getInstance().postTextPlain(" ", new ApiService.ApiCallback() {
                @Override
                public void onSuccess(Object response) {
                    PreferenceStore.getInstance(getApplicationContext()).putBoolean("fcm_token_saved", false);
                }

                @Override
                public void onSubscribe(final Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onError(final Throwable e) {
                    // An HttpException with code 307 repeats the request immediately. Any other
                    // code, such as 500, and any non-HTTP error go to onError.
                    if (e instanceof HttpException) {
                        int responseCode = ((HttpException) e).code();
                        if (responseCode == 307) {
                            registerFcmToken();
                        } else {
                            // The lambda lets onError repeat the whole registration, including the
                            // preference check.
                            MainActivity.this.onError(e, null, () -> retry(), false);
                        }
                    } else {
                        MainActivity.this.onError(e, null, () -> retry(), false);
                    }
                }

                private void retry() {
                    registerFcmToken();
                }
            });
        }
    }

    public boolean isBackEnabled() {
        return false;
    }

    @Override
    protected View getNavigationContainer() {
        // This is the back bar; onCreate gives it a click listener that calls onBackPressed.
        return backLayout;
    }

    @Override
    protected void updateNavigationVisibility() {
        super.updateNavigationVisibility();
        if (getNavigationContainer() != null) {
            getNavigationContainer().getVisibility();
        }
    }

    @Override
    protected void loadData() {

    }

    public void onRefresh() {

    }

    /**
     * Applies a language code such as "en" in four places: the stored localization, the "lng"
     * header sent with requests, the layout direction and, on API 17 and newer, the configuration
     * locale.
     */
    public void setLanguage(String lang) {
        localization.setLanguage(this, lang);
        ThisApplication.putRequestHeader("lng", lang);
        Configuration config = getResources().getConfiguration();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The direction follows the locale, so a right-to-left language switches the layout
        // direction.
        config.setLayoutDirection(new Locale(lang));
        getResources().updateConfiguration(config, displayMetrics);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(new Locale(lang));
            createConfigurationContext(config);
        }
    }

    /**
     * Refreshes the logged-in flag. It becomes true only after a successful profile fetch, and
     * false when the fetch fails or the app is not authenticated.
     */
    public void syncUserSession() {
        if (ThisApplication.isAuthenticated()) {
            documentService.getUserProfile(new ApiService.ApiCallback() {
                @Override
                public void onSuccess(Object response) {
                    ThisApplication.setLoggedIn(true);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onError(Throwable e) {
                    ThisApplication.setLoggedIn(false);
                }
            });
        } else {
            ThisApplication.setLoggedIn(false);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only when it still points here, so a newer instance that has
        // already replaced it keeps its entry.
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Sets up the screen in a fixed order. Layout, service and session come first, then the views
     * and tab cards, then the device-specific navigation. The intent extras and the deep link come
     * last because they need currentTab and documentService.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any of the findViewById calls below.
        setContentView(R.layout.activity_main);
        setupYellowStatusBar();

        currentActivity = this;
        // Must be assigned before syncUserSession, which uses it straight away.
        documentService = RemoteApiImpl.getInstance();
        startScreen(this.getClass().getSimpleName());
        syncUserSession();
        bottomNavigation = (BottomNavigationViewEx) findViewById(R.id.bottom_navigation_view_ex);
        // The side list exists only in some layouts. Otherwise it stays null, and the
        // side-navigation setup below is skipped.
        if (findViewById(R.id.recycler_side_navigation) != null) {
            sideNavigation = (RecyclerView) findViewById(R.id.recycler_side_navigation);
        }
        backLayout = (LinearLayout) findViewById(R.id.layout_back);

        ImageView imgMessage = (ImageView) findViewById(R.id.img_message);
        BaseTextView lblMessage = (BaseTextView) findViewById(R.id.lbl_message);
        titleLabel = (BaseTextView) findViewById(R.id.lbl_title);
        BaseButton btnRetry = (BaseButton) findViewById(R.id.btn_retry);
        contentFrame = (FrameLayout) findViewById(R.id.content);
        donationImage = findViewById(R.id.img_donation);
        parentsImage = findViewById(R.id.img_parents);
        whatsappImage = findViewById(R.id.img_whatsapp);
        liveImage = findViewById(R.id.img_live);
        aboutLayout = findViewById(R.id.layout_about);
        ImageView img_filter = findViewById(R.id.img_filter);
        logoImage = findViewById(R.id.img_logo);

        ImageView img_change_product_view = findViewById(R.id.img_change_product_view);
        storeSpamLayout = findViewById(R.id.layout_store_spam);

        tabs2 = new ArrayList<Card>(3);

        // Reassigned before tabs2 is filled; every later index lookup and menu-id comparison uses
        // these values.
        MainActivity.HOME_TAB_INDEX = 2;
        MainActivity.SEARCH_TAB_INDEX = 1;
        MainActivity.PROFILE_TAB_INDEX = 0;

        tab1ResId = getResources().getIdentifier("tab_1", "raw", getPackageName());
        tab2ResId = getResources().getIdentifier("tab_2", "raw", getPackageName());
        tab3ResId = getResources().getIdentifier("tab_3", "raw", getPackageName());
        // ArrayList.add(index, element) needs index <= size, so the cards are inserted in
        // ascending order: profile at 0 into the empty list, then search at 1, then home at 2.
        // Reordering these calls would throw IndexOutOfBoundsException.
        tabs2.add(MainActivity.PROFILE_TAB_INDEX, new Card(getString(R.string.profile), drawableFromRaw(tab3ResId), "profile"));
        tabs2.add(MainActivity.SEARCH_TAB_INDEX, new Card(getString(R.string.search), drawableFromRaw(tab2ResId), "search"));
        tabs2.add(MainActivity.HOME_TAB_INDEX, new Card(getString(R.string.home), drawableFromRaw(tab1ResId), "home"));

        // Index 2 is HOME_TAB_INDEX, so the app starts on the home card.
        currentTab = tabs2.get(2);
        // deviceType is inherited from the base activity. Phones get the bottom bar and header
        // icons; tablets and TVs get the side list; any other type gets neither.
        switch (deviceType) {
            case PHONE:
                // The header views may be absent from a layout, so each one is null-checked before
                // its listener is set.
                if (donationImage != null)
                    donationImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The link is read when the icon is tapped, so a link added to
                            // sessionData after onCreate is still used. Any exception from
                            // starting the viewer is swallowed.
                            if (ThisApplication.sessionData != null && ThisApplication.sessionData.get(SettingKey.DONATION_LINK) != null) {
                                try {
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(String.valueOf(ThisApplication.sessionData.get(SettingKey.DONATION_LINK))));
                                    startActivity(i);
                                } catch (Exception e) {
                                }
                            }
                        }
                    });
                if (parentsImage != null)
                    parentsImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(ThisApplication.sessionData!=null&&ThisApplication.sessionData.get(SettingKey.PARENTS_BANNER_LINK)!=null){
                                Intent i;
                                i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(String.valueOf(ThisApplication.sessionData.get(SettingKey.PARENTS_BANNER_LINK))));
                                startActivity(i);
                            }
                        }
                    });
                if (logoImage != null)
                    logoImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ThisApplication.sessionData != null && ThisApplication.sessionData.get(SettingKey.ABOUT_LANNONEX_LINK) != null) {
                                Intent i;
                                i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(String.valueOf(ThisApplication.sessionData.get(SettingKey.ABOUT_LANNONEX_LINK))));
                                startActivity(i);
                            }
                        }
                    });
                if (whatsappImage != null)
                    whatsappImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The WhatsApp link opens only when the package lookup succeeds. If
                            // the app is not installed, NameNotFoundException shows a short toast
                            // instead.
                            if(ThisApplication.sessionData!=null&&ThisApplication.sessionData.get(SettingKey.WATHS_APP_LINK)!=null){
                                Intent i;
                                PackageManager manager = getPackageManager();
                                try {

                                    manager.getPackageInfo("com.whatsapp", 128);
                                    i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(String.valueOf(ThisApplication.sessionData.get(SettingKey.WATHS_APP_LINK) )));
                                    startActivity(i);
                                } catch (PackageManager.NameNotFoundException e) {
                                    Toast toast = Toast.makeText(MainActivity.this, "WhatsApp not Installed", Toast.LENGTH_SHORT);
                                    toast.show();

                                }

                            }
                        }
                    });

                if (liveImage != null)
                    liveImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(ThisApplication.sessionData!=null&&ThisApplication.sessionData.get(SettingKey.WATCH_LIVE_LINK)!=null){
                                Intent i ;
                                i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(String.valueOf(ThisApplication.sessionData.get(SettingKey.WATCH_LIVE_LINK))));
                                startActivity(i);
                            }
                        }
                    });
                // The home fragment is pushed before the navigation listeners are attached.
                // setupTabNavigation also receives it together with the home card.
                setTabs(tabs2, currentTab);
                final BaseFragment home = PageFragment.newInstanceWithTitle(null, "home");
                pushFragment(currentTab, home);
                setupTabNavigation(tabs2, tabs2.get(HOME_TAB_INDEX), home, new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        try {
                            // Hides the soft keyboard before switching; any exception from doing
                            // so is ignored, so the switch still happens.
                            toggleKeyboard(false, contentFrame);
                        } catch (Exception e) {
                        }
                        item.setChecked(true);
                        int itemId;
                        // Menu item ids must equal the tab indices. With the values set above, id
                        // 2 opens home, 1 opens search and 0 opens profile, and any other id does
                        // nothing. Every switch creates a fresh fragment. The item is checked here
                        // by hand before the listener returns false.
                        if ((itemId = item.getItemId()) == MainActivity.HOME_TAB_INDEX) {
                            switchTab(tabs2.get(HOME_TAB_INDEX), PageFragment.newInstance());
                        } else if (itemId == MainActivity.SEARCH_TAB_INDEX) {
                            switchTab(tabs2.get(SEARCH_TAB_INDEX), SearchFragment2.newInstance());
                        } else if (itemId == MainActivity.PROFILE_TAB_INDEX) {
                            switchTab(tabs2.get(PROFILE_TAB_INDEX), ProfileFragment.newInstance());
                        }
                        return false;
                    }
                }, new BottomNavigationView.OnNavigationItemReselectedListener() {
                    @Override
                    public void onNavigationItemReselected(MenuItem item) {
                        // Reselecting a tab calls showFragment with a new fragment instead of
                        // switchTab. A NullPointerException from it is caught, so the tap just
                        // does nothing.
                        try {
                            toggleKeyboard(false, contentFrame);
                        } catch (Exception e) {
                        }
                        int itemId;
                        if ((itemId = item.getItemId()) == MainActivity.HOME_TAB_INDEX) {
                            try {
                                showFragment(tabs2.get(HOME_TAB_INDEX), PageFragment.newInstance());
                            } catch (NullPointerException e1) {
                                e1.printStackTrace();
                            }
                        } else if (itemId == MainActivity.SEARCH_TAB_INDEX) {
                            try {
                                showFragment(tabs2.get(SEARCH_TAB_INDEX), SearchFragment2.newInstance());
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        } else if (itemId == MainActivity.PROFILE_TAB_INDEX) {
                            try {
                                showFragment(tabs2.get(PROFILE_TAB_INDEX), ProfileFragment.newInstance());
                            } catch (NullPointerException e) {
                            }
                        }
                    }
                });
                break;
            case TABLET:
                if (aboutLayout != null)
                    aboutLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(ThisApplication.sessionData!=null&&ThisApplication.sessionData.get(SettingKey.ABOUT_LANNONEX_LINK)!=null){
                                Intent i;
                                i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(String.valueOf(ThisApplication.sessionData.get(SettingKey.ABOUT_LANNONEX_LINK))));
                                startActivity(i);
                            }
                        }
                    });
                // setTabs runs first, then loadSideNavigationIcons, whose last step routes the
                // home page and pushes it onto currentTab. Without the side list none of this
                // runs.
                if (sideNavigation != null) {
                    setTabs(tabs2, currentTab);
                    loadSideNavigationIcons();
                    sideNavAdapter = new NavigationAdapter(this, sideNavItems);
                    sideNavigation.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    sideNavigation.setAdapter(sideNavAdapter);
                }
                break;
            case TV:
                // Same setup as the TABLET branch.
                if (aboutLayout != null)
                    aboutLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(ThisApplication.sessionData!=null&&ThisApplication.sessionData.get(SettingKey.ABOUT_LANNONEX_LINK)!=null){
                                Intent i;
                                i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(String.valueOf(ThisApplication.sessionData.get(SettingKey.ABOUT_LANNONEX_LINK))));
                                startActivity(i);
                            }
                        }
                    });
                if (sideNavigation != null) {
                    setTabs(tabs2, currentTab);
                    loadSideNavigationIcons();
                    sideNavAdapter = new NavigationAdapter(this, sideNavItems);
                    sideNavigation.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    sideNavigation.setAdapter(sideNavAdapter);
                }
                break;
            default:
                break;
        }
        if (getNavigationContainer() != null) {
            // Tapping the back bar goes through onBackPressed, so it behaves the same as the
            // system back button.
            getNavigationContainer().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        // Each launch extra is checked separately, so an intent with several keys pushes several
        // screens in this order. onNewIntent repeats these checks for intents that reach an
        // existing instance, so a new key belongs in both places.
        if (getIntent() != null && getIntent().getStringExtra("OPEN_FACTORS_FRAGMENT_INTENT_KEY") != null) {
            // These two extras push with a null tab, unlike the list and page extras below, which
            // target currentTab.
            pushFragment(null, FactorsFragment.newInstance());
        }

        if (getIntent() != null && getIntent().getStringExtra("OPEN_PRODUCT_DETAIL_FRAGMENT_INTENT_KEY") != null) {
            pushFragment(null, ProductDetailFragment.newInstance(ProductDetailFragment.LookupType.PRODUCT_ID, getIntent().getStringExtra("OPEN_PRODUCT_DETAIL_FRAGMENT_INTENT_KEY")));
        }

        if (getIntent() != null && getIntent().getStringExtra("OPEN_PRODUCT_DETAIL_FRAGMENT_BY_SLUG_INTENT_KEY") != null) {
            pushFragment(null, ProductDetailFragment.newInstance(ProductDetailFragment.LookupType.SLUG, getIntent().getStringExtra("OPEN_PRODUCT_DETAIL_FRAGMENT_BY_SLUG_INTENT_KEY")));
        }

        if (getIntent() != null && getIntent().getStringExtra("OPEN_DOCUMENT_FRAGMENT_INTENT_KEY") != null) {
            // Unlike the others this one is asynchronous: DocumentCallback pushes the fragment
            // once the lookup returns.
            openDocument(getIntent().getStringExtra("OPEN_DOCUMENT_FRAGMENT_INTENT_KEY"));
        }

        if (getIntent() != null && getIntent().getStringExtra("OPEN_DOCUMENTS_FRAGMENT_INTENT_KEY") != null) {

            // The extra's value is not read; a default search with a page size of 1000 is opened.
            SearchRequest req = new SearchRequest();
            req.setSize(1000);
            pushFragment(currentTab, ProductListFragment3.newSearchInstance(req));
        }

        if (getIntent() != null && getIntent().getStringExtra("OPEN_PRODUCTS_FRAGMENT_INTENT_KEY") != null) {

            SearchRequest req = new SearchRequest();
            req.setSize(1000);
            pushFragment(currentTab, ProductListFragment2.newInstanceFromSearch(req));
        }

        if (getIntent() != null && getIntent().getStringExtra("OPEN_PAGE_FRAGMENT_INTENT_KEY") != null) {
            // The extra's value names the page, and the title is an empty string.
            pushFragment(currentTab, PageFragment.newInstanceWithTitle("", getIntent().getStringExtra("OPEN_PAGE_FRAGMENT_INTENT_KEY")));
        }

        // Runs last, after the tabs and the service it relies on are ready.
        handleDeepLink();

    }

    @lib.events.bus.annotation.Subscriber(channelId = "MainActivity")
    public void onEvent(HashMap<UiEvent, Object> data) {
        for (UiEvent event : data.keySet()) {
            switch (event) {
                case PUSH_FRAGMENT:
                    // A value that is not a BaseFragment is cast to NetworkAwareFragment; either
                    // kind is pushed with a null tab.
                    if (data.get(event) instanceof BaseFragment) {
                        pushFragment(null, (BaseFragment) data.get(event));
                    } else {
                        pushFragment(null, (NetworkAwareFragment) data.get(event));
                    }
                    break;
                case BACK_HANDLE:
                    if (data.get(event) != null) {
                        ((Boolean) data.get(event)).booleanValue();
                    }
                    break;
                case POP_FRAGMENT:
                    // Pops the top fragment; the value for this key is ignored.
                    popFragment();
                    break;
                case NAVIGATION_BAR_ITEM_CLICK:
                    if (data.get(event) != null) {
                        NavigationBarItem item = (NavigationBarItem) data.get(event);
                        // A page result pushes its fragment onto currentTab. A url result starts
                        // an ACTION_VIEW intent and swallows any exception, such as
                        // ActivityNotFoundException.
                        PageRouter.getInstance(this).routePage(item.getPage(), new PageRouter.RouteCallback() {
                            @Override
                            public void onPage(BaseFragment f) {
                                pushFragment(currentTab, f);
                            }

                            @Override
                            public void onUrl(String url) {
                                try {
                                    Intent i;
                                    i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(url));
                                    startActivity(i);
                                } catch (Exception e) {

                                }

                            }
                        });
                    }
                    break;
                case CHANGE_LANGUAGE:
                    if (data.get(event) != null) {
                        // The value is turned into text with String.valueOf before it is used as
                        // the language code.
                        setLanguage(String.valueOf(data.get(event)));
                    }
                    break;
                case LOG_OUT:
                    logOut();
                    break;
                case SET_ACTIVITY_TITLE:
                    // The value must be a String.
                    titleLabel.setText((String) data.get(event));
                    break;
                case PHONE_TOP_ICONS_VISIBILITY:
                    // The value is unboxed directly, so it must be a non-null Boolean. True shows
                    // the four header icons and the logo and hides the title. False hides only the
                    // four icons and leaves the title and logo as they were. A non-null
                    // donationImage is taken as the sign that the header views exist.
                    boolean visibilityState = (Boolean) data.get(event);
                    if (visibilityState) {
                        if (donationImage != null) {
                            donationImage.setVisibility(View.VISIBLE);
                            parentsImage.setVisibility(View.VISIBLE);
                            whatsappImage.setVisibility(View.VISIBLE);
                            liveImage.setVisibility(View.VISIBLE);
                            titleLabel.setVisibility(View.GONE);
                            logoImage.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (donationImage != null) {
                            donationImage.setVisibility(View.GONE);
                            parentsImage.setVisibility(View.GONE);
                            whatsappImage.setVisibility(View.GONE);
                            liveImage.setVisibility(View.GONE);
                        }
                    }
                    break;
                case STORE_SPAM_CLICK_LISTENER:
                    if (data.get(event) != null) {
                        // The value must be a View.OnClickListener supplied by the sender.
                        storeSpamLayout.setOnClickListener((View.OnClickListener) data.get(event));
                    }
                    break;
                // The toolbar's filter, product-view and spam buttons that the list and store
                // screens show, wire and hide again (BaseFragment) through these events.
                case FILTER_BUTTON_VISIBILITY:
                    // Only Boolean.TRUE shows the button; null or false hides it.
                    findViewById(R.id.img_filter).setVisibility(Boolean.TRUE.equals(data.get(event)) ? View.VISIBLE : View.GONE);
                    break;
                case SET_FILTER_BUTTON_CLICK_LISTENER:
                    findViewById(R.id.img_filter).setOnClickListener((View.OnClickListener) data.get(event));
                    break;
                case CHANGE_PRODUCT_VIEW_VISIBILITY:
                    findViewById(R.id.img_change_product_view).setVisibility(Boolean.TRUE.equals(data.get(event)) ? View.VISIBLE : View.GONE);
                    break;
                case CHANGE_PRODUCT_VIEW_CLICK_LISTENER:
                    findViewById(R.id.img_change_product_view).setOnClickListener((View.OnClickListener) data.get(event));
                    break;
                case CHANGE_PRODUCT_VIEW_IMAGE_DRAWABLE:
                    ((ImageView) findViewById(R.id.img_change_product_view)).setImageResource((Integer) data.get(event));
                    break;
                case STORE_SPAM_VISIBILITY:
                    // storeSpamLayout must exist in the current layout for this case and the
                    // listener case above.
                    storeSpamLayout.setVisibility(Boolean.TRUE.equals(data.get(event)) ? View.VISIBLE : View.GONE);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Handles the same launch extras as onCreate for an intent delivered to the running
        // instance. A deep link in the intent data is not handled here. getIntent() still returns
        // the original intent because setIntent is not called.
        if (intent != null && intent.getStringExtra("OPEN_FACTORS_FRAGMENT_INTENT_KEY") != null) {
            pushFragment(null, FactorsFragment.newInstance());
        }

        if (intent != null && intent.getStringExtra("OPEN_PRODUCT_DETAIL_FRAGMENT_INTENT_KEY") != null) {
            pushFragment(null, ProductDetailFragment.newInstance(ProductDetailFragment.LookupType.PRODUCT_ID, intent.getStringExtra("OPEN_PRODUCT_DETAIL_FRAGMENT_INTENT_KEY")));
        }

        if (intent != null && intent.getStringExtra("OPEN_PRODUCT_DETAIL_FRAGMENT_BY_SLUG_INTENT_KEY") != null) {
            pushFragment(null, ProductDetailFragment.newInstance(ProductDetailFragment.LookupType.SLUG, intent.getStringExtra("OPEN_PRODUCT_DETAIL_FRAGMENT_BY_SLUG_INTENT_KEY")));
        }

        if (intent != null && intent.getStringExtra("OPEN_DOCUMENT_FRAGMENT_INTENT_KEY") != null) {
            openDocument(intent.getStringExtra("OPEN_DOCUMENT_FRAGMENT_INTENT_KEY"));
        }

        if (intent != null && intent.getStringExtra("OPEN_DOCUMENTS_FRAGMENT_INTENT_KEY") != null) {

            SearchRequest req = new SearchRequest();
            req.setSize(1000);
            pushFragment(currentTab, ProductListFragment3.newSearchInstance(req));
        }

        if (intent != null && intent.getStringExtra("OPEN_PRODUCTS_FRAGMENT_INTENT_KEY") != null) {

            SearchRequest req = new SearchRequest();
            req.setSize(1000);
            pushFragment(currentTab, ProductListFragment2.newInstanceFromSearch(req));
        }

        if (intent != null && intent.getStringExtra("OPEN_PAGE_FRAGMENT_INTENT_KEY") != null) {
            pushFragment(currentTab, PageFragment.newInstanceWithTitle("", intent.getStringExtra("OPEN_PAGE_FRAGMENT_INTENT_KEY")));
        }
    }

    /**
     * Returns 50 for tablets and TVs, which have the side list, and 0 for every other device type.
     */
    public int getSideNavWidth() {
        switch (ThisApplication.getDeviceType()) {
            case TABLET:
                return 50;
            case TV:
                return 50;
        }
        return 0;
    }

    /**
     * Ends the session in order. registerFcmToken runs first and posts only if its flag is set.
     * Then the token holder is reset, the stored account is removed, the token holder is rebuilt
     * from storage and the services are reset.
     */
    public void logOut() {
        registerFcmToken();
        ThisApplication.initTokenHolder();
        AccountManagerHelper helper = new AccountManagerHelper(this);
        helper.removeAccount();
        TokenHolder.fromStoredToken();
        ThisApplication.resetServices();
    }
}
