/*
 * Titled grid of FeatureItemView tiles built from FeatureElement descriptions, with single- or
 * multi-select behaviour. buildGrid places the elements in reverse list order into TableRows of a
 * fixed column count, wires each tile's click handler and records the tiles in itemViews. Clicks
 * keep selectedFeatures, a list of payload objects, in step with the tiles. A FeatureItemListener
 * is notified only when a tile becomes selected. multiSelect and listener are read at click time,
 * so they may be set after construction.
 */
package com.lannonex.app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FeatureListView extends LinearLayout {
	
	/**
	 * Title used only by setElements; the constructor takes its title as a parameter instead.
	 */
	private String featureName;
	private boolean multiSelect = false;
	private boolean preselectLast = false;
	private int columns;

	public String featureId;
	
	/**
	 * Payload objects of the selected tiles, in selection order; getSelectedFeatures returns this
	 * same list.
	 */
	public List<Object> selectedFeatures;
	
	private FeatureItemListener listener;
	
	/**
	 * Replaced on every buildGrid run, so deselectAll and setSelectedFeatureElement only reach the
	 * tiles of the latest grid.
	 */
	private List<FeatureItemView> itemViews;
	
	public FeatureListView(Context context, String featureId, String featureTitle, List<FeatureElement> elements, boolean preselectLast, int columns) {
		super(context);
		
		this.featureId = featureId;
		this.columns = columns;
		this.preselectLast = preselectLast;
		
		this.selectedFeatures = new ArrayList<Object>();
		
		final LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layout.setMargins((int) this.dpToPx(5), (int) this.dpToPx(5), (int) this.dpToPx(5), (int) this.dpToPx(5));

		this.setLayoutParams(layout);
		this.setGravity(Gravity.LEFT);
		this.setOrientation(LinearLayout.VERTICAL);
		
		if (featureTitle != null)
			this.addView(this.createTitle(featureTitle));
		
		this.addView(this.buildGrid(elements, this.columns));
	}
	
	private float dpToPx(float dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics());
	}
	
	// PRIVATE METHODS
	private void addSelectedFeature(Object obj) {
		if (this.selectedFeatures != null)
			this.selectedFeatures.add(obj);
	}
	
	private void removeSelectedFeature(Object obj) {
		// The indexOf guard means removing a payload that is not listed does nothing; only the
		// first equal entry is removed.
		if (this.selectedFeatures.indexOf(obj) != -1 ) {
			this.selectedFeatures.remove(obj);
		}
	}
	
	private void deselectAll(List<FeatureItemView> itemViews) {
		for(FeatureItemView itemView : itemViews) {
			itemView.setSelected(false);
		}
	}
	
	// BUILDER METHODS
	private View createTitle(String label) {
		
		TextView title = new BaseTextView(this.getContext());
		title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		title.setText(label);
		title.setTextSize(17.0f);
		title.setTextColor(Color.YELLOW);
		
		return title;
	}
	
	private View buildGrid(List<FeatureElement> elements, int columnsPerRow) {
		
		final int columns = columnsPerRow;
		final int elemtsCount = elements.size();
		final int elementsIterator = elemtsCount - 1;
		// Rows are ceil(count / columns), with at least one: 7 elements in 3 columns give 3 rows
		// holding 3, 3 and 1 tiles, and an empty list still yields one empty row.
		int rows = elemtsCount > columns ? (int) Math.ceil((double) elemtsCount / columns) : 1;
		
		final TableLayout grid = new TableLayout(this.getContext());
		grid.setLayoutParams(new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		this.itemViews = new ArrayList<FeatureItemView>();

		// i walks from the last element down to the first. With elements A to E and 3 columns, row
		// one holds E, D, C and row two holds B, A.
		int i = elementsIterator;
		for (int row = 0; row < rows; row++) {

			final TableRow newTableRow = new TableRow(this.getContext());
			final TableRow.LayoutParams rowParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
			
			newTableRow.setLayoutParams(rowParams);
			
			rowParams.setMargins(0,5,0,5);
			newTableRow.setGravity(Gravity.RIGHT);
			newTableRow.setPadding(20,10,20,10);
			
			for(int column = 0; column < columns; column++) {
				
				// Once i drops below 0, the remaining cells of the final row stay empty.
				if (i > -1 && elements.get(i) != null) {
					
					final FeatureElement element = elements.get(i);

					// The element's imageUrl fills the colour-badge argument, so it is parsed as a
					// hex colour. FeatureElement has no setter for resourceId or fallbackUrl, so
					// these stay 0 and null and every tile shows its label.
					final FeatureItemView itemView = new FeatureItemView(this.getContext(), element.getObj(), element.getImageUrl(), element.getLabel(), element.getResourceId(), element.getFallbackUrl());

					// Only the last list element, which is the first tile placed, can be
					// preselected. Its payload is recorded so that getSelectedFeatures reflects it
					// before any click.
					if (this.preselectLast && i == elementsIterator) {
						itemView.setSelected(true);
						this.addSelectedFeature(itemView.getObj());
					}

					itemView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {

							// In single-select mode every tile, the clicked one included, is
							// cleared first, so the toggle below always selects the clicked tile.
							// Clicking an already selected tile therefore keeps it selected.
							if (!FeatureListView.this.multiSelect) {
								FeatureListView.this.deselectAll(FeatureListView.this.itemViews);
								if (FeatureListView.this.selectedFeatures != null)
									FeatureListView.this.selectedFeatures.clear();
							}

							if (itemView.toggleSelected()) {
								FeatureListView.this.addSelectedFeature(itemView.getObj());

								// The listener fires only on selection, never when a multi-select
								// click deselects a tile.
								if (FeatureListView.this.listener != null) {
									FeatureListView.this.listener.onFeatureItemClicked(FeatureListView.this.featureId, element);
								}
							}
							else {
								FeatureListView.this.removeSelectedFeature(itemView.getObj());
							}
						}
					});

					this.itemViews.add(itemView);
					
					TableRow.LayoutParams cellParams = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					cellParams.setMargins(5,0,5,0);
					
					newTableRow.addView(itemView, cellParams);
					i--;
				}
			}

			final TableLayout.LayoutParams newTableRowLayout = new TableLayout.LayoutParams((TableLayout.LayoutParams.WRAP_CONTENT), TableLayout.LayoutParams.WRAP_CONTENT);
			grid.addView(newTableRow, newTableRowLayout);
		}

		return grid;
		
	}
	
	// PUBLIC METOHDS
	public String getFeatureId() {
		return this.featureId;
	}
	
	public List<Object> getSelectedFeatures() {
		return this.selectedFeatures;
	}
	
	/**
	 * Appends another title and grid below whatever the view already holds, and removes nothing.
	 * Width and gravity differ from the constructor's, and itemViews afterwards covers only the
	 * new grid.
	 */
	public void setElements(List<FeatureElement> elements) {
		final LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layout.setMargins((int) this.dpToPx(5), (int) this.dpToPx(5), (int) this.dpToPx(5), (int) this.dpToPx(5));

		this.setLayoutParams(layout);
		this.setGravity(Gravity.RIGHT);
		this.setOrientation(LinearLayout.VERTICAL);
		
		if (this.featureName != null)
			this.addView(this.createTitle(this.featureName));
		
		this.addView(this.buildGrid(elements, this.columns));
	}
	
	public void setFeatureId(String featureId) {
		this.featureId = featureId;
	}
	
	public void setFeatureName(String featureName) {
		this.featureName = featureName;
	}
	
	public void setMultiSelect(boolean enabled) {
		this.multiSelect = enabled;
	}

	public void setOnFeatureItemClicked(FeatureItemListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Matches tiles by the toString of their payloads and changes only their appearance;
	 * selectedFeatures is left untouched and the listener is not called.
	 */
	public void setSelectedFeatureElement(FeatureElement element) {
		for(int i = 0; i < this.itemViews.size(); i++) {
			if (element.getObj().toString().equals(this.itemViews.get(i).getObj().toString())) {
				if (!this.multiSelect)
					this.deselectAll(this.itemViews);
				
				this.itemViews.get(i).setSelected(true);
			}
		}
	}
	
	/**
	 * Chainable description of one tile: a label, a payload and optional image sources.
	 */
	public static class FeatureElement {
		private String label;
		private Object obj;
		private String imageUrl = null;
		private String fallbackUrl = null;
		private int resourceId = 0;

		public String getImageUrl() {
			return this.imageUrl;
		}

		public String getFallbackUrl() {
			return this.fallbackUrl;
		}

		public int getResourceId() {
			return this.resourceId;
		}

		public String getLabel() {
			return this.label;
		}

		public Object getObj() {
			return this.obj;
		}

		public FeatureElement setImageUrl(String url) {
			this.imageUrl = url;

			return this;
		}

		public FeatureElement setLabel(String label) {
			this.label = label;

			return this;
		}

		public FeatureElement setObj(Object object) {
			this.obj = object;

			return this;
		}
	}
	
	public interface FeatureItemListener {
		void onFeatureItemClicked(String featureId, FeatureElement element);
	}

}
