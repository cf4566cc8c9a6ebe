/*
 * Shows favorite ItemDocument rows through ShippingViewModel and opens a detail fragment when a
 * row is tapped. The adapter is bound as each row's viewModel variable, so the layout can call its
 * ChannelActions methods. onItemClick forwards to onDocumentClick, which picks the fragment by
 * document type and posts it through Analytics under UiEvent.PUSH_FRAGMENT. CAPSULE and VIDEO
 * build the fragment from the whole document, while APP and HTML_GAME build it from the id.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.binding.RoundedItemBinding2;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.handler.ChannelActions;
import com.lannonex.app.address.ShippingViewModel;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.document.DocumentFragment;
import com.lannonex.app.view.document.DocumentFragment2;
import com.lannonex.app.view.document.DocumentFragment3;
import com.lannonex.app.view.document.DocumentFragment4;

import app.model2.ItemDocument;
import shared.messaging.bus.Analytics;

import java.util.HashMap;
import java.util.List;

public class DocumentFavoriteAdapter extends RecyclerView.Adapter<DocumentFavoriteAdapter.DocumentFavoriteViewHolder> implements ChannelActions {

    private Context context;
    private List<ItemDocument> documents;
    private String imageUrl;

    public DocumentFavoriteAdapter(Context context, List<ItemDocument> documents) {
        this.context = context;
        this.documents = documents;
    }

    public class DocumentFavoriteViewHolder extends RecyclerView.ViewHolder {
        private RoundedItemBinding2 binding;

        public DocumentFavoriteViewHolder(RoundedItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public DocumentFavoriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int position) {
        final RoundedItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_document_favorite, parent, false);
        // The adapter goes into the layout's viewModel variable, while the row's data view model
        // goes into item at bind time.
        binding.setViewModel(this);
        return new DocumentFavoriteViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final DocumentFavoriteViewHolder holder, final int position) {
        // Both branches build the same view model from a fresh instance. Only a non-null,
        // non-empty imageUrl also sets a tracking code.
        if (imageUrl != null && !imageUrl.equals("")) {
            final RoundedItemBinding2 binding = holder.binding;
            ShippingViewModel abstractOrderViewModel = new ShippingViewModel(context);
            abstractOrderViewModel.setShipment(documents.get(position));
            abstractOrderViewModel.setWeight(R.drawable.item_place_holder);
            abstractOrderViewModel.setTrackingCode(imageUrl);
            binding.setItem(abstractOrderViewModel);
        } else {
            final RoundedItemBinding2 binding = holder.binding;
            ShippingViewModel abstractOrderViewModel = new ShippingViewModel(context);
            abstractOrderViewModel.setShipment(documents.get(position));
            abstractOrderViewModel.setWeight(R.drawable.item_place_holder);
            binding.setItem(abstractOrderViewModel);
        }
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    @Override
    public void onDocumentClick(ItemDocument documentView) {
        HashMap data = new HashMap<>();
        // A null type opens nothing, and a type outside the four cases posts nothing.
        if (documentView.getDocumentType() != null) {
            switch (documentView.getDocumentType()) {
                case CAPSULE:
                    // Builds from the document object already in hand rather than from its id.
                    // VIDEO does the same below.
                    data.put(UiEvent.PUSH_FRAGMENT, DocumentFragment2.newInstanceWithDocument(documentView));
                    Analytics.getInstance().post(data, MainActivity.class.getSimpleName());
                    break;
                case APP:
                    data.put(UiEvent.PUSH_FRAGMENT, DocumentFragment.newInstanceById(documentView.getId()));
                    Analytics.getInstance().post(data, MainActivity.class.getSimpleName());
                    break;
                case VIDEO:
                    data.put(UiEvent.PUSH_FRAGMENT, DocumentFragment4.newInstanceWithDocument(documentView));
                    Analytics.getInstance().post(data, MainActivity.class.getSimpleName());
                    break;
                case HTML_GAME:
                    data.put(UiEvent.PUSH_FRAGMENT, DocumentFragment3.newInstanceForDocument(documentView.getId()));
                    Analytics.getInstance().post(data, MainActivity.class.getSimpleName());
                    break;
            }
        }
    }

    @Override
    public void onItemClick(ItemDocument documentView) {
        onDocumentClick(documentView);
    }

}
