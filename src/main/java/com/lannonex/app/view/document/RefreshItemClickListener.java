/*
 * Slider listener for the adapter that VitrinRefreshCallback installs. Item clicks and range
 * selections both route the page through PageRouter, and each routing gets a new
 * RefreshItemLinkNavigator bound to this listener.
 */
package com.lannonex.app.view.document;

import com.lannonex.app.callback.ItemHandler;
import com.lannonex.app.utils.PageRouter;

import app.model2.Page;

// handles the item clicks of a refreshed vitrin
class RefreshItemClickListener implements ItemHandler {
    final VitrinRefreshCallback refreshCallback;

    RefreshItemClickListener(VitrinRefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    @Override
    public void onItemClick(Page page) {
        PageRouter.getInstance(refreshCallback.fragment.getContext()).routePage(page, new RefreshItemLinkNavigator(this));
    }

    @Override
    public void onRangeSelected(Page page) {
        onItemClick(page);
    }
}
