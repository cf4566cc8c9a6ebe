package com.lannonex.app.handler;

import app.model2.Product2;

/**
 * Callbacks that NextShoppingListAdapter, ProductItemBinding call on the handler bound to them.
 */
public interface NextShoppingListener {

    void onIconClick(Product2 product);

    void onProductClick(Product2 product);
}
