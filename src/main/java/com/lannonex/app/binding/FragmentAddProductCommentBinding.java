/*
 * Abstract binding for the add-comment fragment layout. It holds three views and two variables,
 * and its static inflate() methods build the concrete binding from
 * R.layout.fragment_add_product_comment.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;
import com.lannonex.app.presenter.CommentPresenter;
import com.lannonex.app.model3.ContractModel;
import com.lannonex.app.view.BaseEditText;

public abstract class FragmentAddProductCommentBinding extends ViewDataBinding  {

    public final LinearLayout container;

    public final BaseEditText commentInput;

    public final BaseEditText contentInput;


    protected CommentPresenter presenter;

    protected ContractModel item;

    /**
     * The subclass passes in the three views it has already found. _localFieldCount is the number
     * of observable fields the subclass tracks.
     */
    protected FragmentAddProductCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, BaseEditText commentInput, BaseEditText contentInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.commentInput = commentInput;
        this.contentInput = contentInput;
    }

    /**
     * Both setters are left to the subclass; no variable is stored by this class itself.
     */
    public abstract void setPresenter(CommentPresenter Presenter);
    public abstract void setItem(ContractModel Item);

    /**
     * Same as the four-argument form, with DataBindingUtil.getDefaultComponent() supplied as the component.
     */
    public static FragmentAddProductCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddProductCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal() inflates the layout and returns the binding created for it. The cast
        // assumes that binding is a subclass of this type; any other binding class would throw
        // ClassCastException.
        return ((FragmentAddProductCommentBinding)inflateInternal(inflater, R.layout.fragment_add_product_comment,root, attachToRoot, component));
    }

    /**
     * Returns the field as it is. It stays null until a subclass assigns it.
     */
    public ContractModel getItem() {
        return item;
    }

}
