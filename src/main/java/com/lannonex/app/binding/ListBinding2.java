/*
 * Binds a root LinearLayout and a ListView but pushes no values, since executeBindings only clears
 * the dirty flags. onFieldChange treats local field 0 as an EmptyViewModel, and a change there
 * only sets bit 1 and requests a rebind that updates nothing.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;
import com.lannonex.app.address.EmptyViewModel;

public class ListBinding2 extends ListBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The list view is found by its resource id, not by a binding tag, and lands at index 1 of the
     * mapBindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static{
        sViewsWithIds.put(R.id.list_view, 1);
    }

    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public ListBinding2(DataBindingComponent bindingComponent, View view){
        // mapBindings collects two views: index 0 is the root layout and 1 is the list view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings(){
        // No view depends on the flags, so clearing them is the whole pass.
        synchronized(this){
            this.mDirtyFlags = 0;
        }
    }

    public void invalidateAll(){
        synchronized(this){
            // Bit 2 marks full invalidation; apart from hasPendingBindings, nothing reads it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings(){
        synchronized(this){
            if(this.mDirtyFlags != 0){
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId){
        switch(localFieldId){
            case 0:
                return onChangeViewModel((EmptyViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private ListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(bindingComponent, root, 1, (ListView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeViewModel(EmptyViewModel EmptyViewModel, int localFieldId){
        // Only field id 0 sets bit 1; any other property id returns false and requests no rebind.
        if(localFieldId != 0){
            return false;
        }
        synchronized(this){
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
