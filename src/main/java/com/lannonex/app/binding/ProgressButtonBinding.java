/*
 * Holds the button, image, title and progress bar of a progress button layout together with a
 * ContentDetails presenter that a subclass binds.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.detail.ContentDetails;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseTextView;

public abstract class ProgressButtonBinding extends ViewDataBinding {
    public final BaseButton button;
    public final ImageView image;
    public final BaseTextView title;
    public final ProgressBar progress;
    protected ContentDetails presenter;

    protected ProgressButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    BaseButton button, ImageView image, BaseTextView title, ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.image = image;
        this.title = title;
        this.progress = progress;
    }

    public abstract void setPresenter(ContentDetails presenter);

    /**
     * Returns the protected presenter field as is, so it reflects whatever a subclass setter
     * stored there, or null before that.
     */
    public ContentDetails getPresenter() {
        return presenter;
    }
}
