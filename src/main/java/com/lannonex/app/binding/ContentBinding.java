/*
 * Abstract data-binding base for a layout with an image and a title text view. It holds the bound
 * page-state and login-contract variables, whose setters subclasses must implement. The frame
 * layout passed to the constructor is not kept as a field.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.contract.LoginContract;
import com.lannonex.app.state.TitleState;
import com.lannonex.app.view.BaseTextView;

public abstract class ContentBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final BaseTextView titleView;
    @Nullable
    protected TitleState pageModel;
    @Nullable
    protected LoginContract viewModel;

    /**
     * localFieldCount tells the base ViewDataBinding how many observable fields the subclass
     * watches.
     */
    protected ContentBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView,
                             FrameLayout frameLayout, BaseTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
    }

    public abstract void setPageModel(@Nullable TitleState pageModel);

    @Nullable
    public TitleState getPageModel() {
        return pageModel;
    }


    public abstract void setViewModel(@Nullable LoginContract viewModel);

}
