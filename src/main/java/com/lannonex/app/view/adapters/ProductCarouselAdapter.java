/*
 * Shows products in a carousel. Each bind creates a new AddressViewModel holding the product, a
 * placeholder drawable and the image URL given through setImageUrl. The adapter is the layout's
 * controller, so product taps come back to onProductClick, which posts a PUSH_FRAGMENT event with
 * a ProductDetailFragment looked up by product id. Add and bookmark taps are both forwarded to the
 * external listener's onAddToCart. setListener and setImageUrl return the adapter so they can be
 * chained after construction.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.address.AddressViewModel;
import com.lannonex.app.binding.ContentItemBinding;
import com.lannonex.app.listeners.ProductListener;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.document.ProductDetailFragment;

import app.model2.Product;

import androidx.databinding.DataBindingUtil;

import shared.messaging.bus.Analytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductCarouselAdapter extends RecyclerView.Adapter<ProductCarouselAdapter.ProductViewHolder> implements ProductListener {

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        private ContentItemBinding binding;

        public ProductViewHolder(ContentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private List<Product> products;
    private Context context;
    private ProductListener listener;
    /**
     * Shared by every row and read only at bind time, so rows already bound keep the old value
     * until they are bound again.
     */
    private String imageUrl;

    public ProductCarouselAdapter(Context context, List<Product> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        ContentItemBinding listItemBinding = holder.binding;
        AddressViewModel addressViewModel = new AddressViewModel(context);
        addressViewModel.setLocation(products.get(position));
        addressViewModel.setRegionId(R.drawable.product_place_holder);
        // setStreet receives the shared image URL, which is null if setImageUrl was never called.
        addressViewModel.setStreet(imageUrl);
        listItemBinding.setViewModel(addressViewModel);

    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContentItemBinding productListItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_holder_carousel_product, parent, false);
        // Passing the adapter as controller is what routes the layout's product, add and bookmark
        // taps into the ProductListener methods below.
        productListItemBinding.setController(this);
        return new ProductViewHolder(productListItemBinding);
    }

    /** The row's add control calls the listener's onAddToCart. */
    public ProductCarouselAdapter setListener(ProductListener listener) {
        this.listener = listener;
        return this;
    }

    public ProductCarouselAdapter setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onProductClick(Product product) {
        Map<UiEvent, Object> containerMap = new HashMap<>();
        // The product is looked up in the detail screen by its id with LookupType.PRODUCT_ID, and
        // the event is addressed to MainActivity.
        containerMap.put(UiEvent.PUSH_FRAGMENT, ProductDetailFragment.newInstance(ProductDetailFragment.LookupType.PRODUCT_ID, product.getId()));
        Analytics.getInstance().post(containerMap, MainActivity.class.getSimpleName());
    }

    @Override
    public void onAddToCart(Product product) {
        // The listener is null until setListener has been called, so it must be set before any add
        // or bookmark tap.
        listener.onAddToCart(product);
    }

    @Override
    public void onBookmarkClick(Product product) {
        // A bookmark tap takes exactly the same path as an add-to-cart tap.
        onAddToCart(product);
    }
}
