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

import com.bumptech.glide.b;
import com.bumptech.glide.load.p.e.c_2;
import com.bumptech.glide.load.resource.bitmap.i_2;
import com.bumptech.glide.load.resource.bitmap.x;
import com.bumptech.glide.p.f_2;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.e1.h_2;
import com.google.android.exoplayer2.k0;
import com.google.android.exoplayer2.n0;
import com.google.android.exoplayer2.source.s;
import com.google.android.exoplayer2.source.z;
import com.google.android.exoplayer2.ui.g_2;
import com.google.android.exoplayer2.upstream.o;
import com.google.android.exoplayer2.util.f0;
import com.google.android.exoplayer2.w0;
import com.google.android.exoplayer2.x0;
import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.model.ContentItem;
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

    private static w0 player;

    /**
     * The value is read as a long, so 12.9 shows as 12. Positive values get the currency suffix, 0
     * shows free, -1 shows not-exist, and any other negative leaves the previous text in place.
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

    public static void playVideo(final g_2 playerView, Object urlObj, final ContentItem content, final String contentId) {

        if (urlObj != null) {
            // Each call overwrites the static field, so only the most recent player stays
            // reachable from this class.
            player = new w0.b(playerView.getContext()).a();
            playerView.setPlayer(player);
            o dataSourceFactory = new o(
                    playerView.getContext(), f0.T(playerView.getContext(),
                    "yourApplicationName"));


            s videoSource = null;

            // A File is read through its file URI and a String is parsed as a URI. A null urlObj
            // skips the whole setup.
            if (urlObj instanceof File)
                videoSource = new s.a(dataSourceFactory)
                        .a(Uri.fromFile((File) urlObj));
            else if (urlObj instanceof String)
                videoSource = new s.a(dataSourceFactory)
                        .a(Uri.parse(String.valueOf(urlObj)));

            player.C0(videoSource);
            player.A(new n0.a() {
                @Override
                public void Q(boolean b) {
                    content.setPlaying(b);
                }

                @Override
                public void r() {

                }

                @Override
                public void v(x0 timeline, int i) {

                }

                @Override
                public void f(boolean b) {

                }

                @Override
                public void c(k0 parameters) {

                }

                @Override
                public void e(boolean b, int i) {
                    // playback states: 4 = ended, 3 = ready, 1 = idle
                    switch (i) {
                        case 4:
                            content.onPlaybackEnded();
                            // Dropping the saved entry means the next ready event for this id
                            // finds nothing to restore.
                            PreferenceStore.getInstance(playerView.getContext()).remove(contentId);
                            restoringPosition = false;
                            break;

                        case 3:
                            // seek once to the position saved for this content
                            if (!restoringPosition && PreferenceStore.getInstance(playerView.getContext()).getString(contentId, null) != null && !PreferenceStore.getInstance(playerView.getContext()).getString(contentId, null).equals("")) {
                                // The flag is raised before the position is applied, so any
                                // further ready state skips this branch until state 4 or 1 resets
                                // it.
                                restoringPosition = true;
                                // The stored value must parse as a long. The checks above exclude
                                // null and "", but any other non-numeric text throws
                                // NumberFormatException here.
                                player.a0(Long.parseLong(PreferenceStore.getInstance(playerView.getContext()).getString(contentId, null)));
                            }
                            break;
                        case 1:
                            restoringPosition = false;
                            break;
                    }
                }

                @Override
                public void g(int i) {

                }

                @Override
                public void p(int i) {

                }

                @Override
                public void m(x0 timeline, Object manifest, int i) {

                }

                @Override
                public void F(z trackGroups, h_2 trackSelections) {

                }

                @Override
                public void d(int i) {

                }

                @Override
                public void n(ExoPlaybackException e) {
                    // On an error the item is marked ended, the same as a normal finish.
                    Toast.makeText(playerView.getContext(), playerView.getContext().getString(R.string.error_loading_video), Toast.LENGTH_LONG).show();
                    content.onPlaybackEnded();
                }

                @Override
                public void I(boolean b) {

                }
            });
            player.d(true);


        }
    }

    /**
     * Shared by every player this class creates. It is set once the saved position has been
     * applied, and cleared on the ended (4) or idle (1) state. Later ready events for the same
     * playback therefore do not restore the position again.
     */
    public static boolean restoringPosition = false;

    public static void setBackgroundResource(View view, int resId) {
        // resId 0 leaves the current background untouched.
        if (resId != 0)
            view.setBackground(view.getContext().getResources().getDrawable(resId));
    }

    public static void setCommentsCount(TextView textView, int count) {
        textView.setText(String.format(textView.getContext().getString(R.string.comments_count), count));
    }


    /**
     * Removes every '[', ']' and '"', so ["a","b"] becomes a,b. Commas are kept.
     */
    public static void setCleanText(TextView textView, String cleanText) {
        textView.setText(cleanText.replace("[", "").replace("]", "").replace("\"", ""));
    }

    public static void setHtmlText(TextView textView, String htmlText) {
        if (htmlText != null) {
            // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24 (N).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView.setText(Html.fromHtml(htmlText));
            }

        }
    }


    public static void setFormattedNumber(TextView textView, String formattedString, Double number) {
        // Either null leaves the text unchanged. formattedString is a java.util.Formatter pattern,
        // e.g. "%.1f" with 3.14159 gives "3.1".
        if (formattedString != null && number != null)
            textView.setText(String.format(formattedString, number));
    }

    public static void setPersianDate(TextView textView, long dateTime) {
        PersianDate dates = new PersianDate(dateTime);
        // Parts are joined as returned, with no zero padding.
        textView.setText(dates.getYear() + "/" + dates.getMonth() + "/" + dates.getDay());
    }

    public static void setNumberText(TextView textView, Number number) {
        textView.setText(String.valueOf(number));

    }

    public static void setProductPrice(TextView textView, Number price, Number percentage, AvailabilityStatus status) {
        if (status != null) {
            switch (status) {
                case OUT_OF_STOCK:
                    textView.setText(textView.getContext().getString(R.string.out_of_stock));
                    break;

                // READY, the default case and a null status all produce the same text. Only
                // OUT_OF_STOCK differs.
                case READY:
                    // A price of zero or below shows the free text regardless of percentage.
                    if (price.longValue() > 0) {
                        // Discounted price uses whole-number math: 120000 at 15 gives 120000 -
                        // 1800000/100 = 102000. The division truncates, so 999 at 10 gives 999 -
                        // 99 = 900, and a fractional percentage such as 12.5 is read as 12.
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
     * Same rules as setPrice, without the currency suffix.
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
        // Forces the view visible even if it was hidden before.
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageDrawable(imageView.getContext().getResources().getDrawable(resId));
    }

    public static void loadImage(ImageView imageView, MediaFile mediaFile, String fileUrl, int placeholder) {
        // With placeholder 0 nothing is loaded at all, even when a media file is present.
        if (mediaFile != null && mediaFile.getId() != null && placeholder != 0) {


            // Content types containing "gif" take a separate load path, and fileUrl is not
            // appended on that path.
            if (mediaFile.getContentType() != null && mediaFile.getContentType().contains("gif")) {
                com.bumptech.glide.h_2<?> o = b
                        .t(imageView.getContext())
                        .o();
                o.O0(FileUrls.getStaticFileUrl(mediaFile, ThisApplication.getBaseUrl()));
                o.e0(placeholder)

                        .J0(imageView);
            } else {

                // fileUrl is joined to the static file URL with a single "/".
                if (fileUrl != null) {
                    b
                            .t(imageView.getContext())
                            .v(FileUrls.getStaticFileUrl(mediaFile, ThisApplication.getBaseUrl()) + "/" + fileUrl)

                            .e0(placeholder)
                            .J0(imageView);
                } else {
                    b
                            .t(imageView.getContext())
                            .v(FileUrls.getStaticFileUrl(mediaFile, ThisApplication.getBaseUrl()))

                            .e0(placeholder)
                            .J0(imageView);
                }
            }
        } else if (placeholder != 0) {
            b
                    .t(imageView.getContext())
                    .u(placeholder)
                    .J0(imageView);
        }


    }

    public static void setDrawableResource(ImageView view, int drawableResource) {
        if (drawableResource != 0)
            view.setImageDrawable(view.getContext().getResources().getDrawable(drawableResource));
    }

    public static void loadCroppedFileImage(ImageView imageView, MediaFile mediaFile, int placeholder) {
        if (mediaFile != null && mediaFile.getId() != null && placeholder != 0) {
            b
                    .t(imageView.getContext())
                    .v(FileUrls.getStaticFileUrl(mediaFile, ThisApplication.getBaseUrl()))
                    .R0(c_2.n())
                    .e0(placeholder)
                    .J0(imageView);

        } else if (placeholder != 0) {
            b
                    .t(imageView.getContext())
                    .u(placeholder)
                    .R0(c_2.n())
                    .J0(imageView);
        }


    }

    public static void loadAnyImage(ImageView imageView, Object object, int placeholder) {
        // Only Uri and MediaFile are handled; any other object, or null, leaves the image
        // unchanged. The placeholder is not used on the Uri path.
        if (object != null)
            if (object instanceof Uri) {
                f_2 options = new f_2()
                        .t0(new i_2(), new x(16));

                b
                        .t(imageView.getContext())
                        .t((Uri) object)

                        .R0(c_2.n())
                        .b(options)

                        .J0(imageView);
            } else if (object instanceof MediaFile) {
                loadCroppedFileImage(imageView, (MediaFile) object, placeholder);
            }

    }

    /**
     * INVISIBLE keeps the view's space in the layout; setVisibleOrGone below removes it.
     */
    public static void setVisibleOrInvisible(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The percent sign is put in front, so 25 shows as "%25". Fractions are dropped, so 12.7 shows
     * as "%12".
     */
    public static void setPercentText(TextView textView, Number number) {
        textView.setText("%" + number.longValue());
    }

    public static void setRatingValue(RatingBar ratingBar, Number number) {
        ratingBar.setRating(number.floatValue());

    }

    public static void loadThumbnailImage(ImageView imageView, MediaFile mediaFile, String fileUrl, int placeholder) {
        if (mediaFile != null && mediaFile.getId() != null && placeholder != 0) {


            if (fileUrl != null)
                b
                        .t(imageView.getContext())
                        .v(FileUrls.getStaticFileUrl(mediaFile, ThisApplication.getBaseUrl()) + "/" + fileUrl)
                        .j()
                        .e0(placeholder)
                        .J0(imageView);
            else
                b
                        .t(imageView.getContext())
                        .v(FileUrls.getStaticFileUrl(mediaFile, ThisApplication.getBaseUrl()))
                        .j()
                        .e0(placeholder)
                        .J0(imageView);
        } else if (placeholder != 0) {
            b
                    .t(imageView.getContext())
                    .u(placeholder)
                    .j()
                    .J0(imageView);
        }
    }

    public static void setUserTypeText(TextView textView, UserRole role) {
        // role must be non-null; switching on a null enum throws NullPointerException.
        switch (role) {
            case MARKETER:
                textView.setText(textView.getContext().getString(R.string.marketer));
                break;

            case REGULAR:
                textView.setText(textView.getContext().getString(R.string.normal_user));
                break;

            // Every role other than MARKETER and REGULAR shows the shop keeper text.
            default:
                textView.setText(textView.getContext().getString(R.string.shop_keeper));
                break;
        }
    }

    public static void setupVideoView(final VideoView videoView, String fileUrl, String placeholder) {
        if (fileUrl != null) {
            final MediaController videoController = new MediaController(videoView.getContext());
            videoController.setAnchorView(videoView);
            videoView.setMediaController(videoController);
            videoView.setVideoURI(Uri.parse(fileUrl));
            videoView.start();
            // The view's context must be an Activity; completion closes it.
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
                    // Returning false makes MediaPlayer also call the completion listener, which
                    // finishes the Activity as well.
                    return false;
                }
            });
            videoView.setVisibility(View.VISIBLE);
            // Places the video surface above the rest of the window's content.
            videoView.setZOrderOnTop(true);
        }
    }

    public static void setVisibleOrGone(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public static void loadWebPage(WebView webView, String webUrl) {
        // Both settings are applied before loadUrl so the first load already has them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl(webUrl);
    }

    public static void setStockStatusText(TextView textView, Number price, ItemStatus itemStatus) {
        // itemStatus must be non-null. price is read only for CONFIRM, and any status without a
        // case leaves the text unchanged.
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

    public static void setStrikethroughPrice(TextView textView, Number number) {
        if (number.doubleValue() > 0) {
            // String.valueOf keeps the number's own form, so a Double 12000 shows as "12000.0".
            textView.setText(String.valueOf(number));
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Only the text is cleared; a strike-through flag set earlier stays on the view.
            textView.setText("");
        }
    }

    public static void loadFileImageWithPath(ImageView imageView, MediaFile mediaFile, String fileUrl, int placeholder) {
        if (mediaFile != null && mediaFile.getId() != null && placeholder != 0) {


            if (fileUrl != null)
                b
                        .t(imageView.getContext())
                        .v(FileUrls.getStaticFileUrl(mediaFile, ThisApplication.getBaseUrl()) + "/" + fileUrl)
                        .R0(c_2.n())
                        .e0(placeholder)

                        .J0(imageView);
            else
                b
                        .t(imageView.getContext())
                        .v(FileUrls.getStaticFileUrl(mediaFile, ThisApplication.getBaseUrl()))
                        .R0(c_2.n())
                        .e0(placeholder)
                        .J0(imageView);
        } else if (placeholder != 0) {
            b
                    .t(imageView.getContext())
                    .u(placeholder)
                    .R0(c_2.n())
                    .e0(placeholder)
                    .J0(imageView);
        }

    }
}
