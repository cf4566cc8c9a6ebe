/*
 * Tests what a document's Play button starts: VideoPlayerActivity for a stored file, a preview or
 * a Vimeo file, and YoutubeActivity for a YouTube id. play opens a document as a pushed DOCUMENT
 * does, taps Play, checks which activity the app asked for and builds that activity from the same
 * intent. It does this because Robolectric records started activities rather than launching them.
 * player and find walk the built activity's views to reach the Player whose media item, state and
 * position the tests check. A test that removes the Vimeo record puts it back in finally.
 */
package com.lannonex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonElement;
import com.lannonex.app.utils.PreferenceStore;
import com.lannonex.app.view.activities.SplashActivity;
import com.lannonex.app.view.activities.VideoPlayerActivity;
import com.lannonex.app.view.activities.YoutubeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J28, J29: a video document's Play button opens the in-app player or the YouTube player. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerTest {

    /** Opens the document from the app's start (as a pushed DOCUMENT does), taps Play and starts what it opens. */
    private static <T extends Activity> ActivityController<T> play(String documentId, Class<T> player) throws Exception {
        // Starting at SplashActivity with this extra opens the app on the given document.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("OPEN_DOCUMENT_INTENT_KEY", documentId);
        Activity main = AppRun.startApp(push).get();
        ((View) AppRun.withText(main.getWindow().getDecorView(), "Play").getParent()).performClick();
        // The click only records the launch; the test reads the intent and builds the player
        // itself.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(player.getName(), started.getComponent().getClassName());
        // setup takes the activity through create, start and resume so playback can begin.
        return Robolectric.buildActivity(player, started).setup();
    }

    private static Player player(Activity activity) {
        return find(activity.getWindow().getDecorView()).getPlayer();
    }

    private static PlayerView find(View view) {
        // Depth-first search that returns the first PlayerView found, or null when the tree holds
        // none.
        if (view instanceof PlayerView) return (PlayerView) view;
        // The instanceof check in the loop condition stops the search at leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            PlayerView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void playStreamsTheStoredFileAndResumesWhereTheViewerLeft() throws Exception {
        String url = AppRun.server().webApiUrl() + "general/v1/file/media-harbour";
        ActivityController<VideoPlayerActivity> first = play("play-clip", VideoPlayerActivity.class);
        Player player = player(first.get());
        // The in-app player streams the document's file from the server's general file path.
        assertEquals(url, player.getCurrentMediaItem().playbackProperties.uri.toString());
        // Waits until more than 3 seconds have played, so the saved position is clearly past the
        // start.
        AppRun.runUntil(() -> player.getPlaybackState() == Player.STATE_READY && player.getCurrentPosition() > 3000);
        assertTrue(player.isPlaying());
        AppRun.screenshot(first.get(), "VideoPlayerActivity");
        first.get().onBackPressed();
        // Leaving with Back stores the position in milliseconds, as a string keyed by the media
        // URL.
        long left = Long.parseLong(PreferenceStore.getInstance(first.get()).getString(url, null));
        assertTrue(left > 3000);
        first.pause().stop().destroy();

        ActivityController<VideoPlayerActivity> again = play("play-clip", VideoPlayerActivity.class);
        Player resumed = player(again.get());
        AppRun.runUntil(() -> resumed.getPlaybackState() == Player.STATE_READY);
        // The new player resumes within one second after the saved spot: with 3200 saved, 3200 to
        // 4199 passes.
        assertTrue(resumed.getCurrentPosition() >= left && resumed.getCurrentPosition() < left + 1000);
        again.pause().stop().destroy();
    }

    @Test
    public void playOnTheHomePagesFirstVideoPlaysItsPreview() throws Exception {
        Activity main = AppRun.startApp().get();
        // Scrolls Ocean Life into view before tapping it.
        AppRun.scrollTo(main, "Ocean Life");
        CartTest.tap(AppRun.root(main), "Ocean Life");
        AppRun.runUntil(() -> DocumentsTest.withDescription(AppRun.root(main), "Play") != null);
        View play = DocumentsTest.withDescription(AppRun.root(main), "Play");
        // Play has to be scrolled on screen before it is clicked.
        assertTrue(AppRun.scrollTo(main, play));
        play.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<VideoPlayerActivity> video = Robolectric.buildActivity(VideoPlayerActivity.class, started).setup();
        Player player = player(video.get());
        // The home page's video plays its preview file, not the full file.
        assertTrue(player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("general/v1/file/file-ocean-preview"));
        AppRun.runUntil(() -> player.getPlaybackState() == Player.STATE_READY && player.getCurrentPosition() > 1000);
        assertTrue(player.isPlaying());
        // Still open, so the preview played without error.
        assertFalse(video.get().isFinishing());
        video.pause().stop().destroy();
    }

    @Test
    public void aVimeoVideoPlaysTheFileItsConfigNames() throws Exception {
        ActivityController<VideoPlayerActivity> vimeo = play("play-vimeo", VideoPlayerActivity.class);
        // The player may not exist at first, so the test waits for it before reading its media
        // item.
        AppRun.runUntil(() -> player(vimeo.get()) != null);
        // The expected URL is the first progressive entry of the seeded Vimeo config.
        String progressive = AppRun.server.find("vimeoVideos", "id", "76979871").getAsJsonArray("progressive").get(0).getAsJsonObject().get("url").getAsString();
        assertEquals(progressive, player(vimeo.get()).getCurrentMediaItem().playbackProperties.uri.toString());
        vimeo.pause().stop().destroy();
    }

    @Test
    public void aVimeoVideoWithoutConfigSaysSoAndCloses() throws Exception {
        JsonElement video = AppRun.server().find("vimeoVideos", "id", "76979871");
        // With the record removed, the server has no config for id 76979871.
        AppRun.server.collection("vimeoVideos").remove(video);
        try {
            ActivityController<VideoPlayerActivity> vimeo = play("play-vimeo", VideoPlayerActivity.class);
            AppRun.runUntil(() -> vimeo.get().isFinishing());
            assertEquals("Error loading video", ShadowToast.getTextOfLatestToast());
            assertTrue(vimeo.get().isFinishing());
        } finally {
            // Puts the record back even on failure, so aVimeoVideoPlaysTheFileItsConfigNames still
            // finds it.
            AppRun.server.collection("vimeoVideos").add(video);
        }
    }

    @Test
    public void aYoutubeVideoAsksForTheYoutubeAppThatIsMissing() throws Exception {
        ActivityController<YoutubeActivity> youtube = play("play-youtube", YoutubeActivity.class);
        // The video id reaches YoutubeActivity as the VIDEO_ID extra.
        assertEquals("Xq7d3CityLt", youtube.getIntent().getStringExtra("VIDEO_ID"));
        String missing = "Please install youtube application for watch this video";
        // With no YouTube app on the device, the activity shows a dialog asking for it.
        AppRun.runUntil(() -> ShadowDialog.getLatestDialog() != null && AppRun.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), missing) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(AppRun.withText(dialog.getWindow().getDecorView(), missing));
        AppRun.withText(dialog.getWindow().getDecorView(), "OK").performClick();
        // OK on that dialog closes the activity.
        assertTrue(youtube.get().isFinishing());
    }
}
