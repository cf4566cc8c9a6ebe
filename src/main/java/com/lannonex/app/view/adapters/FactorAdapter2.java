/*
 * Shows a list of Transaction items as rows inflated from a data-binding layout, wrapping each
 * item in a fresh TagViewModel on every bind and wiring the row's action button to the
 * FactorListener. setListener has to be called before any button is tapped, because the click
 * handler calls the listener field directly and a null listener would throw. The list is kept as
 * passed, so changes to it reach the screen only after the adapter is notified.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.address.TagViewModel;
import com.lannonex.app.binding.ButtonBinding;
import com.lannonex.app.interfaces.FactorListener;

import app.model2.Transaction;

import java.util.List;

public class FactorAdapter2 extends RecyclerView.Adapter<FactorAdapter2.FactorViewHolder> {
    private Context context;
    /**
     * Kept as the caller's list, so its size drives getItemCount directly.
     */
    private List<Transaction> items;
    private FactorListener listener;

    public FactorAdapter2(Context context, List<Transaction> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull FactorViewHolder holder, int position) {
        ButtonBinding vm = holder.binding;
        // A new view model per bind means nothing from the item a recycled holder showed before
        // carries over.
        TagViewModel model = new TagViewModel();
        model.setTag(items.get(position));
        vm.setViewModel(model);
        vm.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads the list at the position captured when the row was bound, not
                // the holder's current adapter position.
                listener.onFactorClick(items.get(position));
            }
        });
    }

    @NonNull
    @Override
    public com.lannonex.app.view.adapters.FactorAdapter2.FactorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the returned view to the parent itself.
        ButtonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_my_factor, parent, false);
        return new FactorViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class FactorViewHolder extends RecyclerView.ViewHolder {
        private ButtonBinding binding;

        public FactorViewHolder(@NonNull ButtonBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public void setListener(FactorListener listener) {
        this.listener = listener;
    }
}
