/*
 * Declares the typed view holder for the fragment_main_page layout. It keeps the content and
 * footer layouts, the item list and the web view as final fields set once in the constructor. The
 * profile and handler setters are abstract, so a subclass decides how each variable reaches the
 * views, and getProfile only returns what was stored in mProfile.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;

public abstract class MainPageBinding extends ViewDataBinding {
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.LinearLayout footerLayout;
    public final androidx.recyclerview.widget.RecyclerView itemsRecycler;
    public final android.webkit.WebView webView;
    /**
     * Null until something assigns it; getProfile returns it unchanged.
     */
    protected com.lannonex.app.model3.TagRequest mProfile;

    protected MainPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout contentLayout
        , android.widget.LinearLayout footerLayout
        , androidx.recyclerview.widget.RecyclerView itemsRecycler
        , android.webkit.WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.itemsRecycler = itemsRecycler;
        this.webView = webView;
    }
    public abstract void setProfile(com.lannonex.app.model3.TagRequest Profile);
    public com.lannonex.app.model3.TagRequest getProfile() {
        return mProfile;
    }
    public abstract void setHandler(com.lannonex.app.handler.FormPresenter Handler);
    public static MainPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in the library's default binding component and delegates to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated views are added to root; the cast throws
        // ClassCastException if the library returns a binding of another type.
        return (MainPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_page, root, attachToRoot, component);
    }
}
