/*
 * Hosts tabbed screens by keeping one stack of fragments per tab card in fragmentStacks and the
 * order tabs were reached in tabStack, and shows the top of the current tab's stack in
 * R.id.content. pushFragment, switchTab and showFragment change the stacks and then call
 * replaceFragment; popFragment and onBackPressed step back through the current tab, then through
 * earlier tabs, and finish the activity when nothing is left. startScreen has to run before
 * setTabs or setupTabNavigation, since setTabs clears tabStack but does not create it. Locale
 * handling goes through a LocalizationActivityDelegate, HTTP and connection failures become
 * dialogs in handleError, and RxJava subscriptions are disposed in onDestroy.
 */
package com.lannonex.app.view.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.callback.ActivityCallback;
import com.lannonex.app.model.Card;
import com.lannonex.app.event.DeviceType;
import com.lannonex.app.event.ModalType;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.utils.AccountManagerHelper;
import com.lannonex.app.view.dialog.AppDialog;
import com.lannonex.app.view.document.BaseFragment;
import com.lannonex.app.view.document.LoginFragment;
import com.lannonex.app.view.document.NetworkAwareFragment;
import com.lannonex.common.network.service.ServiceMarker;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import retrofit2.HttpException;

import shared.messaging.bus.Analytics;

import com.akexorcist.localizationactivity.core.OnLocaleChangedListener;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Stack;

public abstract class BaseActivity extends com.akexorcist.localizationactivity.ui.LocalizationActivity implements ActivityCallback, OnLocaleChangedListener {
    /**
     * Stays null unless a subclass assigns it; each use in this class checks for null first.
     */
    protected BottomNavigationViewEx bottomNavigation;
    /**
     * Null until addDisposable first runs; disposed in onDestroy.
     */
    protected io.reactivex.disposables.CompositeDisposable disposables = null;
    /**
     * Read from ThisApplication in onCreate; TABLET and TV go fullscreen, and only PHONE re-checks
     * the bottom item in popFragment.
     */
    protected DeviceType deviceType;
    /**
     * Built at field initialisation, so it already exists when attachBaseContext runs, which
     * Android does before onCreate.
     */
    protected com.akexorcist.localizationactivity.core.LocalizationActivityDelegate localization = new com.akexorcist.localizationactivity.core.LocalizationActivityDelegate(this);
    /**
     * A tab's index in this list is its menu item id (see setupTabNavigation), which popFragment
     * looks up and updateNavigationVisibility compares with the home index.
     */
    protected List<Card> tabs;
    protected Card currentTab;
    /**
     * Created in setTabs with one stack per tab; the top of the current tab's stack is the
     * fragment on screen.
     */
    private HashMap<Card, Stack<Fragment>> fragmentStacks;
    /**
     * Tabs in the order they were reached, latest on top; pushFragment and switchTab remove a tab
     * before pushing it, so each tab appears once, and popFragment drops a tab when its stack runs
     * out.
     */
    private Stack<Card> tabStack;
    private FragmentTransaction transaction;

    /**
     * Applies fixed styling once the menu items exist: title typeface, no shifting or animation,
     * and labels hidden so only icons show.
     */
    private void setupBottomNavigation() {
        bottomNavigation.setTypeface(ThisApplication.getTitleTypeface());
        bottomNavigation.setTextSize(16F);

        bottomNavigation.enableShiftingMode(false);
        bottomNavigation.enableItemShiftingMode(false);
        bottomNavigation.enableAnimation(false);
        bottomNavigation.setTextVisibility(false);
    }

    /**
     * After this, addDisposable sees isDisposed and makes a fresh container.
     */
    private void cancelDisposables() {
        if (disposables != null) disposables.dispose();
    }

    /**
     * Called by startScreen, before loadData.
     */
    protected abstract void initViews();

    protected abstract void loadData();

    /**
     * This and getResources route through the delegate, so lookups follow the locale settings it
     * holds.
     */
    @Override
    public Context getApplicationContext() {
        return localization.getApplicationContext(super.getApplicationContext());
    }

