/*
 * Runs the login screen: it signs a user in with email and password or with a Google ID token,
 * then registers the device's Firebase instance token with the backend and finishes the host
 * activity with RESULT_OK. Once a token arrives, both sign-in paths save it to AuthTokenStore,
 * mark the application logged in, clear the cart and reset services, then call
 * registerDeviceToken. The view model is a LoginRequest held by the data binding, and its busy and
 * main-layout flags drive the progress display while requests run. The Google path works only
 * after loadData has built googleSignInClient from a session setting: onSubtitleClick starts the
 * sign-in activity, and onActivityResult hands its ID token to loginWithGoogleToken. Each network
 * callback here passes its Disposable to addDisposable and repeats its own request on HTTP 307.
 */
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
import com.lannonex.app.presenter.LoginPresenter;
import com.lannonex.app.api.ApiService.ApiCallback;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.LoginRequest;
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
import app.model2.AuthToken;
import app.config.ShopConfig;
import app.model.SettingKey;

/**
 * Implements LoginPresenter so that attachPresenter can register this instance on the binding,
 * which routes the screen's clicks to the methods below.
 */
public class LoginFragment extends BaseFragment implements LoginPresenter {

    /**
     * Created in onCreateView, and every model access goes through it, so getModel and all
     * callbacks need the view to have been inflated.
     */
    private LoginFragmentBinding binding;
    /**
     * Obtained in onCreateView, and every request on this screen goes through it.
     */
    private RemoteApiImpl repository;
    /**
     * Stays null unless loadData found a Google login token setting; while it is null,
     * onSubtitleClick shows a login failure dialog instead of starting sign-in.
     */
    private GoogleSignInClient googleSignInClient;

    /**
     * Email and password must both be non-null and non-empty. The length rule for the password is
     * checked later, in onLoginClick.
     */
    private boolean isInputValid() {
        return getModel().getEmail() != null && !getModel().getEmail().isEmpty()
                && getModel().getPassword() != null && !getModel().getPassword().isEmpty();
    }

    /**
     * Fills a request with the app version and device id from DeviceUtils, the default market's
     * name, the fixed OS value ANDROID and the given credentials, using chained setters.
     */
    private api.request.model.LoginRequest buildLoginRequest(String username, String password) {
        api.request.model.LoginRequest loginRequest = new api.request.model.LoginRequest();
        loginRequest.setAppVersion(DeviceUtils.getAppVersion(getContext())).setDeviceId(DeviceUtils.getDeviceId(getContext()))
                .setMarket(ShopConfig.DEFAULT_MARKET.name()).setOs("ANDROID").setUsername(username)
                .setPassword(password);

        return loginRequest;
    }

