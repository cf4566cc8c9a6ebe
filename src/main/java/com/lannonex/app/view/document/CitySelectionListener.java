/*
 * Writes the city chosen in the city spinner into the form's card as its id, reaching the fragment
 * through the CitiesCallback that created this listener.
 */
package com.lannonex.app.view.document;

import android.view.View;
import android.widget.AdapterView;

import api.request.model.ShippingAddress;

import com.lannonex.app.model3.CardModel;

class CitySelectionListener implements AdapterView.OnItemSelectedListener {
    final CitiesCallback callback;

    CitySelectionListener(final CitiesCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // the first selection after loading restores the city of the edited address
        if (callback.addressFragment.editingAddress != null && callback.addressFragment.firstCityLoad) {
            callback.addressFragment.selectedCity = callback.addressFragment.editingAddress.getCity();
            callback.addressFragment.firstCityLoad = false;
            // Moving the spinner fires this method again. With firstCityLoad now false, that call
            // takes cities.get(position), which is the same city. firstCityLoad is never set back
            // to true, so later province changes select normally.
            callback.addressFragment.binding.countrySpinner.setSelection(callback.addressFragment.indexOfCity(callback.addressFragment.selectedCity, callback.addressFragment.cities));
        } else {
            callback.addressFragment.selectedCity = callback.addressFragment.cities.get(position);
        }

        // Creates a card first if the model has none, so setting the city id has a target.
        if (((CardModel) callback.addressFragment.getModel()).getCard() == null)
            ((CardModel) callback.addressFragment.getModel()).setCard(new ShippingAddress());
        ((CardModel) callback.addressFragment.getModel()).getCard().setCity(callback.addressFragment.selectedCity.getId());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


}
