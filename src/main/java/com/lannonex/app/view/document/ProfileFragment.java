/*
 * Shows an account screen whose menu handlers mostly push other fragments, and send the user to
 * LoginActivity when ThisApplication reports no authenticated user. Each onResume calls
 * loadUserProfile, which fetches the profile only when authenticated and stores it in userProfile;
 * the subscription, credit and account-type handlers read that field, and the first two do nothing
 * while it is null. The credit dialog passes the typed amount to chargeAccount, whose
 * ChargeCallback opens a browser on a payment redirect URL built from the returned id. Logout
 * clears the login flag, posts a request and on success wipes session, headers, services, cart and
 * cache.
 */
package com.lannonex.app.view.document;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.binding.FragmentProfileBinding;
import com.lannonex.app.event.ModalType;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.handler.ProfileHandler;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.SettingsModel;
import com.lannonex.app.view.activities.LoginActivity;
import com.lannonex.app.view.activities.WebViewActivity;
import com.lannonex.app.view.dialog.AppDialog;
import com.lannonex.common.network.service.ServiceResponse;

import app.config.ApiUrls;
import app.model.SettingKey;
import app.network.client.ApiClient;
import app.model2.UserProfile2;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.HttpException;

/**
 * ProfileFragment shows the user's account and the profile menu
 */
public class ProfileFragment extends BaseFragment implements ProfileHandler {

    /**
     * Data binding
     */
    private FragmentProfileBinding binding;

    /**
     * API service
     */
    private ApiService apiService;
    /**
     * User profile
     */
    private UserProfile2 userProfile;

    /**
     * Charge user
     *
     * @param amount amount paid
     */
    final void chargeAccount(final double amount) {
        // String.valueOf turns the amount into text, e.g. 12.5 gives "12.5" and 10 gives "10.0".
        // ChargeCallback keeps this fragment and the amount so a retry can send the same value
        // again.
        apiService.chargeCredit(String.valueOf(amount), new ChargeCallback(this, amount));
    }

