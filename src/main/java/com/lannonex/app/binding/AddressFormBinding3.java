/*
 * Abstract data-binding base for an address form. A concrete binding passes in the inflated views,
 * and the constructor keeps the outer form layout and the seven text inputs as public final fields
 * that callers can read and edit directly. The other views it receives (the map layout, the map
 * and the three spinners) are not stored here. The handler and view model slots are protected and
 * left for a subclass to fill.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.lannonex.app.model3.ImageModel;
import com.lannonex.app.ui.ClickActions;
import com.lannonex.app.view.BaseEditText;

public abstract class AddressFormBinding3 extends ViewDataBinding {

    // views
    public final LinearLayout formLayout;
    public final BaseEditText nameInput;
    public final BaseEditText emailInput;
    public final BaseEditText phoneInput;
    public final BaseEditText addressInput;
    public final BaseEditText cityInput;
    public final BaseEditText zipInput;
    public final BaseEditText countryInput;
    // variables
    protected ClickActions handler;
    protected ImageModel viewModel;

    protected AddressFormBinding3(Object _bindingComponent, View root, int localFieldCount,
                                 LinearLayout formLayout, LinearLayout mapLayout, MapView mapView,
                                 Spinner provinceSpinner, Spinner citySpinner, Spinner classSpinner,
                                 BaseEditText nameInput, BaseEditText emailInput,
                                 BaseEditText phoneInput, BaseEditText addressInput,
                                 BaseEditText cityInput, BaseEditText zipInput, BaseEditText countryInput) {

        // Runs before the fields are assigned; localFieldCount tells ViewDataBinding how many
        // observable objects this binding can register.
        super(_bindingComponent, root, localFieldCount);
        this.formLayout = formLayout;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.countryInput = countryInput;
    }
}
