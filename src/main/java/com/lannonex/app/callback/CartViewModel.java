package com.lannonex.app.callback;

import app.model2.FeedItem;

/**
 * Callbacks that VitrinAdapter, WebPageBinding2 call on the handler bound to them.
 */
public interface CartViewModel {

    void onItemClick(FeedItem feedItem);

    void onWebViewClick(FeedItem feedItem);
}
