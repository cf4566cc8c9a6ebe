/*
 * Holds a StoresCarousel listing that a bound view reads through getListing.
 */
package com.lannonex.app.address;

import app.model2.StoresCarousel;

public class ListingViewModel extends ViewModelBase {
    private StoresCarousel listing;

    public StoresCarousel getListing() {
        return listing;
    }

}
