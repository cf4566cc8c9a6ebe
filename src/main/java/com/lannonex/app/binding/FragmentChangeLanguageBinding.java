/*
 * Declares the typed view fields and variable setters for the fragment_change_language layout, a
 * LinearLayout root holding a language spinner, and inflates that layout through
 * ViewDataBinding.inflateInternal. Both setters are abstract, so a concrete subclass stores the
 * view model and language item and does the binding.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;
import com.lannonex.app.data.LanguageItem;
import com.lannonex.app.model3.EmptyRequest;

public abstract class FragmentChangeLanguageBinding extends ViewDataBinding {
    public final LinearLayout root;
    public final Spinner languageSpinner;
    protected EmptyRequest mViewModel;

    protected LanguageItem languageItem;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which uses it to size the observable
     * slots a subclass can register.
     */
    protected FragmentChangeLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout root
            , Spinner languageSpinner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.languageSpinner = languageSpinner;
    }
    public abstract void setViewModel(EmptyRequest ViewModel);
    public EmptyRequest getViewModel() {
        // Returns mViewModel as a subclass last stored it, or null while it is unset.
        return mViewModel;
    }

    public abstract void setLanguageItem(LanguageItem languageItem);

    public static FragmentChangeLanguageBinding inflate(LayoutInflater inflater,
                                                        ViewGroup container, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so callers need not supply one.
        return inflateWithComponent(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChangeLanguageBinding inflateWithComponent(LayoutInflater inflater,
                                                                     ViewGroup container, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on inflateInternal building this layout's binding class for
        // R.layout.fragment_change_language.
        return (FragmentChangeLanguageBinding)inflateInternal(inflater, R.layout.fragment_change_language, container, attachToRoot, bindingComponent);
    }
}
