/*
 * Plays one video chosen by the first non-null of four intent extras, checked in a fixed order: a
 * USB file name, a local file path, a URL, or a Vimeo video ID. It stores the watch position per
 * source in PreferenceStore. onCreate fills the DetailState view model on the binding with the
 * payload, code, label, item and busy flag. For the USB and Vimeo sources, videoSource is set only
 * when their asynchronous callbacks deliver a result. The USB source restores and reads its
 * position through binding.videoView, while the other three read it from binding.videoPlayer's
 * player. Every lifecycle exit releases that player, and pausing finishes the activity.
 */
package com.lannonex.app.view.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.binding.VideoPlayerBinding;
import com.lannonex.app.event.DeviceType;
import com.lannonex.app.event.ModalType;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.handler.ContentItem;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.state.DetailState;
import com.lannonex.app.utils.PreferenceStore;
import com.lannonex.app.utils.UsbStorageLocator;
import com.lannonex.app.view.dialog.AppDialog;

import app.model2.MediaResponse;

import java.io.File;

public class VideoPlayerActivity extends BaseActivity implements ContentItem
{
    private VideoPlayerBinding binding;
    private String videoSource;
    private ApiService vimeoApi;

    /**
     * Picks the position source with the same extra order as onCreate and writes it as a string
     * under videoSource. If no extra is set, nothing is written. For example, a file path watched
     * up to position 95000 stores "95000" under that file's absolute path.
     */
    private void saveWatchPosition() {
        if(getIntent().getStringExtra("USB_FILE_NAME") != null)
        {
            // The USB branch reads videoView because onFileFound restores the position with
            // videoView.seekTo.
            PreferenceStore.getInstance(VideoPlayerActivity.this).putString(videoSource, String.valueOf(binding.videoView.getCurrentPosition()));

        }
        else if(getIntent().getStringExtra("VIDEO_FILE_PATH")  != null)
        {
            // Stored as a string, because positions are read back with getString and
            // Integer.parseInt.
            PreferenceStore.getInstance(VideoPlayerActivity.this).putString(videoSource, String.valueOf(binding.videoPlayer.getPlayer().getCurrentPosition()));
        }
        else if(getIntent().getStringExtra("VIDEO_URL") != null)
        {
            PreferenceStore.getInstance(VideoPlayerActivity.this).putString(videoSource, String.valueOf(binding.videoPlayer.getPlayer().getCurrentPosition()));
        }
        else if(getIntent().getStringExtra("VIMEO_VIDEO_ID") != null)
        {
            PreferenceStore.getInstance(VideoPlayerActivity.this).putString(videoSource, String.valueOf(binding.videoPlayer.getPlayer().getCurrentPosition()));
        }
    }

    @Override
    protected void initViews() {
        binding.setHandler(VideoPlayerActivity.this);
    }

    @Override
    protected void loadData() {
        // Every getViewModel() call in onCreate and its callbacks needs this DetailState to be set
        // already; without it getViewModel() returns null.
        binding.setViewModel(new DetailState());
    }


    @Override
    public void onPlaybackEnded(){
        // Closes the screen at the end of playback; this path saves no position.
        finish();
    }

