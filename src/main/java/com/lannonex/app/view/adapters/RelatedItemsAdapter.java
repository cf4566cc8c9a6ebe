/*
 * Shows related ItemDocument entries. Each bind creates a DeliveryViewModel holding the item, a
 * placeholder drawable and, when present, the main-image setting from ThisApplication.sessionData.
 * The adapter is the layout's controller, so both onItemClick and onDeliveryClicked pick a
 * document screen by the item's document type. That screen is then posted as a PUSH_FRAGMENT event
 * on the Analytics bus for MainActivity.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.address.DeliveryViewModel;
import com.lannonex.app.binding.AvatarItemBinding;
import com.lannonex.app.ui.PictureHandler;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.document.DocumentFragment;
import com.lannonex.app.view.document.DocumentFragment2;
import com.lannonex.app.view.document.DocumentFragment3;
import com.lannonex.app.view.document.DocumentFragment4;

import app.model.SettingKey;
import app.model2.ItemDocument;

import androidx.databinding.DataBindingUtil;

import shared.messaging.bus.Analytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RelatedItemsAdapter extends RecyclerView.Adapter<RelatedItemsAdapter.RelatedItemViewHolder> implements PictureHandler {

    public class RelatedItemViewHolder extends RecyclerView.ViewHolder {
        private AvatarItemBinding binding;

        public RelatedItemViewHolder(AvatarItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private List<ItemDocument> items;
    private Context context;

    public RelatedItemsAdapter(Context context, List<ItemDocument> items ) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RelatedItemViewHolder holder, int position) {
        AvatarItemBinding listItemBinding = holder.binding;
        DeliveryViewModel deliveryViewModel = new DeliveryViewModel(context);
        deliveryViewModel.setDelivery(items.get(position));
        deliveryViewModel.setDays(R.drawable.item_place_holder);
        // Guards against both a null sessionData and a missing setting. In either case the note is
        // left unset instead of holding the text "null".
        if ( ThisApplication.sessionData != null && ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_DOCUMENT_MAIN_IMAGE) != null ) {
            deliveryViewModel.setNote(String.valueOf(ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_DOCUMENT_MAIN_IMAGE)));
        }
        listItemBinding.setViewModel(deliveryViewModel);

    }

    @Override
    public RelatedItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AvatarItemBinding listItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_holder_related_item, parent, false);
        // Setting the adapter as controller routes the layout's item and delivery taps to the
        // PictureHandler methods below.
        listItemBinding.setController(this);
        return new RelatedItemViewHolder(listItemBinding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onItemClick(ItemDocument item) {
        Map<UiEvent, Object> containerMap = new HashMap<>();
        // APP, VIDEO, HTML_GAME and CAPSULE each map to their own fragment factory. Any other type
        // leaves the map empty, and the empty map is still posted. A null document type makes the
        // switch throw a NullPointerException.
        switch (item.getDocumentType()) {
            case APP:
                containerMap.put(UiEvent.PUSH_FRAGMENT,  DocumentFragment.newInstanceById(item.getId()));
                break;
            case VIDEO:
                containerMap.put(UiEvent.PUSH_FRAGMENT, DocumentFragment4.newInstanceById(item.getId()));
                break;
            case HTML_GAME:
                // HTML_GAME is built with newInstanceForDocument, while the other types use
                // newInstanceById.
                containerMap.put(UiEvent.PUSH_FRAGMENT, DocumentFragment3.newInstanceForDocument(item.getId()));
                break;
            case CAPSULE:
                containerMap.put(UiEvent.PUSH_FRAGMENT, DocumentFragment2.newInstanceById(item.getId()));
                break;

        }
        Analytics.getInstance().post(containerMap, MainActivity.class.getSimpleName());
    }

    @Override
    public void onDeliveryClicked(ItemDocument item) {
        // A tap on the delivery area opens the same screen as a tap on the item.
        onItemClick(item);
    }
}
