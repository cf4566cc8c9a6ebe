/*
 * Shows ItemDocument entries in view_holder_single_grid_document rows, with optional paging. If
 * loadMore is on, binding the last row asks a LoadMoreListener for more, and the next page arrives
 * through addItems. Each bind wraps the document in a new DeliveryViewModel. A tap pushes a
 * ProductDetailFragment looked up by the document id through Analytics, addressed by
 * MainActivity's simple name. Most DocumentListener members are left empty.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.binding.IconItemBinding;
import com.lannonex.app.handler.DocumentListener;
import com.lannonex.app.listeners.LoadMoreListener;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.address.DeliveryViewModel;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.document.ProductDetailFragment;
import shared.messaging.bus.Analytics;
import app.model2.ItemDocument;
import app.model.SettingKey;

import java.util.HashMap;
import java.util.List;

public class SingleGridDocumentAdapter extends RecyclerView.Adapter<SingleGridDocumentAdapter.DocumentViewHolder> implements DocumentListener {

    private Context context;
    /**
     * The caller's list is kept and later extended in place by addItems, so the caller sees
     * appended items too.
     */
    private List<ItemDocument> items;
    /**
     * Must be set through setListener whenever loadMore is true, because the last-row bind calls
     * it directly.
     */
    private LoadMoreListener listener;
    /**
     * Fixed at construction; when false the adapter never asks for more items.
     */
    private boolean loadMore;

    public SingleGridDocumentAdapter(Context context, List<ItemDocument> items, boolean loadMore) {
        this.context = context;
        this.items = items;
        this.loadMore = loadMore;
    }

    public void addItems(List<ItemDocument> items) {
        // Appends to the existing list without a notify call, so the caller must refresh the
        // RecyclerView for the new rows to appear.
        this.items.addAll(items);
    }

    public List<ItemDocument> getItems() {
        // Returns the live list, not a copy made here.
        return items;
    }

    @Override
    public void onBindViewHolder(final DocumentViewHolder holder, final int position) {
        // Reaching the last item asks the listener for the next page
        if (loadMore && position == items.size() - 1) {
            listener.onLoadMore();
        }
        DeliveryViewModel viewModel = new DeliveryViewModel(context);
        viewModel.setDelivery(items.get(position));
        viewModel.setDays(R.drawable.item_place_holder);
        // The session value for the document image key is rendered with String.valueOf, so a
        // missing value becomes "null".
        viewModel.setNote(String.valueOf(ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_DOCUMENT_MAIN_IMAGE)));
        holder.binding.setItem(viewModel);
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IconItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_single_grid_document, parent, false);
        // This adapter serves as the binding's DocumentListener, so row taps reach
        // onDocumentClick.
        binding.setViewModel(this);
        return new DocumentViewHolder(binding);
    }

    public void setListener(LoadMoreListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onDocumentClick(ItemDocument document) {
        HashMap<UiEvent, Object> params = new HashMap<>();
        // Documents open in ProductDetailFragment with a PRODUCT_ID lookup, using the document's
        // id as the product id.
        params.put(UiEvent.PUSH_FRAGMENT, ProductDetailFragment.newInstance(ProductDetailFragment.LookupType.PRODUCT_ID, document.getId()));
        Analytics.getInstance().post(params, MainActivity.class.getSimpleName());
    }

    /**
     * Empty and not part of the listener interface.
     */
    public void onDocumentPreview(ItemDocument document) {

    }

    // DocumentListener members that this row's layouts do not call.
    @Override
    public void onItemAction(ItemDocument document) {}

    @Override
    public void onItemClick(ItemDocument document) {}

    @Override
    public void onItemClicked(ItemDocument document) {}

    @Override
    public void onItemFooterClicked(ItemDocument document) {}

    @Override
    public void openItem(ItemDocument document) {}

    /**
     * Holds the binding so each bind can set a new view model.
     */
    public class DocumentViewHolder extends RecyclerView.ViewHolder {
        private IconItemBinding binding;

        public DocumentViewHolder(IconItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
