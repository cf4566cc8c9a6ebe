/*
 * Shows FeatureValue specifications as rows, wrapping each one in a new SettingsViewModel at bind
 * time. The adapter is set as each row's item variable, so the layout can reach the
 * InfoItemHandler method onFeatureClick. The row count follows the size of the list passed to the
 * constructor.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.binding.ProductDetailBinding7;
import com.lannonex.app.handler.InfoItemHandler;
import com.lannonex.app.address.SettingsViewModel;

import app.model2.FeatureValue;

import java.util.List;

public class DocumentSpecificationAdapter extends RecyclerView.Adapter<DocumentSpecificationAdapter.DocumentSpecificationViewHolder> implements InfoItemHandler {

    private Context context;
    /**
     * The caller's list itself, not a copy. Changes to it appear only after the caller notifies
     * the adapter.
     */
    private List<FeatureValue> specifications;

    public DocumentSpecificationAdapter(Context context, List<FeatureValue> specifications) {
        this.context = context;
        this.specifications = specifications;
    }

    public class DocumentSpecificationViewHolder extends RecyclerView.ViewHolder {
        private ProductDetailBinding7 binding;

        public DocumentSpecificationViewHolder(ProductDetailBinding7 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public DocumentSpecificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself. The adapter fills
        // the item variable here, and the view model fills product at bind time.
        final ProductDetailBinding7 binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_document_specification, parent, false);
        binding.setItem(this);
        return new DocumentSpecificationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentSpecificationViewHolder holder, int position) {
        ProductDetailBinding7 binding = holder.binding;
        // A new view model on every bind, so a recycled row never keeps the feature it showed
        // before.
        SettingsViewModel productDetailViewModel = new SettingsViewModel();
        productDetailViewModel.setSettings(specifications.get(position));
        binding.setProduct(productDetailViewModel);
    }

    @Override
    public int getItemCount() {
        return specifications.size();
    }

    @Override
    public void onFeatureClick(FeatureValue specification) {

    }
}
