/*
 * Abstract binding base that holds three LinearLayouts handed in by a subclass and a
 * LikeDislikeViewModel field. Subclasses implement setActions and setModel, and getModel returns
 * whatever model they last stored.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.ui.CommentItemListener;
import com.lannonex.app.address.LikeDislikeViewModel;

public abstract class HeaderBinding2 extends ViewDataBinding {
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    protected LikeDislikeViewModel model;

    /**
     * localFieldCount is passed through to ViewDataBinding as the number of observable slots.
     */
    protected HeaderBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayout firstLayout2, LinearLayout secondLayout2, LinearLayout thirdLayout2) {
        super(bindingComponent, root, localFieldCount);
        this.firstLayout = firstLayout2;
        this.secondLayout = secondLayout2;
        this.thirdLayout = thirdLayout2;
    }

    public abstract void setActions(CommentItemListener actions);

    public abstract void setModel(LikeDislikeViewModel model);

    public LikeDislikeViewModel getModel() {
        return this.model;
    }
}
