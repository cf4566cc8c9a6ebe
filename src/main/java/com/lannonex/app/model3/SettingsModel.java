/*
 * Holds observable user settings: locale, region, dark mode, subtitles, notifications, auto-renew,
 * parental control and an adult flag. Every field has a setter that stores the value, raises one
 * change id and returns this. Three refresh methods raise ids without storing anything, so bound
 * views re-read while these fields stay as they are.
 */
package com.lannonex.app.model3;

import app.model2.UserProfile2;

public class SettingsModel extends BaseModel {
    private boolean notifications;
    private boolean autoRenew;
    private boolean parentalControl;
    private boolean adult;
    private String locale;
    private boolean darkMode;
    private boolean subtitles;
    private UserProfile2 region;


    public String getLocale() {
        return locale;
    }
    public boolean getDarkMode() {
        return darkMode;
    }

    public boolean getParentalControl() {
        return parentalControl;
    }
    public boolean getAdult() {
        return adult;
    }
    public boolean getSubtitles() {
        return subtitles;
    }
   public boolean getNotifications() {
        return notifications;
    }
    public boolean getAutoRenew() {
        return autoRenew;
    }
    public UserProfile2 getRegion() {
        return region;
    }


    // Only raises the change notification; the value is not stored.
    public SettingsModel refreshSetting(boolean isChecked) {
        // The isChecked argument is ignored; no field changes, so the getters return the same
        // values before and after.
        notifyPropertyChanged(32);
        return this;
    }

    // Only raises the change notification; the value is not stored.
    public SettingsModel refreshPlayer(boolean isChecked) {
        // Same as refreshSetting but for id 53; isChecked has no effect.
        notifyPropertyChanged(53);
        return this;
    }

    public SettingsModel setLocale(String locale) {
        this.locale = locale;
        notifyPropertyChanged(40);
        return this;
    }

    // Only raises the change notification; the value is not stored.
    public SettingsModel refreshDisplay(boolean isChecked) {
        // isChecked is ignored here too; dark mode, subtitles and the other flags change only
        // through their own setters.
        notifyPropertyChanged(175);
        return this;
    }

    /**
     * The parameter named isChecked is stored as darkMode.
     */
    public SettingsModel setDarkMode(boolean isChecked) {
        this.darkMode = isChecked;
        notifyPropertyChanged(95);
        return this;
    }

    public SettingsModel setParentalControl(boolean parentalControl) {
        this.parentalControl = parentalControl;
        notifyPropertyChanged(102);
        return this;
    }
    public SettingsModel setAdult(boolean adult) {
        this.adult = adult;
        notifyPropertyChanged(103);
        return this;
    }
    public SettingsModel setSubtitles(boolean subtitles) {
        this.subtitles = subtitles;
        notifyPropertyChanged(109);
        return this;
    }
   /**
    * notifications starts false like the other flags, since no field here has an initializer.
    */
   public SettingsModel setNotifications(boolean notifications) {
        this.notifications = notifications;
        notifyPropertyChanged(176);
        return this;
    }
    public SettingsModel setAutoRenew(boolean autoRenew) {
        this.autoRenew = autoRenew;
        notifyPropertyChanged(177);
        return this;
    }

    public SettingsModel setRegion(UserProfile2 region) {
        this.region = region;
        notifyPropertyChanged(187);
        return this;
    }

}
