/*
 * Abstract data binding for a category item: holds the item's image and container views as final
 * fields set once in the constructor, and declares setters by which a concrete subclass takes the
 * click handler and the category model to show.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.handler.CategoryHandler2;
import com.lannonex.app.address.CategoryNamesViewModel;

public abstract class CategoryItemBinding extends ViewDataBinding {
    public final ImageView image;
    public final LinearLayout layout;
    protected CategoryHandler2 handler;
    protected CategoryNamesViewModel category;

    protected CategoryItemBinding(Object obj, View view, int i, ImageView imageView, LinearLayout constraintLayout) {
        super(obj, view, i);
        this.image = imageView;
        this.layout = constraintLayout;
    }

    public abstract void setHandler(CategoryHandler2 handler);

    public abstract void setCategory(CategoryNamesViewModel category);
}
