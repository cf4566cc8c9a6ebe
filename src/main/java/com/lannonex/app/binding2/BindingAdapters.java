/*
 * Pushes model values into Android views as static helpers, each taking the target view first and
 * the value second: prices, stock and role labels into TextViews, images through Glide into
 * ImageViews, visibility flags, HTML, Persian dates, web pages and video. Most image loaders build
 * their URL from FileUrls.getStaticFileUrl, sometimes with an extra path segment, and fall back to
 * showing the placeholder resource. The only shared state is the static player and the
 * restoringPosition flag. playVideo and its listener use these together to drop the previous
 * player and to seek once to a saved position.
 */
package com.lannonex.app.binding2;

import android.app.Activity;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.handler.ContentItem;
import com.lannonex.app.utils.NumberFormatter;
import com.lannonex.app.utils.PreferenceStore;

import lib.calendar.persian.PersianDate;
import app.model.AvailabilityStatus;
import app.model.ItemStatus;
import app.model.UserRole;
import app.model2.FileUrls;
import app.model2.MediaFile;

import java.io.File;

public class BindingAdapters {

    /**
     * One player for the whole process: playVideo releases the previous instance before building a
     * new one, so only the latest bound PlayerView plays.
     */
    private static SimpleExoPlayer player;

    /**
     * Branches on the value: positive gives the formatted number plus the toman suffix, 0 gives
     * the free label, -1 gives the not-exist label. Any other negative, such as -5, leaves the
     * current text unchanged, and a null number throws NullPointerException.
     */
    public static void setPrice(TextView textView, Number number) {
        if (number.longValue() > 0) {
            textView.setText(NumberFormatter.formatDouble(number.longValue()) + " " + textView.getContext().getString(R.string.toman));
        } else if (number.longValue() == 0) {
            textView.setText(textView.getContext().getString(R.string.free));
        } else if (number.longValue() == -1) {
            textView.setText(textView.getContext().getString(R.string.not_exist));
        }
    }

