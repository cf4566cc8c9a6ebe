/*
 * Declares the view references and bindable variables for the fragment_product_detail layout. The
 * views are a page indicator, two side containers, a title, four lists and a tab bar; the
 * variables are a CartModel and a ProductActionListener. Instances are obtained through the static
 * inflate methods. Storing the variables and pushing them into the views is left to the concrete
 * subclass that implements the two abstract setters.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lannonex.app.R;
import com.lannonex.app.listener.ProductActionListener;
import com.lannonex.app.model3.CartModel;
import com.lannonex.app.view.BaseTextView;
import com.kingfisher.easyviewindicator.RecyclerViewIndicator;

public abstract class ProductDetailBinding9 extends ViewDataBinding {

    @NonNull
    public final RecyclerViewIndicator indicator;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final RecyclerView thirdList;

    @NonNull
    public final RecyclerView fourthList;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final BaseTextView title;

    /**
     * Value returned by getProductDetail; it is protected so the implementing subclass can assign
     * it in setProductDetail.
     */
    @Bindable
    protected CartModel mProductDetail;

    @NonNull
    public final TabLayout tabs;

    /**
     * Handler variable with no getter here; only the subclass's setHandler writes it.
     */
    @Bindable
    protected ProductActionListener mHandler;

    /**
     * Parameters come in a different order from the field declarations (containers and title
     * first, the four lists next, tabs last). Callers must pass views to match this signature, not
     * the field list.
     */
    protected ProductDetailBinding9(Object _bindingComponent, View _root, int _localFieldCount, RecyclerViewIndicator indicator,
                                    LinearLayout leftContainer, LinearLayout rightContainer, BaseTextView title,
                                    RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList, RecyclerView fourthList, TabLayout tabs) {
        super(_bindingComponent, _root, _localFieldCount);
       this.indicator = indicator;
       this.leftContainer = leftContainer;
       this.rightContainer = rightContainer;
       this.title = title;
       this.firstList = firstList;
       this.secondList = secondList;
       this.thirdList = thirdList;
       this.fourthList = fourthList;
       this.tabs = tabs;
    }

    @NonNull
    public static ProductDetailBinding9 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProductDetailBinding9 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot have the usual LayoutInflater meaning; the result is the binding
        // for the inflated fragment_product_detail view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product_detail, root, attachToRoot, component);
    }

    @Nullable
    public CartModel getProductDetail() {
        return mProductDetail;
    }

    public abstract void setProductDetail(@Nullable CartModel product);

    public abstract void setHandler(@Nullable ProductActionListener handler);

}
