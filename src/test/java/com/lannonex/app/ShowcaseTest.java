/*
 * Checks the home page built from the test server's seeded pages, and where its slider, banners,
 * carousels, web feed, top icons and tablet side list lead. Each test starts the app through
 * AppRun and looks up views by their text under root(main), scrolling first because RecyclerView
 * binds only rows near the screen. After each tap the test waits with AppRun.runUntil until the
 * fragment in R.id.content, read by shown, or an expected text appears. Browser links are read
 * back by browsed, which takes started activities off the shadow application's queue one at a
 * time. Native graphics mode gives AppRun.screenshot real renderings.
 */
package com.lannonex.app;

import static com.lannonex.app.AppRun.root;
import static com.lannonex.app.AppRun.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.document.DocumentFragment3;
import com.lannonex.app.view.document.DocumentFragment4;
import com.lannonex.app.view.document.PageFragment;
import com.lannonex.app.view.document.ProductListFragment3;
import com.lannonex.app.view.document.SearchFragment2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.model.SettingKey;

/** J2-J4: the home showcase, the pages and screens its links open, and the configured links. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowcaseTest {

    /**
     * tenantConfig is a static on the application class, so it survives from one test to the next
     * in the same run. Clearing it keeps a page config loaded by one test from being reused by the
     * next.
     */
    @After
    public void forgetTheShownPage() {
        ThisApplication.tenantConfig = null;
    }

    @Test
    public void homeShowsEachKindOfRowFromTheServersPage() throws Exception {
        MainActivity main = (MainActivity) AppRun.startApp().get();
        assertTrue(shown(main) instanceof PageFragment);
        // recycler_pictures is the slider that slide() taps, and the seeded home page must give it
        // five slides.
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.recycler_pictures)).getAdapter().getItemCount());
        // Each label comes from a different row of the seeded home page. Scrolling to it first is
        // needed because rows below the screen have no views until bound.
        for (String text : new String[]{"Donate", "New videos", "Ocean Life", "Star Puzzle", "Games", "Block Jump", "Popular products", "Trail Runner"}) {
            AppRun.scrollTo(main, text);
            assertNotNull(text, AppRun.withText(root(main), text));
        }
        // The last row is a web view that must have loaded the news page from the test server.
        assertEquals(AppRun.server.baseUrl() + "pages/news", shadowOf(newsFeed(main)).getLastLoadedUrl());
        AppRun.screenshot(main, "Home");
    }

    @Test
    public void carouselItemsOpenTheSeededDocumentsTheyShow() throws Exception {
        MainActivity main = (MainActivity) AppRun.startApp().get();
        AppRun.scrollTo(main, "Ocean Life");
        CartTest.tap(root(main), "Ocean Life");
        // The wait covers both the fragment swap and the load of the document's description.
        AppRun.runUntil(() -> shown(main) instanceof DocumentFragment4 && AppRun.withText(root(main), "Whales, reefs and the deep sea.") != null);
        AppRun.screenshot(main, "J3-carousel-document");
        assertNotNull(AppRun.withText(root(main), "Whales, reefs and the deep sea."));
        // Back must return to the home PageFragment before the second carousel can be reached.
        main.onBackPressed();
        AppRun.runUntil(() -> shown(main) instanceof PageFragment);
        AppRun.scrollTo(main, "Block Jump");
        CartTest.tap(root(main), "Block Jump");
        // A game item opens DocumentFragment3, not the DocumentFragment4 used for the video above.
        AppRun.runUntil(() -> shown(main) instanceof DocumentFragment3 && AppRun.withText(root(main), "Jump over the blocks.") != null);
        assertNotNull(AppRun.withText(root(main), "Jump over the blocks."));
    }

    @Test
    public void bannerTapOpensTheNamedPageWithItsOwnRows() throws Exception {
        MainActivity main = (MainActivity) AppRun.startApp().get();
        View donate = AppRun.withText(root(main), "Donate");
        ((ViewGroup) donate.getParent()).getChildAt(0).performClick();
        AppRun.runUntil(() -> AppRun.withText(root(main), "Space Series") != null);
        AppRun.screenshot(main, "OffersPage");
        // The opened page is a PageFragment-style screen whose PAGE_KEY argument names the server
        // page, here offers.
        assertEquals("offers", shown(main).getArguments().getString("PAGE_KEY"));
        for (String text : new String[]{"Support us", "On offer this week", "Space Series"}) {
            assertNotNull(text, AppRun.withText(root(main), text));
        }
        ((ViewGroup) AppRun.withText(root(main), "Support us").getParent()).getChildAt(0).performClick();
        AppRun.runUntil(() -> shown(main) instanceof ProductListFragment3);
        assertTrue(shown(main) instanceof ProductListFragment3);
    }

    @Test
    public void sliderAndWebViewTapsLandWherePageRouterSends() throws Exception {
        MainActivity main = (MainActivity) AppRun.startApp().get();
        slide(root(main)).performClick();
        AppRun.runUntil(() -> shown(main) instanceof SearchFragment2);
        assertTrue(shown(main) instanceof SearchFragment2);
        // layout_back leaves the search screen, and the wait for "Donate" confirms home is shown
        // again.
        main.findViewById(R.id.layout_back).performClick();
        AppRun.runUntil(() -> AppRun.withText(root(main), "Donate") != null);
        WebView feed = newsFeed(main);
        // A single ACTION_UP at (1, 1) with no DOWN before it is the tap the feed must answer by
        // opening its page in the browser.
        feed.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(AppRun.server.baseUrl() + "pages/news", browsed());
    }

    @Test
    public void topIconsAndTheBannerButtonOpenTheConfiguredLinks() throws Exception {
        MainActivity main = (MainActivity) AppRun.startApp().get();
        // The two arrays are parallel: the icon at each index must open the link at that index.
        // Each browsed() call takes one started activity, so an icon that opens nothing fails with
        // null.
        int[] icons = {R.id.img_donation, R.id.img_parents, R.id.img_logo, R.id.img_live};
        String[] links = {"pages/donation", "pages/parents", "pages/about", "pages/live"};
        for (int index = 0; index < icons.length; index++) {
            main.findViewById(icons[index]).performClick();
            assertEquals(AppRun.server.baseUrl() + links[index], browsed());
        }
        // Tapping the "Donate" label itself opens the same donation link as the icon.
        AppRun.withText(root(main), "Donate").performClick();
        assertEquals(AppRun.server.baseUrl() + "pages/donation", browsed());
    }

    @Test
    public void linksOpenOnlyWhenConfiguredAndWhatsAppOnlyWhenInstalled() throws Exception {
        MainActivity main = (MainActivity) AppRun.startApp().get();
        // sessionData is shared static state, so the removed value is kept and put back in
        // finally. Without the setting, the icon must start nothing.
        Object donation = ThisApplication.sessionData.remove(SettingKey.DONATION_LINK);
        try {
            main.findViewById(R.id.img_donation).performClick();
            assertNull(browsed());
        } finally {
            ThisApplication.sessionData.put(SettingKey.DONATION_LINK, donation);
        }
        main.findViewById(R.id.img_whatsapp).performClick();
        // With the needed package missing, the icon shows a toast and starts nothing.
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        assertNull(browsed());
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Installing a package of that name through the shadow package manager is enough for the
        // same icon to open the chat page.
        shadowOf(main.getPackageManager()).installPackage(whatsApp);
        main.findViewById(R.id.img_whatsapp).performClick();
        assertEquals(AppRun.server.baseUrl() + "pages/chat", browsed());
    }

    @Test
    public void cachedHomeShowsWhenTheServerHasNoPageAndLinksStillOpenTheirPages() throws Exception {
        // The first start fetches the home page while the server still has it, so a cached copy
        // exists for the start below.
        AppRun.startApp();
        JsonObject home = AppRun.server.find("pages", "name", "home");
        AppRun.server.collection("pages").remove(home);
        MainActivity main;
        try {
            // Clearing tenantConfig makes the second start reload its page config instead of
            // reusing the one already in memory.
            ThisApplication.tenantConfig = null;
            main = (MainActivity) AppRun.startApp().get();
            for (String text : new String[]{"Donate", "New videos", "Games", "Popular products"}) {
                AppRun.scrollTo(main, text);
                assertNotNull(text, AppRun.withText(root(main), text));
            }
            AppRun.scrollTo(main, "Donate");
            AppRun.screenshot(main, "HomeFromCache");
        } finally {
            // The home page is put back even if an assert fails, because the server's collection
            // outlives this test.
            AppRun.server.collection("pages").add(home);
        }
        View donate = AppRun.withText(root(main), "Donate");
        ((ViewGroup) donate.getParent()).getChildAt(0).performClick();
        AppRun.runUntil(() -> AppRun.withText(root(main), "Space Series") != null);
        assertNotNull(AppRun.withText(root(main), "On offer this week"));
        // The banner still opens the offers page from the server, and its rows replace the home
        // rows rather than adding to them.
        assertNull(AppRun.withText(root(main), "New videos"));
    }

    @Test
    public void onATabletTheSideListOpensPagesAndLinksAndAboutOpensItsLink() throws Exception {
        // AppRun.tablet is static, so it is reset in finally to keep later tests on the phone
        // layout.
        AppRun.tablet = true;
        try {
            MainActivity main = (MainActivity) AppRun.startApp().get();
            AppRun.runUntil(() -> AppRun.withText(root(main), "New videos") != null);
            assertEquals("home", shown(main).getArguments().getString("PAGE_KEY"));
            AppRun.screenshot(main, "TabletHome");
            RecyclerView side = main.findViewById(R.id.recycler_side_navigation);
            // The side list is tapped by position: the second entry must open search, and the
            // fourth must open the live page link.
            side.getChildAt(1).performClick();
            AppRun.runUntil(() -> shown(main) instanceof SearchFragment2);
            assertTrue(shown(main) instanceof SearchFragment2);
            side.getChildAt(3).performClick();
            // peek waits for the start without consuming it, so browsed() below can still read it.
            AppRun.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            assertEquals(AppRun.server.baseUrl() + "pages/live", browsed());
            main.findViewById(R.id.layout_about).performClick();
            assertEquals(AppRun.server.baseUrl() + "pages/about", browsed());
        } finally {
            AppRun.tablet = false;
        }
    }

    /** The address of the browser page the app opened last, or null. */
    private static String browsed() {
        // getNextStartedActivity removes the intent it returns, so each call sees only what was
        // started after the last read.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) return null;
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    private static View slide(View root) {
        // This is the first child view of the slider's first slide.
        return ((ViewGroup) ((RecyclerView) root.findViewById(R.id.recycler_pictures)).getChildAt(0)).getChildAt(0);
    }

    /**
     * Scrolls the home page to its last row, the news feed, and returns its web view. The page's
     * refresh from the server swaps in a new adapter, which starts it at the top again, so the
     * scroll is repeated until the feed shows, as a user would scroll again.
     */
    private static WebView newsFeed(MainActivity main) throws InterruptedException {
        RecyclerView page = AppRun.first(main.findViewById(R.id.content), RecyclerView.class);
        AppRun.runUntil(() -> {
            // The item count is read again on every pass, so an adapter swapped in by the refresh
            // is scrolled to its own last row.
            page.scrollToPosition(page.getAdapter().getItemCount() - 1);
            return webView(root(main)) != null;
        });
        return webView(root(main));
    }

    private static WebView webView(View root) {
        // isShown is true only when the view and every ancestor are visible and the view is
        // attached. That skips web views in rows that are detached or hidden.
        if (root instanceof WebView && root.isShown()) return (WebView) root;
        if (root instanceof ViewGroup) {
            // The search is depth-first and returns the first shown web view in child order.
            for (int index = 0; index < ((ViewGroup) root).getChildCount(); index++) {
                WebView found = webView(((ViewGroup) root).getChildAt(index));
                if (found != null) return found;
            }
        }
        return null;
    }
}
