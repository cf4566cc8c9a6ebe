/*
 * Model with three boolean setters that store nothing and fire no change; each only returns this,
 * so calls can chain.
 */
package com.lannonex.app.address;

import android.content.Context;

public class ToggleViewModel extends ViewModelBase {


    public ToggleViewModel(Context context) {

    }

    public ToggleViewModel setHighlighted(boolean highlighted) {
        return this;
    }

    public ToggleViewModel setExpanded(boolean expanded) {
        return this;
    }

    public ToggleViewModel setMuted(boolean muted) {
        return this;
    }

}
