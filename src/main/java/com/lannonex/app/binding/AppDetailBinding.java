/*
 * Binds a detail screen made of a progress bar, five recycler views and a tab layout to an
 * AppDetailPresenter and a ChannelListModel. The static inflate methods build it from the
 * fragment_app_detail layout. The three-argument form passes the data binding default component to
 * the four-argument form, which inflates through ViewDataBinding and casts the result. View
 * references are fixed at construction, while presenter and view model are set later through the
 * abstract setters that subclasses implement.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lannonex.app.R;
import com.lannonex.app.ui.AppDetailPresenter;
import com.lannonex.app.model3.ChannelListModel;

public abstract class AppDetailBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView firstRecycler;
    @NonNull
    public final RecyclerView secondRecycler;
    @NonNull
    public final RecyclerView thirdRecycler;
    @NonNull
    public final RecyclerView fourthRecycler;
    @NonNull
    public final RecyclerView fifthRecycler;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * Readable only from subclasses, since only the view model has a public getter.
     */
    protected AppDetailPresenter presenter;
    protected ChannelListModel viewModel;
    protected AppDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               LinearLayout relativeLayout, ProgressBar progressBar1, ProgressBar progressBar,
           RecyclerView firstRecycler, RecyclerView secondRecycler, RecyclerView thirdRecycler, RecyclerView fourthRecycler,
           RecyclerView fifthRecycler, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.thirdRecycler = thirdRecycler;
        this.fourthRecycler = fourthRecycler;
        this.fifthRecycler = fifthRecycler;
        this.tabLayout = tabLayout;
    }
    public abstract void setPresenter(@Nullable AppDetailPresenter presenter);
    @Nullable
    public ChannelListModel getViewModel() {
        return viewModel;
    }
    public abstract void setViewModel(@Nullable ChannelListModel viewModel);
    @NonNull
    public static AppDetailBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so any DataBindingComponent set
        // application-wide supplies the binding adapters for this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppDetailBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only when the layout's binding class extends AppDetailBinding; root
        // and attachToRoot behave as in LayoutInflater.inflate, so with attachToRoot true the
        // inflated view is added to root.
        return (AppDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_detail, root, attachToRoot, component);
    }
}
