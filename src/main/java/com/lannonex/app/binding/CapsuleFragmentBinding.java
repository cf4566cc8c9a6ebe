/*
 * Holds typed references to the views of the fragment_capsule layout, plus fields for two bound
 * variables: a CapsuleViewModel and a ListingModel. Instances come from the static inflate
 * methods, which hand the layout id to ViewDataBinding.inflateInternal and cast the result to this
 * type. The variable setters are abstract, so a subclass decides how the two variables reach the
 * views.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lannonex.app.R;
import com.lannonex.app.model3.ListingModel;
import com.lannonex.app.viewmodel.CapsuleViewModel;
import com.lannonex.app.view.BaseEditText;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CapsuleFragmentBinding extends ViewDataBinding {

  @NonNull
  public final RoundedImageView pictureView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout panelA;

  @NonNull
  public final LinearLayout panelB;

  @NonNull
  public final LinearLayout panelC;

  @NonNull
  public final LinearLayout panelD;

  @NonNull
  public final LinearLayout panelE;

  @NonNull
  public final LinearLayout panelF;

  @NonNull
  public final LinearLayout panelG;

  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final RecyclerView recyclerViewA;

  @NonNull
  public final RecyclerView recyclerViewB;

  @NonNull
  public final RecyclerView recyclerViewC;

  @NonNull
  public final RecyclerView recyclerViewD;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final BaseEditText searchEditText;

  /**
   * No code here writes this field; it is left for a subclass's setViewModel to fill.
   */
  protected CapsuleViewModel mViewModel;

  /**
   * Backing field for getItem; nothing here assigns it, so getItem returns null until a subclass's
   * setItem stores a value.
   */
  protected ListingModel mItem;

  protected CapsuleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView pictureView, ImageView leftImageView, ImageView rightImageView,
      LinearLayout layout, ImageView thirdImageView, LinearLayout headerLayout,
      LinearLayout panelA, LinearLayout panelB, LinearLayout panelC, LinearLayout panelD,
      LinearLayout panelE, LinearLayout panelF, LinearLayout panelG,
      RecyclerView recyclerView, RecyclerView recyclerViewA, RecyclerView recyclerViewB,
      RecyclerView recyclerViewC, RecyclerView recyclerViewD, TabLayout tabLayout,
      BaseEditText searchEditText) {
    // _localFieldCount tells the base class how many observable slots it may register for change
    // listening.
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureView = pictureView;
    this.leftImageView = leftImageView;
    this.rightImageView = rightImageView;
    this.thirdImageView = thirdImageView;
    this.panelA = panelA;
    this.panelB = panelB;
    this.panelC = panelC;
    this.panelD = panelD;
    this.panelE = panelE;
    this.panelF = panelF;
    this.panelG = panelG;
    this.headerLayout = headerLayout;
    this.recyclerViewA = recyclerViewA;
    this.recyclerViewB = recyclerViewB;
    this.recyclerViewC = recyclerViewC;
    this.recyclerViewD = recyclerViewD;
    this.tabLayout = tabLayout;
    this.searchEditText = searchEditText;
  }

  public abstract void setViewModel(@Nullable CapsuleViewModel viewModel);

  public abstract void setItem(@Nullable ListingModel item);

  public ListingModel getItem() {
    return mItem;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil, so the app-wide default binding
   * component applies.
   */
  @NonNull
  public static CapsuleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_capsule under root, attaching it only when attachToRoot is true.
   * The cast succeeds only if the binding made for that layout extends this class.
   */
  @Deprecated
  @NonNull
  public static CapsuleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CapsuleFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_capsule, root, attachToRoot, component);
  }
}
