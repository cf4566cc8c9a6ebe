package com.lannonex.app.presentation;

/**
 * Callbacks that PlaceDetailBindingImpl call on the handler bound to them.
 */
public interface StoreDetailViewModel {

    void onMapClick();

    void onPhoneClick();
}
