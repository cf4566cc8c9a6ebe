/*
 * Abstract data-binding base for the fragment_html_game layout. It holds final references to five
 * RecyclerViews, a ProgressBar and a TabLayout, which a subclass finds and passes to the
 * constructor, and two protected bindable values, a FragmentModel and a SeriesRequest. Instances
 * are created through inflate, which goes to ViewDataBinding.inflateInternal with that layout
 * resource. Subclasses supply the two abstract setters.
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
import com.lannonex.app.model3.SeriesRequest;
import com.lannonex.app.viewmodel.FragmentModel;

public abstract class FragmentHtmlGameBinding extends ViewDataBinding {

    public final RecyclerView categoryRecycler;

    public final RecyclerView commentRecycler;
    public final RecyclerView descriptionRecycler;
    public final RecyclerView episodeRecycler;

    protected FragmentModel fragmentModel;

    protected SeriesRequest gameInfo;

    public final RecyclerView relatedRecycler;
    public final ProgressBar progressBar;

    public final TabLayout tabLayout;

    /**
     * Passes bindingComponent, root and localFieldCount to ViewDataBinding and keeps the given
     * views in the public final fields; the ProgressBar kept as progressBar is the argument named
     * descriptionProgress.
     */
    protected FragmentHtmlGameBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout commentLayout,
                                      ProgressBar episodeLayout, ProgressBar descriptionProgress, RecyclerView categoryRecycler,
                                      RecyclerView descriptionRecycler, RecyclerView episodeRecycler, RecyclerView commentRecycler,
                                      RecyclerView relatedRecycler, TabLayout tabLayout) {

        super(bindingComponent, root, localFieldCount);
        this.progressBar = descriptionProgress;
        this.categoryRecycler = categoryRecycler;
        this.descriptionRecycler = descriptionRecycler;
        this.episodeRecycler = episodeRecycler;
        this.commentRecycler = commentRecycler;
        this.relatedRecycler = relatedRecycler;
        this.tabLayout = tabLayout;

    }

    /**
     * Uses DataBindingUtil's default component, so it behaves like the four-argument overload
     * called with that component.
     */
    @NonNull
    public static FragmentHtmlGameBinding inflate(@NonNull final LayoutInflater inflater,
                                                  @Nullable final ViewGroup root,
                                                  final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHtmlGameBinding inflate(@NonNull final LayoutInflater inflater,
                                                  @Nullable final ViewGroup root,
                                                  final boolean attachToRoot,
                                                  @Nullable final Object bindingComponent) {
        // inflateInternal returns a plain ViewDataBinding; the cast throws ClassCastException if
        // the binding built for R.layout.fragment_html_game is not a FragmentHtmlGameBinding.
        return (FragmentHtmlGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_html_game, root,
                attachToRoot, bindingComponent);
    }

    /**
     * Nothing in this class assigns gameInfo, so this returns null unless a subclass has stored a
     * value.
     */
    public SeriesRequest getGameInfo() {
        return gameInfo;
    }

    public abstract void setFragmentModel(@Nullable FragmentModel models);

    public abstract void setGameInfo(@Nullable SeriesRequest gameInfo);
}
