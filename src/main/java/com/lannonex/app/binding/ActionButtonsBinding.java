/*
 * Holds the views of an action-buttons layout for Android data binding: three buttons, an image, a
 * title and subtitle text and a progress bar. Each view is handed in once by a subclass
 * constructor and kept in a public final field. An optional ContentDetails view model sits
 * alongside them, and subclasses decide through setViewModel how that model reaches the views.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseTextView;
import com.lannonex.app.detail.ContentDetails;

public abstract class ActionButtonsBinding extends ViewDataBinding {
    @NonNull
    public final BaseButton firstButton;
    @NonNull
    public final BaseButton secondButton;
    @NonNull
    public final BaseButton thirdButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final BaseTextView titleText;
    @NonNull
    public final BaseTextView subtitleText;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Null until a subclass's setViewModel stores a model; getViewModel returns whatever is
     * stored, null included.
     */
    @Nullable
    protected ContentDetails viewModel;
    protected ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseButton firstButton, BaseButton secondButton, BaseButton thirdButton, ImageView imageView,
          BaseTextView titleText, BaseTextView subtitleText, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
    }
    @Nullable
    public ContentDetails getViewModel() {
        return viewModel;
    }
    public abstract void setViewModel(@Nullable ContentDetails viewModel);
}
