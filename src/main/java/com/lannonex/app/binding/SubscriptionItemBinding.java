/*
 * Binds a subscription plan row to a ReviewViewModel, whose getReview returns a Pricing. The price
 * line is the currency sign followed by the price. The title is the sub_duration_unit string
 * resource formatted with the duration and its unit. Changes set dirty bits and schedule a rebind,
 * and executeBindings takes the bits under the lock and updates both texts together.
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
import com.lannonex.app.handler.PlanSelectListener;
import com.lannonex.app.address.ReviewViewModel;
import com.lannonex.app.view.BaseTextView;
import app.model2.Pricing;

public class SubscriptionItemBinding extends CategoryBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIds;

  @NonNull
  private final BaseTextView priceView;

  @NonNull
  private final LinearLayout subscriptionLayout;

  /**
   * Dirty bits: 0x1 means the view model was replaced or all its properties changed, 0x4 marks
   * property id 178, and 0x8 means a full rebind.
   */
  private long dirtyFlags = -1;

  static {
    includes = null;
    // Tells mapBindings to put the view with id layout_subscription at index 3, which the
    // constructor passes to the superclass.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.layout_subscription, 3);
  }

  public SubscriptionItemBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots, indexes 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
  }

  private SubscriptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 1, the title text, and index 3, the id-mapped layout, go to the superclass, and
    // indexes 0 and 2 are kept here.
    super(bindingComponent, root, 1
        , (BaseTextView) bindings[1]
        , (LinearLayout) bindings[3]
        );
    this.titleView.setTag(null);
    this.subscriptionLayout = (LinearLayout) bindings[0];
    this.subscriptionLayout.setTag(null);
    this.priceView = (BaseTextView) bindings[2];
    this.priceView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is inside 0xd, the only mask used, so it triggers both text updates.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onFieldChange((ReviewViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Only property ids 0 and 178 are handled, and both recompute the same two strings because 0x1
   * and 0x4 are both in 0xd.
   */
  private boolean onFieldChange(ReviewViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
          }
      return true;
    }
    else if (fieldId == 178) {
      synchronized(this) {
              dirtyFlags |= 0x4L;
          }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ReviewViewModel ViewModel) {
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(196);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    double viewModelPricingPrice = 0.0;
    java.lang.String viewModelPricing = null;
    java.lang.String titleViewAndroidStringSubDurationUnitViewModelPricingDurationViewModelPricingDurationUnitJavaLangObject = null;
    java.lang.String viewModelPricingDurationUnitJavaLangObject = null;
    ReviewViewModel viewModel = this.viewModel;
    Pricing vmPricing = null;
    java.lang.String viewModelPricingCurrencySign = null;
    java.lang.Enum viewModelPricingDurationUnit = null;
    int viewModelPricingDuration = 0;

    // 0xd is 0x1, 0x4 or 0x8, so every rebind reason recomputes both strings.
    if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.pricing
                    vmPricing = viewModel.getReview();
                }


                // Without a Pricing, the duration and price stay 0 and the sign and unit stay
                // null.
                if (vmPricing != null) {
                    // read viewModel.pricing.duration
                    viewModelPricingDuration = vmPricing.getDuration();
                    // read viewModel.pricing.currencySign
                    viewModelPricingCurrencySign = vmPricing.getCurrencySign();
                    // read viewModel.pricing.price
                    viewModelPricingPrice = vmPricing.getPrice();
                    // read viewModel.pricing.durationUnit
                    viewModelPricingDurationUnit = vmPricing.getDurationUnit();
                }
                // read viewModel.pricing.currencySign + viewModel.pricing.price
                viewModelPricing = viewModelPricingCurrencySign + viewModelPricingPrice;
                // The unit may be null; the format call then receives null as the unit argument.
                if(viewModelPricingDurationUnit!=null) {
                    // read viewModel.pricing.durationUnit.toString()
                    viewModelPricingDurationUnitJavaLangObject = viewModelPricingDurationUnit.toString();
                }


                // read String.format(titleView.getResources().getString(R.string.sub_duration_unit), viewModel.pricing.duration, viewModel.pricing.durationUnit)
                titleViewAndroidStringSubDurationUnitViewModelPricingDurationViewModelPricingDurationUnitJavaLangObject = java.lang.String.format(titleView.getResources().getString(R.string.sub_duration_unit), viewModelPricingDuration, viewModelPricingDurationUnitJavaLangObject);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        TextViewBindingAdapter.setText(this.priceView, viewModelPricing);
        TextViewBindingAdapter.setText(this.titleView, titleViewAndroidStringSubDurationUnitViewModelPricingDurationViewModelPricingDurationUnitJavaLangObject);
    }
  }

    @Override
    public void setHandler(@Nullable PlanSelectListener handler) {

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view-model id 196 is accepted; any other id returns false.
        if (196 == variableId) {
            setViewModel((ReviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
