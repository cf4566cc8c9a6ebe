/*
 * Declares the abstract binding for the view_holder_item_carousel layout. It exposes the carousel
 * RecyclerView and the title text view, and leaves the WalletViewModel assignment to subclasses
 * through setData. Both inflate forms end in ViewDataBinding.inflateInternal; the one-argument
 * form supplies the default binding component.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.address.WalletViewModel;
import com.lannonex.app.view.BaseTextView;

public abstract class CarouselItemBinding extends ViewDataBinding {

    public final RecyclerView carousel;
    public final BaseTextView title;
    protected WalletViewModel item;

    protected CarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView carousel
            , BaseTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carousel = carousel;
        this.title = title;
    }

    public static CarouselItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CarouselItemBinding inflate(LayoutInflater inflater, Object component) {
        // The null parent and the false attach flag return the inflated view detached, so the
        // caller must add it to a view hierarchy itself.
        return (CarouselItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_item_carousel,
                null, false, component);
    }

    public abstract void setData(WalletViewModel data);
}
