// Stand-in for the YouTube Android Player API's YouTubeBaseActivity (YouTubeAndroidPlayerApi, not in any registry): the plain activity that hosts a YouTubePlayerView.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
