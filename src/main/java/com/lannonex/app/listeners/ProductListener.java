package com.lannonex.app.listeners;

import app.model2.Product;

/**
 * Callbacks that ProductCarouselAdapter, ProductDetailItemBinding call on the handler bound to
 * them.
 */
public interface ProductListener {

    void onAddToCart(Product product);

    void onBookmarkClick(Product product);

    void onProductClick(Product product);
}
