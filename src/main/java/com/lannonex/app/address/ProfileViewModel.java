/*
 * Holds a LineItem profile, a badge count and a nickname. Profile and badge count have chaining
 * setters that fire ids 84 and 125.
 */
package com.lannonex.app.address;

import android.content.Context;

import app.model2.LineItem;

public class ProfileViewModel extends ViewModelBase {
    private LineItem profile;
    private int badgeCount;
    private String nickname;

    public LineItem getProfile() {
        return profile;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public String getNickname() {
        return nickname;
    }

    public ProfileViewModel(Context context) {

    }

    public ProfileViewModel setProfile(LineItem profile) {
        this.profile = profile;
        notifyPropertyChanged(84);
        return this;
    }

    /**
     * Shares id 125 with the int setters of several sibling models.
     */
    public ProfileViewModel setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
        notifyPropertyChanged(125);
        return this;
    }

}
