// Stand-in for akexorcist Localization's com.akexorcist.localizationactivity.ui.LocalizationActivity (minified com.akexorcist.localizationactivity.ui.a): an AppCompatActivity shown in the language chosen with setLanguage.
package com.akexorcist.localizationactivity.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.akexorcist.localizationactivity.core.LocalizationActivityDelegate;
import com.akexorcist.localizationactivity.core.OnLocaleChangedListener;

import java.util.Locale;

public abstract class LocalizationActivity extends AppCompatActivity implements OnLocaleChangedListener {
    private final LocalizationActivityDelegate localizationDelegate = new LocalizationActivityDelegate(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        localizationDelegate.addOnLocaleChangedListener(this);
        localizationDelegate.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        localizationDelegate.onResume(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(localizationDelegate.attachBaseContext(newBase));
    }

    @Override
    public Context getApplicationContext() {
        return localizationDelegate.getApplicationContext(super.getApplicationContext());
    }

    @Override
    public Resources getResources() {
        return localizationDelegate.getResources(super.getResources());
    }

    /** Stores the language (e.g. "fa") and recreates this activity in it when it changes. */
    public void setLanguage(String language) {
        localizationDelegate.setLanguage(this, language);
    }

    public Locale getCurrentLanguage() {
        return localizationDelegate.getLanguage(this);
    }

    @Override
    public void onBeforeLocaleChanged() {
    }

    @Override
    public void onAfterLocaleChanged() {
    }
}
