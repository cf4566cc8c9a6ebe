/*
 * Binds a cart row layout to a profile view model and a cart-item listener. Each setter records
 * its value, sets a bit in the shared dirtyFlags mask and requests a rebind, and onFieldChange
 * sets further bits when the observed view model reports a property change. executeBindings then
 * takes and clears the mask under the lock and refreshes only the selected views: the quantity,
 * name and price/status texts, the thumbnail, and the image's click listener. mCallback6 wraps
 * this object as its ClickHandler, so image clicks reach onClick, which forwards the row's line
 * item.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.R;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.listeners.CartItemListener;
import com.lannonex.app.view.BaseTextView;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.ProfileViewModel;

import app.model2.BaseModel;
import app.model2.LineItem;
import app.model2.MediaFile;
import app.model2.ProductConfig;
import app.model.ItemStatus;

public class ItemCartProductBinding extends PosterItemBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Only the count and delete image views are registered by id. mapBindings puts them at
        // indices 5, 6 and 7, after the five bound views at 0 to 4.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.img_up_count, 5);
        viewsWithIds.put(R.id.img_down_count, 6);
        viewsWithIds.put(R.id.img_delete, 7);
    }

    /**
     * Bit meanings: 0x1 view model replaced or fully changed, 0x2 handler, 0x4, 0x8 and 0x10
     * single view-model properties, 0x20 everything, set by invalidateAll. The field starts at -1
     * so the binding counts as pending until the constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final BaseTextView nameView;
    @NonNull
    private final BaseTextView priceView;
    @NonNull
    private final ImageView imageView;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ItemCartProductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: the five tagged views plus the three ids from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private ItemCartProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three plain image views go to the base class in descending index order, delete
        // first, with the title text from index 1. Passing 1 as localFieldCount reserves the
        // single observed slot used by the view model.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (BaseTextView) bindings[1]
        );
        // Clearing each tag removes the binding marker that mapBindings used to locate that view.
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (BaseTextView) bindings[2];
        this.nameView.setTag(null);
        this.priceView = (BaseTextView) bindings[3];
        this.priceView.setTag(null);
        this.imageView = (ImageView) bindings[4];
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickListener(this, 1);
        // Invalidate all
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone already selects every update block in
            // executeBindings: each mask there includes it.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCartItem((ProfileViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCartItem(ProfileViewModel viewModel, int fieldId) {
        // fieldId 0 means the whole object changed, so it shares bit 0x1 with setViewModel. Ids
        // 84, 129 and 125 map to 0x4, 0x8 and 0x10. Any other id returns false, and no rebind is
        // scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 84) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 129) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 125) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable CartItemListener Handler) {
        // The handler is read only at click time in onClick, so bit 0x2 selects no block in
        // executeBindings even though a rebind is requested.
        this.handler = Handler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ProfileViewModel viewModel) {
        // Moves the change observer onto the new view model at local field 0, so its later
        // property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that lands while views are being
        // updated sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        ProfileViewModel viewModel = this.viewModel;
        // viewModel.profile.product_config.price
        double productConfigPrice = 0d;
        // viewModel.profile.quantity
        int quantity = 0;
        // viewModel.profile.status
        ItemStatus status = null;
        // viewModel.profile
        LineItem profile = null;
        // viewModel.profile.mainPicture
        MediaFile profileMainPicture = null;
        // viewModel.profile.product
        BaseModel product = null;
        // viewModel.profile.product.name
        String productName = null;
        // viewModel.profile.product_config
        ProductConfig productConfig = null;
        // viewModel.nickname
        String nickname = null;
        // viewModel.badgeCount
        int badgeCount = 0;

        // Mask 0x3d covers 0x1, 0x4, 0x8, 0x10 and 0x20, which is every bit except the handler's.
        if ((dirtyFlags & 0x3dL) != 0) {


            if (viewModel != null) {
                // read viewModel.profile
                profile = viewModel.getProfile();
                // read viewModel.badgeCount
                badgeCount = viewModel.getBadgeCount();
                // read viewModel.nickname
                nickname = viewModel.getNickname();
            }
            // Mask 0x25 limits the text fields to a model swap, property 84 or a full invalidate.
            // For example, property 129 sets 0x8. Because 0x8 & 0x3d is non-zero the thumbnail
            // reloads, but because 0x8 & 0x25 is zero the quantity, name and price are left alone.
            if ((dirtyFlags & 0x25L) != 0) {


                // Each level is null-checked, so a missing profile, config or product leaves
                // quantity 0, price 0.0 and a null name or status for the adapters.
                if (profile != null) {
                    // read viewModel.profile.quantity
                    quantity = profile.getQuantity();
                    // read viewModel.profile.status
                    status = profile.getStatus();
                    // read viewModel.profile.product_config
                    productConfig = profile.getProductConfig();
                    // read viewModel.profile.product
                    product = profile.getProduct();
                }


                if (productConfig != null) {
                    // read viewModel.profile.product_config.price
                    productConfigPrice = productConfig.getPrice();
                }
                if (product != null) {
                    // read viewModel.profile.product.name
                    productName = product.getName();
                }
            }


            // The main picture is read under the wider mask, since the thumbnail also depends on
            // the nickname and badge count read above.
            if (profile != null) {
                // read viewModel.profile.mainPicture
                profileMainPicture = profile.getMainPicture();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x25L) != 0) {

            // The base class's title view shows the quantity, and priceView combines the config
            // price with the item status.
            BindingAdapters.setNumberText(this.titleText, quantity);
            TextViewBindingAdapter.setText(this.nameView, productName);
            BindingAdapters.setStockStatusText(this.priceView, productConfigPrice, status);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full invalidate, because the listener object is created once in
            // the constructor and never changes.
            this.imageView.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x3dL) != 0) {

            BindingAdapters.loadThumbnailImage(this.imageView, profileMainPicture, nickname, badgeCount);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // handler
        CartItemListener Handler = handler;
        // viewModel
        ProfileViewModel viewModel = this.viewModel;
        // handler != null
        boolean Handler1Null = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.profile
        LineItem viewModelProfile = null;


        // The handler and view model are copied to locals first, so a concurrent setter cannot
        // null them between the check and the call. If either is null the click is ignored, but a
        // null profile is still passed on.
        Handler1Null = (Handler) != (null);
        if (Handler1Null) {


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelProfile = viewModel.getProfile();

                Handler.onCartItemClick(viewModelProfile);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 60 and 196 match the ids the two setters pass to notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (60 == variableId) {
            setHandler((CartItemListener) variable);
        } else if (196 == variableId) {
            setViewModel((ProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
