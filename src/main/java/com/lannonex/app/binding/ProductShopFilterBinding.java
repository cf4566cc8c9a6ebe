/*
 * Holds the views of a product and shop filter screen for data binding: two checkboxes, three
 * layouts, a map view and a range seek bar. It pairs them with a FilterActions presenter and a
 * PlaybackModel view model. Views are fixed at construction, while presenter and model arrive
 * later through abstract setters that subclasses implement. The inflate methods build the binding
 * from the fragment_product_and_shop_filter layout.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.android.gms.maps.MapView;
import com.lannonex.app.R;
import com.lannonex.app.ui.FilterActions;
import com.lannonex.app.view.BaseCheckBox;
import com.lannonex.app.model3.PlaybackModel;

public abstract class ProductShopFilterBinding extends ViewDataBinding {
    @NonNull
    public final BaseCheckBox firstCheckBox;
    @NonNull
    public final BaseCheckBox secondCheckBox;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout centerLayout;
    @NonNull
    public final LinearLayout rightLayout;
    /**
     * A MapView draws only once its owner forwards lifecycle calls such as onCreate and onResume
     * to it; nothing in this class makes those calls.
     */
    @NonNull
    public final MapView mapView;
    @NonNull
    public final CrystalRangeSeekbar rangeSeekBar;
    /**
     * Readable only from subclasses; unlike the view model, it has no public getter.
     */
    protected FilterActions presenter;
    protected PlaybackModel viewModel;
    protected ProductShopFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseCheckBox firstCheckBox, BaseCheckBox secondCheckBox, LinearLayout leftLayout,
          LinearLayout centerLayout, LinearLayout rightLayout, MapView mapView,
          CrystalRangeSeekbar rangeSeekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.leftLayout = leftLayout;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
        this.mapView = mapView;
        this.rangeSeekBar = rangeSeekBar;
    }
    public abstract void setPresenter(@Nullable FilterActions presenter);
    @Nullable
    public PlaybackModel getViewModel() {
        return viewModel;
    }
    public abstract void setViewModel(@Nullable PlaybackModel viewModel);
    @NonNull
    public static ProductShopFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so an application-wide DataBindingComponent
        // supplies the binding adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProductShopFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast succeeds only when the layout's binding class extends ProductShopFilterBinding;
        // root and attachToRoot work as in LayoutInflater.inflate.
        return (ProductShopFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product_and_shop_filter, root, attachToRoot, component);
    }
}
