/*
 * Builds one configurable dialog whose layout is picked by a ModalType. The constructor inflates a
 * single data-binding layout, fills the matching binding field and leaves every other binding
 * null, then seeds that binding with a fresh ContentDetails view model. Most setters check the
 * binding fields in a fixed order and write into the first non-null one, so a setter with no
 * branch for the chosen layout does nothing. For the map type, the dialog forwards its own start
 * and stop to the MapView and keeps the last tapped point under a single marker. When the content
 * area is tapped, it passes that point to a listener shared by all instances.
 */
package com.lannonex.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lannonex.app.R;
import com.lannonex.app.binding.ActionButtonsBinding;
import com.lannonex.app.binding.ButtonsBinding;
import com.lannonex.app.binding.FormBinding3;
import com.lannonex.app.binding.ItemActionsBinding;
import com.lannonex.app.binding.LocationBinding;
import com.lannonex.app.binding.ProgressButtonBinding;
import com.lannonex.app.binding.SettingsBinding;
import com.lannonex.app.event.ModalType;
import com.lannonex.app.detail.ContentDetails;

import app.model2.MediaFile;

public class AppDialog extends Dialog implements OnMapReadyCallback {
    /**
     * At most one of these binding fields is non-null per instance, and which one depends on the
     * ModalType given to the constructor.
     */
    private ActionButtonsBinding messageBinding = null;
    private ButtonsBinding fullscreenMessageBinding = null;
    private SettingsBinding fullscreenImageBinding = null;
    private ProgressButtonBinding subscriptionBinding = null;
    private FormBinding3 numberBinding;
    /**
     * Stays null except for MAP dialogs, so onStart and onStop use it to decide whether to drive
     * the map lifecycle.
     */
    private MapView mapView = null;
    private LocationBinding mapBinding;
    private ItemActionsBinding deleteItemBinding;

    /**
     * Null until the first map tap; the content-area click uses null to mean no location chosen
     * yet.
     */
    private LatLng selectedLatLng = null;
    /**
     * Static, so one listener is shared by every AppDialog, and setting it on any instance
     * replaces it for all of them.
     */
    private static MapClickListener mapClickListener;


