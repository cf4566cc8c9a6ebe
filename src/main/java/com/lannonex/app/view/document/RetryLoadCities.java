/*
 * Retry action from CitiesCallback's error path: it calls loadCities again for the same province,
 * which creates a new CitiesCallback.
 */
package com.lannonex.app.view.document;

class RetryLoadCities implements Runnable {
    final CitiesCallback callback;

    RetryLoadCities(final CitiesCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.addressFragment.loadCities(callback.provinceId);
    }
}
