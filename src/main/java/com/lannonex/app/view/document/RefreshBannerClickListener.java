/*
 * Web listener for the adapter that VitrinRefreshCallback installs. Feed item clicks and web view
 * clicks both route the item's page through PageRouter, with a new RefreshBannerLinkNavigator for
 * each click that returns results to the refresh callback's fragment.
 */
package com.lannonex.app.view.document;

import com.lannonex.app.callback.CartViewModel;
import com.lannonex.app.utils.PageRouter;

import app.model2.FeedItem;

// handles the feed item clicks of a refreshed vitrin
class RefreshBannerClickListener implements CartViewModel {
    final VitrinRefreshCallback refreshCallback;

    RefreshBannerClickListener(VitrinRefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    @Override
    public void onItemClick(FeedItem item) {
        PageRouter.getInstance(refreshCallback.fragment.getContext()).routePage(item.getPage(), new RefreshBannerLinkNavigator(this));
    }

    @Override
    public void onWebViewClick(FeedItem item) {
        onItemClick(item);
    }
}
