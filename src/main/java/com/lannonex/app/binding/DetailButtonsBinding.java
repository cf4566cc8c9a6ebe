/*
 * Abstract generated binding whose constructor hands the root and the observed-field count to
 * ViewDataBinding and stores the view references as final fields. Those references stay fixed for
 * the life of the binding, and no binding logic or setter is declared here.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.detail.ContentDetails;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseTextView;

/**
 * Holds the three action buttons, the title and subtitle texts, and a progress bar driven by a
 * ContentDetails.
 */
public abstract class DetailButtonsBinding extends ViewDataBinding {
    /**
     * This field is protected and has no setter in this class, so only subclasses and classes in
     * the same package can assign it.
     */
    protected ContentDetails viewModel;
    public final BaseButton buttonOne;
    public final BaseButton buttonTwo;
    public final BaseButton buttonThree;
    public final BaseTextView titleView;
    public final BaseTextView subtitleView;
    public final ProgressBar progressBar;

    protected DetailButtonsBinding(Object bindingComponent, View root, int localFieldCount, BaseButton buttonOne, BaseButton buttonTwo, BaseButton buttonThree, ImageView productImage, BaseTextView titleView, BaseTextView subtitleView, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.progressBar = progressBar;
    }
}
