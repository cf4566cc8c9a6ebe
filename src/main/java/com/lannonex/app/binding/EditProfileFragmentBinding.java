/*
 * Declares the abstract binding for the fragment_edit_profile layout. It exposes the two section
 * layouts, the labels, the gender radio buttons, three spinners and seven edit fields as public
 * final references. A StreamRequest view model and a PersonalInfoPresenter are held for concrete
 * subclasses, which assign them through the abstract setters and decide how they reach the views.
 * Instances are built through inflate, which delegates to ViewDataBinding.inflateInternal with the
 * default binding component unless one is passed in.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;
import com.lannonex.app.model3.StreamRequest;
import com.lannonex.app.screen.PersonalInfoPresenter;
import com.lannonex.app.view.BaseEditText;
import com.lannonex.app.view.BaseTextView;

public abstract class EditProfileFragmentBinding extends ViewDataBinding {

    /**
     * Each public view reference is assigned once in the constructor and cannot be reassigned, so
     * callers can keep it for the lifetime of the binding.
     */
    public final LinearLayout personalLayout;
    public final LinearLayout contactLayout;
    public final BaseTextView nameLabel;
    public final BaseTextView phoneLabel;
    public final BaseTextView emailLabel;
    public final RadioButton maleButton;
    public final RadioButton femaleButton;
    public final Spinner countrySpinner;
    public final Spinner citySpinner;
    public final Spinner genderSpinner;
    public final BaseEditText firstNameField;
    public final BaseEditText lastNameField;
    public final BaseEditText phoneField;
    public final BaseEditText emailField;
    public final BaseEditText addressField;
    public final BaseEditText postalCodeField;
    public final BaseEditText birthdayField;
    /**
     * These are protected so the concrete subclass that implements setViewModel and setPresenter
     * can store the values directly.
     */
    protected StreamRequest viewModel;
    protected PersonalInfoPresenter presenter;

    // headerText, personalTitle and contactTitle are passed in but not kept
    protected EditProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout personalLayout
            , LinearLayout contactLayout
            , BaseTextView headerText
            , BaseTextView personalTitle
            , BaseTextView contactTitle
            , BaseTextView nameLabel
            , BaseTextView phoneLabel
            , BaseTextView emailLabel
            , RadioButton maleButton
            , RadioButton femaleButton
            , Spinner countrySpinner
            , Spinner citySpinner
            , Spinner genderSpinner
            , BaseEditText firstNameField
            , BaseEditText lastNameField
            , BaseEditText phoneField
            , BaseEditText emailField
            , BaseEditText addressField
            , BaseEditText postalCodeField
            , BaseEditText birthdayField
    ) {
        // The base constructor receives the binding component, the root view and the count of
        // observed local fields before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.personalLayout = personalLayout;
        this.contactLayout = contactLayout;
        this.nameLabel = nameLabel;
        this.phoneLabel = phoneLabel;
        this.emailLabel = emailLabel;
        this.maleButton = maleButton;
        this.femaleButton = femaleButton;
        this.countrySpinner = countrySpinner;
        this.citySpinner = citySpinner;
        this.genderSpinner = genderSpinner;
        this.firstNameField = firstNameField;
        this.lastNameField = lastNameField;
        this.phoneField = phoneField;
        this.emailField = emailField;
        this.addressField = addressField;
        this.postalCodeField = postalCodeField;
        this.birthdayField = birthdayField;
    }

    public static EditProfileFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditProfileFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Passing attachToRoot true adds the inflated layout to root. The cast requires the
        // binding made for fragment_edit_profile to be a subclass of this type.
        return (EditProfileFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
    }

    /**
     * Returns whatever the subclass last stored, or null if nothing has been stored yet.
     */
    public StreamRequest getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(StreamRequest viewModel);

    public abstract void setPresenter(PersonalInfoPresenter presenter);
}
