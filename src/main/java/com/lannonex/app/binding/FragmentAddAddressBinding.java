/*
 * Declares the abstract data-binding class for the add-address fragment layout. It holds final
 * references to the layout's container, the country and state spinners and six text inputs, plus
 * two nullable binding variables: a card view model and an address-actions controller. Callers get
 * an instance through the static inflate methods, which expand R.layout.fragment_add_address. They
 * then hand in variables through the abstract setters that a concrete subclass implements.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;
import com.lannonex.app.ui.AddressActions;
import com.lannonex.app.view.BaseEditText;
import com.lannonex.app.model3.CardModel;

public abstract class FragmentAddAddressBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final Spinner countrySpinner;
    @NonNull
    public final Spinner stateSpinner;
    @NonNull
    public final BaseEditText firstNameInput;
    @NonNull
    public final BaseEditText lastNameInput;
    @NonNull
    public final BaseEditText addressInput;
    @NonNull
    public final BaseEditText cityInput;
    @NonNull
    public final BaseEditText postalCodeInput;
    @NonNull
    public final BaseEditText phoneInput;
    // variables
    @Nullable
    protected CardModel viewModel;
    @Nullable
    protected AddressActions controller;

    /**
     * Only a subclass can construct this. localFieldCount is forwarded to ViewDataBinding so it
     * can track that many observed fields, and each view argument is stored as given for direct
     * access from the fragment.
     */
    protected FragmentAddAddressBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout container
            , Spinner countrySpinner
            , Spinner stateSpinner
            , BaseEditText firstNameInput
            , BaseEditText lastNameInput
            , BaseEditText addressInput
            , BaseEditText cityInput
            , BaseEditText postalCodeInput
            , BaseEditText phoneInput
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.countrySpinner = countrySpinner;
        this.stateSpinner = stateSpinner;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.postalCodeInput = postalCodeInput;
        this.phoneInput = phoneInput;
    }

    @NonNull
    public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the app-wide default binding component, so
        // binding adapters registered on that component apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        // The cast relies on the generated mapper returning a subclass of this type for
        // fragment_add_address. attachToRoot has the usual LayoutInflater meaning: when true, the
        // inflated tree is added to root.
        return (FragmentAddAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_address, root, attachToRoot, component);
    }

    @Nullable
    public CardModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Abstract, so the concrete subclass decides how a new card model, or null, is stored and
     * pushed to the views.
     */
    public abstract void setViewModelState(@Nullable CardModel viewModel);

    public abstract void setController(@Nullable AddressActions controller);

}
