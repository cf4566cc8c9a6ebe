package com.lannonex.app.view.document;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.binding.LoginFragmentBinding;
import com.lannonex.app.event.ModalType;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.listener.LoginHandler;
import com.lannonex.app.listener.callback.ApiCallback;
import com.lannonex.app.presentation.viewmodel.BaseModel;
import com.lannonex.app.presentation.viewmodel.LoginViewModel;
import com.lannonex.app.utils.AuthTokenStore;
import com.lannonex.app.utils.ConnectivityHelper;
import com.lannonex.app.utils.DeviceUtils;
import com.lannonex.app.view.activities.LoginActivity;
import com.lannonex.app.view.dialog.AppDialog;
import com.lannonex.common.network.service.ServiceResponse;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.HttpException;
import shared.core.lib.api.request.LoginRequest;
import app.model2.AuthToken;
import app.config.ShopConfig;
import app.model.SettingKey;

/**
 * Both login paths, email/password and Google, end in registerDeviceToken. Only after the device
 * token is posted does that method finish the host activity with RESULT_OK.
 */
public class LoginFragment extends BaseFragment implements LoginHandler {

    private LoginFragmentBinding binding;
    private RemoteApiImpl repository;
    private GoogleSignInClient googleSignInClient;

    /**
     * Email and password must both be non-null and non-empty. The length rule for the password is
     * checked later, in login.
     */
    private boolean isInputValid() {
        return getModel().getEmail() != null && !getModel().getEmail().isEmpty()
                && getModel().getPassword() != null && !getModel().getPassword().isEmpty();
    }

    /**
     * Besides the credentials, every request carries the app version, the device id, the default
     * market's enum name and the fixed OS string "ANDROID".
     */
    private LoginRequest buildLoginRequest(String username, String password) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setAppVersion(DeviceUtils.getAppVersion(K0())).setDeviceId(DeviceUtils.getDeviceId(K0()))
                .setMarket(ShopConfig.DEFAULT_MARKET.name()).setOs("ANDROID").setUsername(username)
                .setPassword(password);

