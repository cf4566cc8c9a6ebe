package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.address.NotificationViewModel;
import com.lannonex.app.view.BaseTextView;

/**
 * Base for the product carousel layout binding; subclasses implement setProduct.
 */
public abstract class ProductCarouselBinding extends ViewDataBinding {
  public final RecyclerView carousel;

  public final BaseTextView title;

  protected NotificationViewModel product;

  protected ProductCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView carousel, BaseTextView title, LinearLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carousel = carousel;
    this.title = title;
  }

  public abstract void setProduct(NotificationViewModel product);

  public static ProductCarouselBinding inflate(LayoutInflater inflater) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductCarouselBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ProductCarouselBinding>inflateInternal(inflater, R.layout.view_holder_product_carousel, null, false, bindingComponent);
  }
}
