/*
 * Titled dropdown for choosing one of a list of SpinnerItems. A Spinner is overlaid with an arrow
 * image inside a FrameLayout. An inner adapter builds a fresh right-aligned label row for each
 * position. Choosing an entry stores its payload in selectedFeature and reports the feature id and
 * item to the listener. A Spinner reports its initial selection after layout, so the listener must
 * be set before then, because it is called without a null check.
 */
package com.lannonex.app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lannonex.app.R;

import java.util.ArrayList;
import java.util.List;

public class FeatureSpinnerView extends LinearLayout {
	
	/**
	 * Payload of the last chosen item; null until the spinner reports its first selection.
	 */
	public Object selectedFeature = null;
	
	private String featureId;
	
	private SpinnerItemListener listener;
	
	public FeatureSpinnerView(Context context, String featureId, String featureName, List<SpinnerItem> items) {
		super(context);
		
		this.featureId = featureId;
		
		final LayoutParams layout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layout.setMargins((int) this.dpToPx(5), (int) this.dpToPx(5), (int) this.dpToPx(5), (int) this.dpToPx(5));
		/// The LinearLayout, in which we grow the Feature layout
		this.setLayoutParams(layout);
		this.setOrientation(VERTICAL);
		this.setGravity(Gravity.RIGHT);
			
		this.addView(this.createTitle(featureName));
		
		this.addView(this.createSpinner(items));
	}
	
	private float dpToPx(float dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics());
	}
	
	private View createSpinner(List<SpinnerItem> items) {	
		//create the spinner select item
		
		final Spinner newSpinner = new Spinner(this.getContext());
		newSpinner.setLayoutParams(new Spinner.LayoutParams(Spinner.LayoutParams.MATCH_PARENT, (int) this.dpToPx(50)));
		newSpinner.setPadding(10, 0, 10, 0);
		newSpinner.setBackground(this.getResources().getDrawable(R.drawable.spinner_feature_background));
		newSpinner.setGravity(Gravity.RIGHT);
		
		final ImageView newImage = new ImageView(this.getContext());
		// The arrow is 30dp wide and sits at the left, 10dp in. It is vertically centred and drawn
		// over the spinner because it is added second.
		final FrameLayout.LayoutParams imageLayout = new FrameLayout.LayoutParams((int) this.dpToPx(30), LayoutParams.WRAP_CONTENT);
		imageLayout.setMargins((int) this.dpToPx(10), 0, 0, 0);
		imageLayout.gravity = Gravity.CENTER_VERTICAL;
		newImage.setLayoutParams(imageLayout);
		newImage.setBackgroundResource(R.drawable.ic_spinner_arrow);
		
		final FrameLayout newLayout = new FrameLayout(this.getContext());
		final LinearLayout.LayoutParams newLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		newLayout.setLayoutParams(newLayoutParam);
		
		newLayout.addView(newSpinner);
		newLayout.addView(newImage);
		
		// false means no blank leading entry, so adapter positions match indexes in items one to
		// one.
		SpinnerItemAdapter adapter = new SpinnerItemAdapter(this.getContext(), false);
		adapter.setItems(items);
		
		newSpinner.setAdapter(adapter);
		newSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
				
				// items is the constructor's list captured here. Because no blank entry is added,
				// pos indexes it directly.
				if (items.get(pos) != null) {
					 selectedFeature = items.get(pos).getObj();
					 listener.onItemClicked(featureId, items.get(pos));
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		
		return newLayout;
	}
	
	private View createTitle(String label) {
		
		TextView title = new BaseTextView(this.getContext());
		title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		title.setText(label);
		title.setTextSize(17.0f);
		title.setTextColor(Color.BLACK);
		
		return title;
	}
	
	/// getters and setters
	
	public Object getSelectedFeature() {
		return this.selectedFeature;
	}
	
	private class SpinnerItemAdapter extends BaseAdapter {
		
		private List<SpinnerItem> items;
		private BaseTextView lastTextView;
		/**
		 * When true, setItems prepends an item with an empty label and a null payload, which
		 * shifts every real item down one position.
		 */
		private boolean withEmptyFirst;
		
		public SpinnerItemAdapter(Context context, boolean withEmptyFirst) {
			
			this.withEmptyFirst = withEmptyFirst;
		}
		
		/**
		 * The text view takes the position as its id, so that getView can find it again.
		 */
		private View createItemView(int id) {
			final LinearLayout newLayout = new LinearLayout(FeatureSpinnerView.this.getContext());
			newLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			newLayout.setPadding(10, 0, 10, 0);
			newLayout.setHorizontalGravity(Gravity.RIGHT);
			newLayout.setGravity(Gravity.RIGHT);
			
			final TextView textView = new BaseTextView(FeatureSpinnerView.this.getContext());
			textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			textView.setTextColor(FeatureSpinnerView.this.getResources().getColor(R.color.grey_5_1));
			textView.setTextSize(17.0f);
			textView.setId(id);
			
			newLayout.addView(textView);
			
			return newLayout;
		}
		
		@Override
		public SpinnerItem getItem(int position) {
			return this.items.get(position);
		}
		
		public SpinnerItemAdapter setItems(List<SpinnerItem> items) {
			if (this.withEmptyFirst) {
				final SpinnerItem firstSpinner = new SpinnerItem();
				firstSpinner.setLabel("");
				
				this.items = new ArrayList<SpinnerItem>();
				this.items.add(firstSpinner);
				// Only this branch copies the list; otherwise the adapter keeps the caller's own
				// list.
				this.items.addAll(items);
			} else {
				this.items = items;
			}
			
			return this;
		}

		@Override
		public int getCount() {
			return this.items.size();
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// The recycled view argument is ignored and a new row is built on every call.
			// BaseAdapter also uses getView for the dropdown rows.
			View cell = this.createItemView(position);
			// The cast depends on createItemView building a BaseTextView with this id.
			this.lastTextView = (BaseTextView) cell.findViewById(position);
			this.lastTextView.setText(this.items.get(position).getLabel());

			return cell;
		}

		@Override
		public long getItemId(int id) {
			// The position doubles as the item id.
			return id;
		}
	}
	
	/**
	 * Chainable pair of a displayed label and the payload that is reported on selection.
	 */
	public static class SpinnerItem {
		private String label;
		private Object obj;
		
		public String getLabel() {
			return this.label;
		}
		
		public Object getObj() {
			return this.obj;
		}
		
		public SpinnerItem setLabel(String label) {
			this.label = label;
			
			return this;
		}
		
		public SpinnerItem setObj(Object obj) {
			this.obj = obj;
			
			return this;
		}
	}
	
	public void setOnSpinnerItemClicked(SpinnerItemListener listener) {
		this.listener = listener;
	}
	
	/**
	 * elementId receives the owning view's featureId.
	 */
	public static interface SpinnerItemListener {
		void onItemClicked(String elementId, SpinnerItem item);
	}

}
