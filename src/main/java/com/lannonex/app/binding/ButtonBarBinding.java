/*
 * Abstract binding base that holds the views of a button bar layout as public final fields: two
 * buttons, a poster image, title and subtitle texts, and a progress bar. It also keeps a
 * ContentDetails variable for subclasses to bind.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.detail.ContentDetails;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseTextView;

public abstract class ButtonBarBinding extends ViewDataBinding {
    /**
     * Passes the binding component, root and observable-slot count to ViewDataBinding, then stores
     * each view reference once.
     */
    protected ButtonBarBinding(Object bindingComponent, View root, int localFieldCount
            , BaseButton primaryButton, BaseButton secondaryButton, ImageView posterView
            , BaseTextView titleView, BaseTextView subtitleView, ProgressBar progress) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.posterView = posterView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.progress = progress;
    }
    public final BaseButton primaryButton;
    public final BaseButton secondaryButton;
    public final ImageView posterView;
    public final BaseTextView titleView;
    public final BaseTextView subtitleView;
    public final ProgressBar progress;
    protected ContentDetails buttonState;
}
