/*
 * Binds ItemDocument entries into rows and routes each row's taps either to a document screen or
 * to video playback. Each bind creates a CartItemViewModel holding the document, a placeholder
 * drawable and the main-image setting read from ThisApplication.sessionData. Opening a document
 * posts a PUSH_FRAGMENT event to the Analytics bus for MainActivity, carrying a DocumentFragment4
 * built from the document id. Playing picks the full file when getCanView() is true and the
 * preview file otherwise. It then starts VideoPlayerActivity with either a static file URL or a
 * Vimeo id, depending on that file's store type.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.address.CartItemViewModel;
import com.lannonex.app.binding.CartSummaryFragmentBinding;
import com.lannonex.app.handler.DocumentListener;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.activities.VideoPlayerActivity;
import com.lannonex.app.view.document.DocumentFragment4;

import app.model.SettingKey;
import app.model2.FileUrls;
import app.model2.ItemDocument;
import app.model2.MediaFile;

import androidx.databinding.DataBindingUtil;

import shared.messaging.bus.Analytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentsAdapter extends RecyclerView.Adapter<DocumentsAdapter.DocumentViewHolder> implements DocumentListener {
    private List<ItemDocument> documents;
    private Context context;

    public class DocumentViewHolder extends RecyclerView.ViewHolder {
        private CartSummaryFragmentBinding binding;

        public DocumentViewHolder(CartSummaryFragmentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public DocumentsAdapter(Context context, List<ItemDocument> documents) {
        this.context = context;
        this.documents = documents;
    }

    @Override
    public void onBindViewHolder(DocumentViewHolder holder, int position) {
        CartSummaryFragmentBinding listItemBinding = holder.binding;
        CartItemViewModel cartItemViewModel = new CartItemViewModel(context);
        cartItemViewModel.setItem(documents.get(position));
        // setQuantity receives a drawable resource id, the placeholder image for the row.
        cartItemViewModel.setQuantity(R.drawable.item_place_holder);
        // sessionData must be non-null here, because unlike RelatedItemsAdapter there is no check.
        // A missing setting becomes the text "null" through String.valueOf.
        cartItemViewModel.setSku(String.valueOf(ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_DOCUMENT_MAIN_IMAGE)));
        listItemBinding.setShippingAddress(cartItemViewModel);

    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CartSummaryFragmentBinding documentBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_holder_capsule_sub_document, parent, false);
        // The adapter is the layout's order view model, so the row's bound click handlers call
        // back into the DocumentListener methods below.
        documentBinding.setOrderViewModel(this);
        return new DocumentViewHolder(documentBinding);
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    // The card opens the document; the footer (landscape: action) plays it.
    @Override
    public void onItemClicked(ItemDocument document) {
        onDocumentClick(document);
    }

    @Override
    public void openItem(ItemDocument document) {
        onDocumentClick(document);
    }

    @Override
    public void onItemFooterClicked(ItemDocument document) {
        onPlayVideo(document);
    }

    @Override
    public void onItemAction(ItemDocument document) {
        onPlayVideo(document);
    }

    // Not called by this row's layouts.
    @Override
    public void onItemClick(ItemDocument document) {}

    /**
     * The canView flag decides whether the main file or the preview file is played. A null file
     * shows the no_video_found toast, and a store type other than FILE_SYSTEM or VIMEO matches no
     * case and starts nothing. Example: canView is false and the preview file is VIMEO with
     * metadata id "a-b-123", so the player starts with VIMEO_VIDEO_ID "123".
     */
    public void onPlayVideo(ItemDocument document) {
        if ( document.getCanView()) {
            if (document.getMainFile() != null) {
                switch (document.getMainFile().getStoreType()) {
                    case FILE_SYSTEM:
                        // getDocumentUrl applies the same canView choice, so the URL points at the
                        // file whose store type was just checked.
                        Intent intent = new Intent(context, VideoPlayerActivity.class);
                        intent.putExtra("VIDEO_URL", getDocumentUrl(document));
                        context.startActivity(intent);
                        break;
                    case VIMEO:
                        Intent intentShowVideo = new Intent(context, VideoPlayerActivity.class);
                        intentShowVideo.putExtra("VIMEO_VIDEO_ID", getVimeoIdFromMetadata(document.getMainFile()));
                        context.startActivity(intentShowVideo);
                        break;
                }
            } else {
                Toast.makeText(context, context.getString(R.string.no_video_found), Toast.LENGTH_LONG).show();
            }
        } else {
            if (document.getMainPreviewFile() != null) {
                switch (document.getMainPreviewFile().getStoreType()) {
                    case FILE_SYSTEM:
                        Intent intent = new Intent(context, VideoPlayerActivity.class);
                        intent.putExtra("VIDEO_URL", getDocumentUrl(document));
                        context.startActivity(intent);
                        break;
                    case VIMEO:
                        Intent intentShowVideo = new Intent(context, VideoPlayerActivity.class);
                        intentShowVideo.putExtra("VIMEO_VIDEO_ID", getVimeoIdFromMetadata(document.getMainPreviewFile()));
                        context.startActivity(intentShowVideo);
                        break;
                }
            } else {
                Toast.makeText(context, context.getString(R.string.no_video_found), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Only the document id is passed to DocumentFragment4. The bus call names MainActivity as the
     * receiver of the PUSH_FRAGMENT entry.
     */
    @Override
    public void onDocumentClick(ItemDocument document) {
        Map<UiEvent, Object> containerMap = new HashMap<>();
        containerMap.put(UiEvent.PUSH_FRAGMENT, DocumentFragment4.newInstanceById(document.getId()));
        Analytics.getInstance().post(containerMap, MainActivity.class.getSimpleName());
    }

    private String getDocumentUrl(ItemDocument document) {
        // Returns null when the document is null or when the file matching its canView flag is
        // missing. ThisApplication's test-mode flag is passed on to FileUrls with the file.
        String url = null;
        if (document != null) {
            if (document.getCanView() && document.getMainFile()!= null) {
                url = FileUrls.getStaticFileUrl(document.getMainFile(), ThisApplication.isTestMode());
            } else if (!document.getCanView() && document.getMainPreviewFile() != null) {
                // Play only public preview documents
                url = FileUrls.getStaticFileUrl(document.getMainPreviewFile(), ThisApplication.isTestMode());
            }
        }
        return url;
    }

    // The Vimeo id is the last dash-separated part of the metadata "id"
    private String getVimeoIdFromMetadata(MediaFile mediaFile) {
        // Returns null when the file, its metadata or the "id" entry is missing. The cast requires
        // that entry to be a String. An id with no dash is returned whole, because split yields a
        // single part; for example, "x-42" splits to ["x", "42"] and gives "42".
        String vimeoId = null;
        if (mediaFile != null && mediaFile.getMetadata() != null && mediaFile.getMetadata().get("id") != null) {
            String[] vimeoIdParts = ((String)mediaFile.getMetadata().get("id")).split("-");
            vimeoId = vimeoIdParts[vimeoIdParts.length - 1];
        }
        return vimeoId;
    }
}
