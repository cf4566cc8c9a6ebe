/*
 * Shows one row per section: each row binds its CategoryListViewModel and fills a nested
 * two-column grid with that section's categories, choosing the inner adapter by the row's
 * position.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.address.CategoryListViewModel;
import com.lannonex.app.binding.RecyclerBinding;

import app.model2.CategorySummary;

import java.util.List;

/**
 * Sections of categories, each a title over its categories in two columns. A tap in the first
 * section (Products) opens the category's products, in the others (Stores) its stores.
 */
public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.SectionViewHolder> {

    private Context context;
    /**
     * The list is held by reference, not copied; changes to it show only after the adapter is
     * notified.
     */
    private List<CategoryListViewModel> sections;

    public CategoryListAdapter(Context context, List<CategoryListViewModel> sections) {
        this.context = context;
        this.sections = sections;
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_main_category, parent, false);
        // The grid layout manager is set once per created holder, so recycled rows keep their two
        // columns.
        binding.list.setLayoutManager(new GridLayoutManager(context, 2));
        return new SectionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        List<CategorySummary> categories = sections.get(position).getCategories();
        holder.binding.setViewModel(sections.get(position));
        // A new inner adapter is built on every bind, so a recycled row never keeps the previous
        // section's items; position 0 gets CategoryAdapter, while a section at position 2, for
        // example, gets SubCategoryAdapter with false.
        holder.binding.list.setAdapter(position == 0 ? new CategoryAdapter(context, categories) : new SubCategoryAdapter(context, categories, false));
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {
        private RecyclerBinding binding;

        public SectionViewHolder(RecyclerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
