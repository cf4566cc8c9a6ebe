/*
 * Plays the YouTube video named by the VIDEO_ID extra and keeps its position per video ID in
 * PreferenceStore. onCreate initializes the player view only when that extra is present, using an
 * API key read from the application's manifest meta-data. onInitializationSuccess keeps the
 * player, registers this activity as its playback and state listener, and cues the video. onLoaded
 * then seeks to any saved position, and onStop saves the current one. Initialization and playback
 * errors are shown in an AppDialog.
 */
package com.lannonex.app.view.activities;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.lannonex.app.R;
import com.lannonex.app.event.ModalType;
import com.lannonex.app.utils.PreferenceStore;
import com.lannonex.app.view.dialog.AppDialog;

public class YoutubeActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener, YouTubePlayer.PlaybackEventListener, YouTubePlayer.PlayerStateChangeListener
{
    private YouTubePlayerView playerView;
    private YouTubePlayer youTubePlayer;

    /**
     * Reads "youtube_api_key" from the application meta-data; any exception, including a missing
     * meta-data bundle, returns null.
     */
    private String getApiKey() {

        try {

            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;

            if (info != null)
            {
                String apiKey = bundle.getString("youtube_api_key");
                return apiKey;
            }
        }
        catch (Exception e) {}

        return null;
    }

    /**
     * Returns -1 when no position is stored for the video ID; otherwise it returns the stored
     * string parsed as an int.
     */
    private int getSavedPosition() {

        if(PreferenceStore.getInstance(YoutubeActivity.this).getString(getIntent().getStringExtra("VIDEO_ID"), null) != null)
        {
            return Integer.parseInt(PreferenceStore.getInstance(YoutubeActivity.this).getString(getIntent().getStringExtra("VIDEO_ID"), null));
        }

        return -1;
    }

    private void savePosition() {

        if(getIntent() != null && getIntent().getStringExtra("VIDEO_ID") != null) {

            // Only positive positions are written, so stopping at 0 keeps an earlier saved value.
            if(youTubePlayer != null && youTubePlayer.getCurrentTimeMillis() > 0) {
                PreferenceStore.getInstance(YoutubeActivity.this).putString(getIntent().getStringExtra("VIDEO_ID"), String.valueOf(youTubePlayer.getCurrentTimeMillis()));
            }
        }
    }

    @Override
    public void onPlaying()
    {
        Log.d("play", "play");
    }

    @Override
    public void onPaused()
    {
        Log.d("play", "play");
    }

    @Override
    public void onStopped()
    {

    }

    /**
     * Called when the player could not be initialized.
     */
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {

        AppDialog dialog;

        // SERVICE_MISSING gets its own message; every other failure reason shares a generic one.
        if (errorReason.name().equals("SERVICE_MISSING")) {

            dialog = AppDialog.create(YoutubeActivity.this, ModalType.OK_BUTTON);
            dialog.setMessage("Please install youtube application for watch this video");
            dialog.setButtonText("OK");
        }
        else {

            dialog = AppDialog.create(YoutubeActivity.this, ModalType.OK_BUTTON);
            dialog.setMessage("Initialization failed");
            dialog.setButtonText("OK");
        }

        dialog.show();

        // OK closes the activity because no player is available to continue.
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }

    @Override
    public void onBuffering(boolean isBuffering)
    {
        Log.d("play", "play");
    }

    @Override
    public void onAdStarted()
    {

    }

    @Override
    public void onLoading()
    {
        Log.d("play", "play");
    }

    /**
     * Called when the player has been initialized; registers the listeners and cues the video
     * unless the player was restored.
     */
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {

        youTubePlayer.setPlaybackEventListener(this);
        youTubePlayer.setPlayerStateChangeListener(this);
        this.youTubePlayer = youTubePlayer;

        // A restored player keeps its own video state, so the video is cued only on a fresh
        // initialization; cueVideo loads the video without starting it.
        if(!wasRestored) {
            if(getIntent() != null && getIntent().getStringExtra("VIDEO_ID") != null) {
                youTubePlayer.cueVideo(getIntent().getStringExtra("VIDEO_ID"));
            }

        }
    }

    /**
     * Shows the player error in a dialog.
     */
    @Override
    public void onError(YouTubePlayer.ErrorReason errorReason) {

        AppDialog dialog = AppDialog.create(YoutubeActivity.this, ModalType.OK_BUTTON);

        dialog.setMessage(errorReason.toString());
        dialog.setButtonText("OK");
        dialog.show();
    }

    @Override
    public void onVideoStarted()
    {
        Log.d("play", "play");
    }

    /**
     * Seeks to the saved position, if any, once the video is loaded.
     */
    @Override
    public void onLoaded(String videoId)
    {
        Log.d("play", "play");

        // A stored 0 or the -1 sentinel skips the seek. For example, a stored "30000" seeks to
        // 30000 ms.
        if(getSavedPosition() != -1 && getSavedPosition() > 0) {
            youTubePlayer.seekToMillis(getSavedPosition());
        }
    }

    @Override
    public void onVideoEnded()
    {

    }

    @Override
    public void onSeekTo(int i)
    {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);

        playerView = findViewById(R.id.youtube_player_view);

        if(getIntent() != null && getIntent().getStringExtra("VIDEO_ID") != null) {

            playerView.initialize(getApiKey(), this);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saving after super.onStop still reads the position from the kept youTubePlayer
        // reference.
        savePosition();
    }
}
