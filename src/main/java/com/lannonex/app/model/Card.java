/*
 * Display item holding a title, an icon and a badge count. The two argument constructors differ in
 * whether they take an icon or a badge count. Each setter returns this so calls can be chained,
 * and the debug icon is only ever read.
 */
package com.lannonex.app.model;

import android.graphics.drawable.Drawable;

public class Card {
    private String title;
    private Drawable icon;
    private int badgeCount;
    private Drawable debugIcon;

    public Card(String title, Drawable icon, String description) {
        setTitle(title);
        setDescription(description);
        setIcon(icon);
    }

    public Card() {
    }

    public Drawable getIcon() {
        return icon;
    }

    public Drawable getDebugIcon() {
        return debugIcon;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public String getTitle() {
        return title;
    }

    public Card setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    public Card setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
        return this;
    }

    public Card setDescription(String description) {
        return this;
    }

    public Card setTitle(String title) {
        this.title = title;
        return this;
    }

    public Card(String title, int badgeCount, String description) {
        setTitle(title);
        setDescription(description);
        setBadgeCount(badgeCount);
    }
}
