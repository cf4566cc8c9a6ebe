/*
 * Declares an image and a container view together with two bound variables, item and viewModel.
 * Both setters are left abstract, so the subclass decides how assigning either one marks views for
 * rebinding.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.handler.NextShoppingListener;
import com.lannonex.app.address.PaymentViewModel;

public abstract class ProductBannerBinding extends ViewDataBinding {

    public final ImageView icon;
    public final LinearLayout container;
    
    
    protected PaymentViewModel item;
    
    protected NextShoppingListener viewModel;
    
    
    protected ProductBannerBinding(Object bindingComponent, View root, int localFieldCount,
                                 ImageView icon, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
    }
    
    
    public abstract void setViewModel(NextShoppingListener viewModel);
    
    public abstract void setItem(PaymentViewModel item);
    
}
