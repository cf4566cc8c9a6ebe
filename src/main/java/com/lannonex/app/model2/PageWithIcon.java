/*
 * Navigation-bar item extended with a drawable icon. The constructor copies the given item's id,
 * name, page, title, icon file and content into the new instance, and setIcon returns this for
 * chaining.
 */
package com.lannonex.app.model2;

import android.graphics.drawable.Drawable;

import app.model2.NavigationBarItem;

public class PageWithIcon extends NavigationBarItem {
    private Drawable icon;

    public PageWithIcon(NavigationBarItem item) {
        setId(item.getId());
        setName(item.getName());
        setPage(item.getPage());
        setTitle(item.getTitle());
        setIconFile(item.getIconFile());
        setContent(item.getContent());
    }

    public Drawable getIcon() {
        return icon;
    }

    public PageWithIcon setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }
}