    /**
     * Does nothing when urlObj is null, so the current player keeps running. A File is played from
     * its file URI and a String is parsed as a URI. contentId is the PreferenceStore key holding
     * the saved position for this content.
     */
    public static void playVideo(final PlayerView playerView, Object urlObj, final ContentItem content, final String contentId) {

        if (urlObj != null) {
            // Releasing first frees the old player's resources; the flag is reset so the new
            // playback may restore its own saved position.
            if (player != null)
                player.release();
            restoringPosition = false;
            player = new SimpleExoPlayer.Builder(playerView.getContext()).build();
            playerView.setPlayer(player);
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                    playerView.getContext(), Util.getUserAgent(playerView.getContext(),
                    "yourApplicationName"));


            ProgressiveMediaSource videoSource = null;

            if (urlObj instanceof File)
                videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(Uri.fromFile((File) urlObj));
            else if (urlObj instanceof String)
                videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(Uri.parse(String.valueOf(urlObj)));

            // Preparing starts buffering; setPlayWhenReady(true) further down makes playback begin
            // as soon as the player is ready.
            player.prepare(videoSource);
            player.addListener(new Player.EventListener() {
                @Override
                public void onIsPlayingChanged(boolean b) {
                    // Mirrors the playing state into the content item so anything observing it can
                    // follow play and pause.
                    content.setPlaying(b);
                }

                @Override
                public void onSeekProcessed() {

                }

                @Override
                public void onTimelineChanged(Timeline timeline, int i) {

                }

                @Override
                public void onLoadingChanged(boolean b) {

                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters parameters) {

                }

                @Override
                public void onPlayerStateChanged(boolean b, int i) {
                    // playback states: 4 = ended, 3 = ready, 1 = idle
                    switch (i) {
                        // On end, the saved position is deleted so the next playback of this
                        // content starts from the beginning, and the flag is cleared.
                        case 4:
                            content.onPlaybackEnded();
                            PreferenceStore.getInstance(playerView.getContext()).remove(contentId);
                            restoringPosition = false;
                            break;

                        // The flag matters because the ready state is reported again after the
                        // seek itself completes; without it each ready event would jump back to
                        // the saved spot. For example, a stored "45000" gives seekTo(45000), 45
                        // seconds in. A missing or empty value skips the seek, and a non-numeric
                        // one makes Long.parseLong throw NumberFormatException.
                        case 3:
                            // seek once to the position saved for this content
                            if (!restoringPosition && PreferenceStore.getInstance(playerView.getContext()).getString(contentId, null) != null && !PreferenceStore.getInstance(playerView.getContext()).getString(contentId, null).equals("")) {
                                restoringPosition = true;
                                player.seekTo(Long.parseLong(PreferenceStore.getInstance(playerView.getContext()).getString(contentId, null)));
                            }
                            break;
                        // Going idle clears the flag, so a later ready state may restore the saved
                        // position again.
                        case 1:
                            restoringPosition = false;
                            break;
                    }
                }

                @Override
                public void onPositionDiscontinuity(int i) {

                }

                @Override
                public void onRepeatModeChanged(int i) {

                }

                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest, int i) {

                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int i) {

                }

                @Override
                public void onPlayerError(ExoPlaybackException e) {
                    // Errors show a toast and are treated like an end for the content item, but
                    // the saved position is not removed here.
                    Toast.makeText(playerView.getContext(), playerView.getContext().getString(R.string.error_loading_video), Toast.LENGTH_LONG).show();
                    content.onPlaybackEnded();
                }

                @Override
                public void onShuffleModeEnabledChanged(boolean b) {

                }
            });
            player.setPlayWhenReady(true);


        }
    }

    /**
     * Static, so it is shared by every player created through playVideo; it turns true after the
     * single restoring seek.
     */
    public static boolean restoringPosition = false;

    /**
     * A resId of 0 is treated as "no resource" and leaves the current background in place.
     */
    public static void setBackgroundResource(View view, int resId) {
        if (resId != 0)
            view.setBackground(view.getContext().getResources().getDrawable(resId));
    }

    public static void setCommentsCount(TextView textView, int count) {
        // The count fills the format specifier inside the comments_count string resource.
        textView.setText(String.format(textView.getContext().getString(R.string.comments_count), count));
    }


    /**
     * Removes every square bracket and double quote, so ["a","b"] is shown as a,b. A null string
     * throws NullPointerException.
     */
    public static void setCleanText(TextView textView, String cleanText) {
        textView.setText(cleanText.replace("[", "").replace("]", "").replace("\"", ""));
    }

    public static void setHtmlText(TextView textView, String htmlText) {
        if (htmlText != null) {
            // From API 24 the flagged overload is used in compact mode; older versions fall back
            // to the single-argument one. Null leaves the text untouched.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView.setText(Html.fromHtml(htmlText));
            }

        }
    }


    /**
     * Both arguments must be non-null, or the text stays as it is. The value is a Double, so the
     * pattern needs a floating conversion such as %.1f; %d would throw
     * IllegalFormatConversionException.
     */
    public static void setFormattedNumber(TextView textView, String formattedString, Double number) {
        if (formattedString != null && number != null)
            textView.setText(String.format(formattedString, number));
    }

    public static void setPersianDate(TextView textView, long dateTime) {
        // Year, month and day are joined with slashes and no zero padding, so single-digit months
        // and days show as one digit.
        PersianDate dates = new PersianDate(dateTime);
        textView.setText(dates.getYear() + "/" + dates.getMonth() + "/" + dates.getDay());
    }

    public static void setNumberText(TextView textView, Number number) {
        // String.valueOf on a null Number shows the literal text "null".
        textView.setText(String.valueOf(number));

    }

    /**
     * Shows the price after a percentage discount, computed with long arithmetic and integer
     * division. For example, a price of 12500 at 15 percent gives 12500*15/100 = 1875 off, so
     * 10625 is shown. A price of 999 at 10 gives 9990/100 = 99 off, so 900, because the discount
     * is truncated. Only OUT_OF_STOCK differs: READY, every other status and a null status all
     * compute the same discounted price, and a price of 0 or below shows the free label.
     */
    public static void setProductPrice(TextView textView, Number price, Number percentage, AvailabilityStatus status) {
        if (status != null) {
            switch (status) {
                case OUT_OF_STOCK:
                    textView.setText(textView.getContext().getString(R.string.out_of_stock));
                    break;

                case READY:
                    if (price.longValue() > 0) {
                        textView.setText(NumberFormatter.formatDouble(price.longValue() - ((price.longValue() * percentage.longValue()) / 100)) + " " + textView.getContext().getString(R.string.toman));
                    } else {
                        textView.setText(textView.getContext().getString(R.string.free));
                    }
                    break;

                default:
                    if (price.longValue() > 0) {
                        textView.setText(NumberFormatter.formatDouble(price.longValue() - ((price.longValue() * percentage.longValue()) / 100)) + " " + textView.getContext().getString(R.string.toman));
                    } else {
                        textView.setText(textView.getContext().getString(R.string.free));
                    }
                    break;
            }
        } else {
            if (price.longValue() > 0) {
                textView.setText(NumberFormatter.formatDouble(price.longValue() - ((price.longValue() * percentage.longValue()) / 100)) + " " + textView.getContext().getString(R.string.toman));
            } else {
                textView.setText(textView.getContext().getString(R.string.free));
            }

        }
    }

    /**
     * Same sign rules as setPrice, but without the currency suffix.
     */
    public static void setPriceText(TextView textView, Number number) {
        if (number.longValue() > 0) {
            textView.setText(NumberFormatter.formatDouble(number.longValue()));
        } else if (number.longValue() == 0) {
            textView.setText(textView.getContext().getString(R.string.free));
        } else if (number.longValue() == -1) {
            textView.setText(textView.getContext().getString(R.string.not_exist));
        }

    }

    public static void setImageResource(ImageView imageView, int resId) {
        // Forces the view visible first, so a view hidden earlier reappears with the new image.
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(resId);
    }

    /**
     * Nothing is loaded at all when the placeholder is 0, even for a valid media file. A loadable
     * file needs a non-null id.
     */
    public static void loadImage(ImageView imageView, MediaFile mediaFile, String fileUrl, int placeholder) {
        if (mediaFile != null && mediaFile.getId() != null && placeholder != 0) {


            // The GIF path is chosen by the substring "gif" in the content type, and it ignores
            // fileUrl.
            if (mediaFile.getContentType() != null && mediaFile.getContentType().contains("gif")) {
                com.bumptech.glide.RequestBuilder<?> o = Glide
                        .with(imageView.getContext())
                        .asGif();
                o.load(FileUrls.getStaticFileUrl(mediaFile, ThisApplication.isTestMode()));
                o.placeholder(placeholder)

                        .into(imageView);
            } else {

                // fileUrl is appended after a slash, such as base + "/" + "thumb.jpg".
                if (fileUrl != null) {
                    Glide
                            .with(imageView.getContext())
                            .load(FileUrls.getStaticFileUrl(mediaFile, ThisApplication.isTestMode()) + "/" + fileUrl)

                            .placeholder(placeholder)
                            .into(imageView);
                } else {
                    Glide
                            .with(imageView.getContext())
                            .load(FileUrls.getStaticFileUrl(mediaFile, ThisApplication.isTestMode()))

                            .placeholder(placeholder)
                            .into(imageView);
                }
            }
        } else if (placeholder != 0) {
            // With no usable media, the placeholder drawable itself becomes the image.
            Glide
                    .with(imageView.getContext())
                    .load(placeholder)
                    .into(imageView);
        }


    }

    /**
     * A resource id of 0 is skipped, keeping the current drawable.
     */
    public static void setDrawableResource(ImageView view, int drawableResource) {
        if (drawableResource != 0)
            view.setImageDrawable(view.getContext().getResources().getDrawable(drawableResource));
    }

    /**
     * Loads the file's base URL with no extra path segment and cross-fades from the placeholder.
     * With no media, only the placeholder is loaded, also with a cross-fade. A placeholder of 0
     * loads nothing.
     */
    public static void loadCroppedFileImage(ImageView imageView, MediaFile mediaFile, int placeholder) {
        if (mediaFile != null && mediaFile.getId() != null && placeholder != 0) {
            Glide
                    .with(imageView.getContext())
                    .load(FileUrls.getStaticFileUrl(mediaFile, ThisApplication.isTestMode()))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(placeholder)
                    .into(imageView);

        } else if (placeholder != 0) {
            Glide
                    .with(imageView.getContext())
                    .load(placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        }


    }

    /**
     * A Uri is centre-cropped and then given corners rounded by 16 pixels, with no placeholder. A
     * MediaFile goes to loadCroppedFileImage. Null and any other type are ignored.
     */
    public static void setImageUrl(ImageView imageView, Object object, int placeholder) {
        if (object != null)
            if (object instanceof Uri) {
                RequestOptions options = new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(16));

                Glide
                        .with(imageView.getContext())
                        .load((Uri) object)

                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(options)

                        .into(imageView);
            } else if (object instanceof MediaFile) {
                loadCroppedFileImage(imageView, (MediaFile) object, placeholder);
            }

    }

    /**
     * INVISIBLE keeps the view's layout space, unlike setVisibleOrGone, which uses GONE and
     * collapses it.
     */
    public static void setVisibleOrInvisible(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public static void setPercentText(TextView textView, Number number) {
        // The percent sign comes first, and fractions are truncated by longValue: 15 shows "%15"
        // and 12.7 shows "%12".
        textView.setText("%" + number.longValue());
    }

    public static void setRatingValue(RatingBar ratingBar, Number number) {
        ratingBar.setRating(number.floatValue());

    }

    /**
     * Same URL choice as the non-GIF path of loadImage. dontAnimate shows the result with no
     * transition animation.
     */
    public static void loadThumbnailImage(ImageView imageView, MediaFile mediaFile, String fileUrl, int placeholder) {
        if (mediaFile != null && mediaFile.getId() != null && placeholder != 0) {


            if (fileUrl != null)
                Glide
                        .with(imageView.getContext())
                        .load(FileUrls.getStaticFileUrl(mediaFile, ThisApplication.isTestMode()) + "/" + fileUrl)
                        .dontAnimate()
                        .placeholder(placeholder)
                        .into(imageView);
            else
                Glide
                        .with(imageView.getContext())
                        .load(FileUrls.getStaticFileUrl(mediaFile, ThisApplication.isTestMode()))
                        .dontAnimate()
                        .placeholder(placeholder)
                        .into(imageView);
        } else if (placeholder != 0) {
            Glide
                    .with(imageView.getContext())
                    .load(placeholder)
                    .dontAnimate()
                    .into(imageView);
        }
    }

    /**
     * A null role throws NullPointerException at the switch. Every role other than MARKETER and
     * REGULAR gets the shop keeper label.
     */
    public static void setUserTypeText(TextView textView, UserRole role) {
        switch (role) {
            case MARKETER:
                textView.setText(textView.getContext().getString(R.string.marketer));
                break;

            case REGULAR:
                textView.setText(textView.getContext().getString(R.string.normal_user));
                break;

            default:
                textView.setText(textView.getContext().getString(R.string.shop_keeper));
                break;
        }
    }

    /**
     * Playback starts at once. Both completion and error finish the hosting Activity, so the
     * view's context must be an Activity, or the cast throws ClassCastException.
     */
    public static void setupVideoView(final VideoView videoView, String fileUrl, String placeholder) {
        if (fileUrl != null) {
            final MediaController videoController = new MediaController(videoView.getContext());
            videoController.setAnchorView(videoView);
            videoView.setMediaController(videoController);
            videoView.setVideoURI(Uri.parse(fileUrl));
            videoView.start();
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {

                    ((Activity) videoView.getContext()).finish();
                }
            });

            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Toast.makeText(videoView.getContext(), videoView.getContext().getString(R.string.error_loading_video), Toast.LENGTH_LONG).show();
                    ((Activity) videoView.getContext()).finish();
                    // Returning false tells MediaPlayer the error was not handled, which per the
                    // platform contract also triggers the completion listener.
                    return false;
                }
            });
            videoView.setVisibility(View.VISIBLE);
            // Places the video surface above the window, so other views laid over it are not drawn
            // on top.
            videoView.setZOrderOnTop(true);
        }
    }

    public static void setVisibleOrGone(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Settings are changed before loadUrl so they already apply to the page being loaded.
     */
    public static void loadWebPage(WebView webView, String webUrl) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl(webUrl);
    }

    /**
     * Only CONFIRM shows a price, with the same positive-or-free rule as setPrice. Any other
     * status leaves the text unchanged, and a null status throws NullPointerException.
     */
    public static void setStockStatusText(TextView textView, Number price, ItemStatus itemStatus) {
        switch (itemStatus) {
            case OVER_STOCK:
                textView.setText(textView.getContext().getString(R.string.over_stock));
                break;

            case OUT_OFF_STOCK:
                textView.setText(textView.getContext().getString(R.string.out_of_stock));
                break;

            case UNPUBLISHED:
                textView.setText(textView.getContext().getString(R.string.unpublished));
                break;

            case CONFIRM:
                if (price.longValue() > 0) {
                    textView.setText(NumberFormatter.formatDouble(price.longValue()) + " " + textView.getContext().getString(R.string.toman));
                } else {
                    textView.setText(textView.getContext().getString(R.string.free));
                }
                break;

        }
    }

    /**
     * Shows the raw number without formatting and ORs in the strike-through flag, keeping the
     * existing paint flags. Zero or negative clears the text.
     */
    public static void setStrikethroughPrice(TextView textView, Number number) {
        if (number.doubleValue() > 0) {
            textView.setText(String.valueOf(number));
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            textView.setText("");
        }
    }

    /**
     * Works like loadThumbnailImage but with a cross-fade instead of no animation. In the
     * fallback, the placeholder is both the image and the placeholder.
     */
    public static void loadFileImageWithPath(ImageView imageView, MediaFile mediaFile, String fileUrl, int placeholder) {
        if (mediaFile != null && mediaFile.getId() != null && placeholder != 0) {


            if (fileUrl != null)
                Glide
                        .with(imageView.getContext())
                        .load(FileUrls.getStaticFileUrl(mediaFile, ThisApplication.isTestMode()) + "/" + fileUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .placeholder(placeholder)

                        .into(imageView);
            else
                Glide
                        .with(imageView.getContext())
                        .load(FileUrls.getStaticFileUrl(mediaFile, ThisApplication.isTestMode()))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .placeholder(placeholder)
                        .into(imageView);
        } else if (placeholder != 0) {
            Glide
                    .with(imageView.getContext())
                    .load(placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(placeholder)
                    .into(imageView);
        }

    }
}
