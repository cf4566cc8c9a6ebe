package com.lannonex.app.view.document;

import android.util.Log;

import com.lannonex.app.contract.DetailPresenter;
import app.model2.Product2;

/**
 * Sends item clicks from a search list back to the owning fragment, where a click toggles the
 * bookmark.
 */
class FilterItemListener implements DetailPresenter {
    final FilterSearchCallback callback;

    FilterItemListener(FilterSearchCallback filterSearchCallback) {
        this.callback = filterSearchCallback;
    }


    @Override
    public void onItemClick(Product2 product2) {
        this.callback.fragment.toggleBookmark(product2);
    }

    @Override
    public void onItemAdded(Product2 product2) {
        Log.d("ee", "added");
    }
}
