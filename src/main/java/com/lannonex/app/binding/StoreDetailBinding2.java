/*
 * Abstract data-binding class for the fragment_store_detail layout. inflate fills in the default
 * binding component and casts the inflated result. The constructor stores seven views, among them
 * a map view, three recycler views and a tab layout, as public fields for callers. Abstract
 * setters let a subclass take a StoreDetailViewModel and a ChannelRequest, and getStoreDetail
 * returns the last ChannelRequest held in the protected field.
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

import com.google.android.gms.maps.MapView;
import com.google.android.material.tabs.TabLayout;
import com.lannonex.app.R;
import com.lannonex.app.presentation.StoreDetailViewModel;
import com.lannonex.app.model3.ChannelRequest;

public abstract class StoreDetailBinding2 extends ViewDataBinding {
    public final ImageView imageLogo;
    public final LinearLayout headerLayout;
    public final MapView mapView;
    public final RecyclerView recyclerCategories;
    public final RecyclerView recyclerSpecs;
    public final RecyclerView recyclerRelated;
    public final TabLayout tabLayout;
    protected StoreDetailViewModel viewModel;
    protected ChannelRequest storeDetail;

    // the trailing layout is passed in but not kept
    protected StoreDetailBinding2(Object bindingComponent, View root, int localFieldCount
            , ImageView imageLogo
            , LinearLayout headerLayout
            , MapView mapView
            , RecyclerView recyclerCategories
            , RecyclerView recyclerSpecs
            , RecyclerView recyclerRelated
            , TabLayout tabLayout
            , LinearLayout extraLayout
    ) {
        // localFieldCount goes unchanged to ViewDataBinding, which sizes the observable slots a
        // subclass can register from it.
        super(bindingComponent, root, localFieldCount);
        this.imageLogo = imageLogo;
        this.headerLayout = headerLayout;
        this.mapView = mapView;
        this.recyclerCategories = recyclerCategories;
        this.recyclerSpecs = recyclerSpecs;
        this.recyclerRelated = recyclerRelated;
        this.tabLayout = tabLayout;
    }

    /**
     * Entry point for callers; it supplies the default binding component and defers to
     * inflateInternal.
     */
    public static StoreDetailBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StoreDetailBinding2 inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Throws ClassCastException if this layout's binding class is not a StoreDetailBinding2
        // subclass.
        return (StoreDetailBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_store_detail, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(StoreDetailViewModel viewModel);

    /**
     * Returns null until storeDetail is assigned; this class never assigns it itself.
     */
    public ChannelRequest getStoreDetail() {
        return storeDetail;
    }

    public abstract void setStoreDetail(ChannelRequest storeDetail);
}
