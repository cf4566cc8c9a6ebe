package com.lannonex.app.handler;

import app.model2.Product2;

/**
 * Callbacks that ProductAdapter, ProductCardBinding, ProductCardBinding2, ProductGridAdapter,
 * ProductItemBinding2, RelatedProductsAdapter call on the handler bound to them.
 */
public interface DetailPresenter {

    void onAddToCart(Product2 product);

    void onBookmarkClick(Product2 product);

    void onProductAction(Product2 product);

    void onProductClick(Product2 product);
}
