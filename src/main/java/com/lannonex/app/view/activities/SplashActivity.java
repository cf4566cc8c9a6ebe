/*
 * Shows an animated splash, loads remote configuration into the shared session map, and asks the
 * server whether a newer app version exists. After that it either forwards to MainActivity or
 * waits on update buttons. Each onStart runs the chain checkConnectionAndLoad, fetchConfig,
 * checkVersion, then a delayed proceedToMain. That last step launches mainIntent and finishes.
 * mainIntent gathers extras from launching intents and deep links before it is started. All
 * delayed launches go through one handler, which onStop and onBackPressed clear, so leaving the
 * screen cancels pending navigation.
 */
package com.lannonex.app.view.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.binding.DetailScreenBinding;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.handler.DetailHandler;
import com.lannonex.app.event.ModalType;
import com.lannonex.app.utils.ConnectivityHelper;
import com.lannonex.app.view.dialog.AppDialog;
import com.lannonex.app.state.OptionsState;
import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import io.reactivex.disposables.Disposable;

import app.config.ApiUrls;
import app.config.ShopConfig;
import app.model.LinkOpenType;
import app.model.Platform;
import app.model.SettingKey;
import api.request.model.AppPackage;
import api.request.model.SearchRequest;
import app.model2.AppVersion;
import app.model2.ConfigEntry;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.HttpException;

public class SplashActivity extends BaseActivity implements DetailHandler {

    /**
     * Taken from the RemoteApiImpl singleton in onCreate. Both fetchConfig and checkVersion send
     * their requests through it.
     */
    private ApiService serviceClient;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * the activity. removeCallbacksAndMessages(null) drops every pending launch at once.
     */
    private final Handler handler = new Handler();

    /**
     * Built in onCreate and filled by onCreate, onNewIntent and openDeepLink. launchMainAfterDelay
     * starts it.
     */
    private Intent mainIntent;

    /**
     * resumed is true between onStart and onStop. Only the version-check error path reads it.
     */
    private boolean resumed, updateAvailable, forceUpdate;

    private String updateLink, updateVersionName;
    /**
     * Stays null until checkVersion sees a non-zero version code. The update-button switches need
     * it set, since a switch on null throws.
     */
    private LinkOpenType linkType;

    private DetailScreenBinding binding;


    @Override
    protected void initViews() {
        binding.setHandler(this);
    }

