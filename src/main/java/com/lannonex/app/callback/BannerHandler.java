package com.lannonex.app.callback;

import app.model2.Page;

/**
 * Callbacks that ItemBannerBinding, VitrinAdapter call on the handler bound to them.
 */
public interface BannerHandler {

    void onBannerButtonClick(Page page);

    void onBannerImageClick(Page page);

    void onFirstButtonClick();

    void onThirdButtonClick();

    void openPage(Page page);
}
