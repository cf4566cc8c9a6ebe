/*
 * Abstract binding base holding a SettingsViewModel product and an InfoItemHandler item as
 * protected variables. It declares abstract setters for both that concrete bindings must
 * implement.
 */
package com.lannonex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.handler.InfoItemHandler;
import com.lannonex.app.address.SettingsViewModel;

public abstract class ProductDetailBinding7 extends ViewDataBinding {
    protected SettingsViewModel product;
    protected InfoItemHandler item;

    protected ProductDetailBinding7(Object bindingComponent, View root, int localFieldCount
            ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setProduct(SettingsViewModel product);

    public abstract void setItem(InfoItemHandler item);

}