    @Override
    public Resources getResources() {
        return localization.getResources(super.getResources());
    }

    /**
     * This only changes what is displayed. Callers must already have updated fragmentStacks and
     * tabStack. It also runs while the activity is stopped (a timed pop while the browser shows), so
     * the screen stays in step with the stacks.
     */
    private void replaceFragment(Fragment fragment, boolean addToStack) {
        // There is no addToBackStack, so the system back stack stays empty and Back is handled by
        // onBackPressed and popFragment instead; commitAllowingStateLoss avoids the
        // IllegalStateException a plain commit throws after onSaveInstanceState.
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, fragment);
        transaction.commitAllowingStateLoss();

        // Rebuilds the options menu so it matches the newly shown fragment.
        supportInvalidateOptionsMenu();

        updateNavigationVisibility();
    }

    /**
     * Shows the container when there is more than one tab and the current one is not at
     * MainActivity.HOME_TAB_INDEX, or when the current tab holds more than one fragment; && binds
     * before ||. Example: three tabs, current at the home index with one fragment gives GONE, and
     * pushing a second fragment gives VISIBLE. With the default getNavigationContainer it does
     * nothing.
     */
    protected void updateNavigationVisibility() {
        View navigationContainer = getNavigationContainer();
        if (navigationContainer != null)
            if (fragmentStacks != null && fragmentStacks.get(currentTab) != null && (tabs.size() > 1 && tabs.indexOf(currentTab) != MainActivity.HOME_TAB_INDEX || fragmentStacks.get(currentTab).size() > 1)) {
                navigationContainer.setVisibility(View.VISIBLE);
            } else {
                navigationContainer.setVisibility(View.GONE);
            }
    }

    /**
     * Runs at the end of onResume, after the locale delegate; empty by default.
     */
    protected void onResumeHook() {
    }

    private void prepareFragmentPop() {
    }

    @Override
    public void onAfterLocaleChanged() {
        super.onAfterLocaleChanged();
    }

    /**
     * An RxJava CompositeDisposable that is already disposed disposes anything added to it at
     * once, so after onDestroy's dispose a new container is made.
     */
    protected void addDisposable(io.reactivex.disposables.Disposable disposable) {
        if (disposables == null || disposables.isDisposed()) disposables = new io.reactivex.disposables.CompositeDisposable();
        disposables.add(disposable);
    }

    /**
     * Returns null instead of throwing when the stacks are not set up, the tab's stack is empty,
     * or its top is not a BaseFragment; the exception is only printed.
     */
    protected BaseFragment currentFragment() {
        try {
            return (BaseFragment) fragmentStacks.get(currentTab).peek();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(localization.attachBaseContext(newBase));
    }

    @Override
    public void onBeforeLocaleChanged() {
        super.onBeforeLocaleChanged();
    }

    /**
     * On the first call only, creates tabStack holding a placeholder home card with no icon and
     * makes it currentTab; setTabs later clears that placeholder. Then initViews, loadData and
     * screen registration run in that order.
     */
    protected void startScreen(String screenName) {
        if (tabStack == null) {
            tabStack = new Stack<>();
            currentTab = new Card();
            currentTab.setTitle(getString(R.string.home));
            currentTab.setIcon(null);
            tabStack.push(currentTab);
        }

        initViews();

        loadData();

        trackScreen(screenName);
    }

    /**
     * Opening forces the keyboard through toggleSoftInput and ignores input, so it may be null
     * then; closing needs input's window token.
     */
    public void toggleKeyboard(boolean open, View input) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (open) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } else {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    /**
     * Needs tabStack from startScreen. Empties tabStack without pushing currentTab, which a tagged
     * pushFragment does, and gives every listed tab a new empty stack, dropping any fragments it
     * held; entries for tabs outside the list stay in the map.
     */
    public void setTabs(List<Card> tabs, Card currentTab) {
        this.tabs = tabs;

        if (!tabStack.isEmpty())
            tabStack.clear();

        this.currentTab = currentTab;

        if (fragmentStacks == null)
            fragmentStacks = new HashMap<>();

        for (Card tab : tabs)
            fragmentStacks.put(tab, new Stack<>());
    }

    /**
     * Subclasses return the view that wraps the bottom bar; while this returns null, visibility is
     * never changed.
     */
    protected View getNavigationContainer() {
        return null;
    }

    /**
     * Setting system UI visibility to 0 clears every flag, the light-status-bar flag included, so
     * status icons are drawn light on the green.
     */
    protected void setupGreenStatusBar() {
        Window window = getWindow();

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.md_green_700));
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }

    /**
     * ORs in the light-status-bar flag while keeping the others, so icons are drawn dark on the
     * yellow.
     */
    protected void setupYellowStatusBar() {
        Window window = getWindow();

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.md_yellow_a500));
            View decorView = getWindow().getDecorView();
            int systemUiFlags = decorView.getSystemUiVisibility();
            systemUiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(systemUiFlags);
        }
    }

    /**
     * HttpException is handled by its status code; any other error is judged by its message text.
     * skipRetry suppresses the dialog for 404, for unlisted codes and for non-HTTP errors, and for
     * 500 it keeps OK from popping a fragment. For 502, unlisted codes and connection errors a
     * non-null retry relabels the button and runs on press.
     */
    public void handleError(BaseFragment currentFragment, Throwable t, ServiceMarker serviceType, Runnable retry, boolean skipRetry) {
        if (t instanceof HttpException) {
            HttpException error = (HttpException) t;
            String errorMsg = error.message();
            int responseCode = error.code();

            switch (responseCode) {
                case 307:
                    // temporary redirect: nothing to show
                    break;
                // The OK listener removes the dismiss listener before dismissing, so pressing OK
                // only runs retry; closing the dialog any other way, such as Back since it is
                // cancelable, finishes the activity.
                case HttpURLConnection.HTTP_BAD_GATEWAY:
                    AppDialog dialog = AppDialog.create(this, ModalType.FULLSCREEN_OK_BUTTON);
                    dialog.setButtonText(retry == null ? getString(R.string.ok2) : getString(R.string.retry));
                    dialog.setMessageColor(R.drawable.ic_server_updating);
                    dialog.setMessage(getString(R.string.server_is_updating));
                    dialog.setCancelable(true);
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.setOnDismissListener(null);
                            dialog.dismiss();

                            if (retry != null) retry.run();
                        }
                    });
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
                    dialog.show();
                    break;
                // Matches every code not listed, wherever it sits in the switch. Exceptions while
                // building or showing the dialog are dropped, and retry runs before the dialog is
                // dismissed.
                default:
                    if (!skipRetry)
                        try {
                            AppDialog dialog1 = AppDialog.create(this, ModalType.OK_BUTTON);

                            dialog1.setButtonText(retry == null ? getString(R.string.ok) : getString(R.string.retry));

                            dialog1.setMessage(errorMsg);

                            dialog1.setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (retry != null)
                                        retry.run();

                                    dialog1.dismiss();
                                }
                            });

                            dialog1.show();
                        } catch (Exception ignored) {

                        }
                    break;
                // No retry here; OK dismisses and, unless skipRetry, pops the current fragment.
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    AppDialog dialog2 = AppDialog.create(this, ModalType.OK_BUTTON);

                    dialog2.setButtonText(getString(R.string.ok));

                    dialog2.setMessage(errorMsg);

                    dialog2.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog2.dismiss();

                            if (!skipRetry)
                                popFragment();
                        }
                    });

                    dialog2.show();
                    break;
                // Acts only when serviceType is null. On the login fragment the server message is
                // shown; anywhere else a LOG_OUT event is logged, the stored account is removed
                // and LoginActivity starts with OPEN_LOGIN_FRAGMENT_FLAG set.
                case HttpURLConnection.HTTP_UNAUTHORIZED:

                    if (serviceType == null)
                        if (currentFragment() instanceof LoginFragment) {
                            AppDialog wrongPasswordDialog = AppDialog.create(this, ModalType.OK_BUTTON);

                            wrongPasswordDialog.setButtonText(getString(R.string.ok2));

                            wrongPasswordDialog.setMessage(errorMsg);

                            wrongPasswordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {

                                }
                            });

                            wrongPasswordDialog.show();
                        } else {
                            logEvent(UiEvent.LOG_OUT, null, "MainActivity");
                            new AccountManagerHelper(this).removeAccount();

                            Intent intent = new Intent(this, LoginActivity.class);
                            intent.putExtra("OPEN_LOGIN_FRAGMENT_FLAG", true);
                            startActivity(intent);
                        }
                    break;
                // Pops first, which finishes this activity when only one fragment is left on the
                // only tab, then logs out and starts LoginActivity with the same flag as the 401
                // path.
                case HttpURLConnection.HTTP_FORBIDDEN:
                    popFragment();

                    ThisApplication.logout();

                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("OPEN_LOGIN_FRAGMENT_FLAG", true);
                    startActivity(intent);
                    break;
                // Falls back to R.string.nothing_found when the exception has no message; OK
                // dismisses and pops the current fragment.
                case HttpURLConnection.HTTP_NOT_FOUND:
                    if (!skipRetry) {
                        AppDialog dialog4 = AppDialog.create(this, ModalType.OK_BUTTON);

                        dialog4.setButtonText(getString(R.string.ok));

                        if (errorMsg != null)
                            dialog4.setMessage(errorMsg);
                        else
                            dialog4.setMessage(getString(R.string.nothing_found));

                        dialog4.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog4.dismiss();

                                popFragment();
                            }
                        });

                        dialog4.show();
                    }
                    break;
            }
        } else if (!skipRetry) {
            if (t != null && t.getMessage() != null && !t.getMessage().isEmpty() && t.getMessage() instanceof String) {
                if (t.getMessage().equals("timeout")
                        || t.getMessage().contains("failed to connect")
                        || t.getMessage().contains("Unable to resolve host")
                        || t.getMessage().contains("closed")) {

                    AppDialog dialog = AppDialog.create(this, ModalType.OK_BUTTON);

                    dialog.setButtonText(retry != null ? getString(R.string.retry) : getString(R.string.ok2));

                    dialog.setMessage(getString(R.string.server_connection_error));

                    // Not cancelable, so only the button closes it, and retry runs on that press.
                    dialog.setCancelable(false);

                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (retry != null) {
                                retry.run();
                            }

                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            } else {
                AppDialog dialog = AppDialog.create(this, ModalType.OK_BUTTON);
                dialog.setButtonText(getString(R.string.ok2));
                dialog.setMessage(getString(R.string.server_connection_error));

                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        }
    }

    /**
     * Same handling, with no fragment passed.
     */
    public void onError(Throwable t, ServiceMarker serviceType, Runnable refresh, boolean skipRetry) {

        handleError(null, t, serviceType, refresh, skipRetry);
    }

    /**
     * Returns the fragment that was on top before the pop, also when the activity finishes
     * instead, and null if anything throws, such as stacks not set up. Example: tabs A and B, A
     * reached first, B's stack holds one fragment; popping empties B's stack, removes B from
     * tabStack and makes A current, showing A's top. A later switchTab to B finds its stack empty
     * and pushes its reset fragment.
     */
    public Fragment popFragment() {
        try {
            Fragment currentFragment = fragmentStacks.get(currentTab).peek();
            BaseFragment fragmentToShow = null;
            NetworkAwareFragment aFragmentToShow = null;

            // Several tabs reached and the current one down to its last fragment: step back to the
            // previous tab; otherwise pop within the tab.
            if (tabStack.size() > 1)
                if (fragmentStacks.get(currentTab).size() == 1) {
                    tabStack.pop();
                    fragmentStacks.get(currentTab).pop();
                    currentTab = tabStack.peek();
                    if (bottomNavigation != null) {
                        switch (deviceType) {
                            case PHONE:
                                // Menu item ids are tab indexes, so this re-checks the previous
                                // tab's item.
                                bottomNavigation.getMenu().findItem(tabs.indexOf(currentTab)).setChecked(true);
                                break;
                        }
                    }

                    // The top may be a BaseFragment or a NetworkAwareFragment; when neither cast
                    // works, no fragment is passed to replaceFragment.
                    try {
                        fragmentToShow = (BaseFragment) fragmentStacks.get(currentTab).peek();
                    } catch (Exception e) {
                        try {
                            aFragmentToShow = (NetworkAwareFragment) fragmentStacks.get(currentTab).peek();
                        } catch (Exception ignored) {

                        }
                    }
                } else {
                    fragmentStacks.get(currentTab).pop();

                    try {
                        fragmentToShow = (BaseFragment) fragmentStacks.get(currentTab).peek();
                    } catch (Exception e) {
                        aFragmentToShow = (NetworkAwareFragment) fragmentStacks.get(currentTab).peek();
                    }
                }
            else if (tabStack.size() == 1)
                if (fragmentStacks.get(currentTab).size() > 1) {
                    fragmentStacks.get(currentTab).pop();
                    try {
                        fragmentToShow = (BaseFragment) fragmentStacks.get(currentTab).peek();
                    } catch (Exception e) {
                        aFragmentToShow = (NetworkAwareFragment) fragmentStacks.get(currentTab).peek();
                    }
                } else {
                    finish();
                    return currentFragment;
                }
            else {
                finish();
                return currentFragment;
            }

            if (fragmentToShow != null)
                replaceFragment(fragmentToShow, true);
            else if (aFragmentToShow != null)
                replaceFragment(aFragmentToShow, true);

            updateNavigationVisibility();

            return currentFragment;
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * A result other than RESULT_OK for request 2311 closes this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2311)
            if (resultCode != RESULT_OK)
                finish();
    }

    /**
     * Posts a one-entry map from event to data, tagged with the screen name.
     */
    protected void logEvent(UiEvent eventName, Object data, String screenName) {
        HashMap event = new HashMap<>();
        event.put(eventName, data);

        Analytics.getInstance().post(event, screenName);
    }

    /**
     * Sets currentTab first, since a tagged pushFragment does not. A tab reached before moves to
     * the top of tabStack and shows its top fragment again, or resetData if its stack is empty; a
     * new tab gets resetData. resetData may be null only in the restore case, otherwise
     * requireNonNull throws.
     */
    protected void switchTab(Card tag, Fragment resetData) {
        currentTab = tag;
        if (tabStack.contains(tag)) {
            tabStack.remove(tag);
            tabStack.push(tag);

            if (fragmentStacks.get(tag).isEmpty())
                pushFragment(tag, Objects.requireNonNull(resetData, "Null Fragment is passed"));
            else
                replaceFragment(fragmentStacks.get(tag).peek(), true);
        } else {
            pushFragment(tag, Objects.requireNonNull(resetData, "Null Fragment is passed"));
        }
    }

    /**
     * Does nothing unless nTab is the same object as currentTab.
     */
    protected void showFragment(Card nTab, Fragment nFragment) {
        if (currentTab == nTab) {
            if (!fragmentStacks.get(currentTab).isEmpty()) {
                // Same class already on top: reload it in place instead of stacking a duplicate.
                if (fragmentStacks.get(currentTab).peek().getClass().equals(nFragment.getClass())) {
                    if (fragmentStacks.get(currentTab).peek() instanceof BaseFragment)
                        ((BaseFragment) fragmentStacks.get(currentTab).peek()).reloadData();
                    else
                        ((NetworkAwareFragment) fragmentStacks.get(currentTab).peek()).onLoadData();
                } else {
                    // Checked before the stack is cleared, so a null fragment cannot leave the tab
                    // empty; afterwards the tab holds nFragment alone.
                    Objects.requireNonNull(nFragment, "Null Fragment is passed");
                    while (fragmentStacks.get(currentTab).size() > 0)
                        fragmentStacks.get(currentTab).pop();
                    pushFragment(null, nFragment);
                }
            } else {
                // Empty stack: switchTab pushes nFragment as the tab's first fragment.
                switchTab(nTab, nFragment);
            }
        }
    }

    /**
     * A null tag pushes onto the current tab and leaves tabStack alone. A non-null tag is moved to
     * the top of tabStack, which holds each tab once, as in switchTab, but does not change
     * currentTab, so callers set currentTab first; the visibility check reads it.
     */
    public void pushFragment(Card tag, Fragment fragment) {
        prepareFragmentPop();
        Card tabTag;

        if (tag == null)
            tabTag = currentTab;
        else {
            tabTag = tag;
            tabStack.remove(tag);
            tabStack.push(tag);
        }

        fragmentStacks.get(tabTag).push(fragment);
        replaceFragment(fragment, false);
        updateNavigationVisibility();
    }

    /**
     * Unregisters this activity under the given name; onDestroy passes BaseActivity, matching the
     * registration made in onCreate.
     */
    public void trackEvent(String eventName) {
        Analytics.getInstance().unregister(this, eventName);
    }

    /**
     * Registers this activity with Analytics under the screen name; startScreen and onCreate call
     * it.
     */
    public void trackScreen(String screenName) {
        Analytics.getInstance().register(this, screenName);
    }

    /**
     * Each tab becomes a menu item whose id is its list index, the id popFragment looks up; in
     * debug mode a tab's debug icon is used when set. The first fragment is then pushed with
     * currentTab as tag, which puts that tab on the freshly cleared tabStack.
     */
    public void setupTabNavigation(List<Card> tabs, Card currentTab, Fragment fragment, BottomNavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemReselectedListener onNavigationItemReselectedListener) {
        setTabs(tabs, currentTab);

        if (bottomNavigation != null) {
            int index = 0;
            for (Card tab : this.tabs) {
                if (ThisApplication.isDebugMode() && tab.getDebugIcon() != null)
                    bottomNavigation.getMenu().add(0, index, 0, tab.getTitle()).setIcon(tab.getDebugIcon());
                else
                    bottomNavigation.getMenu().add(0, index, 0, tab.getTitle()).setIcon(tab.getIcon());

                index++;
            }

            setupBottomNavigation();

            bottomNavigation.setCurrentItem(this.tabs.indexOf(currentTab));

            bottomNavigation.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener);
            bottomNavigation.setOnNavigationItemReselectedListener(onNavigationItemReselectedListener);

            bottomNavigation.setIconsMarginTop(0);
        }

        pushFragment(currentTab, fragment);
    }

    @Override
    public void onBackPressed() {
        // If onSupportNavigateUp reports the press handled, nothing else happens.
        if (onSupportNavigateUp())
            return;

        // Pops only when the top fragment is idle: a BaseFragment with isRequestEnabled false, or
        // a NetworkAwareFragment that is not loading. A busy fragment, an empty stack or missing
        // stacks finish the activity instead.
        if (fragmentStacks != null && fragmentStacks.get(currentTab) != null && !fragmentStacks.get(currentTab).isEmpty() && (fragmentStacks.get(currentTab).peek() instanceof BaseFragment && !((BaseFragment) fragmentStacks.get(currentTab).peek()).isRequestEnabled() || fragmentStacks.get(currentTab).peek() instanceof NetworkAwareFragment && !((NetworkAwareFragment) fragmentStacks.get(currentTab).peek()).isLoading()))
            popFragment();
        else
            finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The delegate is hooked in before super.onCreate runs.
        localization.addOnLocaleChangedListener(this);
        localization.onCreate(savedInstanceState);

        // Layout runs right to left when the default locale's language is fa, left to right
        // otherwise.
        if (Locale.getDefault().getLanguage().equals("fa"))
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        else getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        trackScreen("BaseActivity");

        super.onCreate(savedInstanceState);

        // The status bar starts transparent; setupGreenStatusBar or setupYellowStatusBar can
        // recolor it later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }

        deviceType = ThisApplication.getDeviceType();

        // Tablets and TVs hide the status bar; phones keep it.
        switch (deviceType) {
            case PHONE:
                break;
            case TABLET:
            case TV:
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes subscriptions so none deliver results to a destroyed activity.
        cancelDisposables();

        trackEvent("BaseActivity");

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The delegate's onResume runs before the subclass hook.
        localization.onResume(this);

        onResumeHook();
    }
}
