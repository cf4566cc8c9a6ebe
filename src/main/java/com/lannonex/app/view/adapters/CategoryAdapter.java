/*
 * Shows a list of CategorySummary items as RecyclerView rows inflated from view_holder_category. A
 * tap on a row becomes a request to push a ProductListFragment2. onCreateViewHolder inflates the
 * binding and gives it this adapter as its CategoryClickListener, and onBindViewHolder builds a
 * fresh CategoryViewModel for each position. onCategoryClicked posts a map keyed by
 * UiEvent.PUSH_FRAGMENT through Analytics, addressed by MainActivity's simple class name.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.binding.ProductBindingBase;
import com.lannonex.app.callbacks.CategoryClickListener;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.address.CategoryViewModel;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.document.ProductListFragment2;
import shared.messaging.bus.Analytics;
import app.model2.CategorySummary;
import app.model.SettingKey;

import java.util.HashMap;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> implements CategoryClickListener {

    private Context context;
    /**
     * Held by reference, so changes the caller makes to this list show up in getItemCount and
     * later binds; this class sends no notify calls itself.
     */
    private List<CategorySummary> items;

    public CategoryAdapter(Context context, List<CategorySummary> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, final int position) {
        // A new view model is made on every bind, so no state carries over when a holder is
        // recycled for another position.
        CategoryViewModel viewModel = new CategoryViewModel();
        viewModel.setCategory(items.get(position));
        viewModel.setSortOrder(R.drawable.category_place_holder);
        // String.valueOf turns whatever the session map holds for this key into text; if the key
        // has no value the title becomes the string "null", since no check is made here.
        viewModel.setTitle(String.valueOf(ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_CATEGORY_MAIN_IMAGE)));
        holder.binding.setListItem(viewModel);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProductBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_category, parent, false);
        View view = binding.getRoot();
        // The binding receives this adapter as its CategoryClickListener, so the row's click
        // reaches onCategoryClicked below.
        binding.setProduct(this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row spans the list's width and takes
        // its height from its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new CategoryViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onCategoryClicked(CategorySummary category) {
        // A new map per click carries the ProductListFragment2 built from the clicked category
        // under PUSH_FRAGMENT; the MainActivity simple name is passed along as the address of the
        // post.
        HashMap<UiEvent, Object> params = new HashMap<>();
        params.put(UiEvent.PUSH_FRAGMENT, ProductListFragment2.newInstanceFromCategory(category));
        Analytics.getInstance().post(params, MainActivity.class.getSimpleName());
    }

    /**
     * Keeps the binding so onBindViewHolder can swap in a new view model without looking up views.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        private ProductBindingBase binding;

        public CategoryViewHolder(ProductBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
