/*
 * Route callback that VitrinItemClickListener creates for each item click. A routed url opens
 * exactly as given through an ACTION_VIEW intent, with no website-url resolution, and a routed
 * page is pushed onto the listener's fragment.
 */
package com.lannonex.app.view.document;

import android.content.Intent;
import android.net.Uri;

import com.lannonex.app.utils.PageRouter;

// opens the pages routed from the item clicks of a vitrin loaded from remote
class ItemLinkNavigator implements PageRouter.RouteCallback {
    final VitrinItemClickListener itemListener;

    ItemLinkNavigator(VitrinItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        itemListener.loadCallback.fragment.startActivity(intent);
    }

    @Override
    public void onPage(BaseFragment fragment) {
        itemListener.loadCallback.fragment.pushFragment(fragment);
    }
}
