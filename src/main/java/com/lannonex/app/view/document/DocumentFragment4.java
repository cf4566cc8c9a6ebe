/*
 * Shows one item document on a detail screen. It gets the document from a passed object, a JSON
 * argument, a lookup through ThisApplication.findCartItem, or a network fetch by id or slug, and
 * then fills the bound EpisodeRequest view model and several RecyclerViews from it. When a
 * document is in hand, populateDocument starts the follow-up work: comments on tablet and TV,
 * related documents, categories, pictures, and a placeholder image chosen by where the main file
 * is stored. All requests go through the ApiService instance taken in onCreateView, and each
 * callback hands its subscription to addDisposable. Clicks arrive from the binding handler and
 * start playback, favorite toggling, comment posting, sharing or a PayPal redirect, and all of
 * them read the shared document field.
 */
package com.lannonex.app.view.document;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.binding.ItemDetailFragmentBinding;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.handler.CommentListener;
import com.lannonex.app.presenter.DetailPresenter2;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.EpisodeRequest;
import com.lannonex.app.utils.UsbStorageLocator;
import com.lannonex.app.view.activities.LoginActivity;
import com.lannonex.app.view.activities.VideoPlayerActivity;
import com.lannonex.app.view.activities.YoutubeActivity;
import com.lannonex.app.view.adapters.CategoryAdapter2;
import com.lannonex.app.view.adapters.CommentAdapter2;
import com.lannonex.app.view.adapters.DocumentSpecificationAdapter;
import com.lannonex.app.view.adapters.ItemPictureAdapter;
import com.lannonex.app.view.adapters.RelatedItemsAdapter;
import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import app.config.ApiUrls;
import app.model.FilterOperator;
import app.model.SettingKey;
import app.model2.FeatureValue;
import app.model2.FileUrls;
import app.model2.ItemDocument;
import app.model2.MediaFile;
import app.model2.ProductReview;

import api.request.model.DocumentReview;
import api.request.model.FilterCriteria;
import api.request.model.SearchRequest;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.HttpException;

/**
 * Implements DetailPresenter2 so the layout's handler, set to this fragment in attachPresenter,
 * routes its clicks to the on...Click methods below.
 */
public class DocumentFragment4 extends BaseFragment implements DetailPresenter2 {

    /**
     * Package-private so the static callback classes at the end can replace it after a fetch. It
     * is null until setDocument, an argument, a cache hit or a fetch supplies it, and
     * populateDocument dereferences it without a check.
     */
    ItemDocument document;
    /**
     * Inflated in onCreateView. getModel and createModel both read through it, so neither works
     * before the view is created.
     */
    private ItemDetailFragmentBinding binding;
    /**
     * Rebuilt on each populateDocument call, with the main picture first, followed by the
     * document's other pictures in their order.
     */
    private List<MediaFile> pictures;
    /**
     * Copied from the document in populateDocument and read only when the Specifications tab is
     * selected.
     */
    private List<FeatureValue> featureValues;
    private DocumentSpecificationAdapter specificationAdapter;
    private CategoryAdapter2 categoryAdapter;
    private ItemPictureAdapter pictureAdapter;
    private RelatedItemsAdapter relatedAdapter;
    private List<ItemDocument> relatedDocuments;
    private CommentAdapter2 commentAdapter;
    private List<ProductReview> comments;
    /**
     * Sent as the string "10" with the related-documents request.
     */
    private int pageSize = 10;
    private TabLayout tabLayout;
    private ApiService documentService;
    /**
     * Starts false, so the first onResume after creation does not fetch again. The view creation
     * path already loads the document.
     */
    private boolean needsRefresh = false;

