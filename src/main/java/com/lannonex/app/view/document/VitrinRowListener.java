package com.lannonex.app.view.document;

import android.content.Intent;
import android.net.Uri;

import com.lannonex.app.ThisApplication;
import com.lannonex.app.callback.BannerHandler;
import com.lannonex.app.utils.PageRouter;

import app.model.SettingKey;
import app.model2.Page;

// handles the row clicks of a vitrin loaded from remote
class VitrinRowListener implements BannerHandler {
    final VitrinLoadCallback loadCallback;

    VitrinRowListener(VitrinLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    /**
     * Routes through a navigator tied to the same fragment as this callback.
     */
    @Override
    public void onPageClick(Page page) {
        PageRouter.getInstance(loadCallback.fragment.K0()).routePage(page, new PageLinkNavigator(this));
    }

    @Override
    public void onDonationClick(Page page) {
        // The link is read from sessionData at click time. A null map or a missing key makes the
        // click do nothing.
        if (ThisApplication.sessionData != null && ThisApplication.sessionData.get(SettingKey.DONATION_LINK) != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // String.valueOf lets a non-string config value be parsed as a url.
            intent.setData(Uri.parse(String.valueOf(ThisApplication.sessionData.get(SettingKey.DONATION_LINK))));
            loadCallback.fragment.K2(intent);
        }
    }

    @Override
    public void onAboutClick() {
        // A null map or a missing key makes the click do nothing.
        if (ThisApplication.sessionData != null && ThisApplication.sessionData.get(SettingKey.ABOUT_LANNONEX_LINK) != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(String.valueOf(ThisApplication.sessionData.get(SettingKey.ABOUT_LANNONEX_LINK))));
            loadCallback.fragment.K2(intent);
        }
    }

    @Override
    public void onParentsBannerClick() {
        // A null map or a missing key makes the click do nothing.
        if (ThisApplication.sessionData != null && ThisApplication.sessionData.get(SettingKey.PARENTS_BANNER_LINK) != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(String.valueOf(ThisApplication.sessionData.get(SettingKey.PARENTS_BANNER_LINK))));
            loadCallback.fragment.K2(intent);
        }
    }
}
