package com.lannonex.app.handler;

import app.model2.Pricing;

/**
 * Callbacks that SubscriptionAdapter call on the handler bound to them.
 */
public interface PlanSelectListener {

    void onSubscriptionClick(Pricing pricing);
}
