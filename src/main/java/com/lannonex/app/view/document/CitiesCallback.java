/*
 * Receives the city list for one province, stores it on the fragment and shows it in the city
 * spinner with a CitySelectionListener. It keeps the province id so both retry paths ask for the
 * same province.
 */
package com.lannonex.app.view.document;

import com.lannonex.app.api.ApiService.ApiCallback;
import com.lannonex.app.view.adapters.SpinnerAdapter;
import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import retrofit2.HttpException;

class CitiesCallback implements ApiCallback {

        final AddAddressFragment addressFragment;
        final String provinceId;

        CitiesCallback(final AddAddressFragment fragment, final String provinceId) {
            this.addressFragment = fragment;
            this.provinceId = provinceId;
        }


        @Override
        public void onSuccess(Object t) {
            // The fragment's cities is replaced before the adapter is set, so
            // CitySelectionListener resolves positions against this list.
            addressFragment.cities = ((SearchServiceResponse) ((ServiceResponse) t).getData()).getResult();
            addressFragment.cityAdapter = new SpinnerAdapter(addressFragment.getContext(), false);
            addressFragment.cityAdapter.setItems(addressFragment.cities);
            addressFragment.binding.countrySpinner.setAdapter(addressFragment.cityAdapter);
            addressFragment.binding.countrySpinner.setOnItemSelectedListener(new CitySelectionListener(this));
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            addressFragment.addDisposable(d);
        }

        @Override
        public void onError(Throwable e) {

            // Neither branch touches the busy state. A 307 answer starts a new load at once; other
            // errors go to handleError with RetryLoadCities.
            if (e instanceof HttpException && (((HttpException) e).code() == 307)) {
                addressFragment.loadCities(provinceId);
            } else {
                addressFragment.handleError(e, null, new RetryLoadCities(this), true);
            }
        }
    }
