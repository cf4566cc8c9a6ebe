/*
 * Binds one cart item view model to a card. The item name goes to two text views, and the item's
 * main picture, SKU and quantity go to a thumbnail loader. Click listeners on the title, content
 * and action areas call a document listener with the view model's current item. Setter calls and
 * property changes set bits in mDirtyFlags and request a rebind, and executeBindings applies only
 * the work those bits select; the click listeners are attached only on a pass following
 * invalidateAll.
 */
package com.lannonex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ItemCardBinding extends CartSummaryFragmentBinding implements com.lannonex.app.generated.callback.ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings finds all six views by their binding tags. Slots 0 and 1 go to
     * the superclass as the root container and the title.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout layoutContent;
    private final android.widget.ImageView imageThumb;
    private final com.lannonex.app.view.BaseTextView textName;
    private final android.widget.LinearLayout layoutAction;
    private final android.view.View.OnClickListener mOnClickListener3;
    private final android.view.View.OnClickListener mOnClickListener1;
    private final android.view.View.OnClickListener mOnClickListener2;

    public ItemCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.lannonex.app.view.BaseTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.titleText.setTag(null);
        this.layoutContent = (android.widget.LinearLayout) bindings[2];
        this.layoutContent.setTag(null);
        this.imageThumb = (android.widget.ImageView) bindings[3];
        this.imageThumb.setTag(null);
        this.textName = (com.lannonex.app.view.BaseTextView) bindings[4];
        this.textName.setTag(null);
        this.layoutAction = (android.widget.LinearLayout) bindings[5];
        this.layoutAction.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root);
        // The number given to each ClickListener is the sourceId later passed to onClick: 1 is the
        // title, 2 the content and 3 the action area, as assigned in executeBindings.
        mOnClickListener3 = new com.lannonex.app.generated.callback.ClickListener(this, 3);
        mOnClickListener1 = new com.lannonex.app.generated.callback.ClickListener(this, 1);
        mOnClickListener2 = new com.lannonex.app.generated.callback.ClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the only bit that attaches the click listeners, so they are set on
                // the first pass after construction.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setShippingAddress(com.lannonex.app.address.CartItemViewModel ShippingAddress) {
        // Only the cart view model is registered for property callbacks, as local field 0; the
        // listener passed to setOrderViewModel is not observed.
        updateRegistration(0, ShippingAddress);
        this.cartViewModelField = ShippingAddress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    public void setOrderViewModel(com.lannonex.app.handler.DocumentListener OrderViewModel) {
        // Bit 0x2 is in no executeBindings mask, so a new listener causes no view updates. onClick
        // reads this field when a click happens, so the new listener still applies from the next
        // click.
        this.orderViewModelField = OrderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lannonex.app.address.CartItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property 51 sets 0x4, which lies in the name mask 0x25. Properties 89 and 92 set 0x8 and
     * 0x10, which only the thumbnail mask 0x3d covers. Id 0 reuses 0x1, and other ids return
     * false.
     */
    private boolean onChangeViewModel(com.lannonex.app.address.CartItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock lets changes made during this pass set new bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelSku = null;
        com.lannonex.app.address.CartItemViewModel ViewModel = this.cartViewModelField;
        app.model2.MediaFile viewModelItemMainPicture = null;
        int viewModelQuantity = 0;
        app.model2.ItemDocument viewModelItem = null;

        // Example: a change to property 89 leaves dirtyFlags at 0x8. This passes 0x3d, so the
        // item, SKU and quantity are read and the thumbnail is reloaded. It fails 0x25, so the
        // name is neither read nor set again.
        if ((dirtyFlags & 0x3dL) != 0) {

                if (ViewModel != null) {
                    // read viewModel.item
                    viewModelItem = ViewModel.getItem();
                    // read viewModel.sku
                    viewModelSku = ViewModel.getSku();
                    // read viewModel.quantity
                    viewModelQuantity = ViewModel.getQuantity();
                }

                // read viewModel.item.name
                if ((dirtyFlags & 0x25L) != 0 && viewModelItem != null) {
                    viewModelTitle = viewModelItem.getName();
                }

                // read viewModel.item.mainPicture
                if (viewModelItem != null) {
                        viewModelItemMainPicture = viewModelItem.getMainPicture();
                }

        }
        // The listener objects are built once in the constructor, so attaching them on a full
        // invalidation is enough; later passes leave them in place.
        if ((dirtyFlags & 0x20L) != 0) {

            this.titleText.setOnClickListener(mOnClickListener1);
            this.layoutContent.setOnClickListener(mOnClickListener2);
            this.layoutAction.setOnClickListener(mOnClickListener3);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, viewModelTitle);
        }
        if ((dirtyFlags & 0x3dL) != 0) {

            // A null view model passes a null picture, a null SKU and quantity 0. A null item
            // nulls only the picture.
            com.lannonex.app.binding2.BindingAdapters.loadThumbnailImage(this.imageThumb, viewModelItemMainPicture, viewModelSku, viewModelQuantity);
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3:
                {
                    boolean orderViewModelFieldJavaLangObjectNull3 = false;
                    com.lannonex.app.address.CartItemViewModel cartViewModelField1 = cartViewModelField;
                    com.lannonex.app.handler.DocumentListener orderViewModelField3 = orderViewModelField;
                    boolean orderViewModelFieldCartViewModelFieldJavaLangObjectNull2 = false;
                    app.model2.ItemDocument cartViewModelFi = null;

                    orderViewModelFieldJavaLangObjectNull3 = (orderViewModelField3) != (null);
                    orderViewModelFieldCartViewModelFieldJavaLangObjectNull2 = (orderViewModelFieldJavaLangObjectNull3) && ((cartViewModelField1) != (null));
                    if (orderViewModelFieldCartViewModelFieldJavaLangObjectNull2) {

                        cartViewModelFi = cartViewModelField1.getItem();

                        orderViewModelField3.onItemAction(cartViewModelFi);
                    }
                }
                break;
            case 1:
                {
                    boolean orderViewModelFieldJavaLangObjectNull3 = false;
                    com.lannonex.app.address.CartItemViewModel cartViewModelField1 = cartViewModelField;
                    com.lannonex.app.handler.DocumentListener orderViewModelField3 = orderViewModelField;
                    boolean orderViewModelFieldCartViewModelFieldJavaLangObjectNull2 = false;
                    app.model2.ItemDocument cartViewModelFi = null;

                    orderViewModelFieldJavaLangObjectNull3 = (orderViewModelField3) != (null);
                    orderViewModelFieldCartViewModelFieldJavaLangObjectNull2 = (orderViewModelFieldJavaLangObjectNull3) && ((cartViewModelField1) != (null));
                    if (orderViewModelFieldCartViewModelFieldJavaLangObjectNull2) {

                        cartViewModelFi = cartViewModelField1.getItem();

                        orderViewModelField3.openItem(cartViewModelFi);
                    }
                }
                break;
            case 2:
                {
                    boolean orderViewModelFieldJavaLangObjectNull3 = false;
                    com.lannonex.app.address.CartItemViewModel cartViewModelField1 = cartViewModelField;
                    com.lannonex.app.handler.DocumentListener orderViewModelField3 = orderViewModelField;
                    boolean orderViewModelFieldCartViewModelFieldJavaLangObjectNull2 = false;
                    app.model2.ItemDocument cartViewModelFi = null;

                    orderViewModelFieldJavaLangObjectNull3 = (orderViewModelField3) != (null);
                    orderViewModelFieldCartViewModelFieldJavaLangObjectNull2 = (orderViewModelFieldJavaLangObjectNull3) && ((cartViewModelField1) != (null));
                    if (orderViewModelFieldCartViewModelFieldJavaLangObjectNull2) {

                        cartViewModelFi = cartViewModelField1.getItem();

                        orderViewModelField3.openItem(cartViewModelFi);
                    }
                }
                break;
        }
    }
    // pending rebind flags, one bit per variable or observed property
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than 196 and 60.
        if (196 == variableId) {
            setShippingAddress((com.lannonex.app.address.CartItemViewModel) variable);
        } else if (60 == variableId) {
            setOrderViewModel((com.lannonex.app.handler.DocumentListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
