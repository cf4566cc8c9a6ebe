/*
 * Lists Product2 items as banner rows for the next-shopping list. Each row's layout gets the
 * adapter as its view model, so a row tap lands in onProductClick and an icon tap in onIconClick.
 * A row tap posts a PUSH_FRAGMENT request for the product's detail screen to MainActivity over the
 * Analytics bus, while an icon tap is handed to the outside listener given through setListener.
 * onBindViewHolder builds a fresh PaymentViewModel per bind with the product, a placeholder
 * drawable and the main-image setting from session data.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.address.PaymentViewModel;
import com.lannonex.app.binding.ProductBannerBinding;
import com.lannonex.app.handler.NextShoppingListener;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.document.ProductDetailFragment;

import app.model.SettingKey;
import app.model2.Product2;

import shared.messaging.bus.Analytics;

import java.util.HashMap;
import java.util.List;

public class NextShoppingListAdapter extends RecyclerView.Adapter<NextShoppingListAdapter.NextShoppingListViewHolder> implements NextShoppingListener {
  private Context context;
  private List<Product2> items;
  /**
   * Outside receiver for icon taps; distinct from the adapter itself, which handles row taps.
   */
  private NextShoppingListener listener;

  public NextShoppingListAdapter(Context context, List<Product2> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public void onBindViewHolder(NextShoppingListViewHolder holder, int position) {
    ProductBannerBinding binding = holder.binding;
    // A new view model per bind, so a recycled row shows only the product at its new position.
    PaymentViewModel viewModel = new PaymentViewModel(context);
    viewModel.setPayment(items.get(position));
    viewModel.setAmount(R.drawable.product_place_holder);
    // A missing session entry becomes the text "null" through String.valueOf.
    viewModel.setReference(String.valueOf(ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_PRODUCT_MAIN_IMAGE)));

    binding.setItem(viewModel);
  }

  @Override
  public NextShoppingListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ProductBannerBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_next_shopping_list_product, parent, false);
    // Binding the adapter into the layout is what routes row clicks to onProductClick and
    // onIconClick on this instance.
    binding.setViewModel(this);
    return new NextShoppingListViewHolder(binding);
  }


  /**
   * Replaces any earlier listener; later icon taps go to the new one.
   */
  public void setListener(NextShoppingListener listener) {
    this.listener = listener;
  }

  @Override
  public void onIconClick(Product2 product) {
    // The row's remove icon. setListener must have been called before the first click, since the
    // field starts out null.
    listener.onProductClick(product);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public class NextShoppingListViewHolder extends RecyclerView.ViewHolder {
    private ProductBannerBinding binding;

    public NextShoppingListViewHolder(ProductBannerBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  @Override
  public void onProductClick(Product2 data) {
    // A tap on the row: ask MainActivity to push the product detail screen
    HashMap map = new HashMap<>();
    // The detail screen looks the product up by its id, as LookupType.PRODUCT_ID selects.
    map.put(UiEvent.PUSH_FRAGMENT, ProductDetailFragment.newInstance(ProductDetailFragment.LookupType.PRODUCT_ID, data.getId()));
    // The second argument names the receiver by MainActivity's simple class name.
    Analytics.getInstance().post(map, MainActivity.class.getSimpleName());

  }
}
