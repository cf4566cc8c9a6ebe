/*
 * Route callback created by RefreshBannerClickListener. It mirrors BannerLinkNavigator but reaches
 * the fragment through the refresh callback instead of the load callback.
 */
package com.lannonex.app.view.document;

import android.content.Intent;
import android.net.Uri;

import com.lannonex.app.ThisApplication;
import com.lannonex.app.utils.PageRouter;

import app.config.ApiUrls;

// opens the links routed from the feed item clicks of a refreshed vitrin;
// relative links are resolved against the website url
class RefreshBannerLinkNavigator implements PageRouter.RouteCallback {
    final RefreshBannerClickListener bannerListener;

    RefreshBannerLinkNavigator(RefreshBannerClickListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    @Override
    public void onUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // The checks run in order. A leading slash is stripped and the rest appended to the
        // website url, so "/a/b" gives website url + "a/b". Urls starting with "http" or "https"
        // are used unchanged, and anything else is appended whole.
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

        bannerListener.refreshCallback.fragment.startActivity(intent);
    }

    @Override
    public void onPage(BaseFragment fragment) {
        bannerListener.refreshCallback.fragment.pushFragment(fragment);
    }
}
