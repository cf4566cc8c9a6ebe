/*
 * Shared base for the model3 view models: an observable holder of busy, main-layout-visibility and
 * data-count state that subclasses extend with their own bound fields.
 */
package com.lannonex.app.model3;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseModel extends BaseObservable {
    @Expose
    @SerializedName("busy")
    protected boolean busy = false;

    @Expose
    @SerializedName("mainLayoutVisibility")
    protected boolean mainLayoutVisibility = true;

    /**
     * Starts at -1 rather than 0, so a 0 can only come from setDataCount or from deserialization.
     */
    @Expose
    @SerializedName("dataCount")
    protected int dataCount = -1;


    public int getDataCount() {
        return dataCount;
    }

    public boolean getMainLayoutVisibility() {
        return mainLayoutVisibility;
    }

    public boolean getBusy() {
        return busy;
    }

    // The numbers passed to notifyPropertyChanged are generated data-binding property ids.
    public void setBusy(boolean busy) {
        this.busy = busy;
        notifyPropertyChanged(21);
    }

    /**
     * Returns BaseModel, so chaining a subclass setter after it needs a cast.
     */
    public BaseModel setDataCount(int dataCount) {
        this.dataCount = dataCount;
        notifyPropertyChanged(42);
        return this;
    }

    public BaseModel setMainLayoutVisibility(boolean mainLayoutVisibility) {
        this.mainLayoutVisibility = mainLayoutVisibility;
        notifyPropertyChanged(90);
        return this;
    }

}
