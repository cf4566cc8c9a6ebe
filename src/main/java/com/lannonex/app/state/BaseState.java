/*
 * Base for the state classes: an observable busy flag, exposed to Gson under the key busy, which
 * subclasses extend with their own bound fields.
 */
package com.lannonex.app.state;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseState extends BaseObservable {
    @Expose
    @SerializedName("busy")
    protected boolean busy = false;


    public boolean getBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
        // The numbers passed to notifyPropertyChanged are generated data-binding property ids.
        notifyPropertyChanged(21);
    }
}
