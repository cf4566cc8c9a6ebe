/*
 * Shows SliderItem entries in view_holder_slider_item rows, giving each row's PriceRangeViewModel
 * the item's image file, a banner placeholder drawable and its Page. onCreateViewHolder gives each
 * binding this adapter as its ItemHandler. Both onRangeSelected and onItemClick pass the tapped
 * Page on to the handler supplied through setListener.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.binding.BaseItemBinding;
import com.lannonex.app.callback.ItemHandler;
import com.lannonex.app.address.PriceRangeViewModel;
import app.model2.Page;
import app.model2.SliderItem;

import java.util.List;

public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.SliderViewHolder> implements ItemHandler {

    private Context context;
    private List<SliderItem> items;
    /**
     * The outside handler that receives the tapped Page; it is called without a null check, so it
     * must be set before a tap.
     */
    private ItemHandler listener;

    public SliderAdapter(Context context, List<SliderItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final SliderViewHolder holder, final int position) {
        PriceRangeViewModel viewModel = new PriceRangeViewModel();
        // The image file goes into setPrice and the page into setRange, so the row's view model
        // carries both the image and the Page its tap refers to.
        viewModel.setPrice(items.get(position).getImageFile());
        viewModel.setTier(R.drawable.banner_category_place_holder);
        viewModel.setRange(items.get(position).getPage());
        holder.binding.setItem(viewModel);
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_slider_item, parent, false);
        // This adapter becomes the binding's handler, so taps arrive here before reaching the
        // outside listener.
        binding.setHandler(this);
        return new SliderViewHolder(binding);
    }

    /**
     * Returns this to allow chaining after the constructor.
     */
    public SliderAdapter setListener(ItemHandler listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onItemClick(Page page) {
        listener.onItemClick(page);
    }

    @Override
    public void onRangeSelected(Page page) {
        // Range selection is treated exactly like an item click.
        onItemClick(page);
    }

    /**
     * Keeps the binding so each bind can set a new view model.
     */
    public class SliderViewHolder extends RecyclerView.ViewHolder {
        private BaseItemBinding binding;

        public SliderViewHolder(BaseItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
