package com.lannonex.app.listener;

import app.model2.Product2;

/**
 * Callbacks that ProductDetailBinding3 call on the handler bound to them.
 */
public interface ProductActionListener {

    void onActionFrameClick();

    void onRowTwoClick();

    void onSelectedItemClick(Product2 product);

    void onTitleClick();
}
