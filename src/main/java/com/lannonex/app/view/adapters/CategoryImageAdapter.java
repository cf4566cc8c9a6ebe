/*
 * Shows CategorySummary items in view_holder_category rows, like CategoryAdapter, but it guards
 * the session lookup and opens ProductListFragment3 on a tap. Rows are inflated once in
 * onCreateViewHolder with this adapter wired in as the click callback. Each bind creates a new
 * CategoryViewModel from the item at that position. A click posts a UiEvent.PUSH_FRAGMENT map
 * through Analytics, addressed by MainActivity's simple class name.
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
import com.lannonex.app.view.document.ProductListFragment3;
import shared.messaging.bus.Analytics;
import app.model2.CategorySummary;
import app.model.SettingKey;

import java.util.HashMap;
import java.util.List;

public class CategoryImageAdapter extends RecyclerView.Adapter<CategoryImageAdapter.CategoryImageViewHolder> implements CategoryClickListener {
    private Context context;
    /**
     * Held by reference; getItemCount and binds read whatever the caller's list holds at that
     * moment.
     */
    private List<CategorySummary> items;

    public CategoryImageAdapter(Context context, List<CategorySummary> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(CategoryImageViewHolder holder, final int position) {
        // The title is set only when session data exists and has a value for the category image
        // key. Otherwise neither a null map nor a missing key reaches String.valueOf, which would
        // throw or produce the text "null".
        if (ThisApplication.sessionData != null && ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_CATEGORY_MAIN_IMAGE) != null) {
            CategoryViewModel viewModel = new CategoryViewModel();
            viewModel.setCategory(items.get(position));
            viewModel.setSortOrder(R.drawable.category_place_holder);
            viewModel.setTitle(String.valueOf(ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_CATEGORY_MAIN_IMAGE)));
            holder.binding.setListItem(viewModel);
        } else {
            // Fallback row: same category and placeholder drawable, with the title left at the
            // view model's default.
            CategoryViewModel viewModel = new CategoryViewModel();
            viewModel.setCategory(items.get(position));
            viewModel.setSortOrder(R.drawable.category_place_holder);
            holder.binding.setListItem(viewModel);
        }
    }

    @Override
    public CategoryImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProductBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_category, parent, false);
        View view = binding.getRoot();
        // This adapter is handed to the binding as its CategoryClickListener, linking row taps to
        // onCategoryClicked.
        binding.setProduct(this);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full width, content height.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new CategoryImageViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onCategoryClicked(CategorySummary category) {
        HashMap<UiEvent, Object> params = new HashMap<>();
        // The pushed fragment is built from the whole clicked category and travels as the value
        // under PUSH_FRAGMENT.
        params.put(UiEvent.PUSH_FRAGMENT, ProductListFragment3.newCategoryInstance(category));
        Analytics.getInstance().post(params, MainActivity.class.getSimpleName());
    }

    /**
     * Holds the row's binding for reuse across binds.
     */
    public class CategoryImageViewHolder extends RecyclerView.ViewHolder {
        private ProductBindingBase binding;

        public CategoryImageViewHolder(ProductBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
