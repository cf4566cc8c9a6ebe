package com.lannonex.app.view.document;

import android.content.Intent;
import android.net.Uri;

import com.lannonex.app.utils.PageRouter;

// opens the pages routed from the row clicks of a vitrin loaded from remote
class PageLinkNavigator implements PageRouter.RouteCallback {
    final VitrinRowListener rowListener;

    PageLinkNavigator(VitrinRowListener rowListener) {
        this.rowListener = rowListener;
    }

    /**
     * Opens the routed url as given. It is not resolved against the website url, unlike feed item
     * links.
     */
    @Override
    public void onUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        rowListener.loadCallback.fragment.startActivity(intent);
    }

    @Override
    public void onPage(BaseFragment fragment) {
        rowListener.loadCallback.fragment.pushFragment(fragment);
    }
}
