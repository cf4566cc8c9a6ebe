/*
 * Shows CategorySummary sub-categories as image rows and opens a product list for a tapped one.
 * The adapter is each row's handler. onCategoryClick chooses the fragment by the isProduct flag
 * fixed at construction: true builds ProductListFragment2 and false builds ProductListFragment,
 * each posted through Analytics under UiEvent.PUSH_FRAGMENT. Each bind builds a new
 * CategoryViewModel with the product placeholder and the category image setting.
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
import com.lannonex.app.binding.PictureItemBaseBinding;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.ui.ItemHandler2;
import com.lannonex.app.address.CategoryViewModel;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.document.ProductListFragment;
import com.lannonex.app.view.document.ProductListFragment2;

import app.model2.CategorySummary;
import app.model.SettingKey;
import shared.messaging.bus.Analytics;

import java.util.HashMap;
import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder> implements ItemHandler2 {

    private Context context;
    private List<CategorySummary> subCategories;
    /**
     * Set once in the constructor, it decides which list fragment a tap opens.
     */
    private boolean isProduct;

    public SubCategoryAdapter(Context context, List<CategorySummary> subCategories, boolean isProduct) {
        this.context = context;
        this.subCategories = subCategories;
        this.isProduct = isProduct;
    }

    public class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        private PictureItemBaseBinding binding;

        public SubCategoryViewHolder(PictureItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public SubCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup container, int position) {
        // Inflating with a null parent makes the root's layout_width and layout_height attributes
        // be ignored. The LayoutManager supplies default layout params when the row is attached.
        final PictureItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_sub_category, null, false);
        binding.setHandler(this);
        return new SubCategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SubCategoryViewHolder holder, int position) {
        PictureItemBaseBinding binding = holder.binding;
        CategoryViewModel categoryViewModel = new CategoryViewModel();
        categoryViewModel.setCategory(subCategories.get(position));
        categoryViewModel.setSortOrder(R.drawable.product_place_holder);
        // String concatenation turns a missing setting into the text "null", not a null reference.
        categoryViewModel.setTitle(ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_CATEGORY_MAIN_IMAGE) + "");
        binding.setItem(categoryViewModel);
    }

    @Override
    public int getItemCount() {
        return subCategories.size();
    }

    @Override
    public void onCategoryClick(CategorySummary category) {
        // Example: with isProduct true, tapping a category posts
        // ProductListFragment2.newInstanceFromCategory. With false, it posts
        // ProductListFragment.newCategoryInstance for the same category.
        if (isProduct) {
            HashMap data = new HashMap<>();
            data.put(UiEvent.PUSH_FRAGMENT, ProductListFragment2.newInstanceFromCategory(category));
            Analytics.getInstance().post(data, MainActivity.class.getSimpleName());
        } else {
            HashMap data = new HashMap<>();
            data.put(UiEvent.PUSH_FRAGMENT, ProductListFragment.newCategoryInstance(category));
            Analytics.getInstance().post(data, MainActivity.class.getSimpleName());
        }

    }
}
