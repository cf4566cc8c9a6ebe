/*
 * Binds a product list layout to an EmptyModel held in the inherited category field, showing or
 * hiding three layouts from the model's data count, busy flag and main-layout visibility.
 * setCategory observes the model through slot 0, and onFieldChange turns each property change into
 * a dirty bit. executeBindings then rereads only the properties those bits cover. The recycler
 * view goes to the superclass and gets no bindings here.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.BR;
import com.lannonex.app.R;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.EmptyModel;
import com.lannonex.app.handler.ProductHandler;

public class ProductListBinding4 extends FragmentNextOrdersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        // Puts the view found by this id at index 4, which the constructor passes to the
        // superclass as the RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_products, 4);
    }

    // fields
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout priceLayout;
    @NonNull
    private final LinearLayout filterLayout;
    @NonNull
    private final LinearLayout sortLayout;
    // runtime values
    private long dirtyFlags = -1L;

    public ProductListBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five slots: the root and three layouts at 0 to 3, and the recycler
        // at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProductListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots, matching slot 0 in setCategory.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[4]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceLayout = (android.widget.LinearLayout) bindings[1];
        this.priceLayout.setTag(null);
        this.filterLayout = (android.widget.LinearLayout) bindings[2];
        this.filterLayout.setTag(null);
        this.sortLayout = (android.widget.LinearLayout) bindings[3];
        this.sortLayout.setTag(null);
        setRootTag(root);
        // The 0x20 bit is part of all three group masks, so the first pass updates every layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards dirtyFlags against setters and model callbacks arriving while a pass
        // runs.
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ProductHandler ViewModel) {
    }

    @Override
    public void setCategory(@Nullable EmptyModel Category) {
        // Moves observation slot 0 to the new model so its changes reach onFieldChange, and null
        // stops observing.
        updateRegistration(0, Category);
        this.category = Category;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProduct((EmptyModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProduct(EmptyModel Product, int fieldId) {
        // _all sets 0x1, 90 sets 0x4, 42 sets 0x8 and 21 sets 0x10. Returning true asks for a
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 90) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 42) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps later changes for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseModel product = this.category;
        boolean ProductMainLayoutVisibility = false;
        boolean ProductDataCountGt0 = false;
        int ProductDataCount = 0;
        boolean ProductDataCountEq0 = false;
        boolean ProductBusy = false;

        // 0x29 (0x1, 0x8, 0x20) drives filterLayout from the count, 0x31 (0x1, 0x10, 0x20) drives
        // sortLayout from busy, and 0x2d (0x1, 0x4, 0x8, 0x20) drives priceLayout from visibility
        // and count.
        if ((dirtyFlags & 0x3dL) != 0) {


            if (((dirtyFlags & 0x29L) != 0)) {

                // With no model the count stays 0, so ProductDataCountEq0 becomes true.
                if (product != null) {
                    // read BaseModel.dataCount
                    ProductDataCount = product.getDataCount();
                }


                    // read BaseModel.dataCount == 0
                    ProductDataCountEq0 = (ProductDataCount) == (0);
            }
            if (((dirtyFlags & 0x31L) != 0)) {

                if (product != null) {
                    // read BaseModel.busy
                    ProductBusy = product.getBusy();
                }
            }
            if (((dirtyFlags & 0x2dL) != 0)) {

                if (product != null) {
                    // read BaseModel.mainLayoutVisibility
                    ProductMainLayoutVisibility = product.getMainLayoutVisibility();
                }
                // These bits exist only in the local copy: 0x80 when the main layout is visible,
                // which enables the count comparison below, and 0x40 otherwise. Neither bit is
                // written back to the field.
                if ((dirtyFlags & 0x2dL) != 0) {
                    if (ProductMainLayoutVisibility) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
        }

        if (((dirtyFlags & 0x80L) != 0)) {
            // read BaseModel.dataCount > 0
            ProductDataCountGt0 = (product != null ? product.getDataCount() : ProductDataCount) > (0);
        }
        if (((dirtyFlags & 0x2dL) != 0)) {

            // A visible main layout with 3 items passes true, while a hidden main layout passes
            // false whatever the count.
            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.priceLayout, ProductMainLayoutVisibility ? ProductDataCountGt0 : false);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // True only when the count is 0, which also covers an unbound model.
            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.filterLayout, ProductDataCountEq0);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.sortLayout, ProductBusy);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 196 is accepted here, and any other id returns false.
        if (196 == variableId) {
            setCategory((EmptyModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
