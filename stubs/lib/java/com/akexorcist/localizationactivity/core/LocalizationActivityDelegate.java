// Stand-in for akexorcist Localization's com.akexorcist.localizationactivity.core.LocalizationActivityDelegate (minified e.a.a.c.b): keeps the chosen language in SharedPreferences and applies it to the activity's resources, recreating the activity on a change.
package com.akexorcist.localizationactivity.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocalizationActivityDelegate {
    private static final String PREFERENCES = "localization_activity";
    private static final String KEY_LANGUAGE = "language";

    // Set when a change recreates an activity; the next delegate created reports onAfterLocaleChanged.
    private static boolean localeChangePending;

    private final Activity activity;
    private final List<OnLocaleChangedListener> localeChangedListeners = new ArrayList<>();
    private Locale currentLanguage;
    private boolean isLocalizationChanged;

    public LocalizationActivityDelegate(Activity activity) {
        this.activity = activity;
    }

    public void addOnLocaleChangedListener(OnLocaleChangedListener listener) {
        localeChangedListeners.add(listener);
    }

    /** Reads the language in use and whether this start follows a language change. */
    public void onCreate(Bundle savedInstanceState) {
        currentLanguage = getLanguage(activity);
        Locale.setDefault(currentLanguage);
        if (localeChangePending) {
            isLocalizationChanged = true;
            localeChangePending = false;
        }
    }

    /** Recreates the activity if the language was changed elsewhere, or reports a finished change. */
    public void onResume(final Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (currentLanguage != null && !currentLanguage.equals(getLanguage(context))) {
                    notifyLanguageChanged();
                } else if (isLocalizationChanged) {
                    isLocalizationChanged = false;
                    for (OnLocaleChangedListener listener : localeChangedListeners)
                        listener.onAfterLocaleChanged();
                }
            }
        });
    }

    /** A context whose configuration carries the stored language. */
    public Context attachBaseContext(Context context) {
        Locale locale = getLanguage(context);
        currentLanguage = locale;
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        return context.createConfigurationContext(config);
    }

    public Context getApplicationContext(Context applicationContext) {
        if (currentLanguage != null) applyLocale(applicationContext.getResources(), currentLanguage);
        return applicationContext;
    }

    public Resources getResources(Resources resources) {
        if (currentLanguage == null && activity.getBaseContext() != null) currentLanguage = getLanguage(activity);
        if (currentLanguage != null) applyLocale(resources, currentLanguage);
        return resources;
    }

    /** Stores the language and, if it differs from the stored one, recreates the activity in it. */
    public void setLanguage(Context context, String language) {
        setLanguage(context, new Locale(language));
    }

    public void setLanguage(Context context, Locale locale) {
        if (locale.equals(getLanguage(context))) return;
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).commit();
        notifyLanguageChanged();
    }

    /** The stored language, or the device language when none was chosen. */
    public Locale getLanguage(Context context) {
        String tag = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, null);
        return tag != null ? Locale.forLanguageTag(tag) : Locale.getDefault();
    }

    private void notifyLanguageChanged() {
        for (OnLocaleChangedListener listener : localeChangedListeners)
            listener.onBeforeLocaleChanged();
        localeChangePending = true;
        activity.recreate();
    }

    @SuppressWarnings("deprecation")
    private static void applyLocale(Resources resources, Locale locale) {
        Configuration config = resources.getConfiguration();
        if (locale.equals(config.locale)) return;
        config = new Configuration(config);
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
