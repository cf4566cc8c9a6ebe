/*
 * A process-wide wrapper over one private SharedPreferences file named "NODINO", with typed reads
 * and writes. prefs and editor are static and set by the first getInstance call; later calls only
 * replace the static context field.
 */
package com.lannonex.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;
    private static Context context;

    private static PreferenceStore instance;

    private PreferenceStore(Context context) {
        prefs = context.getSharedPreferences("NODINO", Context.MODE_PRIVATE);
        // One editor is reused for every write, and each put or remove commits at once.
        editor = prefs.edit();
    }

    public static PreferenceStore getInstance(Context context) {
        PreferenceStore.context = context;
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void remove(String key) {
        editor.remove(key);
        // commit writes to storage before returning, so each write blocks the calling thread.
        editor.commit();
    }


    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

}
