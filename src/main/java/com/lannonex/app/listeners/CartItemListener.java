package com.lannonex.app.listeners;

import app.model2.LineItem;

/**
 * Callbacks that ItemCartProductBinding, ShoppingListAdapter call on the handler bound to them.
 */
public interface CartItemListener {

    void onCartItemClick(LineItem lineItem);

    void onCartUpdate(LineItem lineItem);

    void onRemoveItem(LineItem lineItem);
}
