/*
 * Feeds a spinner with postal addresses, showing each address's name in a layout_spinner_item row.
 * getItem returns that name string, not the address object. items starts null, so setItems must be
 * called before the spinner asks for a count or a row. The constructor's boolean is not used.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lannonex.app.R;
import com.lannonex.app.view.BaseTextView;

import app.model2.PostalAddress;

import java.util.List;

public class SpinnerNameAdapter extends BaseAdapter {
    private List<PostalAddress> items;
    private Context context;

    public SpinnerNameAdapter(Context context, boolean setDropDownMode) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public SpinnerNameAdapter setItems(List<PostalAddress> items) {
        this.items = items;
        return this;
    }

    @Override
    public String getItem(int position) {
        // Callers reading the selected item get only the name. To reach the PostalAddress they
        // have to index their own list with the position.
        return items.get(position).getName();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, and the recycled view argument is ignored.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_spinner_item, viewGroup, false);
        BaseTextView textView = v.findViewById(R.id.lbl_spinner);
        textView.setText(items.get(i).getName());
        return v;
    }
}
