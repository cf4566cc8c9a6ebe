/*
 * Binds a ContactViewModel to a row that shows a feature name and value, and forwards a tap on the
 * row to a ProgramActions handler. Observed changes on the model set dirty bits. executeBindings
 * follows the chain from the model to its ProductFeatureValue to that value's feature, and any
 * null link leaves the texts null. The click listener is attached on the full refresh and reads
 * the inherited mCategory and mItem only at click time.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.presenter.ProgramActions;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.ContactViewModel;
import com.lannonex.app.view.BaseTextView;

import app.model2.BaseModel;
import app.model2.ProductFeatureValue;

public class FeatureItemBinding extends CategoryBindingBase implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private final BaseTextView valueText;
    private final View.OnClickListener clickListener;
    private final BaseTextView nameText;
    private final LinearLayout container;
    /**
     * Pending-update bits: 0x1 means the model was replaced or all its properties changed, 0x4
     * means the property with field id 63 changed, and 0x8 means a full refresh from
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public FeatureItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private FeatureItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        valueText = (BaseTextView) bindings[1];
        valueText.setTag(null);
        nameText = (BaseTextView) bindings[2];
        nameText.setTag(null);
        setRootTag(root);

        // Source id 1 is handed back to onClick; the row has a single clickable view, so onClick
        // does not inspect it.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFeature((ContactViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Returns true for field ids 0 and 63 to request a rebind; any other change on the model is
     * ignored.
     */
    private boolean onChangeFeature(ContactViewModel contact, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 63) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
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
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ProgramActions category = this.mCategory;
        ContactViewModel contact = this.mItem;

        // Both the handler and the model must be present; otherwise the tap does nothing.
        if (category != null && contact != null) {
            category.onFeatureValueClick(contact.getContact());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        ContactViewModel item = mItem;
        ProductFeatureValue componentData = null;
        String componentDataGetValue = null;
        BaseModel componentDataGetFeature = null;
        String featureName = null;

        // Mask 0xd is 0x8|0x4|0x1, so both texts are refreshed on a full refresh, a model
        // replacement or a field 63 change. A change that sets only 0x4 re-reads the value and the
        // name but skips re-attaching the click listener, which needs 0x8.
        if ((dirtyFlags & 0xdL) != 0) {
            if (item != null) {
                componentData = item.getContact();
            }
            if (componentData != null) {
                componentDataGetFeature = componentData.getFeature();
                componentDataGetValue = componentData.getValue();
            }
            if (componentDataGetFeature != null) {
                featureName = componentDataGetFeature.getName();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setCleanText(this.valueText, componentDataGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, featureName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
