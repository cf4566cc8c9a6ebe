/*
 * Shows the name of a CategoryViewModel's category in a single text view. setModel registers the
 * model for property events, and a replaced model or property 30 sets a dirty bit. executeBindings
 * then walks model, category and name, writing null text if either link is null.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.address.CategoryViewModel;
import com.lannonex.app.view.BaseTextView;

import app.model2.BaseModel;

public class TitleItemBinding extends ProgramModelBinding {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private final LinearLayout container;
    private final BaseTextView titleView;
    
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public TitleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TitleItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The superclass takes no views here; the container and title view are kept as private
        // fields.
        super(bindingComponent, root, 1
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (BaseTextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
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
                // 8 is 0x8, the full-rebind bit, and it lies in the 0xd mask.
                mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemFieldChange((CategoryViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 sets 0x1 and id 30 sets 0x4. Both lie in 0xd, so either one rereads the name; other ids
     * return false and cause no rebind.
     */
    private boolean onItemFieldChange(CategoryViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable CategoryViewModel Model) {
        // Registers the model in slot 0, dropping the listener on any earlier model, before
        // storing it.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change arriving during binding is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseModel modelCategory = null;
        java.lang.String modelCategoryName = null;
        CategoryViewModel model = this.model;

        // 0xd is 0x8, 0x4 and 0x1 together; bit 0x2 is never set in this class.
        if ((dirtyFlags & 0xdL) != 0) {



                if (model != null) {
                    // read model.category
                    modelCategory = model.getCategory();
                }


                if (modelCategory != null) {
                    // read model.category.name
                    modelCategoryName = modelCategory.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, modelCategoryName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 196 is the only variable accepted; any other id returns false.
        if (196 == variableId) {
            setModel((CategoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
