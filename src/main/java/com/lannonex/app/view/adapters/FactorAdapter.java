package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.binding.LinearContainerBinding;
import com.lannonex.app.interfaces.FactorListener;
import com.lannonex.app.address.TagViewModel;

import app.model2.Transaction;

import java.util.List;

/**
 * Shows Transaction rows with no click handling.
 */
public class FactorAdapter extends RecyclerView.Adapter<FactorAdapter.FactorViewHolder> {

    private Context context;
    private List<Transaction> factors;

    public FactorAdapter(Context context, List<Transaction> factors) {
        this.context = context;
        this.factors = factors;
    }

    public class FactorViewHolder extends RecyclerView.ViewHolder {
        private LinearContainerBinding binding;

        public FactorViewHolder(LinearContainerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The listener is dropped, so rows never report clicks.
     */
    public void setFactorListener(FactorListener factorListener) {

    }


    @NonNull
    @Override
    public FactorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No handler is bound to the row, so it stays display-only.
        final LinearContainerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_factor, parent, false);
        return new FactorViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FactorViewHolder holder, final int position) {
        LinearContainerBinding binding = holder.binding;
        TagViewModel documentViewModel = new TagViewModel();
        documentViewModel.setTag(factors.get(position));
        binding.setItem(documentViewModel);
    }

    @Override
    public int getItemCount() {
        return factors.size();
    }
}
