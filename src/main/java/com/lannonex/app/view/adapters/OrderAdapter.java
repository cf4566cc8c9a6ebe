/*
 * Shows orders as plain rows: onCreateViewHolder inflates view_holder_order with no click handler
 * bound, and onBindViewHolder wraps the order at each position in a new OrderStatusViewModel set
 * on the row. The list is kept by reference and has no setter, so the caller changes it in place
 * and then notifies the adapter.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.address.OrderStatusViewModel;
import com.lannonex.app.binding.ItemBinding2;

import app.model2.Order;

import java.util.List;

public class OrderAdapter  extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {
  private Context context;
  private List<Order> items;

  public OrderAdapter(Context context, List<Order> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public void onBindViewHolder(OrderViewHolder holder, int position) {
    ItemBinding2 binding = holder.binding;
    // Built fresh on every bind, so nothing from a recycled row's earlier order carries over.
    OrderStatusViewModel orderViewModel = new OrderStatusViewModel(context);
    orderViewModel.setOrder(items.get(position));
    binding.setItem(orderViewModel);
  }

  @Override
  public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ItemBinding2 binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_order, parent, false);
    return new OrderViewHolder(binding);
  }
  @Override
  public int getItemCount() {
    return items.size();
  }

  public class OrderViewHolder extends RecyclerView.ViewHolder {
    private ItemBinding2 binding;

    public OrderViewHolder(ItemBinding2 binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
