/*
 * Declares the typed view holder for the fragment_comments layout. It keeps a list container, a
 * RecyclerView and a text input as final fields, set once by the constructor, plus profile and
 * handler variables whose setters a subclass supplies. Callers obtain an instance through inflate,
 * which hands the layout to the data binding library and casts the result to this type.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;

public abstract class CommentsBinding extends ViewDataBinding {
    public final android.widget.LinearLayout commentsList;
    public final androidx.recyclerview.widget.RecyclerView commentsRecycler;
    public final com.lannonex.app.view.BaseEditText commentInput;
    /**
     * Null until something assigns it; getProfile returns it unchanged.
     */
    protected com.lannonex.app.model3.ItemRequest mProfile;
    protected com.lannonex.app.handler.ChannelActions2 mHandler;

    protected CommentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout commentsList
        , androidx.recyclerview.widget.RecyclerView commentsRecycler
        , com.lannonex.app.view.BaseEditText commentInput
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentsList = commentsList;
        this.commentsRecycler = commentsRecycler;
        this.commentInput = commentInput;
    }
    public abstract void setProfile(com.lannonex.app.model3.ItemRequest Profile);
    public com.lannonex.app.model3.ItemRequest getProfile() {
        return mProfile;
    }
    public abstract void setHandler(com.lannonex.app.handler.ChannelActions2 Handler);
    public static CommentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component; the four-argument overload does the
        // inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the library returning a subclass of this class for fragment_comments;
        // any other object throws ClassCastException here.
        return (CommentsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comments, root, attachToRoot, component);
    }
}