    @Override
    protected void loadData() {
        // Shows the installed version name. If the package lookup fails, the state keeps its
        // default label.
        OptionsState state = new OptionsState();
        try {
            state.setLabel(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
        }
        binding.setContent(state);
    }

    @Override
    public void onBackPressed() {
        // Pending launches are dropped first, so a delayed runnable cannot open MainActivity after
        // the user backs out.
        handler.removeCallbacksAndMessages(null);
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setupGreenStatusBar();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        Glide.with(this).asGif().load(R.drawable.splash_logo).into(binding.posterView);
        mainIntent = new Intent(SplashActivity.this, MainActivity.class);
        serviceClient = RemoteApiImpl.getInstance();
        // The topic subscription result is only logged, so a failure does not stop the splash.
        FirebaseMessaging.getInstance().subscribeToTopic("ALL_USERS").addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                Log.d("asd", "asd");
            }
        });
        startScreen(getClass().getSimpleName());

        // Notification extras are copied onto mainIntent. The factors flag is normalized to "yes",
        // and OPEN_DOCUMENT_INTENT_KEY is renamed to OPEN_DOCUMENT_FRAGMENT_INTENT_KEY.
        if (getIntent() != null) {
            if (getIntent().getStringExtra("OPEN_FACTORS_FRAGMENT_INTENT_KEY") != null) {
                mainIntent.putExtra("OPEN_FACTORS_FRAGMENT_INTENT_KEY", "yes");
            }
            if (getIntent().getStringExtra("OPEN_PRODUCT_DETAIL_FRAGMENT_INTENT_KEY") != null) {
                mainIntent.putExtra("OPEN_PRODUCT_DETAIL_FRAGMENT_INTENT_KEY", getIntent().getStringExtra("OPEN_PRODUCT_DETAIL_FRAGMENT_INTENT_KEY"));
            }
            if (getIntent().getStringExtra("OPEN_DOCUMENT_INTENT_KEY") != null) {
                mainIntent.putExtra("OPEN_DOCUMENT_FRAGMENT_INTENT_KEY", getIntent().getStringExtra("OPEN_DOCUMENT_INTENT_KEY"));
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only extras are copied here. getIntent() is not replaced, so hasDeepLink still reads the
        // data of the intent that created the activity.
        if (intent != null) {
            if (intent.getStringExtra("OPEN_FACTORS_FRAGMENT_INTENT_KEY") != null) {
                mainIntent.putExtra("OPEN_FACTORS_FRAGMENT_INTENT_KEY", "yes");
            }
            if (intent.getStringExtra("OPEN_PRODUCT_DETAIL_FRAGMENT_INTENT_KEY") != null) {
                mainIntent.putExtra("OPEN_PRODUCT_DETAIL_FRAGMENT_INTENT_KEY", intent.getStringExtra("OPEN_PRODUCT_DETAIL_FRAGMENT_INTENT_KEY"));
            }
            if (intent.getStringExtra("OPEN_DOCUMENT_INTENT_KEY") != null) {
                mainIntent.putExtra("OPEN_DOCUMENT_FRAGMENT_INTENT_KEY", intent.getStringExtra("OPEN_DOCUMENT_INTENT_KEY"));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so config is fetched again each time the screen returns to the
        // foreground. resumed is set only after the call.
        checkConnectionAndLoad();
        resumed = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        resumed = false;
        // Stopping cancels pending launches. The next onStart rebuilds the chain from the
        // connection check.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onSecondButtonClick() {
        // The second button skips the offered update and continues to the main screen.
        proceedToMain(hasDeepLink());
    }

    /**
     * Only the app scheme or http(s) counts as a deep link. A match also writes the link into
     * the main intent as a side effect, so this must run before the main intent is launched.
     */
    private boolean hasDeepLink() {
        Intent intent = getIntent();
        Uri data = intent.getData();
        if (data != null && (data.getScheme().equals(getString(R.string.appScheme))
                || data.getScheme().startsWith("http"))) {
            openDeepLink(intent.getData().toString());
            return true;
        } else {
            return false;
        }
    }

    private void fetchConfig() {
        SearchRequest request = new SearchRequest();
        // Asks for up to 1000 config entries in one page.
        request.setSize(1000);
        serviceClient.updateRecord(request, new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                ServiceResponse response = (ServiceResponse) object;
                if (response.getData() != null) {
                    if (((SearchServiceResponse) response.getData()).getResult() != null
                            && !((SearchServiceResponse) response.getData()).getResult().isEmpty()) {
                        // Each entry goes into the shared map, created lazily, and a repeated key
                        // keeps the last value. checkVersion runs only when the result list is
                        // non-empty, so empty data schedules no next step.
                        for (ConfigEntry entry : (List<ConfigEntry>) ((SearchServiceResponse) response.getData()).getResult()) {
                            if (ThisApplication.sessionData == null) {
                                ThisApplication.sessionData = new HashMap<>();
                            }
                            ThisApplication.sessionData.put(entry.getConfigKey(), entry.getConfigValue());
                        }
                        checkVersion();
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Registering the subscription lets the base activity hold it with its other
                // disposables.
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable e) {
                // redirects are retried right away, other failures go through the retry prompt
                if (e instanceof HttpException) {
                    // HTTP 307 and 301 are retried at once without going through onError.
                    if (((HttpException) e).code() == 307 || ((HttpException) e).code() == 301) {
                        fetchConfig();
                    } else {
                        // The Runnable handed to onError re-runs fetchConfig as the retry action.
                        SplashActivity.this.onError(e, null, new Runnable() {
                            @Override
                            public void run() {
                                fetchConfig();
                            }
                        }, false);
                    }
                } else {
                    SplashActivity.this.onError(e, null, new Runnable() {
                        @Override
                        public void run() {
                            fetchConfig();
                        }
                    }, false);

                }
            }
        });
    }

    /**
     * Website links become the extras the main screen reads, or its data for a document slug,
     * which MainActivity.handleDeepLink opens. Any other http link opens in the browser.
     */
    private void openDeepLink(String uri) {
        if (uri != null) {
            // Order matters because contains("document") also matches "documents" and "product"
            // matches "products", so the plural checks must come first.
            if (uri.startsWith(ApiUrls.getWebsiteUrl(ThisApplication.isTestMode()))) {
                if (uri.contains("documents")) {
                    mainIntent.putExtra("OPEN_DOCUMENTS_FRAGMENT_INTENT_KEY", "documents");
                } else if (uri.contains("document")) {
                    // MainActivity opens the last path segment: ".../document/abc" gives slug "abc".
                    mainIntent.setData(Uri.parse(uri));
                } else if (uri.contains("products")) {
                    mainIntent.putExtra("OPEN_PRODUCTS_FRAGMENT_INTENT_KEY", "products");
                } else if (uri.contains("product")) {
                    // For ".../product/red-shoe" the slug is "red-shoe". split drops trailing
                    // empty strings, so ".../product/red-shoe/" gives the same slug.
                    String[] arr = uri.split("/");
                    String productSlug = arr[arr.length - 1];
                    mainIntent.putExtra("OPEN_PRODUCT_DETAIL_FRAGMENT_BY_SLUG_INTENT_KEY", productSlug);
                } else {
                    // Any other website link is passed to MainActivity unchanged as data.
                    mainIntent.setData(Uri.parse(uri));
                }
            } else if (uri.startsWith("http")) {
                // Foreign http links open externally, yet hasDeepLink still returns true, so
                // mainIntent is launched afterwards with OPEN_FROM_LINK set.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(uri));
                startActivity(browserIntent);
            }
        }
    }

    public void checkVersion() {
        if (ConnectivityHelper.getInstance(getApplicationContext()).isNetworkAvailable()) {
            // This reads sessionData, which fetchConfig fills before calling here.
            if (ThisApplication.sessionData.get(SettingKey.AVM_CONFIG_SERVER_URL) != null) {
                // The configured server URL is applied with ApiUrls.setApiUrl before the version
                // request is sent.
                ApiUrls.setApiUrl(String.valueOf(ThisApplication.sessionData.get(SettingKey.AVM_CONFIG_SERVER_URL)));
                Calendar.getInstance().getTimeInMillis();
                long versionCode = 0;
                try {
                    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    // From API 28 the long version code is used, otherwise the int field. If the
                    // lookup fails, 0 is sent.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        versionCode = pInfo.getLongVersionCode();
                    } else {
                        versionCode = pInfo.versionCode;
                    }
                } catch (Exception ignored) {

                }

                // Describes this install so the server can compare it with the latest release.
                final AppPackage appPackage = new AppPackage()
                        .setMarket(ShopConfig.DEFAULT_MARKET)
                        .setPackageName(getPackageName())
                        .setPlatform(Platform.ANDROID)
                        .setVersionCode(versionCode);
                serviceClient.postBody(appPackage, new ApiService.ApiCallback() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(Object object) {
                        AppVersion appVersion = (AppVersion) object;

                        // A version code of 0 from the server means no update.
                        if (appVersion.getVersionCode() != 0) {
                            updateAvailable = true;
                            updateLink = appVersion.getLink();
                            updateVersionName = "";
                            // Digits become a dotted name: 1234 gives "1.2.34", 12 gives "1.2" and
                            // 5 gives "5". The result is prefixed with the app name and a dash.
                            String s = String.valueOf(appVersion.getVersionCode());
                            StringBuilder versionName = new StringBuilder(s.substring(0, 1));
                            if (s.length() > 1) versionName.append(".").append(s.charAt(1));
                            if (s.length() > 2) versionName.append(".").append(s.substring(2));
                            updateVersionName = getString(R.string.app_name) + "-" + versionName;
                            linkType = appVersion.getLinkType();
                            // When an update exists, nothing forwards to the main screen and the
                            // screen waits for an update button. A forced update marks the
                            // content selected, an optional one marks it enabled.
                            if (appVersion.isForceUpdate()) {
                                forceUpdate = true;
                                binding.getContent().setSelected(true);
                            } else {
                                forceUpdate = false;
                                binding.getContent().setEnabled(true);
                            }

                        } else {
                            // With no update, this 4000 ms wait plus the 3000 ms in
                            // launchMainAfterDelay opens the main screen about 7 seconds after the
                            // response.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    proceedToMain(hasDeepLink());
                                }
                            }, 4000);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When stopped, nothing is scheduled, because the next onStart restarts
                        // the whole chain.
                        if (resumed) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    proceedToMain(hasDeepLink());

                                }
                            }, 4000);
                        }
                    }
                });
            } else {
                // Without a server URL in config, the version check is skipped and the same
                // delayed launch runs.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        proceedToMain(hasDeepLink());
                    }
                }, 4000);
            }
        } else {
            // Connectivity was lost between fetching config and checking the version. Retry
            // re-runs fetchConfig, which calls checkVersion again on success.
            AppDialog dialog = AppDialog.create(SplashActivity.this, ModalType.FULLSCREEN_OK_BUTTON);
            dialog.setMessageColor(R.drawable.ic_wifi);
            dialog.setMessage(getString(R.string.internet_connection_failed));
            dialog.setDescription(getString(R.string.attentation));
            dialog.setButtonText(getString(R.string.retry));
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fetchConfig();
                    dialog.setOnDismissListener(null);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    public void checkConnectionAndLoad() {
        if (!ConnectivityHelper.getInstance(getApplicationContext()).isNetworkAvailable()) {
            AppDialog dialog = AppDialog.create(SplashActivity.this, ModalType.FULLSCREEN_OK_BUTTON);
            dialog.setMessageColor(R.drawable.ic_wifi);
            dialog.setMessage(getString(R.string.internet_connection_failed));
            dialog.setDescription(getString(R.string.attentation));
            dialog.setButtonText(getString(R.string.retry));
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkConnectionAndLoad();
                    // The dismiss listener is cleared first. Otherwise dismissing after a retry
                    // would trigger it and finish the splash.
                    dialog.setOnDismissListener(null);
                    dialog.dismiss();
                }
            });
            // Dismissing the dialog any other way, such as with back, closes the splash.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    finish();
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            fetchConfig();
        }
    }

    private void proceedToMain(boolean openFromLink) {
        // Callers evaluate hasDeepLink before this runs, so link extras are already on mainIntent
        // when the timer starts.
        launchMainAfterDelay(openFromLink);
    }

    private void openInBrowser(String uri) {
        if (uri != null) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(uri));
            startActivity(browserIntent);
        }
    }

    private void launchMainAfterDelay(final boolean openFromLink) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // finish follows startActivity so back from the main screen does not return to the
                // splash.
                mainIntent.putExtra("OPEN_FROM_LINK", openFromLink);
                startActivity(mainIntent);
                finish();
            }
        }, 3000);
    }

    @Override
    public void onFirstButtonClick() {
        // Only BROWSER links act; other link types leave the screen waiting.
        switch (linkType) {
            case BROWSER:
                openInBrowser(updateLink);
                break;
            default:
        }
    }

    @Override
    public void onThirdButtonClick() {
        // The third button behaves the same as the first.
        switch (linkType) {
            case BROWSER:
                openInBrowser(updateLink);
                break;
            default:
        }
    }

    public void onReset() {

    }

    public boolean isDismissible() {
        // Always false for the splash screen.
        return false;
    }

    // The landscape layout calls these: onFirstClick from its second button, onSecondClick from
    // its third and onThirdClick from its first, so each does what the portrait button does.
    @Override
    public void onFirstClick() {
        onSecondButtonClick();
    }

    @Override
    public void onSecondClick() {
        onThirdButtonClick();
    }

    @Override
    public void onThirdClick() {
        onFirstButtonClick();
    }
}
