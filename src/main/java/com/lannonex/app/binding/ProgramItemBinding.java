/*
 * Shows a ShippingViewModel's shipment as a rounded thumbnail and a name text inside a container.
 * Taps on the container are forwarded, with the shipment, to a ChannelActions presenter.
 * setViewModel registers the model for property events, while setPresenter only stores the
 * presenter. Property events set bits in mDirtyFlags. executeBindings then reads the shipment,
 * tracking code and weight, and rewrites the image, the name and, on a full rebind only, the click
 * listener. 0x20 is the full-rebind bit.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.ShippingViewModel;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.ChannelActions;
import com.lannonex.app.view.BaseTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.model2.ItemDocument;
import app.model2.MediaFile;

public class ProgramItemBinding extends RoundedItemBinding3 implements ClickListener.ClickHandler {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    /**
     * Created once in the constructor with source id 1; taps come back through onClick.
     */
    private final View.OnClickListener mCallback;
    
    private long mDirtyFlags = -1L;

    public ProgramItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProgramItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Views at indices 1, 2 and 0 of the mapped array go to the superclass as avatarImage,
        // nameText and container.
        super(bindingComponent, root, 1
            , (RoundedImageView) bindings[1]
            , (BaseTextView) bindings[2]
            , (LinearLayout) bindings[0]
            );
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // Starts with the full-rebind bit so the first pass loads the image and attaches the
        // listener.
        invalidateAll();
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

    public void invalidateAll() {
        synchronized(this) {
                // 32 is 0x20. It lies in both the image mask (0x3d) and the name mask (0x31), and
                // it alone attaches the listener.
                mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemFieldChange((ShippingViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 sets 0x1, 89 sets 0x4, 125 sets 0x8 and 51 sets 0x10; any other id returns false. For
     * example, id 51 sets 0x10, which is in both 0x3d and 0x31, so both the image and the name are
     * redone.
     */
    private boolean onItemFieldChange(ShippingViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ShippingViewModel ViewModel) {
        // Registers the model in slot 0, dropping the listener on any earlier model, so later
        // property events reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelWeight = 0;
        ShippingViewModel viewModel = this.viewModel;
        java.lang.String viewModelTrackingCode = null;
        java.lang.String viewModelShipmentName = null;
        ItemDocument viewModelShipment = null;
        MediaFile viewModelShipmentMainPicture = null;

        // 0x3d is every bit except 0x2, so setting only the presenter rereads nothing.
        if ((dirtyFlags & 0x3dL) != 0) {



                // All three getters are called together whenever any of these bits is set, even if
                // only one property changed.
                if (viewModel != null) {
                    // read viewModel.shipment
                    viewModelShipment = viewModel.getShipment();
                    // read viewModel.trackingCode
                    viewModelTrackingCode = viewModel.getTrackingCode();
                    // read viewModel.weight
                    viewModelWeight = viewModel.getWeight();
                }


                // The name is needed only under 0x31 (a replaced model, property 51 or a full
                // rebind). With only 0x4 or 0x8 set, it stays null but is also not written.
                if (((dirtyFlags & 0x31L) != 0) && (viewModelShipment != null)) {
                    // read viewModel.shipment.name
                    viewModelShipmentName = viewModelShipment.getName();
                }
                // The main picture is read under the outer mask alone, because the thumbnail also
                // depends on bits 0x4 and 0x8.
                if ((viewModelShipment != null)) {
                    // read viewModel.shipment.mainPicture
                    viewModelShipmentMainPicture = viewModelShipment.getMainPicture();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3dL) != 0) {

            // With a null model, the adapter receives a null picture, a null tracking code and a
            // weight of 0.
            BindingAdapters.loadThumbnailImage(this.avatarImage, viewModelShipmentMainPicture, viewModelTrackingCode, viewModelWeight);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, viewModelShipmentName);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.container.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ShippingViewModel viewModel = this.viewModel;
        // presenter
        ChannelActions presenter = this.presenter;
        boolean viewModelNotNull = false;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        presenterJavaLangObjectNull = (presenter) != (null);
        // True only when both presenter and viewModel are set; otherwise the tap is ignored.
        viewModelNotNull = presenterJavaLangObjectNull && viewModelJavaLangObjectNull;
        if (viewModelNotNull) {

            // The shipment is read at tap time, so it may differ from what the last bind showed
            // and may be null.
            presenter.onItemClick(viewModel.getShipment());
        }
    }
    @Override
    public void setPresenter(@Nullable ChannelActions Presenter) {
        // Bit 0x2 is in no executeBindings mask, so nothing on screen changes; only onClick reads
        // the presenter.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 196 and 60 are the only variables accepted; any other id returns false.
        if (196 == variableId) {
            setViewModel((ShippingViewModel) variable);
        } else if (60 == variableId) {
            setPresenter((ChannelActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
