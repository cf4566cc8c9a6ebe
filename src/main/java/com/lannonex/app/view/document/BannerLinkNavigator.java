/*
 * Implements the route callback for clicks on feed items of a remotely loaded vitrin.
 * VitrinBannerClickListener passes itself in, and both kinds of result go to the fragment held by
 * that listener's load callback.
 */
package com.lannonex.app.view.document;

import android.content.Intent;
import android.net.Uri;

import com.lannonex.app.ThisApplication;
import com.lannonex.app.utils.PageRouter;

import app.config.ApiUrls;

// opens the links routed from the feed item clicks of a vitrin loaded from remote;
// relative links are resolved against the website url
class BannerLinkNavigator implements PageRouter.RouteCallback {
    final VitrinBannerClickListener bannerListener;

    BannerLinkNavigator(VitrinBannerClickListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    @Override
    public void onUrl(String url) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The checks run in order. A leading slash is dropped before appending, so "/shop" gives
        // website url + "shop". Any url starting with "http", which includes "https", is used
        // unchanged, and anything else is appended whole.
        if (url.startsWith("/")) {
            intent.setData(Uri.parse(ApiUrls.getWebsiteUrl(ThisApplication.isTestMode()) + url.substring(
                    1)));
        }
        else
        if (url.startsWith("http")) {
            intent.setData(Uri.parse(url));
        }
        else {
            intent.setData(Uri.parse(ApiUrls.getWebsiteUrl(ThisApplication.isTestMode()) + url));
        }

        bannerListener.loadCallback.fragment.startActivity(intent);
    }

    @Override
    public void onPage(BaseFragment fragment) {
        bannerListener.loadCallback.fragment.pushFragment(fragment);
    }
}
