/*
 * Feeds a spinner with plain strings shown in layout_spinner_item rows. indexOfItem turns a stored
 * string back into a selection position. items starts null, so setItems must run before any other
 * call. The constructor's boolean is not kept.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lannonex.app.R;
import com.lannonex.app.view.BaseTextView;

import java.util.List;

public class StringSpinnerAdapter extends BaseAdapter {
    private List<String> items;
    private Context context;
    /**
     * Refers only to the label of the last row built, since each getView call replaces it.
     */
    private BaseTextView textView;

    public StringSpinnerAdapter(Context context, boolean setDropDownMode) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public StringSpinnerAdapter setItems(List<String> items) {
        this.items = items;
        return this;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, and the recycled view argument is ignored.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_spinner_item, viewGroup, false);
        textView = v.findViewById(R.id.lbl_spinner);
        textView.setText(items.get(i));
        return v;
    }

    /**
     * Linear search that returns the index of the first entry equal to name, or -1 when there is
     * none or the list is empty. Example: ["A", "B", "A"] with "A" gives 0. A null name gives -1,
     * but a null entry in the list throws a NullPointerException when it is reached.
     */
    public int indexOfItem(String name) {
        for ( int i = 0; i < items.size(); i++ ) {
            if ( items.get(i).equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
