/*
 * Route callback created by VitrinRefreshRowListener.openPage. A routed url is parsed unchanged
 * into an ACTION_VIEW intent started from the refresh callback's fragment, and a routed page is
 * pushed onto that same fragment.
 */
package com.lannonex.app.view.document;

import android.content.Intent;
import android.net.Uri;

import com.lannonex.app.utils.PageRouter;

// opens the pages routed from the row clicks of a refreshed vitrin
class RefreshLinkNavigator implements PageRouter.RouteCallback {
    final VitrinRefreshRowListener rowListener;

    RefreshLinkNavigator(VitrinRefreshRowListener rowListener) {
        this.rowListener = rowListener;
    }

    @Override
    public void onUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        rowListener.refreshCallback.fragment.startActivity(intent);
    }

    @Override
    public void onPage(BaseFragment fragment) {
        rowListener.refreshCallback.fragment.pushFragment(fragment);
    }
}
