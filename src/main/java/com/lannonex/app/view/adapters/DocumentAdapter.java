/*
 * Lists ItemDocument rows through DeliveryViewModel and opens a detail fragment when a row is
 * tapped. The adapter is each row binding's handler. onItemClick forwards to onDocumentClick,
 * which picks one of four document fragments by document type and posts it through Analytics under
 * UiEvent.PUSH_FRAGMENT. Binding the last row while hasMore is true calls the load-more listener,
 * and addDocuments grows the same list the adapter reads from.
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
import com.lannonex.app.binding.DetailBaseBinding;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.handler.DocumentListener;
import com.lannonex.app.listeners.LoadMoreListener;
import com.lannonex.app.address.DeliveryViewModel;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.document.DocumentFragment;
import com.lannonex.app.view.document.DocumentFragment2;
import com.lannonex.app.view.document.DocumentFragment3;
import com.lannonex.app.view.document.DocumentFragment4;

import app.model2.ItemDocument;
import app.model.SettingKey;
import shared.messaging.bus.Analytics;

import java.util.HashMap;
import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder> implements DocumentListener {

    private Context context;
    /**
     * This is the caller's list itself, not a copy. addDocuments, getDocuments and binding all
     * work on this one object.
     */
    private List<ItemDocument> documents;
    private LoadMoreListener loadMoreListener;
    /**
     * Only the constructor sets this, so the load-more trigger stays on or off for this adapter's
     * life.
     */
    private boolean hasMore;

    public DocumentAdapter(Context context, List<ItemDocument> documents, boolean hasMore) {
        this.context = context;
        this.documents = documents;
        this.hasMore = hasMore;
    }

    public class DocumentViewHolder extends RecyclerView.ViewHolder {
        private DetailBaseBinding binding;

        public DocumentViewHolder(DetailBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Appends without notifying RecyclerView. The caller must report the inserted range, for
     * example notifyItemRangeInserted starting at the old size, before the new rows appear.
     */
    public void addDocuments(List<ItemDocument> newList) {
        documents.addAll(newList);
    }

    /**
     * Returns the live list, not a copy, so changes made through it show on the next bind.
     */
    public List<ItemDocument> getDocuments() {
        return documents;
    }

    @NonNull
    @Override
    public DocumentAdapter.DocumentViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final DetailBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_document, parent, false);
        binding.setHandler(this);
        DocumentViewHolder documentViewHolder = new DocumentViewHolder(binding);
        return documentViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final DocumentAdapter.DocumentViewHolder holder, final int position) {

        if (hasMore) {
            // Example: with 20 documents, binding position 19 calls onLoadMore. When hasMore is
            // true, loadMoreListener must already be set.
            if (position == (documents.size() - 1)) {
                loadMoreListener.onLoadMore();
            }
        }
        // The image setting is used only when sessionData exists and holds that key. Otherwise the
        // note is left unset instead of becoming the text "null".
        if (ThisApplication.sessionData != null && ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_DOCUMENT_MAIN_IMAGE) != null) {
            final DetailBaseBinding binding = holder.binding;
            DeliveryViewModel adsViewModel = new DeliveryViewModel(context);
            adsViewModel.setDelivery(documents.get(position));
            adsViewModel.setDays(R.drawable.item_place_holder);
            adsViewModel.setNote(ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_DOCUMENT_MAIN_IMAGE) + "");
            binding.setItem(adsViewModel);
        } else {
            final DetailBaseBinding binding = holder.binding;
            DeliveryViewModel productViewModel = new DeliveryViewModel(context);
            productViewModel.setDelivery(documents.get(position));
            productViewModel.setDays(R.drawable.item_place_holder);
            binding.setItem(productViewModel);
        }
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    @Override
    public void onDocumentClick(ItemDocument documentView) {

        HashMap documentData = new HashMap<>();
        // A null type opens nothing. A type outside these four cases also matches no branch, so
        // nothing is posted.
        if (documentView.getDocumentType() != null) {
            switch (documentView.getDocumentType()) {
                case CAPSULE:
                    // CAPSULE passes only the id here, while the favorites list passes the whole
                    // document for the same type.
                    documentData.put(UiEvent.PUSH_FRAGMENT, DocumentFragment2.newInstanceById(documentView.getId()));
                    Analytics.getInstance().post(documentData, MainActivity.class.getSimpleName());
                    break;
                case APP:
                    documentData.put(UiEvent.PUSH_FRAGMENT, DocumentFragment.newInstanceById(documentView.getId()));
                    Analytics.getInstance().post(documentData, MainActivity.class.getSimpleName());
                    break;
                case VIDEO:
                    documentData.put(UiEvent.PUSH_FRAGMENT, DocumentFragment4.newInstanceById(documentView.getId()));
                    Analytics.getInstance().post(documentData, MainActivity.class.getSimpleName());
                    break;
                case HTML_GAME:
                    // HTML_GAME uses newInstanceForDocument with the id, unlike the other three
                    // types, which use newInstanceById.
                    documentData.put(UiEvent.PUSH_FRAGMENT, DocumentFragment3.newInstanceForDocument(documentView.getId()));
                    Analytics.getInstance().post(documentData, MainActivity.class.getSimpleName());
                    break;
            }
        }
    }

    @Override
    public void onItemClick(ItemDocument documentView) {
        // The layout can call either onItemClick or onDocumentClick, and both open the same
        // fragment.
        onDocumentClick(documentView);
    }

    // DocumentListener members that this row's layouts do not call.
    @Override
    public void onItemAction(ItemDocument document) {}

    @Override
    public void onItemClicked(ItemDocument document) {}

    @Override
    public void onItemFooterClicked(ItemDocument document) {}

    @Override
    public void openItem(ItemDocument document) {}

    public void onDocumentLongClick(ItemDocument productView) {

    }

    /**
     * Must be called before the last row is bound whenever hasMore is true.
     */
    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

}
