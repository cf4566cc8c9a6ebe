package com.lannonex.app.handler;

import com.lannonex.app.event.CheckoutStep;

/**
 * Callbacks that CartSummaryFragmentBindingImpl call on the handler bound to them.
 */
public interface CartViewModel2 {

    void applyDiscountCode();

    void goBackToStep(CheckoutStep checkoutStep);

    void goToStep(CheckoutStep checkoutStep);

    void onFilterClick();

    void onHeaderClick();

    void onSortClick();

    void removeDiscountCode();
}
