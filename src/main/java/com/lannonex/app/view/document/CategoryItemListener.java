/*
 * Click handler for products shown after a category search. A product click goes to the fragment's
 * bookmark toggle through the callback's fragment. Add-to-cart only writes a debug log entry, and
 * the bookmark and action events do nothing.
 */
package com.lannonex.app.view.document;

import android.util.Log;

import com.lannonex.app.handler.DetailPresenter;
import app.model2.Product2;

class CategoryItemListener implements DetailPresenter {
    final CategorySearchCallback callback;

    CategoryItemListener(CategorySearchCallback categorySearchCallback) {
        this.callback = categorySearchCallback;
    }


    @Override
    public void onProductClick(Product2 product2) {
        this.callback.fragment.toggleBookmark(product2);
    }

    @Override
    public void onAddToCart(Product2 product2) {
        Log.d("ee", "added");
    }

    @Override
    public void onBookmarkClick(Product2 product2) {
    }

    @Override
    public void onProductAction(Product2 product2) {
    }
}
