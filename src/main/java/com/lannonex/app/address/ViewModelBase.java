/*
 * Common BaseObservable parent supplying notifyPropertyChanged to every view model here.
 */
package com.lannonex.app.address;

import androidx.databinding.BaseObservable;

public class ViewModelBase extends BaseObservable {
}
