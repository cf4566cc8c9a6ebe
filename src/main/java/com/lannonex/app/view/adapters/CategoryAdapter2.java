/*
 * Binds a list of CategorySummary items into data-bound rows, building a new CategoryViewModel for
 * each row every time it is bound. onBindViewHolder changes the list it was given: it adds a
 * separator to each name except the last, so anyone else holding the same list sees the changed
 * names. The placeholder drawable and the category image setting are read from
 * ThisApplication.sessionData at bind time. onCategoryClicked builds a ProductListFragment2 for
 * the category and posts it through Analytics under the UiEvent.PUSH_FRAGMENT key.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.binding.ProgramModelBinding;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.callbacks.CategoryClickListener;
import com.lannonex.app.address.CategoryViewModel;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.document.ProductListFragment2;

import app.model2.CategorySummary;
import app.model.SettingKey;
import shared.messaging.bus.Analytics;

import java.util.HashMap;
import java.util.List;

/**
 * Shows an item's categories. The rows take no click; onCategoryClicked would open
 * ProductListFragment2 for that category.
 */
public class CategoryAdapter2 extends RecyclerView.Adapter<CategoryAdapter2.CategoryViewHolder> implements CategoryClickListener {

    private Context context;
    /**
     * The constructor stores the caller's list itself, so the separator suffixes written during
     * binding end up in these same items.
     */
    private List<CategorySummary> categories;

    public CategoryAdapter2(Context context, List<CategorySummary> categories) {
        this.context = context;
        this.categories = categories;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        private ProgramModelBinding binding;

        public CategoryViewHolder(ProgramModelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public CategoryAdapter2.CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int position) {
        // The second argument is the view type that RecyclerView passes in, whatever its name. It
        // is unused here because every row uses the same layout. attachToParent is false because
        // RecyclerView attaches the row itself.
        final ProgramModelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_item_detail_category, parent, false);
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final CategoryAdapter2.CategoryViewHolder holder, final int position) {
        // Every name except the last gets a " |" separator. It is written into the model once and
        // not added again when that row is rebound.
        if (position < categories.size() - 1
                && !String.valueOf(categories.get(position).getName()).endsWith(" |")) {
            // Example: for names A, B and C, binding turns A into "A |" and B into "B |", and C
            // stays as it is. String.valueOf makes a null name read as "null" instead of throwing,
            // so that name becomes "null |".
            categories.get(position).setName(categories.get(position).getName() + " |");
        }
        final ProgramModelBinding binding = holder.binding;
        CategoryViewModel categoryViewModel = new CategoryViewModel();
        categoryViewModel.setCategory(categories.get(position));
        categoryViewModel.setSortOrder(R.drawable.category_place_holder);
        // String concatenation turns a missing setting into the four-letter text "null", not a
        // null reference.
        categoryViewModel.setTitle(ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_CATEGORY_MAIN_IMAGE) + "");
        binding.setModel(categoryViewModel);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onCategoryClicked(CategorySummary category) {
        // This is a raw map with one entry, the fragment under UiEvent.PUSH_FRAGMENT. It is posted
        // with MainActivity's simple class name as the second argument.
        HashMap data = new HashMap<>();
        data.put(UiEvent.PUSH_FRAGMENT, ProductListFragment2.newInstanceFromCategory(category));
        Analytics.getInstance().post(data, MainActivity.class.getSimpleName());
    }

}
