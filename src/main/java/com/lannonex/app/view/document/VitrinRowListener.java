/*
 * Row listener for the adapter that VitrinLoadCallback installs. It matches
 * VitrinRefreshRowListener except that it reaches the fragment through the load callback. Banner
 * image clicks go through openPage and PageRouter with a new PageLinkNavigator, while the three
 * button handlers route nothing and open links stored in ThisApplication.sessionData.
 */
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

    @Override
    public void openPage(Page page) {
        // A new PageLinkNavigator is made for each call; it opens routed urls as given and pushes
        // routed pages onto the load callback's fragment.
        PageRouter.getInstance(loadCallback.fragment.getContext()).routePage(page, new PageLinkNavigator(this));
    }

    @Override
    public void onBannerImageClick(Page page) {
        openPage(page);
    }

    @Override
    public void onBannerButtonClick(Page page) {
        // Each button handler does nothing unless sessionData exists and holds that handler's key.
        // String.valueOf turns the stored value into the text that Uri.parse reads.
        if (ThisApplication.sessionData != null && ThisApplication.sessionData.get(SettingKey.DONATION_LINK) != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(String.valueOf(ThisApplication.sessionData.get(SettingKey.DONATION_LINK))));
            loadCallback.fragment.startActivity(intent);
        }
    }

    @Override
    public void onFirstButtonClick() {
        if (ThisApplication.sessionData != null && ThisApplication.sessionData.get(SettingKey.ABOUT_LANNONEX_LINK) != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(String.valueOf(ThisApplication.sessionData.get(SettingKey.ABOUT_LANNONEX_LINK))));
            loadCallback.fragment.startActivity(intent);
        }
    }

    @Override
    public void onThirdButtonClick() {
        if (ThisApplication.sessionData != null && ThisApplication.sessionData.get(SettingKey.PARENTS_BANNER_LINK) != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(String.valueOf(ThisApplication.sessionData.get(SettingKey.PARENTS_BANNER_LINK))));
            loadCallback.fragment.startActivity(intent);
        }
    }
}
