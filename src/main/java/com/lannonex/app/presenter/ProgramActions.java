package com.lannonex.app.presenter;

import app.model2.ProductFeatureValue;

/**
 * Callbacks that FeatureItemBinding2 call on the handler bound to them.
 */
public interface ProgramActions {

    void onFeatureValueClick(ProductFeatureValue productFeatureValue);
}
