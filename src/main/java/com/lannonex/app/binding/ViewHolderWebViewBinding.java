/*
 * Declares a WebView holder binding with a CouponViewModel item and a CartViewModel handler, whose
 * setters are left to subclasses. Its inflate methods build the layout without a parent and
 * without attaching it, so the caller must add the view itself.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;
import com.lannonex.app.address.CouponViewModel;
import com.lannonex.app.callback.CartViewModel;

public abstract class ViewHolderWebViewBinding extends ViewDataBinding {

    public final WebView webView;
    protected CouponViewModel item;
    protected CartViewModel handler;
    protected ViewHolderWebViewBinding(Object bindingComponent, View root, int localFieldCount,
            WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    public abstract void setItem(CouponViewModel item);

    public abstract void setHandler(CartViewModel handler);

    public static ViewHolderWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewHolderWebViewBinding inflate(LayoutInflater inflater,
            Object component) {
        // Passing a null parent means the root gets no layout parameters from a parent at inflate
        // time.
        return (ViewHolderWebViewBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.view_holder_web_view, null, false, component);
    }
}
