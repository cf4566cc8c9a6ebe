package com.lannonex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.presentation.item.ImageItem;
import com.lannonex.app.viewmodel.ImageItemViewModel;

/**
 * The item is stored in itemHandler. This class declares no field for the view model passed to
 * setViewModel.
 */
public abstract class ImageItemBinding3 extends ViewDataBinding {
    public final ImageView imageView;
    public final LinearLayout container;
    protected ImageItem itemHandler;

    protected ImageItemBinding3(Object bindingComponent, View root, int localFieldCount, ImageView imageView, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.container = container;
    }

    public abstract void setItem(ImageItem item);

    public abstract void setViewModel(ImageItemViewModel viewModel);
}
