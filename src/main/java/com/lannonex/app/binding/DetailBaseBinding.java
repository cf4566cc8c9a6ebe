/*
 * Abstract base that keeps three views passed in by a subclass, plus a DocumentListener handler
 * and a DeliveryViewModel item that only subclasses set, through the two abstract setters.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.handler.DocumentListener;
import com.lannonex.app.address.DeliveryViewModel;
import com.lannonex.app.view.BaseTextView;

public abstract class DetailBaseBinding extends ViewDataBinding {
    public final View rootView;
    public final BaseTextView titleText;
    public final LinearLayout contentLayout;
    protected DocumentListener handler;
    protected DeliveryViewModel item;

    protected DetailBaseBinding(Object bindingComponent, View root, int localFieldCount
            , View rootView
            , BaseTextView titleText
            , LinearLayout contentLayout
    ) {
        // localFieldCount is the number of observable slots that the subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }

    public abstract void setHandler(DocumentListener handler);

    public abstract void setItem(DeliveryViewModel item);
}
