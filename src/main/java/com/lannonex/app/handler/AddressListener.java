package com.lannonex.app.handler;

import app.model2.PostalAddress;

/**
 * Callbacks that AddressAdapter call on the handler bound to them.
 */
public interface AddressListener {

    void onRemoveAddress(PostalAddress postalAddress);
}
