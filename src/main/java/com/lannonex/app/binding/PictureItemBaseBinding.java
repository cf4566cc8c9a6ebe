/*
 * Abstract data-binding base for a list item: it holds a CategoryViewModel and an ItemHandler2 in
 * protected fields and leaves both setters to a concrete subclass.
 */
package com.lannonex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.address.CategoryViewModel;
import com.lannonex.app.ui.ItemHandler2;

public abstract class PictureItemBaseBinding extends ViewDataBinding {
  protected CategoryViewModel item;
  
  protected ItemHandler2 handler;
  
  protected PictureItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  
  public abstract void setItem(CategoryViewModel paramCategoryViewModel);
  
  public abstract void setHandler(ItemHandler2 paramItemHandler2);
}
