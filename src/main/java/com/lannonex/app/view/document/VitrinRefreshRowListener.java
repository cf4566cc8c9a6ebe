/*
 * Row listener for the adapter that VitrinRefreshCallback installs. Banner image clicks reuse
 * openPage, which routes the page through PageRouter with a new RefreshLinkNavigator. The three
 * button handlers route nothing; each opens a link read from ThisApplication.sessionData, the map
 * that loadConfig fills from config entries.
 */
package com.lannonex.app.view.document;

import android.content.Intent;
import android.net.Uri;

import com.lannonex.app.ThisApplication;
import com.lannonex.app.callback.BannerHandler;
import com.lannonex.app.utils.PageRouter;

import app.model.SettingKey;
import app.model2.Page;

// handles the row clicks of a refreshed vitrin
class VitrinRefreshRowListener implements BannerHandler {
    final VitrinRefreshCallback refreshCallback;

    VitrinRefreshRowListener(VitrinRefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    @Override
    public void openPage(Page page) {
        // Every call builds a new RefreshLinkNavigator, which opens routed urls unchanged and
        // pushes routed pages onto the refresh callback's fragment.
        PageRouter.getInstance(refreshCallback.fragment.getContext()).routePage(page, new RefreshLinkNavigator(this));
    }

    @Override
    public void onBannerImageClick(Page page) {
        openPage(page);
    }

    @Override
    public void onBannerButtonClick(Page page) {
        // Nothing happens while sessionData is null or lacks the key. The stored value goes
        // through String.valueOf, so Uri.parse gets its text form.
        if (ThisApplication.sessionData != null && ThisApplication.sessionData.get(SettingKey.DONATION_LINK) != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(String.valueOf(ThisApplication.sessionData.get(SettingKey.DONATION_LINK))));
            refreshCallback.fragment.startActivity(intent);
        }
    }

    @Override
    public void onFirstButtonClick() {
        if (ThisApplication.sessionData != null && ThisApplication.sessionData.get(SettingKey.ABOUT_LANNONEX_LINK) != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(String.valueOf(ThisApplication.sessionData.get(SettingKey.ABOUT_LANNONEX_LINK))));
            refreshCallback.fragment.startActivity(intent);
        }
    }

    @Override
    public void onThirdButtonClick() {
        if (ThisApplication.sessionData != null && ThisApplication.sessionData.get(SettingKey.PARENTS_BANNER_LINK) != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(String.valueOf(ThisApplication.sessionData.get(SettingKey.PARENTS_BANNER_LINK))));
            refreshCallback.fragment.startActivity(intent);
        }
    }
}
