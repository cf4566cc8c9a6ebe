/*
 * Feeds a spinner with EmptyModel entries, showing each entry's name in a layout_spinner_item row.
 * items starts null, so setItems must be called before the spinner asks for a count or a row. The
 * constructor's boolean is not stored.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lannonex.app.R;
import com.lannonex.app.view.BaseTextView;

import app.model2.EmptyModel;

import java.util.List;

public class RegionSpinnerAdapter extends BaseAdapter {
    private List<EmptyModel> items;
    private Context context;
    /**
     * Holds only the label of the most recently built row, since each getView call overwrites it.
     */
    private BaseTextView textView;

    public RegionSpinnerAdapter(Context context, boolean setDropDownMode) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public EmptyModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id stays tied to an entry only while the list
        // order is unchanged.
        return i;
    }

    public RegionSpinnerAdapter setItems(List<EmptyModel> items) {
        this.items = items;
        return this;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, and the recycled view argument is ignored.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_spinner_item, viewGroup, false);
        textView = v.findViewById(R.id.lbl_spinner);
        textView.setText(items.get(i).getName());
        return v;
    }
}