    /**
     * Sends the Google ID token as a text/plain body through postMultipart and, on success, stores
     * the returned idToken as the app's auth token. The busy state is cleared as soon as the
     * response arrives, before the device token is registered. If the response carries no data,
     * nothing further happens and the form stays visible.
     */
    private void loginWithGoogleToken(final String token) {
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), token);
        repository.postMultipart(body, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                ServiceResponse<AuthToken> items = (ServiceResponse<AuthToken>) data;
                if (items.getData() != null) {
                    String authToken = items.getData().getIdToken();

                    AuthTokenStore.getInstance(getContext()).saveAuthToken(authToken);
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
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                // Status 307: send the same request again
                if (error instanceof HttpException && ((HttpException) error).code() == 307) {
                    loginWithGoogleToken(token);

                    return;
                }
                // Any other failure goes to handleError with no retry Runnable.
                handleError(error, null, null, false);
            }
        });
    }


    /**
     * Sets an empty arguments Bundle so that getArguments returns a non-null Bundle for this
     * fragment.
     */
    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Works like newInstance, but also stores directPass under the "direct_pass" key.
     */
    public static LoginFragment newInstanceWithDirectPass(boolean directPass) {
        LoginFragment fragment = new LoginFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("direct_pass", directPass);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * This is the last step of both login paths: it fetches the Firebase instance id token and
     * posts it with postTextPlain. Only a successful post sets the "fcm_token_saved" preference
     * and finishes the activity. The auth token is already saved and the app already marked logged
     * in by then, so a failure here leaves that state in place with the user still on this screen.
     */
    private void registerDeviceToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                // A failed or empty Firebase task restores the form and stops here; this step has
                // no 307 retry.
                if (!task.isSuccessful() || task.getResult() == null) {
                    binding.getViewModel().setBusy(false);
                    binding.getViewModel().setMainLayoutVisibility(true);
                    return;
                }
                String deviceToken = task.getResult().getToken();
                repository.postTextPlain(deviceToken, new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        com.lannonex.app.utils.PreferenceStore.getInstance(getContext()).putBoolean("fcm_token_saved", true);
                        binding.getViewModel().setBusy(false);
                        // RESULT_OK reports the successful login to the activity that started this
                        // one. The main layout is not made visible again because the activity is
                        // closing.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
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
        // Inflates the binding and obtains the repository. The title event is tagged with
        // LoginActivity's simple name.
        binding = LoginFragmentBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        setupScreen(LoginFragment.class.getName());
        sendEventWithTag(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.login),
                LoginActivity.class.getSimpleName());
        repository = RemoteApiImpl.getInstance();

        return rootView;
    }

    /**
     * Hides the keyboard, then checks the input in two stages: isInputValid for empty fields, then
     * a password longer than four characters. For example, the password "abcd" (length 4) shows
     * the password_is_not_valid dialog, while "abcde" is sent. The credentials come from
     * getModel(); the request argument is only used again for the 307 retry.
     */
    @Override
    public void onLoginClick(final LoginRequest request) {
        toggleKeyboard(false, binding.loginButton);
        if (isInputValid()) {
            if (getModel().getPassword().length() > 4) {
                binding.getViewModel().setBusy(true);
                binding.getViewModel().setMainLayoutVisibility(false);
                repository.postUpload(buildLoginRequest(getModel().getEmail(), getModel().getPassword()), new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // Busy stays set here, unlike in the Google path; registerDeviceToken
                        // clears it when it finishes.
                        ServiceResponse<AuthToken> items = (ServiceResponse<AuthToken>) data;
                        String authToken = items.getData().getIdToken();
                        AuthTokenStore.getInstance(getContext()).saveAuthToken(authToken);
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
                            // The retry reruns the whole click, including hiding the keyboard and
                            // both input checks.
                            onLoginClick(request);
                            return;
                        }
                        handleError(error, null, null, false);
                    }
                });
            } else {
                AppDialog appDialog = new AppDialog(getContext(), ModalType.MESSAGE);
                appDialog.setMessage(getString(R.string.password_is_not_valid));
                appDialog.setDescription(getString(R.string.attentation));
                appDialog.setButtonText(getString(R.string.ok));
                appDialog.show();
            }
        } else {
            // Shown when the email or the password is null or empty.
            AppDialog appDialog = new AppDialog(getContext(), ModalType.MESSAGE);
            appDialog.setMessage(getString(R.string.please_attention_to_enter_data));
            appDialog.setDescription(getString(R.string.attentation));
            appDialog.setButtonText(getString(R.string.ok));
            appDialog.show();
        }
    }

    /**
     * Starts Google sign-in, which needs both an available network and the client built by
     * loadData. Busy is set and the form hidden before the sign-in activity launches, and
     * onActivityResult picks up the outcome.
     */
    @Override
    public void onSubtitleClick(LoginRequest request) {
        if (ConnectivityHelper.getInstance(getContext()).isNetworkAvailable()) {
            if (googleSignInClient == null) {
                showMessageDialog(getString(R.string.login_failed));
                return;
            }
            getModel().setBusy(true);
            getModel().setMainLayoutVisibility(false);
            Intent loginIntent = googleSignInClient.getSignInIntent();
            // 1001: request code of the Google sign-in result
            startActivityForResult(loginIntent, 1001);
        } else {
            showMessageDialog(getString(R.string.internet_connection_failed));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Builds the Google sign-in client only when sessionData holds GOOGLE_LOGIN_TOKEN. That value,
     * through String.valueOf, is passed to requestIdToken as the server client ID, and the email
     * address is requested as well. Unlike the two list screens, which return true after starting
     * a load, this returns false.
     */
    @Override
    public boolean loadData() {
        super.loadData();

        if (ThisApplication.sessionData != null && ThisApplication.sessionData.get(SettingKey.GOOGLE_LOGIN_TOKEN) != null) {
            GoogleSignInOptions.Builder gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
            gso.requestIdToken(String.valueOf(ThisApplication.sessionData.get(SettingKey.GOOGLE_LOGIN_TOKEN)));
            gso.requestEmail();
            GoogleSignInOptions googleSignInOptions = gso.build();

            googleSignInClient = GoogleSignIn.getClient(getContext(), googleSignInOptions);
            GoogleSignIn.getLastSignedInAccount(getContext());
        }

        return false;
    }

    /**
     * Finishes the host activity as a side effect and always returns true.
     */
    @Override
    public boolean isRequestEnabled() {
        getActivity().finish();
        return true;
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onPermissionResult(String status, boolean routeChanged) {
    }

    @Override
    public void onForgotPasswordClick(LoginRequest request) {
        pushFragment(ResetPasswordFragment.newInstance());
    }

    @Override
    protected void attachPresenter() {
        binding.setPresenter(this);
    }

    @Override
    protected void createModel() {
        binding.setViewModel(new LoginRequest());
    }

    @Override
    protected void restoreModel(BaseModel model) {
        // A restored model that is not a LoginRequest throws ClassCastException.
        binding.setViewModel((LoginRequest) model);
    }

    /**
     * Returns the bound LoginRequest, which is null until createModel or restoreModel has run.
     */
    @Override
    protected LoginRequest getModel() {
        return binding.getViewModel();
    }

    @Override
    public void onSignUpClick(LoginRequest request) {
        pushFragment(RegisterFragment.newInstance());
    }

    // The portrait layout (BaazarBinding) calls these for the same four targets.
    @Override
    public void onLoginButtonClick(LoginRequest request) {
        onLoginClick(request);
    }

    @Override
    public void onButtonContainerClick(LoginRequest request) {
        onSignUpClick(request);
    }

    /**
     * onTitleClick and onHelpClick receive no request, so they pass the current model on.
     */
    @Override
    public void onTitleClick() {
        onForgotPasswordClick(getModel());
    }

    @Override
    public void onHelpClick() {
        onSubtitleClick(getModel());
    }

    /**
     * getResult(ApiException.class) throws when Google sign-in did not succeed. In that case a
     * toast is shown and this fragment is popped, rather than the form being restored.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code used in onSubtitleClick. Other codes are only passed to super.
        if (requestCode == 1001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);

                // The ID token was requested through the options built in loadData;
                // loginWithGoogleToken sends it to the backend.
                loginWithGoogleToken(account.getIdToken());
            } catch (ApiException e) {
                Log.w("asdasd", "Google sign in failed", e);
                Toast.makeText(getContext(), getString(R.string.login_failed), Toast.LENGTH_LONG).show();
                popFragment();
            }
        }
    }
}
