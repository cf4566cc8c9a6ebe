/*
 * Binds a store form layout to an ImageModel, keeping three image slots, their hint texts, two
 * visibility toggles and seven text inputs in step with the model. Model field notifications
 * arrive through onFieldChange, which sets one dirty bit per field id. executeBindings copies and
 * clears those bits under the lock, calls only the getters the bits require and writes only the
 * views they affect. On the first full rebind each input gets an InverseBindingListener as text
 * watcher, copying typed text back into the ImageModel or its StoreDetails, and seven
 * ClickListener ids route taps through onClick to ClickActions methods.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.MediaFile;
import api.request.model.StoreDetails;
import com.google.android.gms.maps.MapView;
import com.lannonex.app.R;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.ui.ClickActions;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.ImageModel;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseEditText;
import com.lannonex.app.view.BaseTextView;

public class StoreFormBinding extends AddressFormBinding3 implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private final FrameLayout rootLayout;
    private final FrameLayout clickableFrame;
    private final ImageView iconView;
    private final BaseTextView infoText;
    private final BaseButton actionButton;
    private final LinearLayout linearRowOne;
    private final LinearLayout linearRowTwo;
    private final LinearLayout linearRowThree;
    private final FrameLayout frameRowFour;
    private final ImageView imageView;
    private final BaseTextView textView;
    private final FrameLayout frameRowFive;
    private final ImageView frameFiveImage;
    private final BaseTextView labelText;
    private final FrameLayout frameRowSix;
    private final View.OnClickListener frameSixClickListener;
    private final View.OnClickListener clickableFrameClickListener;
    private final View.OnClickListener actionButtonClickListener;
    private final View.OnClickListener frameFourClickListener;
    private final View.OnClickListener rowTwoClickListener;
    private final View.OnClickListener rowOneClickListener;
    private final View.OnClickListener frameFiveClickListener;
    /**
     * Begins at all ones until the constructor's invalidateAll resets it to 0x10000. Bits 0x1 to
     * 0x8000 are model fields set in onChangeStoreDetails, and 0x10000 is a full rebind; nothing
     * in this class sets 0x2, which is why the executeBindings entry mask 0x1fffd leaves it out.
     */
    private long mDirtyFlags = -1;

    /**
     * Inverse half of the nameInput pairing: executeBindings fills nameInput from the media
     * address, and this writes typed text back through StoreDetails.setAddress. With a null model
     * or null media the edit is dropped. None of these listeners sets a dirty bit, so views update
     * again only when the model reports the change.
     */
    private InverseBindingListener addressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(nameInput);
            ImageModel item = viewModel;

            boolean nullCheck1 = (item != null);

            if (nullCheck1) {
                StoreDetails media = item.getMedia();
                boolean nullCheck2 = (media != null);
                if (nullCheck2) {
                    media.setAddress(s);
                }
            }
        }
    };

    /**
     * Pairs emailInput with the media short description, the reverse of its setText in
     * executeBindings.
     */
    private InverseBindingListener shortDescriptionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(emailInput);
            ImageModel item = viewModel;

            boolean nullCheck1 = (item != null);

            if (nullCheck1) {
                StoreDetails media = item.getMedia();
                boolean nullCheck2 = (media != null);
                if (nullCheck2) {
                    media.setShortDescription(s);
                }
            }
        }
    };

    /**
     * Pairs phoneInput with the media description.
     */
    private InverseBindingListener descriptionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(phoneInput);
            ImageModel item = viewModel;

            boolean nullCheck1 = (item != null);

            if (nullCheck1) {
                StoreDetails media = item.getMedia();
                boolean nullCheck2 = (media != null);
                if (nullCheck2) {
                    media.setDescription(s);
                }
            }
        }
    };

    /**
     * Pairs addressInput with the ImageModel caption itself, so unlike the StoreDetails listeners
     * it needs only a non-null model.
     */
    private InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(addressInput);
            ImageModel item = viewModel;

            boolean nullCheck1 = (item != null);

            if (nullCheck1) {
                item.setCaption(s);
            }
        }
    };

    /**
     * Pairs cityInput with the ImageModel alt text; needs only a non-null model.
     */
    private InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(cityInput);
            ImageModel item = viewModel;

            boolean nullCheck1 = (item != null);

            if (nullCheck1) {
                item.setAltText(s);
            }
        }
    };

    /**
     * Pairs zipInput with the media name.
     */
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(zipInput);
            ImageModel item = viewModel;

            boolean nullCheck1 = (item != null);

            if (nullCheck1) {
                StoreDetails media = item.getMedia();
                boolean nullCheck2 = (media != null);
                if (nullCheck2) {
                    media.setName(s);
                }
            }
        }
    };

    /**
     * Pairs countryInput with the media time of work.
     */
    private InverseBindingListener timeOfWorkListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(countryInput);
            ImageModel item = viewModel;

            boolean nullCheck1 = (item != null);

            if (nullCheck1) {
                StoreDetails media = item.getMedia();
                boolean nullCheck2 = (media != null);
                if (nullCheck2) {
                    media.setTimeOfWork(s);
                }
            }
        }
    };

    static {
        includedLayouts = null;
        // These five views are found by resource id and stored at indices 23 to 27 of the bindings
        // array, after the views at 0 to 22. The private constructor passes all five straight to
        // the superclass.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.spinner_category_1, 23);
        viewsWithIds.put(R.id.spinner_category_2, 24);
        viewsWithIds.put(R.id.spinner_category_3, 25);
        viewsWithIds.put(R.id.layout_off_and_brand, 26);
        viewsWithIds.put(R.id.map, 27);
    }

    public StoreFormBinding(DataBindingComponent bindingComponent, View root) {
        // 28 is the array size, covering indices 0 to 27 as read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, includedLayouts, viewsWithIds));
    }

    /**
     * Gives each observed ImageModel field id its own bit from 0x1 to 0x8000. Id 0 sets 0x1, which
     * every view group mask in executeBindings includes, so it refreshes everything but the
     * one-time listener setup. Any other id returns false and requests no rebind.
     */
    private boolean onChangeStoreDetails(ImageModel object, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 90) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 169) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 147) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 146) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 145) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId == 68) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        } else if (fieldId == 67) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        } else if (fieldId == 66) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        } else if (fieldId == 183) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            return true;
        } else if (fieldId == 182) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }
            return true;
        } else if (fieldId == 181) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
            }
            return true;
        } else if (fieldId == 98) {
            synchronized (this) {
                this.mDirtyFlags |= 8192L;
            }
            return true;
        } else if (fieldId == 96) {
            synchronized (this) {
                this.mDirtyFlags |= 16384L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                this.mDirtyFlags |= 32768L;
            }
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x10000 alone. That bit is in every group mask, and it is
            // the only bit that attaches click listeners and text watchers.
            mDirtyFlags = 65536L;
        }
        requestRebind();
    }


    @Override
    public final void onClick(int _internalCallbackOtherEventId, View view) {
        boolean nullCheck1;
        ClickActions handler;
        // Ids match those given to each ClickListener in the constructor: 1 frameRowFour, 2
        // frameRowFive, 3 frameRowSix, 4 clickableFrame, 5 actionButton, 6 linearRowOne, 7
        // linearRowTwo. A null handler or any other id does nothing.
        switch (_internalCallbackOtherEventId) {
            case 1: {
                handler = this.handler;
                nullCheck1 = (handler != null);
                if (nullCheck1) {
                    handler.onFrameFour();
                }
                break;
            }
            case 2: {
                handler = this.handler;
                nullCheck1 = (handler != null);
                if (nullCheck1) {
                    handler.onFrameFive();
                }
                break;
            }
            case 3: {
                handler = this.handler;
                nullCheck1 = (handler != null);

                if (nullCheck1) {
                    handler.onFrameSix();
                }
                break;
            }
            case 4: {
                handler = this.handler;
                nullCheck1 = (handler != null);

                if (nullCheck1) {
                    handler.onClickableFrame();
                }
                break;
            }
            case 5: {
                handler = this.handler;
                nullCheck1 = (handler != null);

                if (nullCheck1) {
                    handler.onActionButton();
                }
                break;
            }
            case 6: {
                handler = this.handler;
                nullCheck1 = (handler != null);

                if (nullCheck1) {
                    handler.onRowOne();
                }
                break;
            }
            case 7: {
                handler = this.handler;
                nullCheck1 = (handler != null);

                if (nullCheck1) {
                    handler.onRowTwo();
                }
                break;
            }
            default:

        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits for the next pass rather than being lost.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageModel item = viewModel;

        // With a null model these defaults are what the dirty views receive: null images and
        // texts, 0 as the numeric image argument, and false for the visibility flags.
        Object secondImage = null;
        int secondPlaceholder = 0;
        boolean secondImageMissing = false;
        boolean hasSecondImage = false;
        boolean rowThreeVisible = false;
        boolean formVisible = false;
        String altText = null;
        Object firstImage = null;
        int firstPlaceholder = 0;
        boolean hasFirstImage = false;
        boolean firstImageMissing = false;
        Object thirdImage = null;
        int thirdPlaceholder = 0;
        boolean thirdImageMissing = false;
        boolean hasThirdImage = false;
        String caption = null;
        String name = null;
        String shortDescription = null;
        String address = null;
        String description = null;
        String timeOfWork = null;

        // Bits above 0x10000 are local only: they mark which fallback media must be read below.
        if ((flags & 0x1fffdL) != 0) {
            // Banner group: fields 68, 67, 66 (0x80, 0x100, 0x200) plus 0x1 and 0x10000. Its hint
            // subset 0x10181 leaves out 0x200, so a change to field 66 alone reloads
            // frameFiveImage without recomputing secondImageMissing or touching labelText.
            if ((flags & 0x10381L) != 0) {
                if (item != null) {
                    secondImage = item.getBannerUri();
                    secondPlaceholder = item.getBannerWidth();
                }
                if ((flags & 0x10181L) != 0) {
                    secondImageMissing = secondImage == null;
                    if (secondImageMissing) {
                        // 0x4000000 is what later lets secondMediaMissing become true.
                        flags |= 0x4000000L;
                    } else {
                        flags |= 0x2000000L;
                    }
                }
                hasSecondImage = secondImage != null;
                if ((flags & 0x10381L) != 0) {
                    // 0x8000000, set for a null banner URI, is one of the two bits that make the
                    // banner badge be read below.
                    flags |= hasSecondImage ? 0x10000000L : 0x8000000L;
                }
            }
            // Field 21 (0x8000) drives linearRowThree visibility from getBusy.
            if ((flags & 0x18001L) != 0 && item != null) {
                rowThreeVisible = item.getBusy();
            }
            // Field 90 (0x4) drives formLayout visibility.
            if ((flags & 0x10005L) != 0 && item != null) {
                formVisible = item.getMainLayoutVisibility();
            }
            // Field 96 (0x4000) drives the cityInput text.
            if ((flags & 0x14001L) != 0 && item != null) {
                altText = item.getAltText();
            }
            // Poster group: fields 147, 146, 145 (0x10, 0x20, 0x40); its hint subset 0x10031 drops
            // 0x40. 0x20000, set for a null poster URI, makes the poster badge be read below.
            if ((flags & 0x10071L) != 0) {
                if (item != null) {
                    firstPlaceholder = item.getPosterWidth();
                    firstImage = item.getPosterUri();
                }
                hasFirstImage = firstImage != null;
                flags |= hasFirstImage ? 0x40000L : 0x20000L;
                if ((flags & 0x10031L) != 0) {
                    firstImageMissing = firstImage == null;
                    if (firstImageMissing) {
                        flags |= 0x1000000L;
                    } else {
                        flags |= 0x800000L;
                    }
                }
            }
            // Thumbnail group: fields 183, 182, 181 (0x400, 0x800, 0x1000), with hint subset
            // 0x10c01 dropping 0x1000.
            if ((flags & 0x11c01L) != 0) {
                if (item != null) {
                    thirdImage = item.getThumbnailUri();
                    thirdPlaceholder = item.getThumbnailWidth();
                }
                if ((flags & 0x10c01L) != 0) {
                    thirdImageMissing = thirdImage == null;
                    if (thirdImageMissing) {
                        flags |= 0x400000L;
                    } else {
                        flags |= 0x200000L;
                    }
                }
                hasThirdImage = thirdImage != null;
                if ((flags & 0x11c01L) != 0) {
                    flags |= hasThirdImage ? 0x100000L : 0x80000L;
                }
            }
            // Field 98 (0x2000) drives the addressInput text from the caption.
            if ((flags & 0x12001L) != 0 && item != null) {
                caption = item.getCaption();
            }
            // Field 169 (0x8) refreshes all five StoreDetails texts together; a null model or null
            // media leaves all five null, and null is what those inputs are given.
            if ((flags & 0x10009L) != 0) {
                StoreDetails media = null;
                if (item != null) {
                    media = item.getMedia();
                }
                if (media != null) {
                    name = media.getName();
                    shortDescription = media.getShortDescription();
                    address = media.getAddress();
                    description = media.getDescription();
                    timeOfWork = media.getTimeOfWork();
                }
            }
        }

        MediaFile thirdMedia = null;
        boolean thirdMediaMissing = false;
        // The thumbnail badge is read only when the thumbnail URI was null (0x80000 or 0x400000).
        // thirdMediaMissing also needs 0x400000, which is added only when the hint subset was
        // dirty.
        if ((flags & 0x480000L) != 0) {
            if (item != null) {
                thirdMedia = item.getThumbnailBadge();
            }
            thirdMediaMissing = (flags & 0x400000L) != 0 && thirdMedia == null;
        }
        MediaFile secondMedia = null;
        boolean secondMediaMissing = false;
        // Same rule for the banner: 0x8000000 or 0x4000000 means no banner URI.
        if ((flags & 0xc000000L) != 0) {
            if (item != null) {
                secondMedia = item.getBannerBadge();
            }
            secondMediaMissing = (flags & 0x4000000L) != 0 && secondMedia == null;
        }
        MediaFile firstMedia = null;
        boolean firstMediaMissing = false;
        // Same rule for the poster: 0x20000 or 0x1000000 means no poster URI.
        if ((flags & 0x1020000L) != 0) {
            if (item != null) {
                firstMedia = item.getPosterBadge();
            }
            firstMediaMissing = (flags & 0x1000000L) != 0 && firstMedia == null;
        }

        long firstFlags = flags & 0x10071L;
        // Each image shows its URI when present and its badge MediaFile otherwise; when a group is
        // not dirty its source stays null, but its setImageUrl call is skipped as well.
        Object firstImageSource = firstFlags != 0 ? (hasFirstImage ? firstImage : firstMedia) : null;
        long thirdFlags = flags & 0x11c01L;
        // Example: only field 181 changed, so flags is 0x1000, and the thumbnail URI is null.
        // 0x11c01 matches and 0x10c01 does not, so hasThirdImage is false and 0x80000 is added.
        // The badge is read and becomes thirdImageSource, but thirdHintFlags is 0, so infoText
        // keeps its state.
        Object thirdImageSource = thirdFlags != 0 ? (hasThirdImage ? thirdImage : thirdMedia) : null;
        long thirdHintFlags = flags & 0x10c01L;
        // A hint shows only when both the URI and the badge are null. With a null model on a full
        // rebind all three hints turn visible, since each URI is null and no badge is read.
        boolean thirdHintVisible = thirdHintFlags != 0 && thirdImageMissing && thirdMediaMissing;
        long firstHintFlags = flags & 0x10031L;
        boolean firstHintVisible = firstHintFlags != 0 && firstImageMissing && firstMediaMissing;
        long secondHintFlags = flags & 0x10181L;
        boolean secondHintVisible = secondHintFlags != 0 && secondImageMissing && secondMediaMissing;
        long secondFlags = flags & 0x10381L;
        Object secondImageSource = secondFlags != 0 ? (hasSecondImage ? secondImage : secondMedia) : null;

        if ((flags & 0x10005L) != 0) {
            BindingAdapters.setVisibleOrGone(formLayout, formVisible);
        }
        // Only 0x10000 reaches this block, so listeners and watchers are attached after
        // invalidateAll rather than on every field change.
        if ((flags & 0x10000L) != 0) {
            clickableFrame.setOnClickListener(clickableFrameClickListener);
            actionButton.setOnClickListener(actionButtonClickListener);
            linearRowOne.setOnClickListener(rowOneClickListener);
            linearRowTwo.setOnClickListener(rowTwoClickListener);
            frameRowFour.setOnClickListener(frameFourClickListener);
            frameRowFive.setOnClickListener(frameFiveClickListener);
            frameRowSix.setOnClickListener(frameSixClickListener);
            // Each input gets the listener of its own pairing;
            // TextViewBindingAdapter.setTextWatcher swaps out the watcher it attached earlier, so
            // a repeated invalidateAll does not stack watchers.
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, addressListener);
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, shortDescriptionListener);
            TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, descriptionListener);
            TextViewBindingAdapter.setTextWatcher(addressInput, null, null, null, phoneListener);
            TextViewBindingAdapter.setTextWatcher(cityInput, null, null, null, emailListener);
            TextViewBindingAdapter.setTextWatcher(zipInput, null, null, null, nameListener);
            TextViewBindingAdapter.setTextWatcher(countryInput, null, null, null, timeOfWorkListener);
        }
        // Thumbnail goes to iconView, poster to imageView and banner to frameFiveImage, each with
        // its width getter's value as the third argument.
        if (thirdFlags != 0) {
            BindingAdapters.setImageUrl(iconView, thirdImageSource, thirdPlaceholder);
        }
        if (thirdHintFlags != 0) {
            BindingAdapters.setVisibleOrGone(infoText, thirdHintVisible);
        }
        if ((flags & 0x18001L) != 0) {
            BindingAdapters.setVisibleOrGone(linearRowThree, rowThreeVisible);
        }
        if (firstFlags != 0) {
            BindingAdapters.setImageUrl(imageView, firstImageSource, firstPlaceholder);
        }
        if (firstHintFlags != 0) {
            BindingAdapters.setVisibleOrGone(textView, firstHintVisible);
        }
        if (secondFlags != 0) {
            BindingAdapters.setImageUrl(frameFiveImage, secondImageSource, secondPlaceholder);
        }
        if (secondHintFlags != 0) {
            BindingAdapters.setVisibleOrGone(labelText, secondHintVisible);
        }
        // Forward half of the pairings set up by the inverse listeners.
        // TextViewBindingAdapter.setText skips text equal to what the view already shows, so the
        // watcher's own write coming back through a field change is not written again.
        if ((flags & 0x10009L) != 0) {
            TextViewBindingAdapter.setText(nameInput, address);
            TextViewBindingAdapter.setText(emailInput, shortDescription);
            TextViewBindingAdapter.setText(phoneInput, description);
            TextViewBindingAdapter.setText(zipInput, name);
            TextViewBindingAdapter.setText(countryInput, timeOfWork);
        }
        if ((flags & 0x12001L) != 0) {
            TextViewBindingAdapter.setText(addressInput, caption);
        }
        if ((flags & 0x14001L) != 0) {
            TextViewBindingAdapter.setText(cityInput, altText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the ImageModel, is handled here; any other slot reports no change.
        switch (localFieldId) {
            case 0: {
                return onChangeStoreDetails((ImageModel) object, fieldId);
            }
        }
        return false;
    }


    private StoreFormBinding(DataBindingComponent bindings, View root, Object[] bindingViews) {
        // Index 1 goes to the superclass and is then untagged as formLayout, together with 2, 13
        // to 18 and 23 to 27. This class keeps indices 0 and 3 to 12 and 19 to 22.
        super(bindings, root, 1, (LinearLayout) bindingViews[1], (LinearLayout) bindingViews[26], (MapView) bindingViews[27], (Spinner) bindingViews[23], (Spinner) bindingViews[24], (Spinner) bindingViews[25], (BaseEditText) bindingViews[16], (BaseEditText) bindingViews[17], (BaseEditText) bindingViews[18], (BaseEditText) bindingViews[13], (BaseEditText) bindingViews[14], (BaseEditText) bindingViews[2], (BaseEditText) bindingViews[15]);
        formLayout.setTag(null);
        rootLayout = (FrameLayout) bindingViews[0];
        rootLayout.setTag(null);
        clickableFrame = (FrameLayout) bindingViews[10];
        clickableFrame.setTag(null);
        iconView = (ImageView) bindingViews[11];
        this.iconView.setTag(null);
        infoText = (BaseTextView) bindingViews[12];
        infoText.setTag(null);
        actionButton = (BaseButton) bindingViews[19];
        actionButton.setTag(null);
        linearRowOne = (LinearLayout) bindingViews[20];
        linearRowOne.setTag(null);
        this.linearRowTwo = (LinearLayout) bindingViews[21];
        this.linearRowTwo.setTag(null);
        this.linearRowThree = (LinearLayout) bindingViews[22];
        this.linearRowThree.setTag(null);
        frameRowFour = (FrameLayout) bindingViews[3];
        frameRowFour.setTag(null);
        imageView = (ImageView) bindingViews[4];
        imageView.setTag(null);
        textView = (BaseTextView) bindingViews[5];
        textView.setTag(null);
        frameRowFive = (FrameLayout) bindingViews[6];
        frameRowFive.setTag(null);
        frameFiveImage = (ImageView) bindingViews[7];
        frameFiveImage.setTag(null);
        labelText = (BaseTextView) bindingViews[8];
        labelText.setTag(null);
        frameRowSix = (FrameLayout) bindingViews[9];
        frameRowSix.setTag(null);
        nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        addressInput.setTag(null);
        cityInput.setTag(null);
        zipInput.setTag(null);
        this.countryInput.setTag(null);
        setRootTag(root);
        frameSixClickListener = new ClickListener(this, 3);
        clickableFrameClickListener = new ClickListener(this, 4);
        actionButtonClickListener = new ClickListener(this, 5);
        frameFourClickListener = new ClickListener(this, 1);
        rowTwoClickListener = new ClickListener(this, 7);
        rowOneClickListener = new ClickListener(this, 6);
        frameFiveClickListener = new ClickListener(this, 2);
        // Runs after every field is assigned, because the rebind it requests reads all of them.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
