/*
 * Binds one settings entry of a SettingsViewModel to a row with two text views and forwards row
 * clicks to an InfoItemHandler. setProduct registers the view model as observable field 0, and
 * setItem stores the handler; both mark dirty bits and request a rebind. setVariable routes
 * variable ids 60 and 196 to those two setters. executeBindings walks from product to settings to
 * feature name, checking for null at each step. It shows the raw value in one view and a "name :
 * value" line in the other, and attaches the click listener only on a full refresh.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.SettingsViewModel;
import com.lannonex.app.handler.InfoItemHandler;
import com.lannonex.app.view.BaseTextView;

import app.model2.BaseModel;
import app.model2.FeatureValue;

public class ItemInfoBinding extends ProductDetailBinding7 implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all three views are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout container;
    private final BaseTextView labelView;
    private final BaseTextView valueView;
    /**
     * Routes clicks through ClickListener with source id 1 back into onClick, so the handler and
     * product are read when the click happens rather than at bind time.
     */
    private final View.OnClickListener clickListener;
    // dirty flags
    private long dirtyFlags = -1L;
    /**
     * Instantiates a new binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public ItemInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the product view model, which setProduct registers
        // at id 0.
        super(bindingComponent, root, 1
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.labelView = (BaseTextView) bindings[1];
        this.labelView.setTag(null);
        this.valueView = (BaseTextView) bindings[2];
        this.valueView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit; it matches the 0xd mask and is the only bit that
            // installs the click listener.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {

        // Both fields are read into locals once, so the null checks and the call see the same
        // objects; a click with no handler or no product does nothing.
        InfoItemHandler item1 = ItemInfoBinding.this.item;
        SettingsViewModel product1 = ItemInfoBinding.this.product;
        boolean productJavaLangObjectNull = false;

        productJavaLangObjectNull = (product1) != (null);

        if ((item1) != (null) && productJavaLangObjectNull) {

            // The handler receives whatever FeatureValue the product holds at the moment of the
            // click.
            item1.onFeatureClick(product1.getSettings());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // product.settings.value
        String productSettingsValue = null;
        // product.settings
        FeatureValue productSettings = null;
        // product.settings.feature.name
        String productSettingsFeatureName = null;
        // product
        SettingsViewModel product = ItemInfoBinding.this.product;
        // product.settings.feature
        BaseModel productSettingsFeature = null;
        // (((product.settings.feature.name + " ") + ":") + " ") + product.settings.value
        String productSettingsFeatureNameJavaLangStringSize1Size2JavaLangStringSize3ProductSettingsValue = null;

        // 0xd combines product replaced (0x1), field 63 changed (0x4) and full refresh (0x8). The
        // handler bit 0x2 is left out because the handler is only used when a click happens.
        if ((dirtyFlags & 0xdL) != 0) {

            if (product != null) {
                productSettings = product.getSettings();
            }

            // Each level is read only when the level above it is non-null, so a null product,
            // settings or feature leaves the later values null instead of throwing.
            if (productSettings != null) {
                // read product.settings.feature
                productSettingsFeature = productSettings.getFeature();
                // read product.settings.value
                productSettingsValue = productSettings.getValue();
            }

            if (productSettingsFeature != null) {
                // read product.settings.feature.name
                productSettingsFeatureName = productSettingsFeature.getName();
            }
            // product.settings.feature.name + " "
            String productSettingsFeatureNameJavaLangStringSize1 = (productSettingsFeatureName) + (" ");
            // (product.settings.feature.name + " ") + ":"
            String productSettingsFeatureNameJavaLangStringSize1Size2 = (productSettingsFeatureNameJavaLangStringSize1) + (":");
            // ((product.settings.feature.name + " ") + ":") + " "
            String productSettingsFeatureNameJavaLangStringSize1Size2JavaLangStringSize3 = (productSettingsFeatureNameJavaLangStringSize1Size2) + (" ");
            // For a feature named Color with value Red, the steps give "Color ", then "Color :",
            // then "Color : ", and finally "Color : Red".
            productSettingsFeatureNameJavaLangStringSize1Size2JavaLangStringSize3ProductSettingsValue = (productSettingsFeatureNameJavaLangStringSize1Size2JavaLangStringSize3) + (productSettingsValue);
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is set only on a full refresh; later product changes do not touch it,
            // because the click reads the fields live.
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The label view gets the bare value and the value view gets the combined line; both
            // are recomputed together whenever any bit in 0xd is set.
            BindingAdapters.setCleanText(this.labelView, productSettingsValue);
            TextViewBindingAdapter.setText(this.valueView, productSettingsFeatureNameJavaLangStringSize1Size2JavaLangStringSize3ProductSettingsValue);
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
        // Only the product is observed; events from anything else return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return handleFieldChange((SettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean handleFieldChange(SettingsViewModel product, int fieldId) {
        // Field id 0 means the product as a whole changed, and id 63 is the one property this row
        // reacts to. Both bits fall in the 0xd mask, so either one triggers the same
        // recomputation.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 63: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public void setItem(InfoItemHandler Item) {
        this.item = Item;
        // No mask in executeBindings includes 0x2, so the rebind requested here leaves the views
        // as they are.
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding of variable id 60, the same id that setVariable maps
        // to setItem.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setProduct(SettingsViewModel Product) {
        // Registering before assigning moves the change listener from the previous product to the
        // new one, so events from the old object no longer reach onFieldChange.
        updateRegistration(0, Product);
        this.product = Product;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for ids other than 60 and 196, so the caller can tell that the variable
        // does not belong to this layout.
        if (60 == variableId) {
            setItem((InfoItemHandler) variable);
        } else if (196 == variableId) {
            setProduct((SettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
