/*
 * Route callback created by RefreshItemClickListener. A routed url opens as given through an
 * ACTION_VIEW intent, with no website-url resolution, and a routed page is pushed onto the
 * fragment held by the listener's refresh callback.
 */
package com.lannonex.app.view.document;

import android.content.Intent;
import android.net.Uri;

import com.lannonex.app.utils.PageRouter;

// opens the pages routed from the item clicks of a refreshed vitrin
class RefreshItemLinkNavigator implements PageRouter.RouteCallback {
    final RefreshItemClickListener itemListener;

    RefreshItemLinkNavigator(RefreshItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        itemListener.refreshCallback.fragment.startActivity(intent);
    }

    @Override
    public void onPage(BaseFragment fragment) {
        itemListener.refreshCallback.fragment.pushFragment(fragment);
    }
}
