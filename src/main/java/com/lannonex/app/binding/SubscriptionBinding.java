/*
 * Binds a subscription row to a ReviewViewModel, showing a duration line in titleView and a price
 * in priceText, both built from the model's Pricing. Setting the view model or a change to its
 * observed property marks dirty bits. executeBindings then recomputes and writes both strings
 * whenever any of those bits is set.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.R;
import com.lannonex.app.address.ReviewViewModel;
import com.lannonex.app.handler.PlanSelectListener;
import com.lannonex.app.view.BaseTextView;

import app.model2.Pricing;

public class SubscriptionBinding extends CategoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // layout_subscription fills slot 3 of the 4-slot bindings array and goes to the superclass
        // with no expression.
        sViewsWithIds.put(R.id.layout_subscription, 3);
    }

    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final BaseTextView priceText;

    public SubscriptionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (BaseTextView) bindings[1]
                , (LinearLayout) bindings[3]
        );
        this.titleView.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.priceText = (BaseTextView) bindings[2];
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of the 0xd mask, so a full invalidation rebuilds both texts.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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

    @Override
    public void setViewModel(@Nullable ReviewViewModel viewModel) {
        // Registers the model in observer slot 0 and sets bit 0x1, which the 0xd mask includes.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable PlanSelectListener handler) {
        // this layout does not use the handler
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return handleDirtyFlag((ReviewViewModel) object, fieldId);
        }
        return false;
    }

    // maps a changed property id of the view model to its dirty bit
    private boolean handleDirtyFlag(ReviewViewModel vm, int fieldId) {
        // Id 0 marks the whole object like a new model (0x1) and id 178 sets 0x4; both fall in
        // 0xd, so either rebuilds both strings, and other ids return false.
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 178: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double reviewPrice = 0.0;
        ReviewViewModel vm = this.viewModel;
        String durationTextValue = null;
        String priceTextValue;

        if ((dirtyFlags & 0xdL) != 0) {
            Pricing vmReview = null;
            if (vm != null) {
                vmReview = vm.getReview();
            }

            int reviewDuration;
            String reviewCurrencySign;
            Enum<?> reviewDurationUnit;
            // Without a Pricing, duration stays 0, sign and unit null and price 0.0, and these
            // values still go into the strings below.
            if (vmReview != null) {
                reviewDuration = vmReview.getDuration();
                reviewCurrencySign = vmReview.getCurrencySign();
                reviewPrice = vmReview.getPrice();
                reviewDurationUnit = vmReview.getDurationUnit();
            } else {
                reviewDurationUnit = null;
                reviewCurrencySign = null;
                reviewDuration = 0;
            }

            // Concatenation uses Java's default double conversion: sign "$" with price 9.5 gives
            // "$9.5", and price 10 gives "$10.0".
            priceTextValue = reviewCurrencySign + reviewPrice;
            if (reviewDurationUnit != null) {
                durationTextValue = reviewDurationUnit.toString();
            }
            // The sub_duration_unit string from titleView's resources is filled with the duration
            // boxed as an Integer and the unit's toString result; with duration 3 the first
            // argument is 3.
            durationTextValue = String.format(titleView.getResources().getString(R.string.sub_duration_unit), Integer.valueOf(reviewDuration), durationTextValue);
        } else {
            priceTextValue = null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both texts are written together because one mask guards their computation; when it
            // is clear no view is touched and the null priceTextValue goes unused.
            TextViewBindingAdapter.setText(this.titleView, durationTextValue);
            TextViewBindingAdapter.setText(this.priceText, priceTextValue);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 196 is accepted; no id routes to setHandler, so 60 and every other id return
        // false.
        if (196 == variableId) {
            setViewModel((ReviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
