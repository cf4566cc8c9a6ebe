/*
 * Shows Product2 items in view_holder_single_grid_product rows. Each bind wraps the product in a
 * new PaymentFormViewModel together with a placeholder drawable and a session value.
 * onCreateViewHolder hands this adapter to every binding as its DetailPresenter. Product taps push
 * a ProductDetailFragment looked up by product id through Analytics, addressed by MainActivity's
 * simple name. Bookmark and product-action taps are forwarded to the listener field.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.binding.ProductDetailBinding6;
import com.lannonex.app.handler.DetailPresenter;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.address.PaymentFormViewModel;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.document.ProductDetailFragment;
import shared.messaging.bus.Analytics;
import app.model2.Product2;
import app.model.SettingKey;

import java.util.HashMap;
import java.util.List;

public class ProductGridAdapter extends RecyclerView.Adapter<ProductGridAdapter.ProductViewHolder> implements DetailPresenter {

    private Context context;
    private List<Product2> items;
    /**
     * Receives forwarded product actions; onProductAction calls it without a null check, so it
     * must hold a presenter before such a tap.
     */
    private DetailPresenter listener;

    public ProductGridAdapter(Context context, List<Product2> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {
        PaymentFormViewModel viewModel = new PaymentFormViewModel(context);
        viewModel.setPaymentMethod(items.get(position));
        viewModel.setAmount(R.drawable.product_place_holder);
        // String.valueOf renders the session value for the product image key as text, giving
        // "null" when the key has no value.
        viewModel.setNote(String.valueOf(ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_PRODUCT_MAIN_IMAGE)));
        holder.binding.setDetail(viewModel);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProductDetailBinding6 binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_single_grid_product, parent, false);
        // This adapter becomes the binding's DetailPresenter, so the row's taps land in the
        // methods below.
        binding.setViewModel(this);
        return new ProductViewHolder(binding);
    }

    @Override
    public void onProductAction(Product2 product) {
        listener.onProductAction(product);
    }

    @Override
    public void onBookmarkClick(Product2 product) {
        // A bookmark tap takes the same path as a product action and ends at the listener.
        onProductAction(product);
    }

    // Not called by this row's layout.
    @Override
    public void onAddToCart(Product2 product) {}

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onProductClick(Product2 product) {
        HashMap<UiEvent, Object> params = new HashMap<>();
        // Builds the detail screen with a PRODUCT_ID lookup and the tapped product's id, placed
        // under PUSH_FRAGMENT.
        params.put(UiEvent.PUSH_FRAGMENT, ProductDetailFragment.newInstance(ProductDetailFragment.LookupType.PRODUCT_ID, product.getId()));
        Analytics.getInstance().post(params, MainActivity.class.getSimpleName());
    }

    /**
     * Keeps the binding so onBindViewHolder can set a new view model.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        private ProductDetailBinding6 binding;

        public ProductViewHolder(ProductDetailBinding6 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
