/*
 * Binds one specification row per ProductFeatureValue. onCreateViewHolder inflates
 * view_holder_product_specification and sets the adapter as the row's actions. onBindViewHolder
 * then wraps the value at each position in a new ContactViewModel and sets it as the row's
 * program. The list is held by reference, so the caller changes it and then notifies the adapter.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.address.ContactViewModel;
import com.lannonex.app.binding.ProgramDetailBinding;
import com.lannonex.app.presenter.ProgramActions;

import app.model2.ProductFeatureValue;

import java.util.List;

/**
 * Specification rows, one per ProductFeatureValue. It implements ProgramActions so it can be
 * bound as the rows' actions.
 */
public class ProductSpecificationAdapter extends RecyclerView.Adapter<ProductSpecificationAdapter.ProductSpecificationViewHolder> implements ProgramActions {
  private Context context;
  /**
   * Read directly by getItemCount and onBindViewHolder; there is no setter to swap it.
   */
  private List<ProductFeatureValue> items;

  public ProductSpecificationAdapter(Context context, List<ProductFeatureValue> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public void onBindViewHolder(ProductSpecificationViewHolder holder, int position) {
    ProgramDetailBinding binding = holder.binding;
    // A fresh model per bind keeps a recycled row from showing an earlier feature value.
    ContactViewModel viewModel = new ContactViewModel();
    viewModel.setContact(items.get(position));

    binding.setProgram(viewModel);
  }

  @Override
  public ProductSpecificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ProgramDetailBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_product_specification, parent, false);
    binding.setActions(this);
    return new ProductSpecificationViewHolder(binding);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public class ProductSpecificationViewHolder extends RecyclerView.ViewHolder {
    private ProgramDetailBinding binding;

    public ProductSpecificationViewHolder(ProgramDetailBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  /**
   * Bound through the actions set in onCreateViewHolder; the empty body means a call here changes
   * nothing.
   */
  @Override
  public void onFeatureValueClick(ProductFeatureValue item) {

  }
}
