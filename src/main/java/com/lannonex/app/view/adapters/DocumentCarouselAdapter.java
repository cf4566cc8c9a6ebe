/*
 * Shows ItemDocument entries in view_holder_carousel_document rows, optionally passing a shared
 * image URL to every row's view model. A tap is routed by document type to one of four detail
 * fragments. onCreateViewHolder wires this adapter into each binding as its ChannelActions
 * presenter, and onItemClick funnels into onDocumentClick. That method posts a
 * UiEvent.PUSH_FRAGMENT map through Analytics, addressed by MainActivity's simple name.
 * setImageUrl may be called after construction and returns the adapter for chaining.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.binding.RoundedItemBinding3;
import com.lannonex.app.handler.ChannelActions;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.address.ShippingViewModel;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.document.DocumentFragment;
import com.lannonex.app.view.document.DocumentFragment2;
import com.lannonex.app.view.document.DocumentFragment3;
import com.lannonex.app.view.document.DocumentFragment4;
import shared.messaging.bus.Analytics;
import app.model2.ItemDocument;

import java.util.HashMap;
import java.util.List;

public class DocumentCarouselAdapter extends RecyclerView.Adapter<DocumentCarouselAdapter.CarouselViewHolder> implements ChannelActions {

    private Context context;
    private List<ItemDocument> items;
    /**
     * Optional; when null or empty, rows are bound without a tracking code.
     */
    private String imageUrl;

    public DocumentCarouselAdapter(Context context, List<ItemDocument> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final CarouselViewHolder holder, final int position) {
        // imageUrl is read at bind time, so a value set after rows are shown applies only to rows
        // bound afterwards, since setImageUrl sends no notify.
        if (imageUrl != null && !imageUrl.equals("")) {
            // A context-aware view model is created per bind; each row gets the item and the item
            // placeholder drawable as its weight value.
            ShippingViewModel viewModel = new ShippingViewModel(context);
            viewModel.setShipment(items.get(position));
            viewModel.setWeight(R.drawable.item_place_holder);
            viewModel.setTrackingCode(imageUrl);
            holder.binding.setViewModel(viewModel);
        } else {
            // Same as above but without setTrackingCode, so that field keeps the view model's
            // default.
            ShippingViewModel viewModel = new ShippingViewModel(context);
            viewModel.setShipment(items.get(position));
            viewModel.setWeight(R.drawable.item_place_holder);
            holder.binding.setViewModel(viewModel);
        }
    }

    @Override
    public CarouselViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RoundedItemBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_carousel_document, parent, false);
        // The binding receives this adapter as its presenter, so row taps arrive at onItemClick or
        // onDocumentClick.
        binding.setPresenter(this);
        return new CarouselViewHolder(binding);
    }

    public DocumentCarouselAdapter setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onItemClick(ItemDocument document) {
        // Both click entry points share one routing path.
        onDocumentClick(document);
    }

    @Override
    public void onDocumentClick(ItemDocument document) {
        HashMap<UiEvent, Object> params = new HashMap<>();
        // A document with no type posts nothing. So does any type not listed in the switch, since
        // there is no default case.
        if (document.getDocumentType() != null)
            switch (document.getDocumentType()) {
                case VIDEO:
                    // VIDEO passes the whole document to DocumentFragment4.
                    params.put(UiEvent.PUSH_FRAGMENT, DocumentFragment4.newInstanceWithDocument(document));
                    Analytics.getInstance().post(
                            params,
                            MainActivity.class.getSimpleName()
                    );
                    break;

                case APP:
                    // APP passes only the id, so DocumentFragment works from the id alone.
                    params.put(UiEvent.PUSH_FRAGMENT, DocumentFragment.newInstanceById(document.getId()));
                    Analytics.getInstance().post(params, MainActivity.class.getSimpleName());
                    break;

                case CAPSULE:
                    // CAPSULE passes the whole document to DocumentFragment2.
                    params.put(UiEvent.PUSH_FRAGMENT, DocumentFragment2.newInstanceWithDocument(document));
                    Analytics.getInstance().post(params, MainActivity.class.getSimpleName());
                    break;

                case HTML_GAME:
                    // HTML_GAME passes only the id to DocumentFragment3.
                    params.put(UiEvent.PUSH_FRAGMENT, DocumentFragment3.newInstanceForDocument(document.getId()));
                    Analytics.getInstance().post(params, MainActivity.class.getSimpleName());
                    break;

            }
    }

    /**
     * Holds the row's binding so binds can replace its view model.
     */
    public class CarouselViewHolder extends RecyclerView.ViewHolder {
        private RoundedItemBinding3 binding;

        public CarouselViewHolder(RoundedItemBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
