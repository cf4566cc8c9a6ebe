package com.lannonex.app.handler;

import app.model2.FeatureValue;

/**
 * Callbacks that ItemInfoBinding call on the handler bound to them.
 */
public interface InfoItemHandler {

    void onFeatureClick(FeatureValue featureValue);
}
