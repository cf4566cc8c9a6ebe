/*
 * Slider listener for the adapter that VitrinLoadCallback installs. Item clicks and range
 * selections share one path, routing the page through PageRouter with a new ItemLinkNavigator that
 * opens urls unchanged.
 */
package com.lannonex.app.view.document;

import com.lannonex.app.callback.ItemHandler;
import com.lannonex.app.utils.PageRouter;

import app.model2.Page;

// handles the item clicks of a vitrin loaded from remote
class VitrinItemClickListener implements ItemHandler {
    final VitrinLoadCallback loadCallback;

    VitrinItemClickListener(VitrinLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onItemClick(Page page) {
        PageRouter.getInstance(loadCallback.fragment.getContext()).routePage(page, new ItemLinkNavigator(this));
    }

    @Override
    public void onRangeSelected(Page page) {
        onItemClick(page);
    }
}
