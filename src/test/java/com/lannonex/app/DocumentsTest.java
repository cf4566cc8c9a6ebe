/*
 * Drives the app's document screens end to end under Robolectric: searching, filtering,
 * favourites, likes, sharing, buying, downloading and comments. Each test starts MainActivity and
 * keeps its controller in the shared static field, so the @After method can tear it down. It then
 * moves between fragments by tapping views and waiting with AppRun.runUntil until the shown
 * fragment and its text match. Shared helpers find views by content description, text prefix or
 * adapter type, and climb to the nearest ancestor with a click listener before tapping. Tests that
 * change the test server's seeded JSON records put back the favourites, likes, buyers or comments
 * they add in finally blocks.
 */
package com.lannonex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.lannonex.app.AppRun.first;
import static com.lannonex.app.AppRun.root;
import static com.lannonex.app.AppRun.shown;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.document.ProductListFragment3;
import com.lannonex.app.view.document.SearchFragment2;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.android.controller.ActivityController;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannonex.app.view.adapters.RelatedItemsAdapter;
import com.lannonex.app.view.adapters.SingleGridDocumentAdapter;
import com.lannonex.app.view.activities.WebViewActivity;
import com.lannonex.app.view.document.AddDocumentCommentFragment;
import com.lannonex.app.view.document.CommentsFragment2;
import com.lannonex.app.view.document.DocumentFragment;
import com.lannonex.app.view.document.DocumentFragment2;
import com.lannonex.app.view.document.DocumentFragment3;
import com.lannonex.server.DocumentRoutes;
import com.lannonex.app.view.document.DocumentFragment4;
import com.lannonex.app.view.document.FavoritesFragment;
import com.lannonex.app.view.document.FilterFragment2;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.lannonex.app.utils.DownloadManagerUtil;
import com.lannonex.app.utils.FileDirectories;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The document jobs (issue 10), each started from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentsTest {

    /** The first shown view under root that the description names. */
    static View withDescription(View root, String description) {
        ArrayList<View> found = new ArrayList<>();
        // With the content-description flag, findViewsWithText matches case-insensitively as a
        // substring, so "Like" would also match a longer description that contains it.
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // isShown requires the view and all its ancestors to be visible, so views kept under a
        // hidden container are skipped; null when none qualifies.
        for (View view : found) if (view.isShown()) return view;
        return null;
    }

    /** The first shown text view under root whose text starts with the prefix. */
    static View startingWith(View root, String prefix) {
        // Pre-order and depth-first: a node is tested before its children, and earlier children
        // before later ones, so the first match in layout order wins. The match is case-sensitive,
        // e.g. the prefix "Buy" finds any shown label starting with those letters, whatever
        // follows.
        if (root.isShown() && root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix)) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int index = 0; index < ((android.view.ViewGroup) root).getChildCount(); index++) {
                View found = startingWith(((android.view.ViewGroup) root).getChildAt(index), prefix);
                if (found != null) return found;
            }
        }
        return null;
    }

    static Intent nextStarted() {
        // Each call removes one queued startActivity intent from the application's shadow and
        // returns null when none is left, so a call made before a tap discards one stale intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Search tab: the list of documents whose name holds the word. */
    static ActivityController<? extends Activity> controller;

    /** Closes the app, so that the next test's activity is the only one on the event bus. */
    @After
    public void closeApp() {
        // The controller is paused, stopped and then destroyed, in the order Android uses.
        // Clearing the field lets the next test's teardown pass through if that test never starts
        // the app.
        if (controller != null) controller.pause().stop().destroy();
        controller = null;
    }

    /**
     * Starts the app, opens the search tab, types the word and submits it, then waits for the
     * results fragment. The activity is returned for further taps.
     */
    static MainActivity searchFor(String word) throws Exception {
        controller = AppRun.startApp();
        MainActivity main = (MainActivity) controller.get();
        // SEARCH_TAB_INDEX is used as a view id here, so the tab view must carry that id.
        main.findViewById(MainActivity.SEARCH_TAB_INDEX).performClick();
        AppRun.runUntil(() -> shown(main) instanceof SearchFragment2);
        EditText query = first(shown(main).getView(), EditText.class);
        query.setText(word);
        // Calling onEditorAction directly delivers the search action to the field's editor
        // listener without any keyboard.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait covers the adapter as well as the fragment, because a results screen whose list
        // has no adapter yet has no rows to find.
        AppRun.runUntil(() -> shown(main) instanceof ProductListFragment3 && first(shown(main).getView(), RecyclerView.class).getAdapter() != null);
        return main;
    }

    /** Taps the row that shows the text, and waits for the screen of that type to show it. */
    static <T extends Fragment> T open(MainActivity main, String row, Class<T> screen) throws Exception {
        View view = AppRun.withText(root(main), row);
        // The test fails with the row text when scrolling cannot bring the row into reach.
        assertTrue("out of reach: " + row, AppRun.scrollTo(main, view));
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // The loop above climbs from the text view to the first ancestor with a click listener,
        // since the row container, not its label, usually takes the tap.
        view.performClick();
        // Both conditions must hold: the new screen is of the requested type and shows the same
        // text, e.g. a DocumentFragment4 showing "Ocean Life".
        AppRun.runUntil(() -> screen.isInstance(shown(main)) && AppRun.withText(root(main), row) != null);
        return screen.cast(shown(main));
    }

    /** Scrolls the view into sight as a finger would, then taps it, or the nearest container that takes the tap. */
    static void tap(MainActivity main, View view) {
        // Uses the same climb as open but waits for nothing, so callers wait for whatever the tap
        // changes.
        assertTrue("out of reach: " + view, AppRun.scrollTo(main, view));
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** The list under view that shows related documents, or null. */
    static RecyclerView relatedList(View view) {
        // A RecyclerView counts only when its adapter is a RelatedItemsAdapter, so other lists on
        // the detail screen are passed over.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof RelatedItemsAdapter) return (RecyclerView) view;
        // The loop condition doubles as the ViewGroup test, so a leaf view ends the search at
        // once.
        for (int index = 0; view instanceof android.view.ViewGroup && index < ((android.view.ViewGroup) view).getChildCount(); index++) {
            RecyclerView found = relatedList(((android.view.ViewGroup) view).getChildAt(index));
            if (found != null) return found;
        }
        return null;
    }

    /** Scrolls to the detail screen's related documents, taps the first and waits for the screen of that type to show the named one. */
    static void openRelated(MainActivity main, String name, Class<? extends Fragment> screen) throws Exception {
        // Kept so the wait below can tell the newly opened detail from the one being left, even
        // when both are of the same fragment class.
        Fragment detail = shown(main);
        // Related items arrive after the detail, so the wait lasts until the list exists and has
        // laid out at least one row.
        AppRun.runUntil(() -> relatedList(shown(main).getView()) != null && relatedList(shown(main).getView()).getChildCount() > 0);
        // Taps the first ImageView in the first laid-out row; tap climbs to a clickable ancestor
        // when the image has no listener.
        tap(main, first(relatedList(shown(main).getView()).getChildAt(0), android.widget.ImageView.class));
        AppRun.runUntil(() -> shown(main) != detail && screen.isInstance(shown(main)) && AppRun.withText(root(main), name) != null);
        // runUntil can return with its condition still false (one test calls runUntil(() -> false)
        // just to let queued work run), so the assert states the condition again to fail here.
        assertTrue(screen.isInstance(shown(main)) && AppRun.withText(root(main), name) != null);
    }

    @Test
    public void searchTabFindsDocumentsByName() throws Exception {
        MainActivity main = searchFor("ocean");
        // NATIVE graphics mode on the class makes Robolectric draw views with real rendering, so
        // screenshots show the actual layout.
        AppRun.screenshot(main, "J15-search");
        assertNotNull(AppRun.withText(root(main), "Ocean Life"));
        // A seeded document whose name lacks the word must not be listed.
        assertNull(AppRun.withText(root(main), "Forest Walk"));
    }

    @Test
    public void filterNarrowsTheListByFeatureAndBrand() throws Exception {
        // The one-letter query matches several seeded names, which leaves room for the filters to
        // narrow the list.
        MainActivity main = searchFor("o");
        // Switching to the grid view swaps the adapter, and the wait below checks for that swap.
        main.findViewById(R.id.img_change_product_view).performClick();
        AppRun.runUntil(() -> first(shown(main).getView(), RecyclerView.class).getAdapter() instanceof SingleGridDocumentAdapter);
        // The server's own search with a name LIKE "o" filter gives the expected count, so the
        // grid must hold one item per matching document.
        assertEquals(AppRun.server.search("documents", com.google.gson.JsonParser.parseString("{\"filters\":[{\"field\":\"name\",\"operator\":\"LIKE\",\"value\":\"o\"}]}").getAsJsonObject()).getAsJsonArray("result").size(),
                first(shown(main).getView(), RecyclerView.class).getAdapter().getItemCount());
        // Kept to tell the filtered results from this search screen, since both are
        // ProductListFragment3.
        Fragment searched = shown(main);
        main.findViewById(R.id.img_filter).performClick();
        // Waiting for the "Green Films" label makes sure the filter options have loaded before any
        // tap.
        AppRun.runUntil(() -> shown(main) instanceof FilterFragment2 && AppRun.withText(root(main), "Green Films") != null);
        AppRun.screenshot(main, "J16-filter");
        // isShown is false when the seekbar or any of its parents is hidden.
        assertTrue("no price range without a category", !first(shown(main).getView(), com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar.class).isShown());
        // The first pass filters by a feature value alone.
        tap(main, AppRun.withText(root(main), "English"));
        tap(main, AppRun.withText(root(main), "Apply"));
        AppRun.runUntil(() -> shown(main) instanceof ProductListFragment3 && shown(main) != searched && AppRun.withText(root(main), "Ocean Life") != null);
        AppRun.screenshot(main, "J16-by-feature");
        assertNull(AppRun.withText(root(main), "Forest Walk"));
        // Back returns to the filter screen for a second pass that chooses the "Green Films"
        // brand; the result must then show Forest Walk and not Ocean Life.
        main.onBackPressed();
        AppRun.runUntil(() -> shown(main) instanceof FilterFragment2 && AppRun.withText(root(main), "Green Films") != null);
        tap(main, AppRun.withText(root(main), "Green Films"));
        tap(main, AppRun.withText(root(main), "Apply"));
        AppRun.runUntil(() -> shown(main) instanceof ProductListFragment3 && AppRun.withText(root(main), "Forest Walk") != null);
        assertNull(AppRun.withText(root(main), "Ocean Life"));
    }

    @Test
    public void favouritesListTheUsersDocuments() throws Exception {
        // Favourites belong to the signed-in user; u1 is seeded with Block Jump as a favourite, as
        // the restore in another test of this class shows.
        AppRun.logIn("u1");
        controller = AppRun.startApp();
        MainActivity main = (MainActivity) controller.get();
        ProfileTest.tapTab(main, MainActivity.PROFILE_TAB_INDEX);
        AppRun.runUntil(() -> AppRun.withText(root(main), "My favorites") != null);
        ProfileTest.tapRow(main, "My favorites");
        AppRun.runUntil(() -> AppRun.withText(root(main), "Block Jump") != null);
        AppRun.screenshot(main, "J26-favourites");
        assertTrue(shown(main) instanceof FavoritesFragment);
        // Ocean Life is not among u1's seeded favourites.
        assertNull(AppRun.withText(root(main), "Ocean Life"));
        // A favourite row opens the game detail screen.
        open(main, "Block Jump", DocumentFragment3.class);
    }

    @Test
    public void videoDetailShowsTheDocumentAndKeepsTheFavourite() throws Exception {
        AppRun.logIn("u1");
        MainActivity main = searchFor("ocean");
        // Kept to check that Back from a related document returns to this very fragment instance.
        DocumentFragment4 detail = open(main, "Ocean Life", DocumentFragment4.class);
        AppRun.screenshot(main, "J27-video");
        // The server returns its live record, so changes made through the app show up here, and
        // the finally block can undo them.
        JsonObject ocean = AppRun.server.find("documents", "id", "doc-video-ocean");
        try {
            tap(main, withDescription(root(main), "Add to favourites"));
            // Favouriting is asynchronous, so the wait lasts until the record lists exactly one
            // user.
            AppRun.runUntil(() -> ocean.getAsJsonArray("favoriteOf").size() == 1);
            assertEquals("u1", ocean.getAsJsonArray("favoriteOf").get(0).getAsString());
            tap(main, withDescription(root(main), "Share"));
            // The share intent is started directly as ACTION_SEND, and its text must end with the
            // document's web path.
            Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("document/ocean-life"));
            openRelated(main, "Forest Walk", DocumentFragment4.class);
            main.onBackPressed();
            AppRun.runUntil(() -> shown(main) == detail);
        } finally {
            // Empties the favourites even when an assert above fails, so later tests see none on
            // this document.
            ocean.add("favoriteOf", new JsonArray());
        }
    }

    @Test
    public void inLandscapeTheVideoIsLikedBelowItsPicture() throws Exception {
        AppRun.logIn("u1");
        // The qualifier is set before startApp so the activity is created in landscape;
        // Robolectric resets qualifiers between tests.
        RuntimeEnvironment.setQualifiers("+land");
        controller = AppRun.startApp();
        MainActivity main = (MainActivity) controller.get();
        // The start screen lists Ocean Life without a search, so scrolling to its text is enough.
        AppRun.scrollTo(main, "Ocean Life");
        CartTest.tap(root(main), "Ocean Life");
        // The wait is for the Like control, not just the fragment, because that control is the
        // next thing tapped.
        AppRun.runUntil(() -> shown(main) instanceof DocumentFragment4 && withDescription(root(main), "Like") != null);
        JsonObject ocean = AppRun.server.find("documents", "id", "doc-video-ocean");
        try {
            tap(main, withDescription(root(main), "Like"));
            // The like reaches the server asynchronously, so the wait lasts until exactly one user
            // is recorded.
            AppRun.runUntil(() -> ocean.getAsJsonArray("likedBy").size() == 1);
            AppRun.screenshot(main, "J27-video-landscape");
            assertEquals("u1", ocean.getAsJsonArray("likedBy").get(0).getAsString());
        } finally {
            // Clears the like even on failure.
            ocean.add("likedBy", new JsonArray());
        }
    }

    @Test
    public void theVideoOffersThePreviewUntilAPaidPurchase() throws Exception {
        AppRun.logIn("u1");
        MainActivity main = searchFor("ocean");
        open(main, "Ocean Life", DocumentFragment4.class);
        JsonObject ocean = AppRun.server.find("documents", "id", "doc-video-ocean");
        try {
            // Discards one queued intent, so the next call returns the intent that the Play tap
            // starts.
            nextStarted();
            tap(main, withDescription(root(main), "Play"));
            // Before any purchase the player gets the preview file's URL.
            assertTrue(nextStarted().getStringExtra("VIDEO_URL").endsWith("general/v1/file/file-ocean-preview"));
            // Only the start of the Buy label is fixed here, so the label is found by prefix.
            tap(main, startingWith(root(main), "Buy"));
            // A one-element array lets the lambda store the intent it pops, because a lambda
            // cannot assign a local variable.
            Intent[] browser = new Intent[1];
            AppRun.runUntil(() -> (browser[0] = nextStarted()) != null);
            assertEquals(Intent.ACTION_VIEW, browser[0].getAction());
            // The last path segment is taken as the code, and the whole URL must be the server's
            // redirect route built from that same code.
            String code = browser[0].getData().getLastPathSegment();
            assertEquals(AppRun.server.webApiUrl() + "documents/v1/paypal-redirect-to-bank/" + code, browser[0].getDataString());
            // Pausing and resuming stands for coming back from the browser. Before the code is
            // marked paid, the screen must still play the preview.
            controller.pause().resume();
            // This condition never holds, so the call only lets queued work run until runUntil
            // stops waiting.
            AppRun.runUntil(() -> false);
            tap(main, withDescription(root(main), "Play"));
            assertTrue("unpaid", nextStarted().getStringExtra("VIDEO_URL").endsWith("file-ocean-preview"));
            // Marks the code paid directly on the server. The next resume must then hide Buy and
            // unlock the main file.
            DocumentRoutes.markPaid(AppRun.server, code);
            controller.pause().resume();
            AppRun.runUntil(() -> startingWith(root(main), "Buy") == null);
            AppRun.screenshot(main, "J33-bought");
            tap(main, withDescription(root(main), "Play"));
            assertTrue(nextStarted().getStringExtra("VIDEO_URL").endsWith("general/v1/file/file-ocean-main"));
        } finally {
            // Clears the buyers even on failure.
            ocean.add("buyers", new JsonArray());
        }
    }

    @Test
    public void aBoughtGameOpensItsMainPage() throws Exception {
        AppRun.logIn("u1");
        JsonObject game = AppRun.server().find("documents", "id", "doc-game-block-jump");
        try {
            MainActivity main = searchFor("block");
            open(main, "Block Jump", DocumentFragment3.class);
            AppRun.runUntil(() -> startingWith(root(main), "Buy") != null);
            // Drops one queued intent, so the poll below finds the browser intent that the Buy tap
            // starts.
            nextStarted();
            tap(main, startingWith(root(main), "Buy"));
            Intent[] browser = new Intent[1];
            AppRun.runUntil(() -> (browser[0] = nextStarted()) != null);
            // Marks the purchase paid on the server without going through the browser.
            DocumentRoutes.markPaid(AppRun.server, browser[0].getData().getLastPathSegment());
            // Going back and reopening the detail makes the document load again with the purchase
            // applied.
            main.onBackPressed();
            AppRun.runUntil(() -> shown(main) instanceof ProductListFragment3 && AppRun.withText(root(main), "Block Jump") != null);
            open(main, "Block Jump", DocumentFragment3.class);
            // Once the game is bought, the Open game control must appear and Buy must be gone.
            AppRun.runUntil(() -> withDescription(root(main), "Open game") != null);
            assertNull(startingWith(root(main), "Buy"));
            AppRun.screenshot(main, "J32-game");
            tap(main, withDescription(root(main), "Open game"));
            Intent started = nextStarted();
            assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
            // Builds a real WebViewActivity from the captured intent, so the URL it loads can be
            // read from the WebView's shadow.
            ActivityController<WebViewActivity> web = Robolectric.buildActivity(WebViewActivity.class, started).setup();
            String url = shadowOf((android.webkit.WebView) web.get().findViewById(R.id.webview)).getLastLoadedUrl();
            assertEquals(AppRun.server.baseUrl() + "games/block-jump/play.html", url);
            // Fetches the page over HTTP from the test server, which shows the game page is
            // actually served, not just linked.
            java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            assertEquals(200, page.getResponseCode());
            assertTrue(new String(page.getInputStream().readAllBytes(), "UTF-8").contains("<h1>Block Jump</h1>"));
            // The web activity is closed before returning to the detail screen, which is still
            // shown in the main activity.
            web.pause().stop().destroy();
            openRelated(main, "Maze Run", DocumentFragment3.class);
        } finally {
            game.add("buyers", new JsonArray());
        }
    }

    @Test
    public void takingAGameOffTheFavouritesSaysItWasRemoved() throws Exception {
        AppRun.logIn("u1");
        JsonObject game = AppRun.server().find("documents", "id", "doc-game-block-jump");
        try {
            MainActivity main = searchFor("block");
            open(main, "Block Jump", DocumentFragment3.class);
            // Waiting for Buy makes sure the document details have loaded before the row is
            // searched.
            AppRun.runUntil(() -> startingWith(root(main), "Buy") != null);
            // The bookmark is the first picture after the rating, in the row under the title.
            android.view.ViewGroup row = (android.view.ViewGroup) first(shown(main).getView(), android.widget.RatingBar.class).getParent();
            View bookmark = null;
            // The loop walks back from the last child to the rating bar, and each ImageView it
            // meets overwrites bookmark. For example, with children rating, image A and image B,
            // it sees B and then A, and keeps A.
            for (int index = row.getChildCount() - 1; index >= 0 && !(row.getChildAt(index) instanceof android.widget.RatingBar); index--) {
                if (row.getChildAt(index) instanceof android.widget.ImageView) bookmark = row.getChildAt(index);
            }
            tap(main, bookmark);
            // Block Jump starts as u1's favourite, so the tap removes it; the wait covers both the
            // server update and a toast.
            AppRun.runUntil(() -> game.getAsJsonArray("favoriteOf").size() == 0 && ShadowToast.shownToastCount() > 0);
            assertEquals(0, game.getAsJsonArray("favoriteOf").size());
            assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restores the seeded favourite of u1 rather than an empty list.
            JsonArray favoriteOf = new JsonArray();
            favoriteOf.add("u1");
            game.add("favoriteOf", favoriteOf);
        }
    }

    @Test
    public void aBoughtAppDownloadsAfterThePermissionsAndOpensTheInstaller() throws Exception {
        AppRun.logIn("u1");
        JsonObject star = AppRun.server().find("documents", "id", "doc-app-star-puzzle");
        // Makes u1 a buyer directly on the record, skipping the payment flow.
        star.getAsJsonArray("buyers").add("u1");
        Application app = RuntimeEnvironment.getApplication();
        // The file the download should produce, deleted in the finally block.
        File apk = new File(FileDirectories.getDownloadDirectory(app), "file-app-star-puzzle.apk");
        try {
            MainActivity main = searchFor("star");
            open(main, "Star Puzzle", DocumentFragment.class);
            AppRun.runUntil(() -> withDescription(root(main), "Download") != null);
            // Robolectric hosts the bound service: the fragment's connection gets the service's binder,
            // and as on Android, unbinding does not call onServiceDisconnected.
            shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
            // Only create runs here; onBind is called by hand later with the intent the app
            // starts.
            ServiceController<DownloadManagerUtil> service = Robolectric.buildService(DownloadManagerUtil.class).create();
            // Any bindService for this intent receives this LocalBinder, so the fragment talks to
            // the same service instance the test drives.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, DownloadManagerUtil.class),
                    new ComponentName(app, DownloadManagerUtil.class), service.get().new LocalBinder());
            tap(main, withDescription(root(main), "Download"));
            // The Download tap must first ask for the storage permission.
            ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
            assertNull("no download before the storage permission", shadowOf(app).peekNextStartedService());
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            // Robolectric shows no permission dialog, so the grant is recorded on the shadow and
            // the result is delivered by calling onRequestPermissionsResult directly.
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            asked = shadowOf(main).getLastRequestedPermission();
            // Once storage is granted, the app asks next for permission to install packages.
            assertEquals(Manifest.permission.REQUEST_INSTALL_PACKAGES, asked.requestedPermissions[0]);
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
            // The download service is started only after both permissions are granted.
            AppRun.runUntil(() -> shadowOf(app).peekNextStartedService() != null);
            while (nextStarted() != null) ;
            // The loop above empties the started-activity queue, so the installer intent becomes
            // the next one. onBind then receives the service intent the app started, as a real
            // binding would deliver it.
            service.get().onBind(shadowOf(app).getNextStartedService());
            Intent[] installer = new Intent[1];
            AppRun.runUntil(() -> (installer[0] = nextStarted()) != null);
            AppRun.screenshot(main, "J31-app-downloaded");
            assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
            assertEquals("application/vnd.android.package-archive", installer[0].getType());
            assertTrue(installer[0].getDataString().endsWith("/file-app-star-puzzle.apk"));
            // The file must hold exactly the package text the server serves for this app.
            assertEquals("Star Puzzle 1.0: the full app package", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
            // The title of the first posted notification must be the download-completed string.
            assertEquals(app.getString(R.string.download_completed), shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE))
                    .getAllNotifications().get(0).extras.getString(android.app.Notification.EXTRA_TITLE));
            // The download screen also lists related apps, and its first entry must open Sky Map.
            openRelated(main, "Sky Map", DocumentFragment.class);
        } finally {
            star.add("buyers", new JsonArray());
            // Removes both the purchase and the downloaded file, even on failure.
            apk.delete();
        }
    }

    @Test
    public void capsuleListsItsEpisodes() throws Exception {
        // Queries with a two-word phrase that names the capsule.
        MainActivity main = searchFor("space series");
        open(main, "Space Series", DocumentFragment2.class);
        AppRun.runUntil(() -> AppRun.withText(root(main), "Space Episode 2: Orbit") != null);
        // Episodes load after the capsule detail and may sit below the visible area, so scrolling
        // must reach them.
        assertTrue(AppRun.scrollTo(main, AppRun.withText(root(main), "Space Episode 2: Orbit")));
        AppRun.screenshot(main, "J30-capsule");
        assertNotNull(AppRun.withText(root(main), "Space Episode 1: Launch"));
        // An episode opens as a video detail screen.
        open(main, "Space Episode 2: Orbit", DocumentFragment4.class);
    }

    @Test
    public void anEmptyCommentIsRefusedWithATitledMessage() throws Exception {
        AppRun.logIn("u1");
        MainActivity main = searchFor("ocean");
        open(main, "Ocean Life", DocumentFragment4.class);
        // The comment count before sending proves later that nothing was saved.
        int before = AppRun.server.collection("documentComments").size();
        tap(main, AppRun.withText(root(main), "Write a comment"));
        AppRun.runUntil(() -> shown(main) instanceof AddDocumentCommentFragment);
        // Sends with every field still empty.
        tap(main, AppRun.withText(root(main), "Send"));
        AppRun.runUntil(() -> AppRun.inDialog("Please enter data correctly") != null);
        assertNotNull(AppRun.inDialog("Please enter data correctly"));
        assertTrue("the title is text, not a button", AppRun.inDialog("Attention") != null && !(AppRun.inDialog("Attention") instanceof android.widget.Button));
        assertNull("no empty control", AppRun.inDialog(""));
        assertEquals(before, AppRun.server.collection("documentComments").size());
    }

    @Test
    public void commentsShowAgainWhenTheAppComesBack() throws Exception {
        MainActivity main = searchFor("ocean");
        open(main, "Ocean Life", DocumentFragment4.class);
        // The Comments label sits inside its tab view, and that parent takes the click.
        View tab = (View) AppRun.withText(root(main), "Comments").getParent();
        assertTrue(AppRun.scrollTo(main, tab));
        tab.performClick();
        AppRun.runUntil(() -> AppRun.withText(root(main), "Lovely colours and a calm voice.") != null);
        tap(main, AppRun.withText(root(main), "Show comments"));
        AppRun.runUntil(() -> shown(main) instanceof CommentsFragment2 && AppRun.withText(root(main), "Lovely colours and a calm voice.") != null);
        // Its last comment has been shown, so the list has asked for the next page and found none.
        int[] ticks = {0};
        // The condition first holds on its 21st check, so this lets about twenty rounds of queued
        // work run.
        AppRun.runUntil(() -> ++ticks[0] > 20);
        // Stopping, then restarting, starting and resuming is the sequence an activity goes
        // through when the user leaves the app and returns.
        controller.pause().stop();
        controller.restart().start().resume();
        // Coming back loads the list again.
        ticks[0] = 0;
        AppRun.runUntil(() -> ++ticks[0] > 20);
        assertTrue(shown(main) instanceof CommentsFragment2);
        assertNotNull(AppRun.withText(root(main), "Lovely colours and a calm voice."));
    }

    @Test
    public void commentsAreListedLikedAndWritten() throws Exception {
        AppRun.logIn("u1");
        MainActivity main = searchFor("ocean");
        open(main, "Ocean Life", DocumentFragment4.class);
        // The server's live collection: a written comment shows up as its growth.
        JsonArray comments = AppRun.server.collection("documentComments");
        int before = comments.size();
        JsonObject first = AppRun.server.find("documentComments", "id", "dc-ocean-1");
        try {
            View tab = (View) AppRun.withText(root(main), "Comments").getParent();
            assertTrue(AppRun.scrollTo(main, tab));
            tab.performClick();
            AppRun.runUntil(() -> AppRun.withText(root(main), "Lovely colours and a calm voice.") != null);
            assertTrue(AppRun.scrollTo(main, AppRun.withText(root(main), "Lovely colours and a calm voice.")));
            AppRun.screenshot(main, "J27-comments");
            tap(main, AppRun.withText(root(main), "Show comments"));
            AppRun.runUntil(() -> shown(main) instanceof CommentsFragment2 && AppRun.withText(root(main), "Lovely colours and a calm voice.") != null);
            AppRun.screenshot(main, "J34-comments");
            View row = AppRun.withText(root(main), "Lovely colours and a calm voice.");
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            // The loop above climbs from the text to the RecyclerView's direct child, the row, so
            // the Like lookup stays inside this comment's row.
            tap(main, withDescription(row, "Like"));
            AppRun.runUntil(() -> first.getAsJsonArray("likedBy").size() == 1);
            assertEquals("u1", first.getAsJsonArray("likedBy").get(0).getAsString());
            main.onBackPressed();
            AppRun.runUntil(() -> shown(main) instanceof DocumentFragment4);
            tap(main, AppRun.withText(root(main), "Write a comment"));
            AppRun.runUntil(() -> shown(main) instanceof AddDocumentCommentFragment);
            // Checks the exact class, not any subclass.
            assertEquals(AddDocumentCommentFragment.class, shown(main).getClass());
            // The first EditText is the title field.
            EditText title = first(shown(main).getView(), EditText.class);
            title.setText("Calm");
            ((EditText) ((android.view.ViewGroup) title.getParent()).getChildAt(1)).setText("Good for a quiet evening.");
            tap(main, AppRun.withText(root(main), "Send"));
            // The new comment is appended, so it sits at index before.
            AppRun.runUntil(() -> comments.size() == before + 1);
            JsonObject written = comments.get(before).getAsJsonObject();
            assertEquals("doc-video-ocean", written.getAsJsonObject("document").get("id").getAsString());
            assertEquals("Good for a quiet evening.", written.get("comment").getAsString());
            // The stored comment carries the signed-in user, whose first name is Demo.
            assertEquals("Demo", written.getAsJsonObject("user").get("firstName").getAsString());
        } finally {
            // Clears the like and removes every comment added after the count was taken, even on
            // failure.
            first.add("likedBy", new JsonArray());
            while (comments.size() > before) comments.remove(before);
        }
    }
}
