/*
 * Runs one landscape journey through MainActivity. The profile tab's Login row must start
 * LoginActivity. A search for "ocean" then opens the video detail, whose Play starts
 * VideoPlayerActivity with the preview URL and whose Comments tab loads the comments in place. It
 * shares DocumentsTest's static controller and helpers, so teardown goes through
 * DocumentsTest.closeApp.
 */
package com.lannonex.app;

import static com.lannonex.app.AppRun.root;
import static com.lannonex.app.AppRun.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lannonex.app.view.activities.LoginActivity;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.activities.VideoPlayerActivity;
import com.lannonex.app.view.document.DocumentFragment4;
import com.lannonex.app.view.document.ProductListFragment3;
import com.lannonex.app.view.document.ProfileFragment;
import com.lannonex.app.view.document.SearchFragment2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The jobs on a phone turned sideways, where the landscape layouts and their own bindings show (issue 32). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LandscapeTest {

    /** Closes the app, so that the next test's activity is the only one on the event bus. */
    @After
    public void closeApp() {
        // A new DocumentsTest instance is enough here, because the controller it closes is a
        // static field.
        new DocumentsTest().closeApp();
    }

    @Test
    public void turnedTheProfileOpensLoginAndASearchedVideoPlays() throws Exception {
        // Set before startApp so the activity is created with landscape resources.
        RuntimeEnvironment.setQualifiers("+land");
        DocumentsTest.controller = AppRun.startApp();
        MainActivity main = (MainActivity) DocumentsTest.controller.get();
        ProfileTest.tapTab(main, MainActivity.PROFILE_TAB_INDEX);
        AppRun.runUntil(() -> shown(main) instanceof ProfileFragment && AppRun.withText(root(main), "Language") != null);
        AppRun.screenshot(main, "J11-profile-landscape");
        DocumentsTest.tap(main, AppRun.withText(root(main), "Login"));
        // The Login row starts LoginActivity, not a fragment within the main activity.
        assertEquals(LoginActivity.class.getName(), DocumentsTest.nextStarted().getComponent().getClassName());

        main.findViewById(MainActivity.SEARCH_TAB_INDEX).performClick();
        AppRun.runUntil(() -> shown(main) instanceof SearchFragment2);
        // Unlike DocumentsTest.searchFor, the field is found by its hint rather than as the first
        // EditText under the fragment.
        EditText query = AppRun.withHint(root(main), "Search");
        query.setText("ocean");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.runUntil(() -> shown(main) instanceof ProductListFragment3 && AppRun.withText(root(main), "Ocean Life") != null);
        AppRun.screenshot(main, "J15-search-landscape");
        DocumentFragment4 detail = DocumentsTest.open(main, "Ocean Life", DocumentFragment4.class);
        AppRun.screenshot(main, "J27-video-detail-landscape");
        DocumentsTest.tap(main, DocumentsTest.withDescription(root(main), "Play"));
        Intent player = DocumentsTest.nextStarted();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // Without a purchase the player gets the preview file.
        assertTrue(player.getStringExtra("VIDEO_URL").endsWith("general/v1/file/file-ocean-preview"));
        // Starting the player must leave this same detail fragment shown.
        assertTrue(shown(main) == detail);
        android.view.View tab = AppRun.withText(root(main), "Comments");
        assertTrue(AppRun.scrollTo(main, tab) || AppRun.scrollTo(main, tab)); // below the whole document: many swipes
        ((android.view.View) tab.getParent()).performClick(); // its TabView: the tab loads the comments in place
        AppRun.runUntil(() -> AppRun.withText(root(main), "Lovely colours and a calm voice.") != null);
        // The comments must appear in the detail fragment itself, without a new screen.
        assertTrue(shown(main) == detail && AppRun.withText(root(main), "Lovely colours and a calm voice.") != null);
    }
}
