/*
 * Web listener for the adapter that VitrinLoadCallback installs. Feed item clicks and web view
 * clicks both route item.getPage() through PageRouter with a new BannerLinkNavigator, which
 * resolves relative urls against the website url.
 */
package com.lannonex.app.view.document;

import com.lannonex.app.callback.CartViewModel;
import com.lannonex.app.utils.PageRouter;

import app.model2.FeedItem;

// handles the feed item clicks of a vitrin loaded from remote
class VitrinBannerClickListener implements CartViewModel {
    final VitrinLoadCallback loadCallback;

    VitrinBannerClickListener(VitrinLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onItemClick(FeedItem item) {
        PageRouter.getInstance(loadCallback.fragment.getContext()).routePage(item.getPage(), new BannerLinkNavigator(this));
    }

    @Override
    public void onWebViewClick(FeedItem item) {
        onItemClick(item);
    }
}
