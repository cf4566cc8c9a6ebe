/*
 * Check box that replaces its typeface with the app-wide title typeface after inflation, so a font
 * set in XML attributes is overridden.
 */
package com.lannonex.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.lannonex.app.ThisApplication;

public class BaseCheckBox extends AppCompatCheckBox {
	
	public BaseCheckBox(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		
		this.applyTypeface();
	}

	private void applyTypeface() {
		this.setTypeface(ThisApplication.getTitleTypeface());
	}
}