    public AppDialog(Context context, ModalType type) {
        super(context, R.style.full_screen_dialog);
        // Window features must be requested before setContentView, which each branch below calls,
        // or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // This size is only provisional: the end of the constructor sets the final width and
        // height for every type.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (type == ModalType.FULLSCREEN_OK_BUTTON){
            // No close-icon listener is attached for this layout; it is closed through the OK
            // button that the switch below wires to dismiss.
            fullscreenMessageBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_fullscreen_message, null, false);
            setContentView(fullscreenMessageBinding.getRoot());
        } else if (type == ModalType.MAP){
            // Leaves the screen behind the map dialog undimmed.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mapBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_map, null, false);
            setContentView(mapBinding.getRoot());
            mapView = mapBinding.mapView;
            // MapView needs onCreate before getMapAsync and before the start and resume calls
            // forwarded later.
            mapView.onCreate(onSaveInstanceState());
            setButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // The map is started and resumed in onStart, and paused and stopped in onStop.
            // The ready map is delivered to onMapReady on this instance.
            mapView.getMapAsync(this);
        } else if (type == ModalType.DELETE_SHOPPING_LIST_ITEM) {
            deleteItemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_delete_item, null, false);
            setContentView(deleteItemBinding.getRoot());
            setButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else if (type == ModalType.GET_A_NUMBER) {
            numberBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_get_number, null, false);
            setContentView(numberBinding.getRoot());
            setButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else if (type == ModalType.FULLSCREEN_IMAGE) {
            fullscreenImageBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_fullscreen_image, null, false);
            setContentView(fullscreenImageBinding.getRoot());
        } else if (type == ModalType.SUBSCRIPTION_ACTIVATED) {
            subscriptionBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_subscription_activated, null, false);
            setContentView(subscriptionBinding.getRoot());
            setButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            messageBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_message, null, false);
            setContentView(messageBinding.getRoot());
            setButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        // Each case relies on the binding that the branch above created for the same type, so the
        // two passes must stay in step for every ModalType.
        switch (type) {
            case MESSAGE:
                messageBinding.setViewModel(new ContentDetails());
                // setOnClickListener replaces the previous listener, so a caller's later
                // setOkListener removes this dismiss and must dismiss the dialog itself if needed.
                setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                break;
            case OK_BUTTON:
                messageBinding.setViewModel(new ContentDetails());
                messageBinding.getViewModel().setFavorite(true);
                setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                break;
            case FULLSCREEN_OK_BUTTON:
                fullscreenMessageBinding.setItem(new ContentDetails());
                fullscreenMessageBinding.getItem().setFavorite(true);
                setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                break;
            case PROGRESS:
                // PROGRESS wires none of the three buttons; only the close icon, set to dismiss
                // above, closes it.
                messageBinding.setViewModel(new ContentDetails());
                messageBinding.getViewModel().setDownloaded(true);
                break;
            case SUBMIT_CANCEL_BUTTON:
                messageBinding.setViewModel(new ContentDetails());
                messageBinding.getViewModel().setWatched(true);
                setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                break;
            case FULLSCREEN_IMAGE:
                fullscreenImageBinding.setViewModel(new ContentDetails());
                break;
            case GET_A_NUMBER:
                numberBinding.setFormData(new ContentDetails());
                break;
            case SUBSCRIPTION_ACTIVATED:
                subscriptionBinding.setPresenter(new ContentDetails());
                break;
            case DELETE_SHOPPING_LIST_ITEM:
                // Only the close icon dismisses this layout; its primary and secondary buttons are
                // left for setPositiveListener and setCancelListener.
                deleteItemBinding.setItem(new ContentDetails());
                deleteItemBinding.getItem().setWatched(true);
                break;
            case MAP:
                mapBinding.setViewModel(new ContentDetails());
                mapBinding.contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the content before any map tap shows the toast instead; the
                        // dialog is not dismissed either way, and setMapClickListener must have
                        // been called first.
                        if (selectedLatLng != null) {
                            mapClickListener.onLocationSelected(selectedLatLng);
                        } else {
                            Toast.makeText(context, context.getString(R.string.please_add_location), Toast.LENGTH_LONG).show();
                        }
                    }
                });
        }
        // Every type except FULLSCREEN_OK_BUTTON ends up full width with wrapped height, while the
        // fullscreen message fills both directions; both get a transparent window background.
        if (type != ModalType.FULLSCREEN_OK_BUTTON) {
            if (getWindow() != null) {
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            if (getWindow() != null) {
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }


    /**
     * Same as the constructor; it allows chains such as AppDialog.create(ctx,
     * ModalType.MESSAGE).setTitleText(t).setMessage(m).show().
     */
    public static AppDialog create(Context context, ModalType type) {
        return new AppDialog(context, type);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // MapView renders only while its lifecycle calls are forwarded, and the dialog has no
        // separate resume step, so start and resume run together here.
        if (mapView != null) {
            mapView.onStart();
            mapView.onResume();
        }
    }

    @Override
    protected void onStop() {
        // Mirrors onStart in reverse order, pausing before stopping, and runs before the dialog's
        // own onStop.
        if (mapView != null) {
            mapView.onPause();
            mapView.onStop();
        }
        super.onStop();
    }

    /**
     * Attaches the listener to the close icon of whichever layout is present; FULLSCREEN_OK_BUTTON
     * and FULLSCREEN_IMAGE layouts have no branch here, so the call does nothing for them.
     */
    private void setButtonListener(View.OnClickListener clickListener) {
        if (messageBinding != null) {
            messageBinding.imageView.setOnClickListener(clickListener);
        } else  if (fullscreenMessageBinding != null) {
            fullscreenMessageBinding.firstIcon.setOnClickListener(clickListener);
        } else  if (subscriptionBinding != null) {
            subscriptionBinding.image.setOnClickListener(clickListener);
        }  else  if (mapBinding != null) {
            mapBinding.logoView.setOnClickListener(clickListener);
        }  else  if (deleteItemBinding != null) {
            deleteItemBinding.icon.setOnClickListener(clickListener);
        }  else  if (numberBinding != null) {
            numberBinding.image.setOnClickListener(clickListener);
        }
    }

    /**
     * Receives the stored map point when the map dialog's content area is tapped after a location
     * was chosen.
     */
    public interface MapClickListener {
        void onLocationSelected(LatLng latLng);
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Removes any existing markers so the map opens with none shown.
        googleMap.clear();
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Clearing before adding keeps at most one marker on the map, and it always sits
                // at selectedLatLng.
                googleMap.clear();
                selectedLatLng = latLng;
                createMarker(latLng, "", R.drawable.map_marker, googleMap);
            }
        });
    }

    /**
     * Any exception while building the icon or adding the marker returns null instead of reaching
     * the map click handler.
     */
    private Marker createMarker(LatLng latLng, String address, int image, GoogleMap googleMap) {
        try {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.title(address);
            markerOptions.icon(createMarkerIcon(getContext(), image));
            return googleMap.addMarker(markerOptions);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Draws the drawable into a bitmap at its intrinsic size, because BitmapDescriptorFactory
     * takes a bitmap; this lets vector drawables serve as marker icons.
     */
    private BitmapDescriptor createMarkerIcon(Context mContext, @DrawableRes int id) {
        Drawable vectorDrawable = ContextCompat.getDrawable(mContext, id);
        // A drawable draws only inside its bounds, which start empty, so without this call the
        // bitmap would stay blank.
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        // A drawable without an intrinsic size reports -1, which makes createBitmap throw;
        // createMarker's catch turns that into null.
        Bitmap bm = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bm);
    }




    /**
     * Text containing "." is parsed as a Double, and any other text as a Long. For example, "3.5"
     * gives 3.5 and "42" gives 42L. A null or empty summary (an erased amount), text that is not
     * a number (".", "-", "1e5") or a non-number dialog returns null.
     */
    public Number getNumber() {
        Number num = null;
        if (numberBinding != null) {
            double decimalValue = -1;
            long integerValue = -1;

            try {
            // The "." test alone picks the parser, so "1,5" goes to Long.parseLong, fails and
            // yields null.
            if (numberBinding.getFormData().getSummary() != null && numberBinding.getFormData().getSummary().contains(".")) {
                decimalValue = Double.parseDouble(numberBinding.getFormData().getSummary());
                num = decimalValue;
            } else
                if (numberBinding.getFormData().getSummary() != null && !numberBinding.getFormData().getSummary().isEmpty()) {
                    // Long.parseLong accepts a leading sign, so "-7" gives -7L and "+7" gives 7L.
                    integerValue = Long.parseLong(numberBinding.getFormData().getSummary());
                    num = integerValue;
                }
            } catch (NumberFormatException e) {
                // Any parse failure ends the method at once with null, whichever branch raised it.
                return null;
            }

            // -1 doubles as "nothing parsed"; parsed values, including "-1", are already in num.
            if (decimalValue != -1) {
                num = decimalValue;
            } else if (integerValue != -1) {
                num = integerValue;
            }

        }
        return num;
    }


    // Parameters
    public AppDialog setTitleText(String title) {
        // Applies only to the message and delete-item layouts, storing the text as the view
        // model's title and setting its watched flag.
        if (messageBinding != null) {
            messageBinding.getViewModel().setTitle(title);
            messageBinding.getViewModel().setWatched(true);
        } else if (deleteItemBinding != null) {
            deleteItemBinding.getItem().setTitle(title);
            deleteItemBinding.getItem().setWatched(true);
        }
        return this;
    }

    /**
     * The number layout keeps this text in the form data's releaseDate property; every other
     * layout ignores the call.
     */
    public AppDialog setNumberText(String title) {
        if (numberBinding != null) {
            numberBinding.getFormData().setReleaseDate(title);
        }
        return this;
    }

    /**
     * For the message layout this targets firstButton; for the delete-item layout it targets
     * primaryButton.
     */
    public AppDialog setPositiveListener(View.OnClickListener positiveListener) {
        if (messageBinding != null) {
            messageBinding.firstButton.setOnClickListener(positiveListener);
        } else if (deleteItemBinding != null) {
            deleteItemBinding.primaryButton.setOnClickListener(positiveListener);
        }
        return this;
    }

    /**
     * Stores the badge together with the placeholder drawable id, which goes through setDuration;
     * only the fullscreen image layout reacts.
     */
    public AppDialog setImage(MediaFile badge) {
        if (fullscreenImageBinding != null) {
            ContentDetails c = fullscreenImageBinding.getViewModel();
            c.setBadge(badge);
            c.setDuration(R.drawable.item_place_holder);
        }
        return this;
    }

    /**
     * The color int travels through the view model's position property.
     */
    public AppDialog setMessageColor(int color) {
        if (messageBinding != null) {
            messageBinding.getViewModel().setPosition(color);
        } else if (fullscreenMessageBinding != null) {
            fullscreenMessageBinding.getItem().setPosition(color);
        }

        return this;
    }

    /**
     * The text is kept in the category property of the first layout found among the message,
     * fullscreen message, delete-item and number layouts.
     */
    public AppDialog setMessage(String subtitle) {
        if (messageBinding != null) {
            messageBinding.getViewModel().setCategory(subtitle);
        } else if (fullscreenMessageBinding != null) {
            fullscreenMessageBinding.getItem().setCategory(subtitle);
        } else if (deleteItemBinding != null) {
            deleteItemBinding.getItem().setCategory(subtitle);
        } else if (numberBinding != null) {
            numberBinding.getFormData().setCategory(subtitle);
        }
        return this;
    }

    /**
     * Stores the text as imageUrl and sets the favorite flag, on whichever of four layouts is
     * present.
     */
    public AppDialog setButtonText(String subtitle) {
        if (messageBinding != null) {
            messageBinding.getViewModel().setImageUrl(subtitle);
            messageBinding.getViewModel().setFavorite(true);
        } else if (fullscreenMessageBinding != null) {
            fullscreenMessageBinding.getItem().setImageUrl(subtitle);
            fullscreenMessageBinding.getItem().setFavorite(true);
        } else if (subscriptionBinding != null) {
            subscriptionBinding.getPresenter().setImageUrl(subtitle);
            subscriptionBinding.getPresenter().setFavorite(true);
        }  else if (numberBinding != null) {
            numberBinding.getFormData().setImageUrl(subtitle);
            numberBinding.getFormData().setFavorite(true);
        }
        return this;
    }

    /**
     * Targets secondButton on message layouts and the single button on subscription and number
     * layouts.
     */
    public AppDialog setOkListener(View.OnClickListener positiveListener) {
        if (messageBinding != null) {
            messageBinding.secondButton.setOnClickListener(positiveListener);
        } else if (fullscreenMessageBinding != null) {
            fullscreenMessageBinding.secondButton.setOnClickListener(positiveListener);
        } else if (subscriptionBinding != null) {
            subscriptionBinding.button.setOnClickListener(positiveListener);
        } else if (numberBinding != null) {
            numberBinding.button.setOnClickListener(positiveListener);
        }
        return this;
    }

    /**
     * Call only on SUBSCRIPTION_ACTIVATED dialogs: unlike the other setters there is no null
     * check, and every other type leaves subscriptionBinding null; the value goes into the price
     * property.
     */
    public void setProgress(double progress) {
        subscriptionBinding.getPresenter().setPrice(progress);
    }
    /**
     * The maximum uses the rating property, with the same SUBSCRIPTION_ACTIVATED-only rule as
     * setProgress.
     */
    public void setMaxProgress(double progress) {
        subscriptionBinding.getPresenter().setRating(progress);
    }

    /**
     * The text goes into posterUrl and the watched flag is set, for message and delete-item
     * layouts only.
     */
    public AppDialog setSubtitle(String subtitle) {
        if (messageBinding != null) {
            messageBinding.getViewModel().setPosterUrl(subtitle);
            messageBinding.getViewModel().setWatched(true);
        } else if (deleteItemBinding != null) {
            deleteItemBinding.getItem().setPosterUrl(subtitle);
            deleteItemBinding.getItem().setWatched(true);
        }
        return this;
    }

    /**
     * For the message layout this targets thirdButton; for the delete-item layout it targets
     * secondaryButton.
     */
    public AppDialog setCancelListener(View.OnClickListener cancelListener) {
        if (messageBinding != null) {
            messageBinding.thirdButton.setOnClickListener(cancelListener);
        } else if (deleteItemBinding != null) {
            deleteItemBinding.secondaryButton.setOnClickListener(cancelListener);
        }
        return this;
    }

    public AppDialog setMapClickListener(MapClickListener l) {
        // Writes the static field, so it also changes the listener of any other AppDialog already
        // open.
        mapClickListener = l;
        return this;
    }

    /**
     * The description is kept in the view model's subtitle property, for message and fullscreen
     * message layouts only.
     */
    public AppDialog setDescription(String description) {
        if (messageBinding != null) {
            messageBinding.getViewModel().setSubtitle(description);
        } else if (fullscreenMessageBinding != null) {
            fullscreenMessageBinding.getItem().setSubtitle(description);
        }
        return this;
    }
}
