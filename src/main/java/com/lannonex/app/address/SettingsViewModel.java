/*
 * Holds one FeatureValue settings object; its setter fires id 63, the same id that
 * ContactViewModel fires.
 */
package com.lannonex.app.address;

import app.model2.FeatureValue;

public class SettingsViewModel extends ViewModelBase {
    private FeatureValue settings;

    public FeatureValue getSettings() {
        return settings;
    }

    public SettingsViewModel setSettings(FeatureValue settings) {
        this.settings = settings;
        notifyPropertyChanged(63);
        return this;
    }

}
