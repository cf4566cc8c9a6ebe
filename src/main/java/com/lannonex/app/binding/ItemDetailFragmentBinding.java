/*
 * Abstract data-binding base for the item detail fragment. It exposes the image views, linear
 * sections, recycler lists, tab strip and search input of R.layout.fragment_item_detail as final
 * public fields, and keeps a DetailPresenter2 handler and an EpisodeRequest view model in
 * protected fields. The three-argument inflate passes the default binding component to the
 * four-argument form, which inflates the layout and casts the result. Concrete subclasses
 * implement setHandler and setViewModel, and getViewModel returns the stored model, or null before
 * one is set.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lannonex.app.R;
import com.lannonex.app.model3.EpisodeRequest;
import com.lannonex.app.presenter.DetailPresenter2;
import com.lannonex.app.view.BaseEditText;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemDetailFragmentBinding extends ViewDataBinding {
  public final LinearLayout actionsLayout;
  
  public final ImageView backButton;
  
  public final LinearLayout descriptionLayout;
  
  public final RecyclerView imagesList;
  
  public final LinearLayout infoLayout;
  
  public final RoundedImageView pictureView;
  
  public final LinearLayout priceLayout;
  
  public final ImageView shareButton;
  
  public final BaseEditText searchInput;
  
  public final ImageView playButton;
  
  public final LinearLayout relatedLayout;
  
  public final RecyclerView relatedList;
  
  public final LinearLayout reviewsLayout;
  
  public final RecyclerView reviewsList;
  
  public final LinearLayout tagsLayout;
  
  public final TabLayout tabs;
  
  public final RecyclerView optionsList;
  
  public final LinearLayout ratingLayout;
  
  public final RecyclerView tagsList;
  
  /**
   * No getter exists for the handler here; subclasses fill it in their setHandler.
   */
  protected DetailPresenter2 handler;
  
  protected EpisodeRequest viewModel;
  
  /**
   * Views are passed by position in an order unlike the field declarations, so a subclass must
   * follow this parameter list exactly; swapping two arguments of the same type, such as two
   * LinearLayouts, still compiles but binds the wrong section to the field.
   */
  protected ItemDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView pictureView, ImageView backButton, ImageView shareButton, LinearLayout bottomLayout, ImageView playButton, LinearLayout infoLayout, LinearLayout descriptionLayout, LinearLayout tagsLayout, LinearLayout reviewsLayout, LinearLayout relatedLayout, LinearLayout priceLayout, LinearLayout ratingLayout, LinearLayout actionsLayout, RecyclerView imagesList, RecyclerView reviewsList, RecyclerView relatedList, RecyclerView tagsList, RecyclerView optionsList, TabLayout tabs, BaseEditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureView = pictureView;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.playButton = playButton;
    this.infoLayout = infoLayout;
    this.descriptionLayout = descriptionLayout;
    this.tagsLayout = tagsLayout;
    this.reviewsLayout = reviewsLayout;
    this.relatedLayout = relatedLayout;
    this.priceLayout = priceLayout;
    this.ratingLayout = ratingLayout;
    this.actionsLayout = actionsLayout;
    this.imagesList = imagesList;
    this.reviewsList = reviewsList;
    this.relatedList = relatedList;
    this.tagsList = tagsList;
    this.optionsList = optionsList;
    this.tabs = tabs;
    this.searchInput = searchInput;
  }
  
  public static ItemDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ItemDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on fragment_item_detail being bound to a subclass of this type.
    return (ItemDetailFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_item_detail, root, attachToRoot, component);
  }
  
  public abstract void setHandler(DetailPresenter2 paramDetailPresenter2);
  
  public abstract void setViewModel(EpisodeRequest paramEpisodeRequest);
  
  public EpisodeRequest getViewModel() {
    return this.viewModel;
  }
}
