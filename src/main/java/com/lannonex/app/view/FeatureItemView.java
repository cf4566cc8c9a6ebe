/*
 * Selectable tile that shows either one image or a text label, optionally followed by a colour
 * swatch parsed from a hex string. Images are loaded with Glide, from a drawable resource or else
 * from a URL. The tile carries an arbitrary payload object for its owner and keeps its selection
 * in its own flag. toggleSelected and setSelected each switch between two background drawables to
 * match that flag.
 */
package com.lannonex.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannonex.app.R;
import top.defaults.drawabletoolbox.DrawableBuilder;

public class FeatureItemView extends LinearLayout {
	
	/**
	 * Payload handed back through getObj; it is never used for display.
	 */
	private Object obj;
	/**
	 * Own selection flag; toggleSelected and setSelected keep it and the background drawable in
	 * step.
	 */
	private boolean selected = false;
	
	public FeatureItemView(Context context, Object obj, String hexColor, String label, int drawableRes, String fallBackUrl) {
		super(context);
		
		this.obj = obj;
		
		this.setOrientation(HORIZONTAL);
		this.setGravity(Gravity.CENTER);
		
		LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins((int) this.dpToPx(5), 0, (int) this.dpToPx(5), 0);
		
		this.setLayoutParams(layoutParams);
		this.setPadding((int) this.dpToPx(5), (int) this.dpToPx(5), (int) this.dpToPx(5), (int) this.dpToPx(5));
		
		this.applyDefaultBackground();
		
		// An image wins over the label: a nonzero resource id is used first, otherwise the URL.
		// Label and colour are then ignored entirely.
		if (drawableRes != 0 || fallBackUrl != null) {
			this.addView((drawableRes != 0 ? this.createImageFromResource(drawableRes) : this.createImageFromUrl(fallBackUrl)));
				
		} else {
			
			this.addView(this.createLabel(label));
			
			if (hexColor != null ) {
				// createColorBadge returns null when the colour does not parse, and
				// ViewGroup.addView throws on a null child, so the catch leaves an invalid colour
				// showing just the label.
				try {
					this.addView(this.createColorBadge(hexColor));
				}catch (Exception ex) {
					// Do nothing if invalid color given 
				}
			}
		}
	}

	private float dpToPx(float dp) {
		// Converts density-independent pixels using the screen density; for example, 5dp at
		// density 2.0 gives 10.0px, which callers truncate to int.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics());
	}
	
	private Drawable createColorDrawable(String hexColor) {

		
		try {
			final DrawableBuilder builder = new DrawableBuilder();
			builder.rectangle();
			builder.cornerRadius(10);
			builder.solidColor(Color.parseColor(hexColor));
			
			return builder.build();
			
		} catch (Exception ex) {
			return null;
		}
	}
	
	private View createImageFromResource(int resource) {
		
		final ImageView newImage = new ImageView(this.getContext());
		
		LinearLayout.LayoutParams customColorLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		newImage.setLayoutParams(customColorLayout);
		newImage.setAdjustViewBounds(true);
		
		Glide.with(this.getContext()).load(resource).into(newImage);
		
		return newImage;
	}
	
	private View createImageFromUrl(String url) {
		
		final ImageView newImage = new ImageView(this.getContext());

		LinearLayout.LayoutParams customColorLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		newImage.setLayoutParams(customColorLayout);
		newImage.setAdjustViewBounds(true);

		Glide.with(this.getContext()).load(url).into(newImage);
		
		return newImage;
	}
	
	private View createLabel(String label) {
		
		final TextView newTextView = new BaseTextView(this.getContext());
		final LinearLayout.LayoutParams newLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		newLayout.setMargins((int) this.dpToPx(5), 0, (int) this.dpToPx(5), 0);
		
		newLayout.weight = 1.0f;
		
		newTextView.setGravity(Gravity.CENTER);
		newTextView.setLayoutParams(newLayout);
		newTextView.setTextColor(this.getResources().getColor(R.color.grey_5_1));
		newTextView.setTextSize(15.0f);
		newTextView.setText(label);
		
		return newTextView;
	}
	
	private void applyDefaultBackground() {
		this.setBackground(this.getResources().getDrawable(R.drawable.selectable_feature_background));
	}
	
	public View createColorBadge(String hexColor) {
		
		final ImageView newImageView = new ImageView(this.getContext());
		// A fixed strip 15dp wide that takes the row's full height.
		final LinearLayout.LayoutParams newLayout = new LayoutParams((int) this.dpToPx(15), ViewGroup.LayoutParams.MATCH_PARENT);
		
		newImageView.setLayoutParams(newLayout);
		
		// The colour string is parsed twice: once to test it and once to build the drawable that
		// is shown.
		if (this.createColorDrawable(hexColor) != null) {
			newImageView.setImageDrawable(this.createColorDrawable(hexColor));
			
			return newImageView;
		} else 
			return null;
	}
	
	public Object getObj() {
		return this.obj;
	}
	
	/**
	 * Flips the state and returns the new value, so the caller learns whether the tile has just
	 * become selected.
	 */
	public boolean toggleSelected() {
		if (this.selected) {
			this.selected = false;
			this.applyDefaultBackground();
		}
		else {
			this.selected = true; 
			this.setBackground(this.getResources().getDrawable(R.drawable.selectable_feature_background_selected));
		}
		
		return this.selected;
	}
	
	@Override
	public void setSelected(boolean targetIndicator) {
		this.selected = targetIndicator;
		
		if (targetIndicator) {
			this.setBackground(this.getResources().getDrawable(R.drawable.selectable_feature_background_selected));
		}
		else {
			this.applyDefaultBackground();
		}
	}
}
