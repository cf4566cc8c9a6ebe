/*
 * Text view that swaps its typeface for an app-wide one when it is constructed: a bold view gets
 * the body typeface, and any other view gets the title typeface.
 */
package com.lannonex.app.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lannonex.app.ThisApplication;

public class BaseTextView extends AppCompatTextView {

	public BaseTextView(final Context context) {
		super(context);

		this.applyTypeface();
	}

	public BaseTextView(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		this.applyTypeface();
	}

	private void applyTypeface() {
		// Only exactly BOLD matches here, so a BOLD_ITALIC view falls through to the title
		// typeface.
		if (this.getTypeface().getStyle() == Typeface.BOLD) {
			this.setTypeface(ThisApplication.getBodyTypeface());
		} else {
			this.setTypeface(ThisApplication.getTitleTypeface());
		}
	}
}
