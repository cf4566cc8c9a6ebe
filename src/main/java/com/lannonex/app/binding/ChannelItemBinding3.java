/*
 * Binds one list row of a ShippingViewModel to an avatar image, a name text and a clickable
 * layout, and forwards that layout's clicks to a ChannelActions presenter. Setters and
 * property-change callbacks only set bits in dirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the object lock, then refreshes only the views whose
 * masks intersect them. The view model is observed in local field slot 0, so onFieldChange routes
 * its property changes to handleFieldChange. The presenter is not bound to any view and is read
 * only when a click arrives.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.ChannelActions;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.ShippingViewModel;
import com.lannonex.app.view.BaseTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.model2.ItemDocument;
import app.model2.MediaFile;

public class ChannelItemBinding3 extends RoundedItemBinding3 implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final View.OnClickListener clickListener;
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 32 before any
     * binding pass runs.
     */
    private long dirtyFlags = -1;
    private final LinearLayout clickLayout;

    public ChannelItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // Maps a changed property id of the view model to its dirty bit.
    private boolean handleFieldChange(ShippingViewModel model, int loopFieldId) {
        // Bit layout: 1 is a new model or a whole-model change (id 0), 2 is the presenter, 4, 8
        // and 16 are property ids 89, 125 and 51, and 32 is a full rebind. Returning false tells
        // the caller this binding does not use the id.
        if (loopFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (loopFieldId == 89) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        } else if (loopFieldId == 125) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        } else if (loopFieldId != 51) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override
    public void setPresenter(ChannelActions loopPresenter) {
        // Bit 2 is in none of executeBindings' masks, so this rebind changes no view; onClick
        // picks up the new presenter when the row is tapped.
        this.presenter = loopPresenter;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ShippingViewModel loopViewModel) {
        // Registers the new model in slot 0 so its property changes reach onFieldChange; this
        // replaces any earlier registration.
        updateRegistration(0, loopViewModel);
        this.viewModel = loopViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    // Marks every binding dirty so the next pass rebinds all views.
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 32 is in every mask that executeBindings tests (61, 49
            // and 32), so this one bit refreshes every view and reattaches the click listener.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int loopId, View loopView) {
        ChannelActions channelActions = this.presenter;
        ShippingViewModel shippingViewModel = this.viewModel;
        // Does nothing unless both the presenter and the view model are set; the shipment passed
        // on may still be null.
        if ((channelActions != null ? 1 : 0) != 0) {
            if ((shippingViewModel == null ? false : true)) {
                channelActions.onItemClick(shippingViewModel.getShipment());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long loopFlags;
        ItemDocument loopShipment;
        String loopName;
        // Copies and clears the flags in one locked step, so changes that arrive during the pass
        // set fresh bits for the next pass.
        synchronized (this) {
            loopFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShippingViewModel loopShippingViewModel = this.viewModel;
        String trackingCode = null;
        int weight = 0;
        MediaFile mainPictureMediaFile0 = null;
        // 61 is 32|16|8|4|1, so any model-related bit reloads the thumbnail inputs. With a null
        // model the shipment, tracking code and weight stay null, null and 0.
        if ((loopFlags & 61) != 0) {
            if (loopShippingViewModel != null) {
                loopShipment = loopShippingViewModel.getShipment();
                trackingCode = loopShippingViewModel.getTrackingCode();
                weight = loopShippingViewModel.getWeight();
            } else {
                loopShipment = null;
            }
            // 49 is 32|16|1, so the name is read only for a full rebind, a new model or property
            // id 51. For example, flags 4 (id 89) reload the image but skip the name.
            if ((loopFlags & 49) == 0 || loopShipment == null) {
                loopName = null;
            } else {
                loopName = loopShipment.getName();
            }
            if (loopShipment != null) {
                mainPictureMediaFile0 = loopShipment.getMainPicture();
            }
        } else {
            loopName = null;
        }
        if ((loopFlags & 61) != 0) {
            BindingAdapters.loadThumbnailImage(this.avatarImage, mainPictureMediaFile0, trackingCode, weight);
        }
        if ((loopFlags & 49) != 0) {
            TextViewBindingAdapter.setText(this.nameText, loopName);
        }
        if ((loopFlags & 32) != 0) {
            // Runs only on a full rebind, because the listener object never changes after
            // construction.
            this.clickLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return handleFieldChange((ShippingViewModel) object, fieldId);
    }

    private ChannelItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow mapBindings' order for this layout: 0 container, 1 click layout, 2 avatar,
        // 3 name text. The 1 is the number of observed field slots.
        super(bindingComponent, root, 1, (RoundedImageView) bindings[2], (BaseTextView) bindings[3], (LinearLayout) bindings[0]);
        // Clears the tags that mapBindings used to locate each bound view.
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.clickLayout = (LinearLayout) bindings[1];
        this.clickLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Id 1 is what onClick receives; onClick ignores it because this layout has one clickable
        // view.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 60 and 196 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, so callers know the variable was not accepted.
        if (60 == variableId) {
            setPresenter((ChannelActions) variable);
        } else if (196 == variableId) {
            setViewModel((ShippingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
