/*
 * Abstract data-binding base for a map layout; it passes the component, root view and
 * observed-field count to ViewDataBinding and holds two nullable variables for subclasses to set.
 */
package com.lannonex.app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.lannonex.app.controller.SettingsModel;
import com.lannonex.app.model3.ProfileRequest;

public abstract class MapFragmentBinding extends ViewDataBinding {

	protected MapFragmentBinding(Object bindingComponent, View root, int localFieldCount, MapView map) {
		super(bindingComponent, root, localFieldCount);
	}

	@Nullable protected ProfileRequest mapViewModel;
	@Nullable protected SettingsModel settingsModel;

}
