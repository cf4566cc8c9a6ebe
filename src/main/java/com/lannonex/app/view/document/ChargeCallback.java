package com.lannonex.app.view.document;

import com.lannonex.app.api.ApiService;
import com.lannonex.common.network.service.ServiceResponse;

/**
 * Callback of the account charge request
 */
class ChargeCallback implements ApiService.ApiCallback {

    /**
     * Profile fragment
     */
    final ProfileFragment fragment;
    /**
     * Paid amount
     */
    final double amount;

    /**
     * Constructor
     *
     * @param fragment fragment that requested the charge
     * @param amount   amount paid
     */
    ChargeCallback(final ProfileFragment fragment, final double amount) {
        // The amount is kept so RetryChargeRunnable can resend the same charge.
        this.fragment = fragment;
        this.amount = amount;
    }


    /**
     * On success
     *
     * @param data data
     */
    @Override
    public void onSuccess(final Object data) {
        final ServiceResponse response = (ServiceResponse) data;
        // The response data is taken as the id of the PayPal redirect link.
        fragment.openPaypalRedirect((String) response.getData());
    }

    /**
     * On subscription
     *
     * @param disposable subscription to keep
     */
    @Override
    public void onSubscribe(final io.reactivex.disposables.Disposable disposable) {
        fragment.addDisposable(disposable);
    }

    /**
     * On error
     *
     * @param error {@link Throwable}
     */
    @Override
    public void onError(final Throwable error) {
        // No busy state is set for a charge, so none is cleared here. The retry action sends the
        // same amount again.
        fragment.handleError(error, null, new RetryChargeRunnable(this), false);
    }
}