    /**
     * When the user is logged in, asks the service for a redirect value for the current document
     * id and opens it in openPayPalRedirect. Otherwise it opens LoginActivity with the
     * login-fragment flag. On failure the retry Runnable calls this whole method again, so a retry
     * checks the login state a second time. It assumes document is not null.
     */
    private void requestPayPalRedirect() {
        if (ThisApplication.isLoggedIn()) {
            documentService.getPayPalRedirect(document.getId(), new ApiService.ApiCallback() {
                @Override
                public void onSuccess(Object response) {
                    // The payload is expected to be a String. openPayPalRedirect appends it to the
                    // redirect path.
                    String redirectUrl = ((ServiceResponse<String>) response).getData();
                    openPayPalRedirect(redirectUrl);
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onError(Throwable throwable) {
                    handleError(throwable, null, new Runnable() {
                        @Override
                        public void run() {
                            requestPayPalRedirect();
                        }
                    }, false);
                }
            });
        } else {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            // The same extra is used in onCommentsClick, so both paths open the login screen in
            // the same mode.
            intent.putExtra("OPEN_LOGIN_FRAGMENT_FLAG", true);
            startActivity(intent);
        }
    }

    /**
     * Sends the review id through fetchByName. On success it shows a toast and redraws the comment
     * rows. The only caller is the listener attached to commentAdapter, so the adapter is set
     * whenever this runs. Errors go to handleError with no retry action.
     */
    private void dislikeComment(String reviewId) {

        documentService.fetchByName(reviewId, new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                Toast.makeText(getContext(), getString(R.string.you_disliked_this_comment), Toast.LENGTH_LONG).show();
                commentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                handleError(throwable, null, null, false);
            }
        });
    }

    @Override
    public void onBuyClick() {
        requestPayPalRedirect();
    }

    /**
     * Loads the first page of comments for the current document and drives the model flags during
     * the request. Before the call it sets locked false, live true and subscribed false. A result
     * clears live. An empty result then sets subscribed true and locked false. A non-empty result
     * sets locked true, binds a fresh CommentAdapter2 and sets premium and description visible. An
     * error clears live and subscribed.
     */
    private void loadComments() {
        // The query is built from the document id, so nothing is requested until a document
        // exists.
        if (document == null) return;
        ((EpisodeRequest) getModel()).setLocked(false);
        ((EpisodeRequest) getModel()).setLive(true);
        ((EpisodeRequest) getModel()).setSubscribed(false);
        // Clears the old rows and notifies the adapter before the request, so the previous
        // comments are not shown while the new page loads. This is skipped when there is no list
        // or no adapter to notify.
        if (comments != null && !comments.isEmpty() && commentAdapter != null) {
            comments.clear();
            commentAdapter.notifyDataSetChanged();
        }
        documentService.searchComments(buildCommentQuery(document), new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                ((EpisodeRequest) getModel()).setLive(false);
                ServiceResponse<SearchServiceResponse<ProductReview>> res = (ServiceResponse<SearchServiceResponse<ProductReview>>) response;
                // The field now points at the server's list. The adapter built below owns this
                // list, and the next loadComments clears it.
                comments = res.getData().getResult();
                // With an empty result, no new adapter is bound. Any earlier adapter stays on
                // reviewsList with the list that was cleared above, so the view shows no rows.
                if (comments.isEmpty()) {
                    ((EpisodeRequest) getModel()).setSubscribed(true);
                    ((EpisodeRequest) getModel()).setLocked(false);
                } else {
                    ((EpisodeRequest) getModel()).setLocked(true);
                    commentAdapter = new CommentAdapter2(getContext(), comments, false);
                    // Like and dislike taps on a row pass the review's id on to likeComment or
                    // dislikeComment.
                    commentAdapter.setCommentListener(new CommentListener() {
                        @Override
                        public void onCommentLike(ProductReview document) {
                            likeComment(document.getId());
                        }

                        @Override
                        public void onCommentDislike(ProductReview document) {
                            dislikeComment(document.getId());
                        }
                    });
                    binding.reviewsList.setAdapter(commentAdapter);
                    ((EpisodeRequest) getModel()).setPremium(true).setDescriptionVisible(true);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                ((EpisodeRequest) getModel()).setLive(false);
                ((EpisodeRequest) getModel()).setSubscribed(false);
                // A temporary redirect repeats the request
                if (throwable instanceof HttpException) {
                    // code() is the HTTP status. For 307 the method starts again from the top,
                    // which resets the flags and clears the list again before the new request.
                    int responseCode = ((HttpException) throwable).code();
                    if (responseCode == 307) {
                        loadComments();
                        return;
                    }
                }
                // Every other error, including other HTTP codes, goes to handleError with no retry
                // Runnable.
                handleError(throwable, null, null, true);
            }
        });
    }

    /**
     * Builds a search for reviews whose document.id equals this document's id. The page size
     * depends on the device type: 4 for TABLET and TV, 2 for PHONE, and the request's default for
     * any other type. For example, a phone and a document with id "abc" give one filter,
     * document.id EQ abc, and size 2. onRelatedClick also uses this query for the full comments
     * screen.
     */
    private SearchRequest buildCommentQuery(ItemDocument document) {
        SearchRequest request = new SearchRequest();
        List<FilterCriteria> filterCriteria = new ArrayList<>();
        FilterCriteria documentIdFilter = new FilterCriteria();
        documentIdFilter.setField("document.id").setOperator(FilterOperator.EQ).setValue(document.getId());
        filterCriteria.add(documentIdFilter);
        request.setFilters(filterCriteria);
        switch (ThisApplication.getDeviceType()) {
            case TABLET:
                request.setSize(4);
                break;
            case TV:
                request.setSize(4);
                break;
            case PHONE:
                request.setSize(2);
                break;
        }
        return request;
    }

    /**
     * Uses a named callback class instead of an anonymous one, because the retry Runnable needs
     * the fragment and the id to repeat the same request.
     */
    final void loadDocumentById(String documentId) {
        documentService.getDocumentById(documentId, new DocumentByIdCallback(this, documentId));
    }

    /**
     * Slug version of loadDocumentById. Its callback and retry keep the slug, so a retry asks for
     * the same slug.
     */
    final void loadDocumentBySlug(String slug) {
        documentService.getDocumentBySlug(slug, new DocumentBySlugCallback(this, slug));
    }

    /**
     * Asks for up to pageSize related documents. A null payload leaves the model and list
     * unchanged. An empty list is stored on the model with setItems but binds no adapter. A
     * non-empty list also binds a new RelatedItemsAdapter to tagsList.
     */
    private void loadRelatedDocuments(String videoId) {
        documentService.getRelatedDocuments(videoId, String.valueOf(pageSize), new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                ServiceResponse<List<ItemDocument>> res = (ServiceResponse<List<ItemDocument>>) response;
                relatedDocuments = res.getData();
                if (relatedDocuments != null) {
                    ((EpisodeRequest) getModel()).setItems(relatedDocuments);
                    if (!relatedDocuments.isEmpty()) {
                        relatedAdapter = new RelatedItemsAdapter(getContext(), relatedDocuments);
                        binding.tagsList.setAdapter(relatedAdapter);
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                handleError(throwable, null, null, true);
            }
        });
    }

    /**
     * Returns the part of the metadata "id" after the last "youtube-". For example,
     * "youtube-abc123" splits into "" and "abc123" and gives "abc123". An id without that marker
     * is returned whole. The method returns null when the file, its metadata or the id is missing,
     * and the id must be a String or the cast fails.
     */
    private String getYoutubeId(MediaFile mainFile) {
        String youtubeId = null;
        if (mainFile != null && mainFile.getMetadata() != null && mainFile.getMetadata().get("id") != null) {
            String[] values = ((String) mainFile.getMetadata().get("id")).split("youtube-");
            youtubeId = values[values.length - 1];
        }
        return youtubeId;
    }

    /**
     * Chooses the main file when the user may view the document and the preview file otherwise,
     * then builds its static URL for test or live mode. This is the same rule onPlayClick uses to
     * pick the file, so the URL matches the branch that called it.
     */
    private String getVideoUrl() {
        String url = "";
        if (document.getCanView()) {
            url = FileUrls.getStaticFileUrl(document.getMainFile(), ThisApplication.isTestMode());
        }else {
            url = FileUrls.getStaticFileUrl(document.getMainPreviewFile(), ThisApplication.isTestMode());
        }
        return url;
    }

    /**
     * Returns the part of the metadata "id" after the last hyphen. For example, "vimeo-123456"
     * gives "123456" and "a-b-c" gives "c". The method returns null when the file, its metadata or
     * the id is missing.
     */
    private String getVimeoId(MediaFile mainFile) {
        String vimeoId = null;
        if (mainFile != null && mainFile.getMetadata() != null && mainFile.getMetadata().get("id") != null) {
            String[] values = ((String) mainFile.getMetadata().get("id")).split("-");
            vimeoId = values[values.length - 1];
        }
        return vimeoId;
    }

    /**
     * Sends a like for the review id. On success it shows a toast and redraws the comment rows.
     * Like dislikeComment, it is reached only from the adapter's listener, and errors get no
     * retry.
     */
    private void likeComment(String reviewId) {
        documentService.likeComment(reviewId, new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                Toast.makeText(getContext(), getString(R.string.you_liked_this_comment), Toast.LENGTH_LONG).show();
                commentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                handleError(throwable, null, null, false);
            }
        });
    }

    /**
     * Fills the screen from a document that is already present; a null document throws at the
     * first field access. On PHONE, comments wait until the Comments tab is chosen, while TABLET
     * and TV load them at once. The rest sets the bookmark icon, currency sign, categories,
     * store-type placeholder, related documents and pictures, and finally hands the whole document
     * to the model with setEpisode. Every successful fetch and every cache hit in onCreateView
     * ends here.
     */
    final void populateDocument() {
        switch (ThisApplication.getDeviceType()) {
            case TABLET:
                loadComments();
                break;
            case TV:
                loadComments();
                break;
            case PHONE:
                break;
        }
        if (document.isFavorite()) {
            binding.getViewModel().setBookmarkIcon(R.drawable.ic_bookmarked);
        } else {
            binding.getViewModel().setBookmarkIcon(R.drawable.ic_bookmark);
        }
        if (document.getCurrencySign() != null) {
            binding.getViewModel().setCurrencySign(document.getCurrencySign());
        } else {
            // A null currency sign becomes an empty string, so the bound text never shows "null".
            binding.getViewModel().setCurrencySign("");
        }
        featureValues = document.getFeatureValues();
        // The category adapter is bound only when there is at least one category. Otherwise any
        // adapter bound earlier stays on imagesList.
        if (document.getCategories() != null && !document.getCategories().isEmpty()) {
            categoryAdapter = new CategoryAdapter2(getContext(), document.getCategories());
            binding.imagesList.setAdapter(categoryAdapter);
        }
        if (document.getMainFile() != null && document.getMainFile().getStoreType() != null) {
            switch (document.getMainFile().getStoreType()) {
                case FILE_SYSTEM:
                    // The "preImageFile" metadata value is an untyped object. Writing it to JSON
                    // and reading it back with Gson turns it into a MediaFile by matching field
                    // names, and that file goes to the model with a placeholder drawable.
                    if(document.getMetadata() != null && document.getMetadata().get("preImageFile") != null){
                        Gson gson = new Gson();
                        String imageUrl = gson.toJson(document.getMetadata().get("preImageFile"));

                        Gson gson1 = new Gson();

                        MediaFile file = gson1.fromJson(imageUrl, MediaFile.class);

                        ((EpisodeRequest) getModel()).setDetails(file);
                        ((EpisodeRequest) getModel()).setIndex(R.drawable.banner_category_place_holder);
                    }
                    break;
                case YOUTUBE:
                    // YouTube files set no placeholder image.
                    break;
                case VIMEO:
                    if(document.getMainFile().getMetadata() != null &&
                            document.getMainFile().getMetadata().get("placeHolderImageLink") != null){

                        // For Vimeo, the placeholder link from the main file's metadata is loaded
                        // with Glide into the shareButton view.
                        Glide.with(getContext()).load((String) document.getMainFile().getMetadata().get("placeHolderImageLink")).into(binding.shareButton);
                    }
                    break;
            }
        }
        loadRelatedDocuments(document.getId());
        pictures = new ArrayList<>();
        if (document.getMainPicture() != null) {
            pictures.add(document.getMainPicture());
        }
        // Pictures are bound only when the document has extra pictures. A main picture on its own
        // is added to the list but no adapter shows it. The model's favorite flag records whether
        // extra pictures exist.
        if (document.getPictures() != null && !document.getPictures().isEmpty()) {
            ((EpisodeRequest) getModel()).setFavorite(true);
            for (MediaFile file : document.getPictures()) {
                pictures.add(file);
            }
            pictureAdapter = new ItemPictureAdapter(getContext(), pictures);
            binding.relatedList.setAdapter(pictureAdapter);
        } else {
            ((EpisodeRequest) getModel()).setFavorite(false);
        }
        ((EpisodeRequest) getModel()).setEpisode(document);
    }

    /**
     * Stores the value under DOCUMENT_SLUG or DOCUMENT_ID, the keys onCreateView checks. Each
     * instance carries only one of them.
     */
    public static DocumentFragment4 newInstanceByKey(DocumentKey key, String val) {
        DocumentFragment4 documentFragment = new DocumentFragment4();
        Bundle arguments = new Bundle();
        switch (key) {
            case SLUG:
                arguments.putString("DOCUMENT_SLUG", val);
                break;
            case DOCUMENT_ID:
                arguments.putString("DOCUMENT_ID", val);
                break;
        }
        documentFragment.setArguments(arguments);
        return documentFragment;
    }

    /**
     * Sets the document field directly and adds no arguments, so onCreateView takes its first
     * branch for this instance.
     */
    public static DocumentFragment4 newInstanceWithDocument(ItemDocument document) {
        DocumentFragment4 documentFragment = new DocumentFragment4();
        documentFragment.setDocument(document);
        return documentFragment;
    }

    /**
     * Same as newInstanceByKey with DOCUMENT_ID.
     */
    public static DocumentFragment4 newInstanceById(String documentId) {
        DocumentFragment4 documentFragment = new DocumentFragment4();
        Bundle arguments = new Bundle();
        arguments.putString("DOCUMENT_ID", documentId);
        documentFragment.setArguments(arguments);
        return documentFragment;
    }

    private void openPayPalRedirect(String redirectUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The address is the web API base for the current mode, then
        // "documents/v1/paypal-redirect-to-bank/", then the value from the service, opened with
        // ACTION_VIEW by whatever app handles it.
        intent.setData(Uri.parse(ApiUrls.getWebApiUrl(ThisApplication.isTestMode()) + "documents/v1/paypal-redirect-to-bank/" + redirectUrl));
        startActivity(intent);
    }

    // Plays the file from attached USB storage when it is present there
    private boolean playLocalFile(String mainFileId) {
        // The file name on the storage is the media file's id. The method returns false when no
        // storage directory is found or the file is absent, and the caller then plays the file by
        // its store type.
        UsbStorageLocator locator = UsbStorageLocator.getInstance();
        if (locator.findStorageDir() != null) {
            File videoFile = new File(locator.findStorageDir().getAbsolutePath(), mainFileId);
            if (videoFile.exists()) {
                Intent i = new Intent(getContext(), VideoPlayerActivity.class);
                i.putExtra("USB_FILE_NAME", mainFileId);
                startActivity(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a new adapter each time it is called, which happens on every selection of the
     * Specifications tab.
     */
    private void showSpecifications(final List<FeatureValue> specifications) {
        specificationAdapter = new DocumentSpecificationAdapter(getContext(), specifications);
        binding.optionsList.setAdapter(specificationAdapter);
    }

    /**
     * The order matters here. The binding is inflated first because getModel reads through it, and
     * the view model is used right after setupScreen, so one must be bound by then. The document
     * is then taken from four sources in turn: the document field, a DOCUMENT_MODEL JSON argument,
     * a DOCUMENT_ID argument, or a DOCUMENT_SLUG argument. A cache hit populates the screen at
     * once, and a miss starts a fetch whose callback calls populateDocument.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ItemDetailFragmentBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        setupScreen(DocumentFragment4.class.getName());
        sendEvent(UiEvent.SET_ACTIVITY_TITLE, "");
        documentService = RemoteApiImpl.getInstance();
        binding.getViewModel().setCurrencySign("");
        if (document != null) {
            // A copy found by findCartItem for the same id replaces the passed object and fills
            // the screen without a request.
            if (ThisApplication.findCartItem(this.document.getId()) != null) {
                this.document = ThisApplication.findCartItem(this.document.getId());
                populateDocument();
            } else {
                // No cached copy, so a fresh copy is fetched. Meanwhile the placeholder is taken
                // from the passed document, so the banner is not empty while the request runs.
                loadDocumentById(document.getId());
                if (document.getMainFile() != null) {
                    switch (document.getMainFile().getStoreType()) {
                        case FILE_SYSTEM:
                            if(document.getMetadata() != null && document.getMetadata().get("preImageFile") != null){
                                Gson gson = new Gson();
                                String imageUrl = gson.toJson(document.getMetadata().get("preImageFile"));

                                Gson gson1 = new Gson();

                                MediaFile file = gson1.fromJson(imageUrl, MediaFile.class);

                                ((EpisodeRequest) getModel()).setDetails(file);
                                ((EpisodeRequest) getModel()).setIndex(R.drawable.banner_category_place_holder);
                            }
                            break;
                        case YOUTUBE:
                            break;
                        case VIMEO:
                            if(document.getMainFile().getMetadata() != null &&
                                    document.getMainFile().getMetadata().get("placeHolderImageLink") != null){
                                Glide.with(getContext()).load((String) document.getMainFile().getMetadata().get("placeHolderImageLink")).into(binding.shareButton);
                            }
                            break;
                    }
                }
            }
        } else if (getArguments() != null) {
            if (getArguments().getString("DOCUMENT_MODEL") != null) {
                // The argument holds the document as JSON. It is parsed, stored with addCartItem,
                // shown in the model at once, and also fetched again by id so the screen ends up
                // with the server's copy.
                document = new Gson().fromJson(getArguments().getString("DOCUMENT_MODEL"), ItemDocument.class);
                ThisApplication.addCartItem(document);
                if (document != null) {
                    loadDocumentById(document.getId());
                    ((EpisodeRequest) getModel()).setEpisode(document);
                    if (document.getMainFile() != null) {
                        switch (document.getMainFile().getStoreType()) {
                            case FILE_SYSTEM:
                                if(document.getMetadata() != null && document.getMetadata().get("preImageFile") != null){
                                    Gson gson = new Gson();
                                    String imageUrl = gson.toJson(document.getMetadata().get("preImageFile"));

                                    Gson gson1 = new Gson();

                                    MediaFile file = gson1.fromJson(imageUrl, MediaFile.class);

                                    ((EpisodeRequest) getModel()).setDetails(file);
                                    ((EpisodeRequest) getModel()).setIndex(R.drawable.banner_category_place_holder);
                                }
                                break;
                            case YOUTUBE:
                                break;
                            case VIMEO:
                                if(document.getMainFile().getMetadata() != null &&
                                        document.getMainFile().getMetadata().get("placeHolderImageLink") != null){
                                    Glide.with(getContext()).load((String) document.getMainFile().getMetadata().get("placeHolderImageLink")).into(binding.shareButton);
                                }
                                break;
                        }
                    }
                }
            } else if (getArguments().getString("DOCUMENT_ID") != null) {
                document = ThisApplication.findCartItem(getArguments().getString("DOCUMENT_ID"));
                if (document != null) {
                    populateDocument();
                } else {
                    loadDocumentById(getArguments().getString("DOCUMENT_ID"));
                }
            } else if (getArguments().getString("DOCUMENT_SLUG") != null) {
                // The slug is passed to the same findCartItem lookup used for ids. On a miss it is
                // fetched with the slug endpoint.
                document = ThisApplication.findCartItem(getArguments().getString("DOCUMENT_SLUG"));
                if (document != null) {
                    populateDocument();
                } else {
                    loadDocumentBySlug(getArguments().getString("DOCUMENT_SLUG"));
                }
            }
        }
        // Comments and specifications scroll vertically, while tags, images and related pictures
        // scroll horizontally.
        binding.reviewsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.optionsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.tagsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        binding.imagesList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.relatedList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.relatedList.setNestedScrollingEnabled(false);
        binding.imagesList.setNestedScrollingEnabled(false);
        binding.relatedList.setHasFixedSize(true);
        tabLayout = binding.tabs;
        // The first tab is selected before the listener is added, so this selection does not run
        // onTabSelected. The visibility for the first tab is set directly just below.
        tabLayout.getTabAt(0).select();
        // The null check covers layouts where this view is absent.
        if (binding.descriptionLayout != null) {
            binding.ratingLayout.setVisibility(View.GONE);
            binding.descriptionLayout.setVisibility(View.VISIBLE);
            binding.ratingLayout.setVisibility(View.GONE);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            // Tabs are matched by their label text, compared without case to the description,
            // specifications and comments strings. Their order in the layout therefore does not
            // matter, but a label that differs from those strings matches no branch. The
            // Description and Comments tabs switch layout visibility directly. The Specifications
            // tab instead sets view-model flags, and calls setAdult(true) on the model when there
            // are no feature values to show.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getText().toString().toLowerCase().equals(getString(R.string.description).toLowerCase())) {
                    if (binding.getViewModel() != null) {
                        binding.descriptionLayout.setVisibility(View.VISIBLE);
                        binding.ratingLayout.setVisibility(View.GONE);
                        binding.infoLayout.setVisibility(View.GONE);
                    }
                }else if (tab.getText().toString().toLowerCase().equals(getString(R.string.specifications).toLowerCase())) {
                    if (binding.getViewModel() != null) {
                        if (featureValues != null && !featureValues.isEmpty()){
                            showSpecifications(featureValues);
                        }else {
                            ((EpisodeRequest) getModel()).setAdult(true);
                        }
                        binding.getViewModel().setDescriptionVisible(false);
                        binding.getViewModel().setPremium(false);
                        binding.getViewModel().setSpecificationsVisible(true);
                    }
                }else if (tab.getText().toString().toLowerCase().equals(getString(R.string.comments).toLowerCase())) {
                    if (binding.getViewModel() != null) {
                        // Comments are requested again on every selection of this tab. On PHONE
                        // this is the only path that loads them.
                        loadComments();
                        binding.descriptionLayout.setVisibility(View.GONE);
                        binding.ratingLayout.setVisibility(View.GONE);
                        binding.infoLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        return rootView;
    }

    /**
     * The model's watched flag acts as an in-flight guard. It is set before the request and
     * cleared on success or error, so taps while a toggle is pending do nothing. The server
     * replies with a Boolean. Only true flips the local favorite flag, icon and toast, and false
     * leaves everything as it was. The retry Runnable runs this whole method again after the guard
     * has been cleared.
     */
    @Override
    public void onFavoriteClick() {
        if (document != null && document.getId() != null && !((EpisodeRequest) getModel()).getWatched()) {
            ((EpisodeRequest) getModel()).setWatched(true);
            documentService.toggleFavorite(document.getId(), new ApiService.ApiCallback() {

                @Override
                public void onSuccess(Object response) {
                    ((EpisodeRequest) getModel()).setWatched(false);
                    ServiceResponse<Boolean> res = (ServiceResponse<Boolean>) response;
                    if (res.getData()) {
                        if (document.isFavorite()) {
                            document.setFavorite(false);
                            binding.getViewModel().setBookmarkIcon(R.drawable.ic_bookmark);
                            Toast.makeText(getContext(), getString(R.string.document_removed_to_favorite), Toast.LENGTH_LONG).show();
                        } else {
                            document.setFavorite(true);
                            binding.getViewModel().setBookmarkIcon(R.drawable.ic_bookmarked);
                            Toast.makeText(getContext(), getString(R.string.document_added_to_favorite), Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onError(Throwable throwable) {
                    ((EpisodeRequest) getModel()).setWatched(false);
                    handleError(throwable, null, new Runnable() {
                        @Override
                        public void run() {
                            onFavoriteClick();
                        }
                    }, false);
                }
            });
        }
    }

    @Override
    public void onMoreReviewsClick() {
        // Hiding the keyboard is best effort, and any exception is ignored so it never blocks
        // sending.
        try {
            toggleKeyboard(false, binding.searchInput);
        } catch (Exception e) {
        }
        // Text that is null or empty is refused with a toast. Otherwise the text is sent as a
        // DocumentReview tied to the current document id, and the field is cleared on success. The
        // retry reads the field again, so it sends whatever the field holds at that moment.
        if (binding.getViewModel().getComment() != null && !binding.getViewModel().getComment().equals("")) {
            Toast.makeText(getContext(), getString(R.string.sending_comment), Toast.LENGTH_SHORT).show();
            DocumentReview review = new DocumentReview();
            review.setComment(binding.getViewModel().getComment()).setDocumentId(document.getId());
            documentService.submitForm(review, new ApiService.ApiCallback() {
                @Override
                public void onSuccess(Object response) {
                    binding.getViewModel().setComment("");
                    Toast.makeText(getContext(), getString(R.string.comment_sent), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onError(Throwable throwable) {
                    handleError(throwable, null, new Runnable() {
                        @Override
                        public void run() {
                            onMoreReviewsClick();
                        }
                    }, false);
                }
            });
        } else {
            Toast.makeText(getContext(), getString(R.string.please_enter_comment), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends a like for the whole document by id and shows a toast on success. Errors go to
     * handleError with no retry. It assumes document is not null.
     */
    @Override
    public void onReviewsClick() {
        documentService.likeDocument(document.getId(), new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                Toast.makeText(getContext(), getString(R.string.you_liked_this_item), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                handleError(throwable, null, null, true);
            }
        });
    }

    /**
     * Sends the document id through fetchGenre and, on success, shows the you_disliked_this_item
     * string. Errors get no retry.
     */
    @Override
    public void onTagsClick() {
        documentService.fetchGenre(document.getId(), new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                Toast.makeText(getContext(), getString(R.string.you_disliked_this_item), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                handleError(throwable, null, null, true);
            }
        });
    }

    @Override
    protected void restoreModel(BaseModel model) {

    }

    /**
     * Every cast to EpisodeRequest in this class relies on createModel having bound an
     * EpisodeRequest here.
     */
    @Override
    protected BaseModel getModel() {
        return binding.getViewModel();
    }

    @Override
    protected void attachPresenter() {
        binding.setHandler(this);
    }

    /**
     * Runs the base loading and then always reports true.
     */
    @Override
    public boolean loadData() {
        super.loadData();
        return true;
    }

    /**
     * Builds the view model with placeholder drawables and binds it, so binding must already be
     * inflated. The banner and description strings are taken from sessionData only when both the
     * map and the key are present, and are converted with String.valueOf. When a key is missing,
     * the model keeps its default for that field.
     */
    @Override
    protected void createModel() {
        EpisodeRequest model = new EpisodeRequest();
        model.setPlaceHolderImage(R.drawable.black_item_place_holder);
        model.setDuration(R.drawable.black_item_banner_place_holder);
        // The favourite icon is bound from the first frame, before the document has loaded.
        model.setBookmarkIcon(R.drawable.ic_bookmark);

        if (ThisApplication.sessionData != null && ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_DOCUMENT_MOBILE_BANNER) != null) {
            model.setBanner(String.valueOf(ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_DOCUMENT_MOBILE_BANNER)));
        }

        if (ThisApplication.sessionData != null && ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_DOCUMENT_MAIN_IMAGE) != null) {
            model.setDescription(String.valueOf(ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_DOCUMENT_MAIN_IMAGE)));
        }

        binding.setViewModel(model);
    }

    @Override
    public void onPermissionResult(String message, boolean required) {
    }

    /**
     * Does nothing unless there is a document and its view permission is known. With permission it
     * plays the main file, and without permission it plays the preview file. A copy on USB storage
     * is tried first. Otherwise the store type decides: FILE_SYSTEM passes a streaming URL,
     * YOUTUBE opens YoutubeActivity with the id after "youtube-", and VIMEO passes the id after
     * the last hyphen to VideoPlayerActivity. A missing file shows a toast instead.
     */
    @Override
    public void onPlayClick() {
        if (document != null && document.getCanView() != null) {
            if (document.getCanView()) {
                if (document.getMainFile() != null) {
                    if (!playLocalFile(document.getMainFile().getId())) {
                        switch (document.getMainFile().getStoreType()) {

                            case FILE_SYSTEM:
                                Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                                intent.putExtra("VIDEO_URL", getVideoUrl());
                                startActivity(intent);
                                break;
                            case YOUTUBE:
                                Intent ytIntent = new Intent(getContext(), YoutubeActivity.class);
                                ytIntent.putExtra("VIDEO_ID", getYoutubeId(document.getMainFile()));
                                startActivity(ytIntent);
                                break;
                            case VIMEO:
                                Intent vImeoIntent = new Intent(getContext(), VideoPlayerActivity.class);
                                vImeoIntent.putExtra("VIMEO_VIDEO_ID", getVimeoId(document.getMainFile()));
                                startActivity(vImeoIntent);
                                break;
                        }
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.no_video_found), Toast.LENGTH_LONG).show();
                }
            }else {
                if (document.getMainPreviewFile() != null) {
                    if (!playLocalFile(document.getMainPreviewFile().getId())) {
                        switch (document.getMainPreviewFile().getStoreType()) {
                            case FILE_SYSTEM:
                                Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                                intent.putExtra("VIDEO_URL", getVideoUrl());
                                startActivity(intent);
                                break;
                            case YOUTUBE:
                                Intent ytIntent = new Intent(getContext(), YoutubeActivity.class);
                                ytIntent.putExtra("VIDEO_ID", getYoutubeId(document.getMainPreviewFile()));
                                startActivity(ytIntent);
                                break;
                            case VIMEO:
                                Intent vImeoIntent = new Intent(getContext(), VideoPlayerActivity.class);
                                vImeoIntent.putExtra("VIMEO_VIDEO_ID", getVimeoId(document.getMainPreviewFile()));
                                startActivity(vImeoIntent);
                                break;
                        }
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.no_video_found), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Chooses which argument key newInstanceByKey writes.
     */
    public enum DocumentKey {
        SLUG, DOCUMENT_ID;
    }

    /**
     * Returns this so it can be chained after construction. The field is read when the view is
     * created, so setting it later does not redraw the screen by itself.
     */
    public DocumentFragment4 setDocument(ItemDocument document) {
        this.document = document;
        return this;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets the flag that onResume consumes, so the document is fetched again at most once for each
        // call here.
        needsRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            // The flag is cleared before the fetch, so a failed fetch does not trigger another one
            // on the next onResume.
            needsRefresh = false;
            if (document != null && document.getId() != null) {
                loadDocumentById(document.getId());
            }
        }
    }

    /**
     * Opens the full comments screen with the same filter and page size as buildCommentQuery,
     * together with the current document.
     */
    @Override
    public void onRelatedClick() {
        if (document != null) {
            pushFragment(CommentsFragment2.newInstanceWithModel(buildCommentQuery(document), document));
        }
    }

    /**
     * Hides the keyboard on a best-effort basis. When authenticated, it opens the add-comment
     * screen for this document's id, and otherwise it opens the login screen in login-fragment
     * mode.
     */
    @Override
    public void onCommentsClick() {
        try {
            toggleKeyboard(false, binding.searchInput);
        } catch (Exception e) {
        }
        if (ThisApplication.isAuthenticated()) {
            pushFragment(AddDocumentCommentFragment.newInstance(document.getId()));
        } else {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.putExtra("OPEN_LOGIN_FRAGMENT_FLAG", true);
            startActivity(intent);
        }
    }

    @Override
    public void onSubscribeClick() {
        pushFragment(SubscriptionsFragment.newInstance());
    }

    /**
     * Shares the share-text setting, a newline, and the website URL for the current mode followed
     * by "document/" and the slug. For example, the text "Watch this" and the slug "my-doc" give
     * "Watch this", then a newline, then the base URL with "document/my-doc". When the setting,
     * the document or the slug is missing, nothing happens.
     */
    @Override
    public void onShareClick() {
        if (ThisApplication.sessionData != null && ThisApplication.sessionData.get(SettingKey.SHARE_TEXT) != null && document != null && document.getSlug() != null) {
            String shareText = String.valueOf(ThisApplication.sessionData.get(SettingKey.SHARE_TEXT)) + "\n" + ApiUrls.getWebsiteUrl(ThisApplication.isTestMode()) + "document/" + document.getSlug();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            startActivity(shareIntent);
        }
    }

    // The landscape layout binds the favorite and share views under these two names.
    @Override
    public void onWatchlistClick() {
        onFavoriteClick();
    }

    @Override
    public void onBackClick() {
        onShareClick();
    }

    /**
     * Runs the by-id fetch again for the fragment and id held by the failed callback, so
     * handleError can retry without a reference to the fragment of its own.
     */
    static class RetryDocumentById implements Runnable {
        final DocumentByIdCallback callback;

        RetryDocumentById(DocumentByIdCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.fragment.loadDocumentById(callback.documentId);
        }
    }

    /**
     * Static so it holds the fragment only through its own field. On success it replaces the
     * fragment's document with the server copy and stores it with addCartItem, which onCreateView
     * consults through findCartItem before fetching. It then fills the screen through
     * populateDocument.
     */
    static class DocumentByIdCallback implements ApiService.ApiCallback {
        final DocumentFragment4 fragment;
        final String documentId;

        DocumentByIdCallback(DocumentFragment4 fragment, String documentId) {
            this.fragment = fragment;
            this.documentId = documentId;
        }

        @Override
        public void onSuccess(Object response) {
            ServiceResponse<ItemDocument> res = (ServiceResponse<ItemDocument>) response;
            fragment.document = res.getData();
            ThisApplication.addCartItem(fragment.document);
            fragment.populateDocument();
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            fragment.addDisposable(disposable);
        }

        @Override
        public void onError(Throwable throwable) {
            // Busy is cleared before the error is handed on, so the indicator stops even when the
            // user retries.
            fragment.getModel().setBusy(false);
            fragment.handleError(throwable, null, new RetryDocumentById(this), false);
        }
    }

    /**
     * Same as RetryDocumentById, but it repeats the slug request.
     */
    static class RetryDocumentBySlug implements Runnable {
        final DocumentBySlugCallback callback;

        RetryDocumentBySlug(DocumentBySlugCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.fragment.loadDocumentBySlug(callback.slug);
        }
    }

    /**
     * Slug version of DocumentByIdCallback. Success replaces, stores and populates the document in
     * the same way.
     */
    static class DocumentBySlugCallback implements ApiService.ApiCallback {
        final DocumentFragment4 fragment;
        final String slug;

        DocumentBySlugCallback(DocumentFragment4 fragment, String slug) {
            this.fragment = fragment;
            this.slug = slug;
        }

        @Override
        public void onSuccess(Object response) {
            ServiceResponse<ItemDocument> res = (ServiceResponse<ItemDocument>) response;
            fragment.document = res.getData();
            ThisApplication.addCartItem(fragment.document);
            fragment.populateDocument();
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            fragment.addDisposable(disposable);
        }

        @Override
        public void onError(Throwable throwable) {
            // Clears busy before handing the error on, in the same way as the by-id callback, with
            // a retry that asks for the same slug.
            fragment.getModel().setBusy(false);
            fragment.handleError(throwable, null, new RetryDocumentBySlug(this), false);
        }
    }
}
