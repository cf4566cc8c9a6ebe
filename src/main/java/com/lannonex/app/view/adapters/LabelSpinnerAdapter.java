/*
 * Feeds a list of Language entries to an Android spinner, showing each entry's name in a
 * layout_spinner_item row. The list is supplied through setItems, which returns the adapter for
 * chaining. getCount, getView and getItem read that list directly, so setItems must run before the
 * spinner asks for rows. The constructor's boolean parameter is not stored.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lannonex.app.R;
import com.lannonex.app.model2.Language;
import com.lannonex.app.view.BaseTextView;

import java.util.List;

public class LabelSpinnerAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until setItems is called; count, views and items all read it.
     */
    private List<Language> items;
    /**
     * Holds the label of the most recently built row only; it is overwritten on every getView
     * call.
     */
    private BaseTextView labelView;

    public LabelSpinnerAdapter(Context context, boolean label) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Retrieve the view from the XML layout resource
        View view = LayoutInflater.from(context).inflate(R.layout.layout_spinner_item, parent, false);
        // A new row is inflated on every call and convertView is not used, so this lookup runs
        // each time.
        labelView = view.findViewById(R.id.lbl_spinner);
        // Set the dropdown text to the represented object's value
        labelView.setText(items.get(position).getName());

        // Return the view
        return view;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids shift if the list changes.
        return position;
    }

    @Override
    public Language getItem(int position) {
        return items.get(position);
    }

    /**
     * Replaces the list reference without notifying the spinner; callers needing a redraw must
     * trigger one.
     */
    public LabelSpinnerAdapter setItems(List<Language> items) {
        this.items = items;
        return this;
    }
}
