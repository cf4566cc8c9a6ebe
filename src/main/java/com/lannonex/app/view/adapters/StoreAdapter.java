/*
 * Shows Store rows through CategoryNamesViewModel and opens StoreFragment2 for a tapped store. The
 * adapter is each row's handler, so onStoreClicked receives the store and posts the new fragment
 * through Analytics under UiEvent.PUSH_FRAGMENT. Each bind reads the store image setting from
 * ThisApplication.sessionData.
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
import com.lannonex.app.ThisApplication;
import com.lannonex.app.binding.CategoryItemBinding;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.handler.CategoryHandler2;
import com.lannonex.app.address.CategoryNamesViewModel;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.document.StoreFragment2;

import app.model2.Store;
import app.model.SettingKey;
import shared.messaging.bus.Analytics;

import java.util.HashMap;
import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreViewHolder> implements CategoryHandler2 {

    private Context context;
    private List<Store> stores;

    public StoreAdapter(Context context, List<Store> stores) {
        this.context = context;
        this.stores = stores;
    }

    public class StoreViewHolder extends RecyclerView.ViewHolder {
        private CategoryItemBinding binding;

        public StoreViewHolder(CategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public StoreViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int position) {
        final CategoryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_store, parent, false);
        final View view = binding.getRoot();
        binding.setHandler(this);
        // Replacing the inflated root's layout params makes each row fill the list's width and
        // wrap its content's height, whatever the layout file declares.
        final RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new StoreViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final StoreViewHolder holder, final int position) {
        final CategoryItemBinding binding = holder.binding;
        CategoryNamesViewModel adsViewModel = new CategoryNamesViewModel(context);
        adsViewModel.setProduct(stores.get(position));
        adsViewModel.setPosition(R.drawable.store_place_holder);
        // sessionData must be non-null here. A missing setting leaves the label null.
        Object mainImage = ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_STORE_MAIN_IMAGE);
        // Concatenating with an empty string turns any stored object into its String form, for
        // example the Integer 5 into "5".
        adsViewModel.setLabel(mainImage != null ? mainImage + "" : null);
        binding.setCategory(adsViewModel);
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    @Override
    public void onStoreClicked(Store store) {
        HashMap data = new HashMap<>();
        // Only the store's id reaches the fragment, not the Store object.
        data.put(UiEvent.PUSH_FRAGMENT, StoreFragment2.newInstance(store.getId()));
        Analytics.getInstance().post(data, MainActivity.class.getSimpleName());
    }

}
