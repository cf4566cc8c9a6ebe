/*
 * Abstract base for a layout with one BaseTextView; the constructor hands the component, the root
 * view and the field count to ViewDataBinding.
 */
package com.lannonex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.view.BaseTextView;

public abstract class TextItemBinding extends ViewDataBinding{

    protected TextItemBinding(Object localFieldCount, View titleText, int component, BaseTextView baseTextView){
        super(localFieldCount, titleText, component);
    }
}
