/*
 * Declares a base binding that keeps three LinearLayout panels (center, left and right) from the
 * layout in public final fields. It holds a protected BannerViewModel field and leaves setters for
 * a CommentListener handler and that view model abstract for subclasses.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.address.BannerViewModel;
import com.lannonex.app.handler.CommentListener;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final LinearLayout centerPanel;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;

    protected BannerViewModel viewModel;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout centerPanel
    , LinearLayout leftPanel
    , LinearLayout rightPanel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerPanel = centerPanel;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }

    public abstract void setHandler(CommentListener handler);
    public abstract void setViewModel(BannerViewModel viewModel);

    /**
     * Returns the protected field as it stands. Nothing in this class assigns it, so it is null
     * until subclass code does.
     */
    public BannerViewModel getViewModel() {
        return viewModel;
    }
}
