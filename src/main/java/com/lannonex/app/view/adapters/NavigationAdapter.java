/*
 * Renders PageWithIcon items as icon cells and turns a tap into a bus message. In
 * onCreateViewHolder the adapter hands itself to each binding as its IconActions handler, and
 * onIconClick posts a one-entry map keyed by NAVIGATION_BAR_ITEM_CLICK, addressed by
 * MainActivity's simple class name. Each bind builds a fresh IconViewModel from the item at that
 * position, with the item's icon as its drawable. View type and item id both equal the position,
 * so a holder is reused only for the position it was created for.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.address.IconViewModel;
import com.lannonex.app.binding.ImageItemBinding;
import com.lannonex.app.handler.IconActions;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.model2.PageWithIcon;
import com.lannonex.app.view.activities.MainActivity;

import shared.messaging.bus.Analytics;

import java.util.HashMap;
import java.util.List;

public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.NavigationViewHolder> implements IconActions {
    private Context context;
    private List<PageWithIcon> items;

    public NavigationAdapter(Context context, List<PageWithIcon> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onIconClick(PageWithIcon model) {
        // The map holds exactly one entry, the event key mapped to the tapped model, so the
        // receiver gets the PageWithIcon itself.
        HashMap<UiEvent, Object> map = new HashMap<>();
        map.put(UiEvent.NAVIGATION_BAR_ITEM_CLICK, model);
        // The receiver is named by the string "MainActivity" taken from the class, so renaming
        // that class changes the address.
        Analytics.getInstance().post(map, MainActivity.class.getSimpleName());
    }

    @Override
    public void onBindViewHolder(@NonNull NavigationViewHolder holder, int position) {
        ImageItemBinding vm = holder.binding;
        IconViewModel model = new IconViewModel();
        model.setIcon(items.get(position));
        model.setDrawable(items.get(position).getIcon());
        model.setIconSize(R.drawable.category_place_holder);
        vm.setItem(model);


    }

    @NonNull
    @Override
    public NavigationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_navigation_bar_item, parent, false);
        // The same adapter instance serves every cell, so all cells report taps through this one
        // onIconClick.
        binding.setViewModel(this);
        return new NavigationViewHolder(binding);
    }

    /**
     * Returning the position gives every position its own view type, so RecyclerView's pool never
     * hands a holder to a different position and each position inflates its own cell.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The id follows the position, not the item, so moving items changes their ids.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class NavigationViewHolder extends RecyclerView.ViewHolder {
        private ImageItemBinding binding;

        public NavigationViewHolder(@NonNull ImageItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
