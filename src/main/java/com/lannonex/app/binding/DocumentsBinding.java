/*
 * Binds a document section's title to a CheckoutViewModel. setGame registers the model in
 * observable slot 0, and its property changes come through onFieldChange to onChangeDocuments,
 * which marks dirty bits and schedules a rebind. executeBindings then writes the checkout's name
 * into the title view. The recycler and the title layout are only passed to the superclass.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.BaseModel;
import com.lannonex.app.R;
import com.lannonex.app.address.CheckoutViewModel;
import com.lannonex.app.view.BaseTextView;

public class DocumentsBinding extends ViewHolderGameCarouselBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the two views that have ids but no binding expression, at slots 2 and 3 of the array
     * that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout rootLayout;
    /**
     * Bits: 1 whole model, 4 field 74, 8 full rebind. Bit 2 is never set here, and all access
     * happens inside synchronized(this).
     */
    private long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.recycler_documents, 3);
    }

    public DocumentsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DocumentsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[3]
                , (BaseTextView) bindings[1]
                , (LinearLayout) bindings[2]
        );

        // Overwritten by invalidateAll() at the end of the constructor.
        this.dirtyFlags = -1L;

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        title.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    /**
     * Id 0 marks the whole model and id 74 sets bit 4; both lie in mask 13, so either one
     * refreshes the title. Any other id returns false and causes no rebind.
     */
    private boolean onChangeDocuments(CheckoutViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 74) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setGame(CheckoutViewModel checkoutViewModel) {
        updateRegistration(0, checkoutViewModel);
        game = checkoutViewModel;

        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Announces variable 196 to this binding's observers; the requestRebind call that follows
        // applies bit 1.
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, so any bits already pending are replaced. 8 is in the
            // mask executeBindings() tests, so the title is still rebound.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The name is read through two nullable steps, so a null model or a null checkout leaves
        // the title text null.
        CheckoutViewModel checkoutViewModel = game;
        String str = null;
        BaseModel checkout = null;
        // 13 is 8 + 4 + 1, so a full rebind, field 74 or a new model all reach this read. Example:
        // after setGame only bit 1 is set, and 1 & 13 = 1.
        if ((dirtyFlags & 13L) != 0L) {
            if (checkoutViewModel != null) {
                checkout = checkoutViewModel.getCheckout();
            }
            if (checkout != null) {
                str = checkout.getName();
            }
        }
        if ((dirtyFlags & 13L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(title, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any pending bit, even one that no mask in executeBindings() reads.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only slot 0 is registered, and it holds the game model.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDocuments((CheckoutViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only id 196 is accepted, through setGame; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (196 == variableId) {
            setGame((CheckoutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
