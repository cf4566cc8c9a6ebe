/*
 * Binds a CartItemViewModel to a product card. The item's name goes to the title, and its main
 * picture, together with the view model's sku and quantity, goes to a thumbnail loader. Two click
 * listeners with ids 1 and 2 route card and footer taps through onClick to the DocumentListener,
 * passing the view model's item. Setters and change notifications set bits in mDirtyFlags and
 * request a rebind; executeBindings takes and clears them and rewrites only the views whose inputs
 * changed.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.ItemDocument;
import app.model2.MediaFile;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.CartItemViewModel;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.DocumentListener;
import com.lannonex.app.view.BaseTextView;

public class ProductCardBinding3 extends CartSummaryFragmentBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout cardLayout;
    private final ImageView pictureView;
    private final LinearLayout footerLayout;
    // listeners
    private final View.OnClickListener onFooterClick;
    private final View.OnClickListener onCardClick;

    public ProductCardBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots from view tags. Slots 0 and 3 go to the superclass as
        // rootContainer and titleText; the others are kept here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProductCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (BaseTextView) bindings[3]
                , (LinearLayout) bindings[0]
        );
        this.cardLayout = (LinearLayout) bindings[1];
        this.cardLayout.setTag(null);
        this.pictureView = (ImageView) bindings[2];
        this.pictureView.setTag(null);
        this.footerLayout = (LinearLayout) bindings[4];
        this.footerLayout.setTag(null);
        this.titleText.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root);
        // listeners
        onFooterClick = new ClickListener(this, 2);
        onCardClick = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Field id 0 (the whole object) sets 0x1, 89 sets 0x4, 92 sets 0x8 and 51 sets 0x10. Other ids
     * return false and cause no rebind.
     */
    private boolean onItemChanged(CartItemViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        } else if (fieldId == 89) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        } else if (fieldId == 92) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        } else if (fieldId == 51) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((CartItemViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setShippingAddress(CartItemViewModel cartViewModel) {
        // Registers this binding on slot 0 so the item's change notifications reach onFieldChange.
        // Bit 0x1 then forces every data-driven view to refresh.
        updateRegistration(0, cartViewModel);
        this.cartViewModelField = cartViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public void setOrderViewModel(DocumentListener orderViewModel) {
        // No registration is made, and bit 0x2 is in no mask tested by executeBindings, so a new
        // listener changes no views. onClick reads the field at tap time.
        this.orderViewModelField = orderViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-refresh bit. It alone attaches the click listeners, so they are set
            // on the first pass after construction and on any later invalidateAll call.
            mDirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int shippingAddressQuantity = 0;
        MediaFile shippingAddressMainPicture = null;
        String shippingAddressSku = null;
        String shippingAddressName = null;
        ItemDocument shippingAddressItem = null;
        CartItemViewModel cartViewModel = this.cartViewModelField;

        // Mask 0x3d covers a new model, fields 89, 92 and 51, and a full refresh. The item, sku
        // and quantity are read whenever any of these is dirty.
        if ((dirtyFlags & 0x3dL) != 0) {


            if (cartViewModel != null) {
                // read shippingAddress.item
                shippingAddressItem = cartViewModel.getItem();
                // read shippingAddress.sku
                shippingAddressSku = cartViewModel.getSku();
                // read shippingAddress.quantity
                shippingAddressQuantity = cartViewModel.getQuantity();
            }


            // Mask 0x31 limits the name lookup to a new model, field 51 or a full refresh, which
            // are the only cases that rewrite the title.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (shippingAddressItem != null) {
                        // read shippingAddress.item.name
                        shippingAddressName = shippingAddressItem.getName();
                    }
            }

            // A null view model or item leaves the picture null, the sku null and the quantity 0,
            // and these defaults are still passed to the loader.
            if (shippingAddressItem != null) {
                // read shippingAddress.item.mainPicture
                shippingAddressMainPicture = shippingAddressItem.getMainPicture();
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // For example, a change of field 89 sets only 0x4, which is outside 0x31, so the title
            // is kept and only the thumbnail reloads. A change of field 51 rewrites both.
            TextViewBindingAdapter.setText(this.titleText, shippingAddressName);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.cardLayout.setOnClickListener(onCardClick);
            this.footerLayout.setOnClickListener(onFooterClick);
        }
        if ((dirtyFlags & 0x3dL) != 0) {

            BindingAdapters.loadThumbnailImage((this.pictureView), shippingAddressMainPicture, shippingAddressSku, shippingAddressQuantity);
        }
    }

    @Override
    public final void onClick(int viewId, View callbackArg_0) {
        // localize variables for thread safety
        // orderViewModel
        DocumentListener orderViewModel = this.orderViewModelField;
        // shippingAddress
        CartItemViewModel cartViewModel = this.cartViewModelField;
        // orderViewModel != null
        boolean orderViewModelJavaLangObjectNull = false;
        // orderViewModel != null && shippingAddress != null
        boolean orderViewModelJavaLangObjectNullShippingAddressJavaLangObjectNull = false;
        // shippingAddress != null
        boolean cartViewModelJavaLangObjectNull = false;

        // Each case calls the listener only when both the listener and the view model are set, so
        // taps that arrive before either setter has run are dropped.
        switch (viewId) {
            case 1: {
                orderViewModelJavaLangObjectNull = (orderViewModel) != (null);
                orderViewModelJavaLangObjectNullShippingAddressJavaLangObjectNull = (orderViewModelJavaLangObjectNull) && ((cartViewModel) != (null));
                if (orderViewModelJavaLangObjectNullShippingAddressJavaLangObjectNull) {
                    orderViewModel.onItemClicked(cartViewModel.getItem());
                }
                break;
            }
            case 2: {
                orderViewModelJavaLangObjectNull = (orderViewModel) != (null);
                cartViewModelJavaLangObjectNull = (cartViewModel) != (null);
                orderViewModelJavaLangObjectNullShippingAddressJavaLangObjectNull = (orderViewModelJavaLangObjectNull) && (cartViewModelJavaLangObjectNull);
                if (orderViewModelJavaLangObjectNullShippingAddressJavaLangObjectNull) {
                    orderViewModel.onItemFooterClicked(cartViewModel.getItem());
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 196 supplies the cart item view model and 60 supplies the listener; other
        // ids return false.
        if (196 == variableId) {
            setShippingAddress((CartItemViewModel) variable);
        } else if (60 == variableId) {
            setOrderViewModel((DocumentListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
