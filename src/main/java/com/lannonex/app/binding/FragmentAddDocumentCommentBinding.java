/*
 * Declares the views and variables of the add-comment layout: a root layout, a rating bar and two
 * text inputs, plus an AddressModel item and a CommentAddView handler whose setters are left to
 * subclasses. The static inflate methods build the layout through the data binding runtime and
 * cast the result to this type.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;
import com.lannonex.app.model3.AddressModel;
import com.lannonex.app.handler.CommentAddView;
import com.lannonex.app.view.BaseEditText;

public abstract class FragmentAddDocumentCommentBinding extends ViewDataBinding {
    public final LinearLayout root;
    public final RatingBar ratingBar;
    public final BaseEditText commentInput;
    public final BaseEditText titleInput;
    protected AddressModel item;
    protected CommentAddView handler;

    protected FragmentAddDocumentCommentBinding(Object bindingComponent, View root,
            int localFieldCount, LinearLayout rootLayout, RatingBar ratingBar,
            BaseEditText commentInput,
            BaseEditText titleInput) {
        super(bindingComponent, root, localFieldCount);
        this.root = rootLayout;
        this.ratingBar = ratingBar;
        this.commentInput = commentInput;
        this.titleInput = titleInput;
    }

    public abstract void setItem(AddressModel item);

    public abstract void setHandler(CommentAddView handler);

    public AddressModel getItem() {
        return item;
    }

    /**
     * Uses the default binding component and leaves the work to the four-argument overload.
     */
    public static FragmentAddDocumentCommentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddDocumentCommentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only while this layout resource inflates to a binding of this type;
        // otherwise it throws ClassCastException.
        return (FragmentAddDocumentCommentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_add_document_comment, root, attachToRoot, component);
    }
}
