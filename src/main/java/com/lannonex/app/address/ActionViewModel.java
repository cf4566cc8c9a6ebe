/*
 * Observable model whose setAction only fires property id 161; the Slider passed in is not kept.
 */
package com.lannonex.app.address;

import app.model2.Slider;

public class ActionViewModel extends ViewModelBase {
    public ActionViewModel setAction(Slider action) {
        notifyPropertyChanged(161);
        return this;
    }

}
