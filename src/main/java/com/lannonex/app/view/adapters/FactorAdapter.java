/*
 * Binds each Transaction into a TagViewModel row and shows the Pay button only when the
 * transaction's status is PENDING. The Pay click listener is attached once, when the holder is
 * created, and finds the transaction by the holder's adapter position at tap time, so it follows
 * the row through recycling. factorListener must be set through setFactorListener before a pending
 * row's button is tapped.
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
import com.lannonex.app.binding.LinearContainerBinding;
import com.lannonex.app.interfaces.FactorListener;
import com.lannonex.app.address.TagViewModel;

import app.model.PaymentStatus;
import app.model2.Transaction;

import java.util.List;

/**
 * Shows Transaction rows. A pending row's Pay button hands its item to the listener passed to
 * setFactorListener.
 */
public class FactorAdapter extends RecyclerView.Adapter<FactorAdapter.FactorViewHolder> {

    private Context context;
    private List<Transaction> factors;
    private FactorListener factorListener;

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

    public void setFactorListener(FactorListener factorListener) {
        this.factorListener = factorListener;
    }


    @NonNull
    @Override
    public FactorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LinearContainerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_factor, parent, false);
        final FactorViewHolder holder = new FactorViewHolder(binding);
        // Pay reads the factor at the row's current position.
        binding.getRoot().findViewById(R.id.pay_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position when tapped rather than when the holder was created, so a
                // recycled holder acts on the transaction it currently shows.
                factorListener.onFactorClick(factors.get(holder.getAdapterPosition()));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FactorViewHolder holder, final int position) {
        LinearContainerBinding binding = holder.binding;
        TagViewModel documentViewModel = new TagViewModel();
        documentViewModel.setTag(factors.get(position));
        binding.setItem(documentViewModel);
        // Visibility is set on every bind because holders are reused. A row recycled from a
        // PENDING transaction must hide the button again for a transaction with any other status.
        binding.getRoot().findViewById(R.id.pay_button).setVisibility(factors.get(position).getStatus() == PaymentStatus.PENDING ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return factors.size();
    }
}
