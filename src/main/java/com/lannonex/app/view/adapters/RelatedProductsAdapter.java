/*
 * Shows related Product2 entries. Each bind creates a PaymentFormViewModel holding the product, a
 * placeholder drawable and the product main-image setting from ThisApplication.sessionData. As the
 * layout's data variable, the adapter receives the row's DetailPresenter callbacks. Product taps
 * post a PUSH_FRAGMENT event with a ProductDetailFragment looked up by product id, and add and
 * bookmark taps are forwarded to the DetailPresenter set through setListener.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.address.PaymentFormViewModel;
import com.lannonex.app.binding.FeatureDetailBinding;
import com.lannonex.app.handler.DetailPresenter;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.document.ProductDetailFragment;

import app.model.SettingKey;
import app.model2.Product2;

import androidx.databinding.DataBindingUtil;

import shared.messaging.bus.Analytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RelatedProductsAdapter extends RecyclerView.Adapter<RelatedProductsAdapter.RelatedProductViewHolder> implements DetailPresenter {

    public class RelatedProductViewHolder extends RecyclerView.ViewHolder {
        private FeatureDetailBinding binding;

        public RelatedProductViewHolder(FeatureDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private List<Product2> products;
    private Context context;
    /**
     * Null until setListener is called, and both add and bookmark taps need it set.
     */
    private DetailPresenter listener;

    public RelatedProductsAdapter(Context context, List<Product2> products ) {
        this.context = context;
        this.products = products;
    }

    /**
     * Returns this for chaining; the row's add control calls the listener's onAddToCart.
     */
    public RelatedProductsAdapter setListener(DetailPresenter listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(RelatedProductViewHolder holder, int position) {
        FeatureDetailBinding listItemBinding = holder.binding;
        PaymentFormViewModel paymentFormViewModel = new PaymentFormViewModel(context);
        paymentFormViewModel.setPaymentMethod(products.get(position));
        paymentFormViewModel.setAmount(R.drawable.product_place_holder);
        // sessionData must be non-null, because unlike RelatedItemsAdapter there is no check. A
        // missing setting becomes the text "null" through String.valueOf.
        paymentFormViewModel.setNote(String.valueOf(ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_PRODUCT_MAIN_IMAGE)));
        listItemBinding.setFeature(paymentFormViewModel);

    }

    @Override
    public RelatedProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FeatureDetailBinding listItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_holder_related_product, parent, false);
        // Setting the adapter as the data variable makes the row's taps call the DetailPresenter
        // methods below.
        listItemBinding.setData(this);
        return new RelatedProductViewHolder(listItemBinding);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onProductClick(Product2 product) {
        Map<UiEvent, Object> containerMap = new HashMap<>();
        // Opens the detail screen by product id, in the same way as ProductCarouselAdapter.
        containerMap.put(UiEvent.PUSH_FRAGMENT, ProductDetailFragment.newInstance(ProductDetailFragment.LookupType.PRODUCT_ID, product.getId()));
        Analytics.getInstance().post(containerMap, MainActivity.class.getSimpleName());
    }

    @Override
    public void onAddToCart(Product2 product) {
        listener.onAddToCart(product);
    }

    @Override
    public void onBookmarkClick(Product2 product) {
        // A bookmark tap takes exactly the same path as an add-to-cart tap.
        onAddToCart(product);
    }

    // Not called by this row's layout.
    @Override
    public void onProductAction(Product2 product) {}
}
