/*
 * Each of the 25 methods takes no argument and returns nothing, so an implementation learns which
 * profile or wallet entry was tapped only from which method runs, and adding a method obliges
 * every implementer to add it too.
 */
package com.lannonex.app.handler;

/**
 * Callbacks that WalletFragmentBinding, WalletSubscriptionBinding call on the handler bound to
 * them.
 */
public interface ProfileHandler {

    void onAboutClick();

    void onBackClick();

    void onCouponClick();

    void onDetailsClick();

    void onFeedbackClick();

    void onFundsClick();

    void onHelpClick();

    void onHistoryClick();

    void onInviteClick();

    void onLanguageClick();

    void onLogoutClick();

    void onNotificationsClick();

    void onPayoutsClick();

    void onPrivacyClick();

    void onProfileClick();

    void onRateClick();

    void onRedeemClick();

    void onRewardsClick();

    void onSecurityClick();

    void onSettingsClick();

    void onShareClick();

    void onSupportClick();

    void onTermsClick();

    void onUpgradeClick();

    void onVerifyClick();
}
