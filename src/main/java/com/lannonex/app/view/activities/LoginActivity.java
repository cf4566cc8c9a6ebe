/*
 * Hosts one login or registration fragment inside the base activity's tab navigation, picking
 * which from the launching intent's extras, and serves as the layout's view model for icon clicks.
 * The page title lives in a TitleState bound to the layout, and setTitle writes into it, both
 * during onCreate and for SET_ACTIVITY_TITLE events from the "LoginActivity" bus channel. The same
 * channel also pushes and pops fragments.
 */
package com.lannonex.app.view.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lannonex.app.R;
import com.lannonex.app.binding.ContentBinding;
import com.lannonex.app.contract.LoginContract;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.model.Card;
import com.lannonex.app.view.document.BaseFragment;
import com.lannonex.app.view.document.LoginFragment;
import com.lannonex.app.view.document.RegisterFragment;
import com.lannonex.app.state.TitleState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.events.bus.annotation.Subscriber;

public class LoginActivity extends BaseActivity implements LoginContract {

    private ContentBinding binding;

    public void onReset() {

    }

    @Override
    public void onIconClick() {
        // The toolbar icon acts as back navigation.
        onBackPressed();
    }

    @Override
    public void onIconClicked() {
        // Both icon callbacks share one path, so changing onIconClick changes both.
        onIconClick();
    }

    @Override
    protected View getNavigationContainer() {
        // The binding is assigned in onCreate, so this must only be called after setContentView
        // has run.
        return binding.imageView;
    }

    @Override
    protected void initViews() {
        binding.setViewModel(LoginActivity.this);
    }

    @Override
    protected void loadData() {
        binding.setPageModel(new TitleState());
    }

    @Override
    protected void updateNavigationVisibility() {
        super.updateNavigationVisibility();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // initViews, loadData, getNavigationContainer and setTitle all dereference this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        setupGreenStatusBar();

        startScreen(getClass().getSimpleName());

        // a single hidden tab that only hosts the content fragment
        List<Card> cards = new ArrayList<>();
        cards.add(new Card("ThisApplication", null, "Hidden ThisApplication Tab"));
        // This stays null when there is no intent, which sends the activity to finish below.
        BaseFragment contentFragment = null;
        if (getIntent() != null) {
            // A missing or false login flag selects registration.
            if (getIntent().getBooleanExtra("OPEN_LOGIN_FRAGMENT_FLAG", false)) {

                // Direct pass is true only when session_expired_error is present and true.
                if (getIntent().hasExtra("session_expired_error") && getIntent().getBooleanExtra("session_expired_error", false)) {
                    contentFragment = LoginFragment.newInstanceWithDirectPass(true);
                } else {
                    contentFragment = LoginFragment.newInstanceWithDirectPass(false);
                }
            } else {
                contentFragment = RegisterFragment.newInstance();
            }
        }
        // A caller waiting for a result sees RESULT_CANCELED unless a later step sets another
        // result.
        setResult(Activity.RESULT_CANCELED);

        if (contentFragment != null) {
            // Each listed device type gets the same single-tab setup, with the first card
            // selected.
            switch (deviceType) {
                case TV:
                    setupTabNavigation(cards, cards.get(0), contentFragment, null, null);
                    Log.d("asd", "asd");
                    break;

                case PHONE:
                    setupTabNavigation(cards, cards.get(0), contentFragment, null, null);
                    break;

                case TABLET:
                    setupTabNavigation(cards, cards.get(0), contentFragment, null, null);
                    break;
            }
        } else {
            finish();
        }
        setTitle(getString(R.string.log_in_title));
    }

    @Subscriber(channelId = "LoginActivity")
    public void onEvent(HashMap<UiEvent, Object> req) {
        // Keys are handled in HashMap iteration order, so a map holding both PUSH_FRAGMENT and
        // POP_FRAGMENT has no fixed order between them.
        for (UiEvent event : req.keySet()) {
            switch (event) {
                case SET_ACTIVITY_TITLE:
                    // The value must be a String here and a BaseFragment for PUSH_FRAGMENT,
                    // otherwise the cast throws.
                    setTitle((String) req.get(event));
                    break;
                case POP_FRAGMENT:
                    popFragment();
                    break;
                case PUSH_FRAGMENT:
                    pushFragment(null, (BaseFragment) req.get(event));
                    break;
            }
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title must be non-null, and it needs the page model that loadData sets.
        binding.getPageModel().setTitle(title.toString());
    }

    public boolean isDismissible() {
        return false;
    }
}
