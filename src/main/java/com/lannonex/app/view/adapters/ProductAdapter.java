/*
 * Shows product rows with the adapter bound as each row's handler. A row tap posts a PUSH_FRAGMENT
 * event asking MainActivity to show the detail screen for the product's id. A bookmark tap
 * forwards the item to the outside listener's onProductClick, and onAddToCart and onProductAction
 * do nothing here. Each bind fills a new PaymentFormViewModel with the product, a placeholder
 * drawable and the main-image setting.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.address.PaymentFormViewModel;
import com.lannonex.app.binding.IconTitleBinding;
import com.lannonex.app.handler.DetailPresenter;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.document.ProductDetailFragment;

import app.model.SettingKey;
import app.model2.Product2;

import shared.messaging.bus.Analytics;

import java.util.HashMap;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> implements DetailPresenter {
  private Context context;
  private List<Product2> items;
  /**
   * Outside receiver for bookmark taps, separate from this adapter's own row-tap handling.
   */
  private DetailPresenter listener;

  public ProductAdapter(Context context, List<Product2> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public void onBindViewHolder(ProductViewHolder holder, int position) {
    IconTitleBinding binding = holder.binding;
    // A new view model per bind keeps recycled rows from showing the previous product.
    PaymentFormViewModel viewModel = new PaymentFormViewModel(context);
    viewModel.setPaymentMethod(items.get(position));
    viewModel.setAmount(R.drawable.product_place_holder);
    // String.valueOf gives the text "null" when the session has no entry for this key.
    viewModel.setNote(String.valueOf(ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_PRODUCT_MAIN_IMAGE)));

    binding.setViewModel(viewModel);
  }

  @Override
  public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    IconTitleBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_product, viewGroup, false);
    View root = binding.getRoot();
    binding.setHandler(this);
    // The row is inflated without attaching to the parent, and these params then make it span the
    // list's full width and wrap its height, overriding whatever the layout root declared.
    root.setLayoutParams(new RecyclerView.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT));

    return new ProductViewHolder(binding);
  }

  /**
   * Only swaps the reference; getItemCount reads the new list at once, so the caller must notify
   * the adapter right after.
   */
  public void setItems(List<Product2> items) {
    this.items = items;
  }

  public void setListener(DetailPresenter listener) {
    this.listener = listener;
  }

  @Override
  public void onBookmarkClick(Product2 item) {
    // The row's bookmark icon. listener stays null until setListener is called.
    listener.onProductClick(item);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onProductClick(Product2 data) {
    // A tap on the row: ask MainActivity to push the product detail screen
    HashMap map = new HashMap<>();
    map.put(UiEvent.PUSH_FRAGMENT, ProductDetailFragment.newInstance(ProductDetailFragment.LookupType.PRODUCT_ID, data.getId()));
    Analytics.getInstance().post(map, MainActivity.class.getSimpleName());
  }

  // Not called by this row's layout.
  @Override
  public void onAddToCart(Product2 data) {}

  @Override
  public void onProductAction(Product2 data) {}

  public class ProductViewHolder extends RecyclerView.ViewHolder {
    private IconTitleBinding binding;

    public ProductViewHolder(IconTitleBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

}
