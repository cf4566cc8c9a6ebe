/*
 * Declares an item layout with two buttons, an icon, title and subtitle text views and a progress
 * bar, exposed as final fields that callers reach directly. The ContentDetails item sits in a
 * protected field that getItem reads, and storing it is left to setItem in a subclass.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.detail.ContentDetails;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseTextView;

public abstract class ItemActionsBinding extends ViewDataBinding {
    public final BaseButton primaryButton;
    public final BaseButton secondaryButton;
    public final ImageView icon;
    public final BaseTextView title;
    public final BaseTextView subtitle;
    public final ProgressBar progressBar;
    protected ContentDetails item;

    /**
     * The views arrive already looked up, in the same order as the fields.
     */
    protected ItemActionsBinding(Object bindingComponent, View root, int localFieldCount,
            BaseButton primaryButton, BaseButton secondaryButton, ImageView icon, BaseTextView title,
            BaseTextView subtitle, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.progressBar = progressBar;
    }

    public abstract void setItem(ContentDetails item);

    public ContentDetails getItem() {
        return item;
    }
}
