/*
 * Abstract data-binding base for a layout with three buttons, two icons and two labels, each
 * exposed as a final field that the constructor sets once. A concrete subclass implements setItem
 * for the protected item field that getItem returns. No inflate helper is declared here.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.detail.ContentDetails;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseTextView;

public abstract class ButtonsBinding extends ViewDataBinding {
    // views
    public final BaseButton firstButton;
    public final BaseButton secondButton;
    public final BaseButton thirdButton;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final BaseTextView firstLabel;
    public final BaseTextView secondLabel;
    // variables
    protected ContentDetails item;

    protected ButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BaseButton firstButton
            , BaseButton secondButton
            , BaseButton thirdButton
            , ImageView firstIcon
            , ImageView secondIcon
            , BaseTextView firstLabel
            , BaseTextView secondLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    /**
     * Returns the protected item field as it stands, which stays null until a subclass assigns it.
     */
    public ContentDetails getItem() {
        return item;
    }

    public abstract void setItem(ContentDetails Item);
}
