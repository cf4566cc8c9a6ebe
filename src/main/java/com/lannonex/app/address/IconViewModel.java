/*
 * Holds a PageWithIcon and a Drawable, each set by a chaining setter that fires its own id (106
 * and 77).
 */
package com.lannonex.app.address;

import android.graphics.drawable.Drawable;

import com.lannonex.app.model2.PageWithIcon;

public class IconViewModel extends ViewModelBase {
    private PageWithIcon icon;
    private Drawable drawable;

    public Drawable getDrawable() {
        return drawable;
    }

    public PageWithIcon getIcon() {
        return icon;
    }

    public IconViewModel setDrawable(Drawable drawable) {
        this.drawable = drawable;
        notifyPropertyChanged(77);
        return this;
    }

    public IconViewModel setIcon(PageWithIcon icon) {
        this.icon = icon;
        notifyPropertyChanged(106);
        return this;
    }

    /**
     * The size is not stored; only id 125 is notified, so neither getter changes.
     */
    public IconViewModel setIconSize(int iconSize) {
        notifyPropertyChanged(125);
        return this;
    }

}