    /**
     * Open static link
     * @param key key name
     */
    private void openStaticLink(final String key) {
        // Both callbacks below reset these flags when the request ends.
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        // The key must be the name of a SettingKey constant, because onSuccess looks it up with
        // SettingKey.valueOf.
        apiService.getSetting(key, new ApiService.ApiCallback() {
            @Override
            public void onSuccess(final Object data) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                final ServiceResponse serviceResponse = (ServiceResponse) data;
                // The response data is taken to be the URL string for the requested setting.
                final String url = (String) serviceResponse.getData();
                // valueOf throws IllegalArgumentException for a key that is no constant name;
                // onInviteClick passes name(), so it matches. Only the privacy policy key opens a
                // screen, and any other key's URL is fetched and then ignored.
                switch (SettingKey.valueOf(key)) {
                    case STATIC_LINK_PRIVACY_POLICY:
                        final Intent intent = new Intent(getContext(), WebViewActivity.class);
                        // String.valueOf turns a null URL into the text "null" rather than leaving
                        // the extra empty.
                        intent.putExtra("URL", String.valueOf(url));
                        startActivity(intent);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onSubscribe(final io.reactivex.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(final Throwable error) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                handleError(error, null, null, false);
            }
        });
    }

    /**
     * Load user profile
     */
    private void loadUserProfile() {

        // The signed-out branch below clears the profile without any network call.
        if (ThisApplication.isAuthenticated()) {

            getModel().setBusy(true);
            getModel().setMainLayoutVisibility(false);
            apiService.getUserProfile(new ApiService.ApiCallback() {
                @Override
                public void onSuccess(final Object data) {
                    getModel().setBusy(false);
                    getModel().setMainLayoutVisibility(true);
                    final ServiceResponse response = (ServiceResponse) data;
                    // The currency sign and region come from this profile. onBackClick and
                    // onTermsClick read it later.
                    userProfile = (UserProfile2) response.getData();
                    ((SettingsModel) getModel()).setLocale(userProfile.getCurrencySign());
                    ((SettingsModel) getModel()).setRegion(userProfile);
                    ((SettingsModel) getModel()).refreshPlayer(true);
                    ((SettingsModel) getModel()).refreshDisplay(true);
                    ((SettingsModel) getModel()).refreshSetting(true);

                }

                @Override
                public void onSubscribe(final io.reactivex.disposables.Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onError(final Throwable error) {
                    // userProfile keeps whatever value it had before, so handlers still act on the
                    // last profile that loaded.
                    getModel().setBusy(false);
                    getModel().setMainLayoutVisibility(true);
                    ((SettingsModel) getModel()).refreshPlayer(false);
                    ((SettingsModel) getModel()).refreshDisplay(false);
                    ((SettingsModel) getModel()).refreshSetting(false);
                }
            });
        } else {
            // Setting the field to null makes onBackClick and onTermsClick return at once until a
            // later load succeeds.
            userProfile = null;
            ((SettingsModel) getModel()).setRegion(userProfile);
            ((SettingsModel) getModel()).refreshPlayer(false);
            ((SettingsModel) getModel()).refreshDisplay(false);
            ((SettingsModel) getModel()).refreshSetting(false);
        }
    }

    /**
     * Create an instance of this fragment
     *
     * @return new instance of this fragment
     */
    public static ProfileFragment newInstance() {
        // Created with no arguments Bundle.
        return new ProfileFragment();
    }

    /**
     * Open paypal redirection
     */
    final void openPaypalRedirect(final String id) {
        // ACTION_VIEW with a web URL lets the system pick an app that can open it, typically a
        // browser.
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // The base URL depends on ThisApplication.isTestMode(); with id "abc" the path ends in
        // "user-credit/v1/paypal-redirect-to-bank/abc".
        intent.setData(Uri.parse(ApiUrls.getWebApiUrl(ThisApplication.isTestMode()) + "user-credit/v1/paypal-redirect-to-bank/" + id));
        startActivity(intent);
    }

    /**
     * Open login activity
     */
    private void openLogin() {

        final Intent intent = new Intent(getContext(), LoginActivity.class);
        // The flag asks LoginActivity to show its login fragment.
        intent.putExtra("OPEN_LOGIN_FRAGMENT_FLAG", true);
        startActivity(intent);
    }

    /**
     * Inflate the layout and set up the screen
     *
     * @param inflater           @inherit
     * @param container          @inherit
     * @param savedInstanceState @inherit
     * @return View that holder views
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // Inflate binding
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        final View rootView = binding.getRoot();
        setupScreen(ProfileFragment.class.getSimpleName());
        // The title event is sent before the API service is fetched; it needs only the string
        // resource.
        sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.profile_account));
        apiService = RemoteApiImpl.getInstance();
        // Switching on a null enum would throw NullPointerException, so the null check comes
        // first; client types other than these two leave the model's flags unchanged.
        if (ThisApplication.getNetworkClient() != null) {
            switch (ThisApplication.getNetworkClient()) {
                // CONTENT_STORE turns the four display toggles off, refreshes the player and turns
                // notifications and auto-renew on; ECOMMERCE sets each of these the other way.
                case CONTENT_STORE:
                    ((SettingsModel) getModel()).setDarkMode(false);
                    ((SettingsModel) getModel()).setParentalControl(false);
                    ((SettingsModel) getModel()).setAdult(false);
                    ((SettingsModel) getModel()).setSubtitles(false);
                    ((SettingsModel) getModel()).refreshPlayer(true);
                    ((SettingsModel) getModel()).setNotifications(true);
                    ((SettingsModel) getModel()).setAutoRenew(true);
                    break;
                case ECOMMERCE:
                    ((SettingsModel) getModel()).setDarkMode(true);
                    ((SettingsModel) getModel()).setParentalControl(true);
                    ((SettingsModel) getModel()).setAdult(true);
                    ((SettingsModel) getModel()).setSubtitles(true);
                    ((SettingsModel) getModel()).refreshPlayer(false);
                    ((SettingsModel) getModel()).setNotifications(false);
                    ((SettingsModel) getModel()).setAutoRenew(false);
                    break;
            }
        }
        return rootView;
    }

    /**
     * Open orders
     */
    @Override
    public void onDetailsClick() {
        // Pushed without checking authentication.
        pushFragment(InvoiceFragment.newInstance());
    }

    /**
     * Open subscription
     */
    @Override
    public void onTermsClick() {
        // Signed out opens login; signed in with no profile yet does nothing; no active
        // subscription pushes the subscription list; otherwise a dialog shows the current plan.
        if (ThisApplication.isAuthenticated()) {
            if (userProfile == null) {
                return;
            }
            if (userProfile.getActiveSubscription() == null) {
                pushFragment(SubscriptionsFragment.newInstance());
            } else {
                final AppDialog dialog = AppDialog.create(getContext(), ModalType.OK_BUTTON);
                // The expire date is read as epoch milliseconds through Date(long).
                final Date date = new Date(userProfile.getActiveSubscription().getExpireDate());
                // Two-digit day, month and year separated by slashes, in the device's default
                // locale.
                final SimpleDateFormat format = new SimpleDateFormat("dd/MM/yy");
                final String expires = format.format(date);
                // The first placeholder gets duration and unit joined by a space, e.g. 12 and
                // "MONTH" give "12 MONTH"; the second gets the formatted expiry.
                dialog.setMessage(String.format(getString(R.string.current_subscription),
                        userProfile.getActiveSubscription().getDuration() + " " + userProfile.getActiveSubscription().getDurationUnit(), expires));
                dialog.setButtonText(getString(R.string.ok));
                dialog.show();
            }
        } else {
            openLogin();
        }
    }

    /**
     * Open addresses
     */
    @Override
    public void onProfileClick() {
        // AddressFragment is reached only when signed in; otherwise LoginActivity opens.
        if (ThisApplication.isAuthenticated()) {
            pushFragment(AddressFragment.newInstance());
        } else {
            openLogin();
        }
    }

    /**
     * Open marketers order
     */
    @Override
    public void onShareClick() {
        // Signed-in users get ChangePasswordFragment2; others are sent to login.
        if (ThisApplication.isAuthenticated()) {
            pushFragment(ChangePasswordFragment2.newInstance());
        } else {
            openLogin();
        }
    }

    /**
     * Open referrals
     */
    @Override
    public void onSettingsClick() {
        // Signed-in users get OrderHistoryFragment; others are sent to login.
        if (ThisApplication.isAuthenticated()) {
            pushFragment(OrderHistoryFragment.newInstance());
        } else {
            openLogin();
        }
    }

    /**
     * Open language selection
     */
    @Override
    public void onHelpClick() {
        pushFragment(LanguageFragment.newInstance());
    }

    /**
     * On resume
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means a return from login, logout or profile editing shows the
        // current account state.
        loadUserProfile();
    }

    @Override
    protected BaseModel getModel() {
        // The SettingsModel casts in this class hold only because createModel sets a
        // SettingsModel; restoreModel is empty and rebinds nothing.
        return binding.getProfile();
    }

    /**
     * Open privacy policy
     */
    @Override
    public void onInviteClick() {
        // name() gives the exact text that SettingKey.valueOf in openStaticLink maps back to the
        // constant.
        openStaticLink(SettingKey.STATIC_LINK_PRIVACY_POLICY.name());
    }

    /**
     * Nothing to load here, the profile is loaded on resume
     */
    @Override
    public boolean loadData() {
        // Only the base class's loadData runs; onResume performs the profile load.
        super.loadData();
        return true;
    }

    /**
     * Logout from the application
     */
    @Override
    public void onLanguageClick() {
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        // The logged-in flag is cleared before the request, so it stays cleared even if the
        // request fails.
        ThisApplication.setLoggedIn(false);
        // A single space is sent as the plain-text body.
        apiService.postTextPlain(" ", new ApiService.ApiCallback() {
            @Override
            public void onSuccess(final Object data) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                // Local session state is cleared only after the server accepts the logout.
                ThisApplication.logout();
                ThisApplication.clearHeaderUuid();
                ThisApplication.resetServices();
                ThisApplication.clearCart();
                ApiClient.clearCache();
                // Clearing the profile and region makes the screen show the signed-out state
                // without waiting for the next resume.
                userProfile = null;
                ((SettingsModel) getModel()).setRegion(userProfile);
            }

            @Override
            public void onSubscribe(final io.reactivex.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(final Throwable error) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                // HTTP 307 calls onLanguageClick() again, which sends the request again. Other errors are
                // reported with no retry.
                if (error instanceof HttpException && ((HttpException) error).code() == 307) {
                    onLanguageClick();
                } else {
                    // Other errors are reported with no retry action.
                    handleError(error, null, null, false);
                }
            }
        });
    }

    /**
     * Open account type
     */
    @Override
    public void onAboutClick() {
        // Signed in with a missing profile or user type opens ReferralCodeFragment, even with a
        // null profile; REGULAR does the same, MARKETER opens NetworkListFragment, and any other
        // type opens nothing.
        if (ThisApplication.isAuthenticated()) {
            if (userProfile == null || userProfile.getUserType() == null) {
                pushFragment(ReferralCodeFragment.newInstance(userProfile));
            } else {
                switch (userProfile.getUserType()) {
                    case REGULAR:
                        pushFragment(ReferralCodeFragment.newInstance(userProfile));
                        break;
                    case MARKETER:
                        pushFragment(NetworkListFragment.newInstanceFromUserProfile(userProfile));
                        break;
                }
            }
        } else {
            openLogin();
        }
    }

    /**
     * Open credit dialog
     */
    @Override
    public void onBackClick() {
        // loadUserProfile and logout both set userProfile to null, so this check also keeps
        // signed-out users from the credit dialog.
        if (userProfile == null) {
            return;
        }
        final AppDialog dialog = AppDialog.create(getContext(), ModalType.GET_A_NUMBER);
        dialog.setButtonText(getString(R.string.charge_account));
        dialog.setMessage(getString(R.string.enter_price));
        // The currency sign is shown beside the number field.
        dialog.setNumberText(userProfile.getCurrencySign());
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // A null number leaves the dialog open so the user can enter a value.
                if (dialog.getNumber() != null) {
                    // The dialog closes only after the charge request has been started.
                    chargeAccount(dialog.getNumber().doubleValue());
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Open increase credit screen
     */
    @Override
    public void onRateClick() {
        if (ThisApplication.isAuthenticated()) {
            pushFragment(ProfileEditFragment.newInstance());
        } else {
            openLogin();
        }
    }

    /**
     * Attach presenter to data binder
     */
    @Override
    protected void attachPresenter() {
        // The binding calls this fragment's ProfileHandler methods when its controls are clicked.
        binding.setListener(this);
    }

    /**
     * Create model
     */
    @Override
    protected void createModel() {
        // getModel reads this model back from the binding, and the SettingsModel casts depend on
        // it.
        binding.setProfile(new SettingsModel());
    }

    /**
     * Restore model
     *
     * @param model {@link BaseModel}
     */
    @Override
    protected void restoreModel(BaseModel model) {
    }


    /**
     * On message received
     *
     * @param message message received
     */
    @Override
    public void onPermissionResult(final String message, final boolean isChatMessage) {

    }

    /**
     * Open language
     */
    @Override
    public void onHistoryClick() {
        // Pushed without checking authentication.
        pushFragment(FavoritesFragment.newInstance());
    }

    /**
     * Open about
     */
    @Override
    public void onVerifyClick() {
        // Pushed without checking authentication; onSupportClick reuses this handler.
        pushFragment(ContactUsFragment.newInstance());
    }

    /**
     * Open change password
     */
    @Override
    public void onFundsClick() {

        // Signed-in users get ShoppingListFragment; others are sent to login.
        if (ThisApplication.isAuthenticated()) {
            pushFragment(ShoppingListFragment.newInstance());
        } else {
            openLogin();
        }
    }

    /**
     * Require login if not authenticated
     */
    @Override
    public void onLogoutClick() {
        // Opens login whether or not the user is authenticated.
        openLogin();
    }

    @Override
    public void onRewardsClick() {

    }

    @Override
    public void onFeedbackClick() {

    }

    /**
     * On refresh done
     */
    @Override
    public void onRedeemClick() {

    }

    // Called only by the landscape layout (WalletFragmentBinding). onSupportClick opens Contact
    // us, which no other landscape control offers; Login stays on the row that onLogoutClick takes.
    @Override
    public void onUpgradeClick() {
        onBackClick();
    }

    @Override
    public void onSupportClick() {
        // Same action as onVerifyClick: pushes ContactUsFragment.
        onVerifyClick();
    }

    @Override
    public void onPayoutsClick() {
        // Same action as onFundsClick, including its sign-in check.
        onFundsClick();
    }

    @Override
    public void onCouponClick() {
        // Same action as onRateClick, including its sign-in check.
        onRateClick();
    }

    @Override
    public void onSecurityClick() {
        // Same action as onShareClick, including its sign-in check.
        onShareClick();
    }

    @Override
    public void onNotificationsClick() {
        // Same action as onDetailsClick.
        onDetailsClick();
    }

    @Override
    public void onPrivacyClick() {
        // onFeedbackClick has an empty body, so this click does nothing.
        onFeedbackClick();
    }

}