        return loginRequest;
    }

    /**
     * Sends the Google token as a text/plain body. If a successful call returns null data, the
     * layout comes back but nothing is stored and the screen stays open.
     */
    private void loginWithGoogleToken(final String token) {
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        RequestBody body = RequestBody.create(MediaType.g("text/plain"), token);
        repository.postMultipart(body, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                ServiceResponse<AuthToken> items = (ServiceResponse<AuthToken>) data;
                if (items.getData() != null) {
                    String authToken = items.getData().getIdToken();

                    // The auth token is saved before the session is reset and the device token is
                    // registered, so both of those run after the new token is stored.
                    AuthTokenStore.getInstance(K0()).saveAuthToken(authToken);
                    ThisApplication.resetServices();
                    ThisApplication.clearCart();
                    ThisApplication.setLoggedIn(true);
                    registerDeviceToken();
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable error) {
                // Busy is cleared before the 307 check. The repeated call sets it again.
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                // Status 307: send the same request again
                if (error instanceof HttpException && ((HttpException) error).code() == 307) {
                    loginWithGoogleToken(token);

                    return;
                }
                handleError(error, null, null, false);
            }
        });
    }


    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        Bundle bundle = new Bundle();
        fragment.E2(bundle);

        return fragment;
    }

    /**
     * Stores the flag in the arguments under the key "direct_pass".
     */
    public static LoginFragment newInstanceWithDirectPass(boolean directPass) {
        LoginFragment fragment = new LoginFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("direct_pass", directPass);
        fragment.E2(bundle);

        return fragment;
    }

    /**
     * Shared last step of both login paths. On any error other than 307, the activity stays open
     * even though the logged-in flag was already set.
     */
    private void registerDeviceToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                String deviceToken = task.getResult().a();
                repository.postTextPlain(deviceToken, new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // For password login, this is the first place busy is cleared on the
                        // success path.
                        binding.getViewModel().setBusy(false);
                        D0().setResult(Activity.RESULT_OK);
                        D0().finish();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onError(Throwable error) {
                        binding.getViewModel().setBusy(false);
                        // Status 307: send the same request again
                        if (error instanceof HttpException && ((HttpException) error).code() == 307) {
                            registerDeviceToken();

                            return;
                        }
                        handleError(error, null, null, false);
                    }
                });
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LoginFragmentBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        setupScreen(LoginFragment.class.getName());
        sendEventWithTag(UiEvent.SET_ACTIVITY_TITLE, d1(R.string.login),
                LoginActivity.class.getSimpleName());
        // The repository is assigned only here, so every request method needs onCreateView to have
        // run first.
        repository = RemoteApiImpl.getInstance();

        return rootView;
    }

    @Override
    public void login(final LoginViewModel request) {
        toggleKeyboard(false, binding.loginButton);
        if (isInputValid()) {
            // A password needs at least 5 characters: "1234" is rejected and "12345" passes. The
            // empty-field dialog below takes priority over this check.
            if (getModel().getPassword().length() > 4) {
                binding.getViewModel().setBusy(true);
                binding.getViewModel().setMainLayoutVisibility(false);
                repository.postUpload(buildLoginRequest(getModel().getEmail(), getModel().getPassword()), new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // Unlike the Google path, busy stays set here. registerDeviceToken clears
                        // it once the device token is posted.
                        ServiceResponse<AuthToken> items = (ServiceResponse<AuthToken>) data;
                        String authToken = items.getData().getIdToken();
                        AuthTokenStore.getInstance(K0()).saveAuthToken(authToken);
                        ThisApplication.setLoggedIn(true);
                        ThisApplication.clearCart();
                        ThisApplication.resetServices();

                        registerDeviceToken();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onError(Throwable error) {
                        binding.getViewModel().setBusy(false);
                        binding.getViewModel().setMainLayoutVisibility(true);
                        // Status 307: send the same request again
                        if (error instanceof HttpException && ((HttpException) error).code() == 307) {
                            // Retries with the same view model. Field values are read again from
                            // the model, not from request.
                            login(request);
                            return;
                        }
                        handleError(error, null, null, false);
                    }
                });
            } else {
                AppDialog appDialog = new AppDialog(K0(), ModalType.MESSAGE);
                appDialog.setMessage(d1(R.string.password_is_not_valid));
                appDialog.setDescription(d1(R.string.attentation));
                appDialog.setButtonText(d1(R.string.ok));
                appDialog.show();
            }
        } else {
            AppDialog appDialog = new AppDialog(K0(), ModalType.MESSAGE);
            appDialog.setMessage(d1(R.string.please_attention_to_enter_data));
            appDialog.setDescription(d1(R.string.attentation));
            appDialog.setButtonText(d1(R.string.ok));
            appDialog.show();
        }
    }

    @Override
    public void onGoogleLogin(LoginViewModel request) {
        // Sign-in starts only when a network is available. Otherwise a dialog is shown and busy is
        // not set.
        if (ConnectivityHelper.getInstance(K0()).isNetworkAvailable()) {
            getModel().setBusy(true);
            getModel().setMainLayoutVisibility(false);
            // googleSignInClient is built only in loadData, and only when session data holds the
            // Google login token setting. Without that setting this field stays null.
            Intent loginIntent = googleSignInClient.getSignInIntent();
            // 1001: request code of the Google sign-in result
            startActivityForResult(loginIntent, 1001);
        } else {
            showMessageDialog(d1(R.string.internet_connection_failed));
        }
    }

    @Override
    public void U1() {
        super.U1();
    }

    @Override
    public boolean loadData() {
        super.loadData();

        if (ThisApplication.sessionData != null && ThisApplication.sessionData.get(SettingKey.GOOGLE_LOGIN_TOKEN) != null) {
            // The id given to the builder comes from session data, converted with String.valueOf.
            GoogleSignInOptions.Builder gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.r);
            gso.d(String.valueOf(ThisApplication.sessionData.get(SettingKey.GOOGLE_LOGIN_TOKEN)));
            gso.b();
            GoogleSignInOptions googleSignInOptions = gso.build();

            googleSignInClient = GoogleSignIn.getClient(K0(), googleSignInOptions);
            GoogleSignIn.getLastSignedInAccount(K0());
        }

        // Always returns false, whether or not the Google client was built.
        return false;
    }

    /**
     * Finishes the host activity on every call and always reports true.
     */
    @Override
    public boolean isRequestEnabled() {
        D0().finish();
        return true;
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onStatusChanged(String status, boolean routeChanged) {
    }

    @Override
    public void onForgotPassword(LoginViewModel request) {
        pushFragment(ResetPasswordFragment.newInstance());
    }

    @Override
    protected void attachPresenter() {
        binding.setPresenter(this);
    }

    @Override
    protected void createModel() {
        binding.setViewModel(new LoginViewModel());
    }

    @Override
    protected void restoreModel(BaseModel model) {
        binding.setViewModel((LoginViewModel) model);
    }

    @Override
    protected LoginViewModel getModel() {
        return binding.getViewModel();
    }

    @Override
    public void onRegister() {
        pushFragment(RegisterFragment.newInstance());
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code used in onGoogleLogin. Other codes are only passed to super.
        if (requestCode == 1001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Throws ApiException when sign-in failed or was cancelled. That path shows a
                // toast and pops this fragment instead of logging in.
                GoogleSignInAccount account = task.getResult(ApiException.class);

                loginWithGoogleToken(account.E());
            } catch (ApiException e) {
                Log.w("asdasd", "Google sign in failed", e);
                Toast.makeText(K0(), d1(R.string.login_failed), Toast.LENGTH_LONG).show();
                popFragment();
            }
        }
    }
}