    /**
     * Saves only when one of the players reports a position above zero, so a video that never
     * started leaves an earlier stored position unchanged.
     */
    @Override
    public void onBackPressed()
    {
        // A null player or a failing release is caught here, so the method still reaches finish.
        try
        {
            if (binding.videoPlayer != null && binding.videoPlayer.getPlayer().getCurrentPosition() > 0)
            {
                saveWatchPosition();
            }
            else if (binding.videoView != null && binding.videoView.getCurrentPosition() > 0)
            {
                saveWatchPosition();
            }
            // The release runs whether or not a position was saved.
            binding.videoPlayer.getPlayer().release();
        }
        catch(Exception e)
        {

        }

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The generated binding returned here is the object every later method reaches its views
        // and view model through.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_player);
        startScreen(getClass().getSimpleName());

        // Only the first non-null extra in this chain is used; the others are ignored.
        if (getIntent() != null) {
            if(getIntent().getStringExtra("USB_FILE_NAME") != null)
            {
                // The lookup answers through two callbacks: onAvailable reports whether storage is
                // present, and onFileFound reports the file or null.
                UsbStorageLocator.getInstance().requestFile(getIntent().getStringExtra("USB_FILE_NAME"), new UsbStorageLocator.UsbCheckListener()
                {
                    @Override
                    public void onAvailable(boolean isAvailable)
                    {
                        // Only missing storage is handled here; when storage is present, the work
                        // continues in onFileFound.
                        if(!isAvailable)
                        {
                            final AppDialog dialog = AppDialog.create(VideoPlayerActivity.this, ModalType.OK_BUTTON);
                            dialog.setMessage(getString(R.string.no_usb_found));
                            dialog.setButtonText(getString(R.string.OK));
                            dialog.show();

                            // Both the OK button and any other dismissal end the activity, so the
                            // screen does not stay open without a source.
                            dialog.setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v)
                                {
                                    dialog.dismiss();
                                    finish();
                                }
                            });

                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finish();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFileFound(File file)
                    {
                        if(file != null)
                        {
                            // The absolute path serves as the label, the code and the preference
                            // key.
                            binding.getViewModel().setLabel(file.getAbsolutePath());
                            videoSource = file.getAbsolutePath();

                            binding.getViewModel().setCode(videoSource);
                            // A stored value is parsed back to an int and passed to
                            // videoView.seekTo; for example, a stored "42000" seeks to 42000.
                            // Unlike the other branches, this one sets no item or payload.
                            if(PreferenceStore.getInstance(VideoPlayerActivity.this).getString(videoSource, null) != null)
                            {
                                binding.videoView.seekTo(Integer.parseInt(PreferenceStore.getInstance(VideoPlayerActivity.this).getString(videoSource, null)));
                            }
                        }
                        else {
                            // A null file means storage was found but the named file was not; the
                            // dialog flow is the same as for missing storage.
                            final AppDialog dialog = AppDialog.create(VideoPlayerActivity.this, ModalType.OK_BUTTON);
                            dialog.setMessage(getString(R.string.no_video_found));
                            dialog.setButtonText(getString(R.string.OK));
                            dialog.show();

                            dialog.setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v)
                                {
                                    dialog.dismiss();
                                    finish();
                                }
                            });

                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finish();
                                }
                            });
                        }
                    }
                });
            }
            else if(getIntent().getStringExtra("VIDEO_FILE_PATH") != null)
            {
                // The File object itself becomes the payload, while its absolute path is the code
                // and the preference key.
                File file = new File(getIntent().getStringExtra("VIDEO_FILE_PATH"));

                binding.getViewModel().setItem(VideoPlayerActivity.this);
                binding.getViewModel().setPayload(file);
                videoSource = file.getAbsolutePath();

                binding.getViewModel().setCode(videoSource);

            }
            else if(getIntent().getStringExtra("VIDEO_URL") != null)
            {
                binding.getViewModel().setItem(VideoPlayerActivity.this);
                // The URL string is both the payload and the preference key.
                binding.getViewModel().setPayload(getIntent().getStringExtra("VIDEO_URL"));
                videoSource = getIntent().getStringExtra("VIDEO_URL");

                binding.getViewModel().setCode(videoSource);

                DeviceType deviceType = ThisApplication.getDeviceType();
                // Each of the three cases only breaks, so the device type changes nothing here.
                switch (deviceType) {
                    case TV:
                        break;
                    case PHONE:
                        break;
                    case TABLET:
                        break;
                }
            }
            else if (getIntent().getStringExtra("VIMEO_VIDEO_ID") != null)
            {
                binding.getViewModel().setItem(VideoPlayerActivity.this);
                // The busy flag stays on until a playable URL arrives or onError runs.
                binding.getViewModel().setBusy(true);
                vimeoApi = RemoteApiImpl.getInstance();

                vimeoApi.fetchSearchSuggest(getIntent().getStringExtra("VIMEO_VIDEO_ID"), new ApiService.ApiCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        MediaResponse response = (MediaResponse) result;
                        // Each level from the response down to the progressive list is
                        // null-checked, and the list must have at least one entry. The URL of the
                        // first entry becomes the payload.
                        if(response != null && response.getRequest() != null && response.getRequest().getFiles() != null
                                && response.getRequest().getFiles().getProgressive()!= null && !response.getRequest().getFiles().getProgressive().isEmpty())
                        {
                            binding.getViewModel().setPayload(response.getRequest().getFiles().getProgressive().get(0).getUrl());
                            // The key is the Vimeo ID and not the resolved URL, so the saved
                            // position stays under the same key even if the file URL differs
                            // between loads.
                            videoSource = getIntent().getStringExtra("VIMEO_VIDEO_ID");

                            binding.getViewModel().setCode(videoSource);
                            binding.getViewModel().setBusy(false);
                        }
                        else
                        {
                            // A response with no progressive file is treated like a failed
                            // request: a toast is shown and the screen closes.
                            Toast.makeText(VideoPlayerActivity.this, getString(R.string.error_loading_video), Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(VideoPlayerActivity.this, getString(R.string.error_loading_video), Toast.LENGTH_LONG).show();
                        binding.getViewModel().setBusy(false);
                        finish();
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        try
        {
            // onStop, onPause and onRestart may already have released this player, so any
            // exception here is ignored.
            binding.videoPlayer.getPlayer().release();
        }
        catch (Exception e)
        {}
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        if (binding != null && binding.videoPlayer != null && binding.videoPlayer.getPlayer() != null)
        {
            // Calling finish() here means the activity does not outlive a pause. Positions are
            // saved only on the back-press path.
            binding.videoPlayer.getPlayer().release();
        }
        finish();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();

        try
        {
            // A release failure on restart is swallowed, as in the other lifecycle methods.
            binding.videoPlayer.getPlayer().release();
        }
        catch(Exception e)
        {

        }
    }

    /**
     * Static, so one value is shared by every instance in the process. When it is true and a
     * player exists, onResume starts playback and clears it.
     */
    private static boolean resumePending = false;

    @Override
    public void onResume()
    {
        super.onResume();

        if (binding != null && resumePending)
        {
            if (binding.videoPlayer != null && binding.videoPlayer.getPlayer() != null)
            {
                binding.videoPlayer.getPlayer().setPlayWhenReady(true);
                resumePending = false;
            }
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        if (binding != null && binding.getViewModel() != null)
        {
            // Clearing the payload removes the video source from the view model when the screen
            // stops.
            binding.getViewModel().setPayload(null);
        }

        try
        {
            // restoringPosition is a static field of BindingAdapters, so resetting it affects
            // every screen that reads it.
            BindingAdapters.restoringPosition = false;
            binding.videoPlayer.getPlayer().release();
        }
        catch(Exception e)
        {

        }

        try
        {
            // Kept in its own try block, so a failed release above does not skip clearing the
            // label.
            binding.getViewModel().setLabel(null);
        }
        catch(Exception e)
        {

        }
    }

    /**
     * This screen never reports fullscreen, and the playback callbacks other than onPlaybackEnded
     * do nothing.
     */
    public boolean isFullscreen() { return false; }

    public void onPlaybackStarted() {}

    @Override
    public void setPlaying(boolean isPlaying) {}
}
