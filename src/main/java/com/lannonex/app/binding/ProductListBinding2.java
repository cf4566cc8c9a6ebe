/*
 * Binds a product list screen to an observable list model, switching three containers on or off
 * from its data count, busy flag and main-layout visibility. setItem and the model's property
 * changes set dirty bits. executeBindings reads only the values whose masks are dirty, records the
 * visibility branch in bits 0x40 or 0x80 of its local copy, and rereads the count when that branch
 * needs it. The recycler view is handed to the superclass and gets no bound values here.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.handler.ProductHandler;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.EmptyModel;

public class ProductListBinding2 extends FragmentDocumentFavoritesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the recycler is found by view id, at index 4; the other four views are found by binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_products, 4);
    }

    private final FrameLayout productsContainer;
    private final LinearLayout emptyContainer;
    private final LinearLayout loadingContainer;
    private final LinearLayout footerContainer;

    /**
     * Bits: 0x1 is item replaced or field 0, 0x4 field 90, 0x8 field 42, and 0x10 field 21. 0x20
     * is the full rebind, and 0x2 is never set.
     */
    private boolean onChangeProductList(EmptyModel ProductList, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        } else if (fieldId == 90) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        } else if (fieldId == 42) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        } else if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private long dirtyFlags = -1L;

    public ProductListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(EmptyModel ProductList) {
        updateRegistration(0, ProductList);
        this.item = ProductList;


        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public void setHandler(ProductHandler Handler) {
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseModel ReviewContainer = this.item;
        int pDataCount;
        boolean pDataCountZero;
        boolean pBusy;
        boolean pMainLayoutVisibility;
        boolean pDataCountPositive = false;


        // Masks: 0x29 (0x1, 0x8, 0x20) drives the count and the loading container; 0x31 (0x1,
        // 0x10, 0x20) drives busy and the footer; 0x2D (0x1, 0x4, 0x8, 0x20) drives visibility and
        // the empty container.
        if ((dirtyFlags & 0x3DL) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {
                if (ReviewContainer != null) {
                    pDataCount = ReviewContainer.getDataCount();
                } else {
                    // A null item counts as zero items, so pDataCountZero is true and the loading
                    // container receives true.
                    pDataCount = 0;
                }

                pDataCountZero = (pDataCount) == (0);
            } else {
                pDataCount = 0;
                pDataCountZero = false;
            }

            if ((dirtyFlags & 0x31L) != 0 && ReviewContainer != null) {
                pBusy = ReviewContainer.getBusy();
            } else {
                pBusy = false;
            }
            if ((dirtyFlags & 0x2DL) != 0) {
                if (ReviewContainer != null) {
                    pMainLayoutVisibility = ReviewContainer.getMainLayoutVisibility();
                } else {
                    pMainLayoutVisibility = false;
                }
                // 0x80 marks visible and 0x40 marks hidden; only 0x80 leads to the count read
                // below.
                if ((dirtyFlags & 0x2DL) != 0) {
                    if (pMainLayoutVisibility) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                pMainLayoutVisibility = false;
            }
        } else {
            pDataCount = 0;
            pDataCountZero = false;
            pBusy = false;
            pMainLayoutVisibility = false;
        }

        // The count is read again only when the main layout is visible
        if ((dirtyFlags & 0x80L) != 0) {
            if (ReviewContainer != null) {
                pDataCount = ReviewContainer.getDataCount();
            }
            // The reread matters when only 0x4 is dirty: the count branch was skipped and
            // pDataCount is still 0. Example: field 90 changes, visibility is true, and the reread
            // gives 3, so pDataCountPositive and pShowList are both true.
            pDataCountPositive = (pDataCount) > (0);
        }
        // pShowList is true only with a dirty 0x2D mask, a visible main layout and a positive
        // count. The empty container receives this value.
        boolean pShowList = (dirtyFlags & 0x2DL) != 0 ? (pMainLayoutVisibility ? pDataCountPositive : false) : false;

        if ((dirtyFlags & 0x2DL) != 0) {
            BindingAdapters.setVisibleOrGone(this.emptyContainer, pShowList);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            BindingAdapters.setVisibleOrGone(this.loadingContainer, pDataCountZero);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.setVisibleOrGone(this.footerContainer, pBusy);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProductList((EmptyModel) object, fieldId);
        }
        return false;
    }

    /**
     * Index 4, the recycler, goes to the superclass; indices 0 to 3 are the containers held here.
     */
    private ProductListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[4]
        );
        this.productsContainer = (FrameLayout) bindings[0];
        this.productsContainer.setTag(null);
        this.emptyContainer = (LinearLayout) bindings[1];
        this.emptyContainer.setTag(null);
        this.loadingContainer = (LinearLayout) bindings[2];
        this.loadingContainer.setTag(null);
        this.footerContainer = (LinearLayout) bindings[3];
        this.footerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only id 196 is handled, routed to setItem; every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (196 == variableId) {
            setItem((EmptyModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
