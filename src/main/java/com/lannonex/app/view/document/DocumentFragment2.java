/*
 * Shows one document on screen. onCreateView gets the document from a preset object, a JSON
 * argument, or an id or slug; an id or slug is first tried with ThisApplication.findCartItem and
 * otherwise fetched through the two callback classes. bindDocument then fills in the bookmark
 * icon, pictures, banner, sub-items and related list, and on tablets and TV the comments. State is
 * shared through the document field, the ListingModel returned by getModel and the adapters, and
 * each request's Disposable goes to addDisposable. The click handlers toggle favourites, post and
 * like comments, share a slug link and start playback, trying USB storage before streaming.
 */
package com.lannonex.app.view.document;

import android.content.Intent;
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
import com.lannonex.app.binding.CapsuleFragmentBinding;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.viewmodel.CapsuleViewModel;
import com.lannonex.app.handler.CommentListener;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.event.DeviceType;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.ListingModel;
import com.lannonex.app.utils.UsbStorageLocator;
import com.lannonex.app.view.activities.LoginActivity;
import com.lannonex.app.view.activities.VideoPlayerActivity;
import com.lannonex.app.view.activities.YoutubeActivity;
import com.lannonex.app.view.adapters.CommentAdapter2;
import com.lannonex.app.view.adapters.DocumentsAdapter;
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
import java.util.List;

import retrofit2.HttpException;

/**
 * attachPresenter hands this fragment to the binding as its view model.
 */
public class DocumentFragment2 extends BaseFragment implements CapsuleViewModel {
    /**
     * Inflated in onCreateView. getModel reads this binding's item, so anything that calls
     * getModel needs both the binding and its ListingModel in place.
     */
    private CapsuleFragmentBinding binding;

    /**
     * Chooses which argument key newInstanceByKey writes: SLUG goes under "DOCUMENT_SLUG" and
     * DOCUMENT_ID under "DOCUMENT_ID".
     */
    public enum DocumentKey {
        SLUG,
        DOCUMENT_ID
    }

    private RelatedItemsAdapter relatedAdapter;
    /**
     * Set in onPause and cleared in onResume, so only a resume that follows a pause refetches the
     * document. The first resume after creation sees false and loads nothing extra.
     */
    private boolean reloadOnResume = false;
    private ItemPictureAdapter pictureAdapter;
    private DocumentsAdapter subItemsAdapter;
    /**
     * Holds the list last returned by searchComments. The current commentsAdapter was built on
     * this same list, and loadComments clears it before a new search.
     */
    private List<ProductReview> comments;
    private List<FeatureValue> featureValues;
    private List<MediaFile> pictures;
    /**
     * Package-private so DocumentByIdCallback and DocumentBySlugCallback can store the loaded
     * document. bindDocument and most click handlers assume it is non-null.
     */
    ItemDocument document;
    private List<ItemDocument> relatedDocuments;
    private CommentAdapter2 commentsAdapter;
    private TabLayout tabLayout;
    /**
     * Passed to getRelatedDocuments as the string "10".
     */
    private int pageSize = 10;
    /**
     * Set from RemoteApiImpl.getInstance() in onCreateView before any load. Every load method uses
     * it directly, so that assignment must already have happened.
     */
    private ApiService dataService;



    /**
     * The reply goes to DocumentByIdCallback, which stores it in document and calls bindDocument.
     * This method is also the retry target of that callback's errors and the reload that onResume
     * triggers.
     */
    final void loadDocumentById(String id) {
        dataService.
                getDocumentById(
                        id,
                        new DocumentByIdCallback(this,id));
    }

    /**
     * Works like loadDocumentById but looks the document up by slug. DocumentBySlugCallback's
     * retry calls back here with the same slug.
     */
    final void loadDocumentBySlug(String slug) {
        dataService.
                getDocumentBySlug(
                        slug,
                        new DocumentBySlugCallback(DocumentFragment2.this,slug));
    }

    /**
     * Requests pageSize related documents. The list is put on the model even when it is empty, but
     * the horizontal adapter on recyclerViewC is replaced only when there is at least one item.
     */
    private void loadRelatedDocuments(String id) {
        dataService.
                getRelatedDocuments(
                        id,
                        String.valueOf(pageSize),
                        new ApiService.ApiCallback<ServiceResponse<List<ItemDocument>>>() {
                            @Override
                            public void onSuccess(ServiceResponse<List<ItemDocument>> listServiceResponse) {
                                relatedDocuments = listServiceResponse.getData();
                                if (relatedDocuments != null) {
                                    ((ListingModel)getModel()).setItems(relatedDocuments);
                                    if (!relatedDocuments.isEmpty()) {
                                        relatedAdapter = new RelatedItemsAdapter(getContext(), relatedDocuments);
                                        binding.recyclerViewC.setAdapter(relatedAdapter);
                                    }
                                }
                            }

                            // As in every request of this class, the Disposable is handed to
                            // addDisposable.
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors here get no retry action, and unlike most calls in this
                                // class the last handleError argument is true.
                                handleError(
                                        e,
                                        null,
                                        null,
                                        true
                                );
                            }
                        });

    }

    /**
     * Sends the comment id through dataService.fetchByName. On success it shows the disliked
     * message and redraws the comment list; the list data itself is not changed here.
     */
    private void dislikeComment(String id) {
        dataService.fetchByName(
                id,
                new ApiService.ApiCallback<ServiceResponse>() {
                    @Override
                    public void onSuccess(ServiceResponse serviceResponse) {
                        Toast.makeText(getContext(),getString(R.string.you_disliked_this_comment), Toast.LENGTH_LONG).show();
                        commentsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(
                                e,
                                null,
                                null,
                                false
                        );
                    }
                }
        );
    }

    /**
     * Works like dislikeComment but calls dataService.likeComment. Only the listener installed on
     * commentsAdapter calls this, so the adapter exists when it runs.
     */
    private void likeComment(String id) {
        dataService.likeComment(
                id,
                new ApiService.ApiCallback<ServiceResponse>() {
                    @Override
                    public void onSuccess(ServiceResponse serviceResponse) {
                        Toast.makeText(getContext(),getString(R.string.you_liked_this_comment), Toast.LENGTH_LONG).show();
                        commentsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(
                                e,
                                null,
                                null,
                                false
                        );
                    }
                }
        );
    }

    /**
     * One equality filter on "document.id" with this document's id, and a size of 2.
     * onMoreClick hands the same query to CommentsFragment2. The document must be non-null.
     */
    private SearchRequest buildDocumentQuery(ItemDocument document) {
        SearchRequest searchRequest = new SearchRequest();
        List<FilterCriteria> filterCriteriaList = new ArrayList<>();

        FilterCriteria idFilter = new FilterCriteria();
        idFilter.setField("document.id")
                .setOperator(FilterOperator.EQ)
                .setValue(document.getId());
        filterCriteriaList.add(idFilter);

        searchRequest.setFilters(filterCriteriaList);
        searchRequest.setSize(2);
        return searchRequest;
    }

    private void loadComments() {
        // On phones the sorted flag is set true for the duration of the request, and pinned and
        // selected are reset. The reply or the error handler changes them again.
        if (ThisApplication.getDeviceType() == DeviceType.PHONE) {
            ((ListingModel)getModel()).setSorted(true);
            ((ListingModel)getModel()).setPinned(false);
            ((ListingModel)getModel()).setSelected(false);
        }
        // Empties the shown list first so comments from an earlier search disappear while the new
        // one runs. The clear is skipped when there is no adapter to notify.
        if (comments != null && !comments.isEmpty()) {
            if (commentsAdapter != null) {
                comments.clear();
                commentsAdapter.notifyDataSetChanged();

            }
        }
        // document must be non-null here, because buildDocumentQuery reads its id.
        dataService.searchComments(
                buildDocumentQuery(document),
                new ApiService.ApiCallback<ServiceResponse<SearchServiceResponse<ProductReview>>>(){

                    @Override
                    public void onSuccess(ServiceResponse<SearchServiceResponse<ProductReview>> searchServiceResponseServiceResponse) {
                        // The sorted flag set before the request is cleared on any phone reply.
                        // The error handler below clears it for every device type.
                        if (ThisApplication.getDeviceType() == DeviceType.PHONE) {
                            ((ListingModel)getModel()).setSorted(false);
                        }
                        // Replaces the list reference. A new adapter is built below only for a
                        // non-empty result, so an empty result leaves the earlier adapter attached
                        // to recyclerViewA.
                        comments = searchServiceResponseServiceResponse.getData().getResult();
                        // An empty result on phones marks the model selected and unpinned. On
                        // other device types an empty result changes no flags.
                        if (comments.isEmpty()) {
                            if (ThisApplication.getDeviceType() == DeviceType.PHONE) {
                                ((ListingModel)getModel()).setSelected(true);
                                ((ListingModel) getModel()).setPinned(false);
                            }
                        } else {
                            // Every device type listed here gets hasMore true when there are
                            // comments, and phones are also pinned.
                            switch (ThisApplication.getDeviceType()) {
                                case PHONE:
                                    ((ListingModel)getModel()).setPinned(true);
                                    ((ListingModel)getModel()).setHasMore(true);
                                    break;
                                case TABLET:
                                    ((ListingModel)getModel()).setHasMore(true);
                                    break;
                                case TV:
                                    ((ListingModel)getModel()).setHasMore(true);
                                    break;
                            }
                            // The adapter is built on the comments list itself. Its like and
                            // dislike events go back to likeComment and dislikeComment with the
                            // comment's id.
                            commentsAdapter = new CommentAdapter2(getContext(), comments, false);
                            commentsAdapter.setCommentListener(new CommentListener() {
                                @Override
                                public void onCommentLike(ProductReview entity) {
                                    likeComment(entity.getId());
                                }

                                @Override
                                public void onCommentDislike(ProductReview entity) {
                                    dislikeComment(entity.getId());
                                }
                            });
                            binding.recyclerViewA.setAdapter(commentsAdapter);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((ListingModel)getModel()).setSorted(false);
                        ((ListingModel)getModel()).setPinned(false);
                        // 307: temporary redirect, retry the request
                        if (e instanceof HttpException && ((HttpException)e).code() == 307) {
                            // The retry reruns the whole method with the same query, including the
                            // list clear and the phone flag changes.
                            loadComments();
                        } else {
                            handleError(
                                    e,
                                    null,
                                    null,
                                    true
                            );
                        }
                    }
                }
        );
    }

    /**
     * Fills the screen from document, which must be non-null. Both load callbacks call this after
     * a fetch, and onCreateView calls it when a document is already at hand, so it can run several
     * times for one screen. Each run rebuilds the adapters and restarts the related-documents
     * request and, on tablets and TV, the comments request.
     */
    final void bindDocument() {
        // The bookmark drawable is kept in the model's count field. onLikeClick switches the same
        // field when the favourite state changes.
        if (document.isFavorite()) {
            binding.getItem().setCount(R.drawable.ic_bookmarked);
        } else {
            binding.getItem().setCount(R.drawable.ic_bookmark);
        }
        // Phones skip fetching comments here. They fetch them when the Comments tab is selected.
        switch (ThisApplication.getDeviceType()) {
            case TABLET:
                loadComments();
                break;
            case TV:
                loadComments();
                break;
            default:
                break;
        }
        loadRelatedDocuments(document.getId());
        featureValues = document.getFeatureValues();
        // The main picture comes first, then the others in their order. For example, a main
        // picture plus 3 pictures gives 4 entries and refreshing true, while a main picture alone
        // gives 1 entry and refreshing false.
        pictures = new ArrayList<>();
        if (document.getMainPicture() != null) {
            pictures.add(document.getMainPicture());
        }
        if (document.getPictures() != null && !document.getPictures().isEmpty()) {
            for (MediaFile file : document.getPictures()) {
                pictures.add(file);
            }
            ((ListingModel)getModel()).setRefreshing(true);
        } else {
            ((ListingModel)getModel()).setRefreshing(false);
        }
        // The picture adapter is replaced only when there is something to show, so a document with
        // no pictures leaves recyclerViewB as it was.
        if (pictures != null && !pictures.isEmpty()) {
            pictureAdapter = new ItemPictureAdapter(getContext(), pictures);
            binding.recyclerViewB.setAdapter(pictureAdapter);
        }
        // FILE_SYSTEM files take a banner from the document's own "preImageFile" metadata. VIMEO
        // files load the main file's "placeHolderImageLink" into rightImageView. Other store types
        // add nothing.
        if (document.getMainFile() != null) {
            switch (document.getMainFile().getStoreType()) {
                case FILE_SYSTEM:
                    if (document.getMetadata() != null &&document.getMetadata().get("preImageFile") != null) {
                        // The metadata value comes back untyped, so Gson writes it to JSON and
                        // reads it back as a MediaFile.
                        String json = new Gson().toJson(document.getMetadata().get("preImageFile"));
                        MediaFile file = new Gson().fromJson(json, MediaFile.class);
                        ((ListingModel)getModel()).setBanner(file);
                        ((ListingModel)getModel()).setPosition(R.drawable.banner_category_place_holder);
                    }
                    break;
                case VIMEO:
                    if (document.getMainFile().getMetadata() != null &&document.getMainFile().getMetadata().get("placeHolderImageLink") != null) {
                        Glide.with(getContext()).load(
                                (String) document.getMainFile().getMetadata().get("placeHolderImageLink")
                        ).into(binding.rightImageView);
                    }
                    break;
                default:
                    break;
            }
        }
        // Without sub-items the model is flagged empty. With sub-items, recyclerViewD gets a new
        // DocumentsAdapter.
        if (document.getSubItems() != null && !document.getSubItems().isEmpty()) {
            subItemsAdapter = new DocumentsAdapter(getContext(), document.getSubItems());
            binding.recyclerViewD.setAdapter(subItemsAdapter);
        } else {
            ((ListingModel)getModel()).setEmpty(true);
        }
        ((ListingModel)getModel()).setFeatured(document);
    }

    /**
     * onCreateView reads these keys back. For either key it first looks the value up with
     * ThisApplication.findCartItem and fetches only on a miss.
     */
    public static DocumentFragment2 newInstanceByKey(DocumentKey key, String str) {
        DocumentFragment2 fragment = new DocumentFragment2();
        Bundle arguments = new Bundle();
        switch (key) {
            case DOCUMENT_ID:
                arguments.putString("DOCUMENT_ID", str);
                break;
            case SLUG:
                arguments.putString("DOCUMENT_SLUG", str);
                break;
        }
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The document is set on the field, not in the arguments. onCreateView then shows it at once
     * and reloads it by id, unless findCartItem already holds it.
     */
    public static DocumentFragment2 newInstanceWithDocument(ItemDocument document) {
        DocumentFragment2 fragment = new DocumentFragment2();
        fragment.setDocument(document);
        return fragment;
    }

    /**
     * Equivalent to newInstanceByKey(DocumentKey.DOCUMENT_ID, documentId).
     */
    public static DocumentFragment2 newInstanceById(String documentId) {
        DocumentFragment2 fragment = new DocumentFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("DOCUMENT_ID", documentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * fileName is looked up inside the storage directory: "abc" under "/mnt/usb" gives
     * "/mnt/usb/abc". Returns true only when the file exists and the player was started. The
     * player is given the name, not the full path.
     */
    private boolean playLocalFile(String fileName) {
        UsbStorageLocator locator = UsbStorageLocator.getInstance();
        if (locator.findStorageDir() != null) {
            String filePath = locator.findStorageDir().getAbsolutePath() + "/" + fileName;
            File file = new File(filePath);
            if (file.exists()) {
                Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                intent.putExtra("USB_FILE_NAME", fileName);
                startActivity(intent);
                return true;
            }
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before setupScreen and everything below, since getModel and all
        // view access go through it.
        binding = CapsuleFragmentBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        setupScreen(DocumentFragment2.class.getName());
        sendEvent(UiEvent.SET_ACTIVITY_TITLE, "");
        // Assigned before any load below, because every load method calls it.
        dataService = RemoteApiImpl.getInstance();
        // A document preset through setDocument or newInstanceWithDocument takes priority.
        // Otherwise the arguments are checked in the order DOCUMENT_MODEL, DOCUMENT_ID,
        // DOCUMENT_SLUG, and only the first one present is used.
        if (document != null) {
            // A stored copy from findCartItem replaces the preset object and is bound with no
            // request. Otherwise the preset object is stored and refetched, and only its featured
            // and banner state shows until DocumentByIdCallback calls bindDocument.
            if (ThisApplication.findCartItem(document.getId()) != null) {
                document = ThisApplication.findCartItem(document.getId());
                bindDocument();
            } else {
                ThisApplication.addCartItem(document);
                loadDocumentById(document.getId());
                ((ListingModel)getModel()).setFeatured(document);
                if (document.getMainFile() != null) {
                    switch (document.getMainFile().getStoreType()) {
                        case FILE_SYSTEM:
                            if (document.getMetadata() != null && document.getMetadata().get("preImageFile") != null) {
                                String json = new Gson().toJson(document.getMetadata().get("preImageFile"));
                                MediaFile file = new Gson().fromJson(json, MediaFile.class);
                                ((ListingModel) getModel()).setBanner(file);
                                ((ListingModel) getModel()).setPosition(R.drawable.banner_category_place_holder);
                            }
                            break;
                        case VIMEO:
                            if (document.getMainFile().getMetadata() != null && document.getMainFile().getMetadata().get("placeHolderImageLink") != null) {
                                Glide.with(getContext()).load(
                                        (String) document.getMainFile().getMetadata().get("placeHolderImageLink")
                                ).into(binding.rightImageView);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        } else {
            if (getArguments() != null) {
                // A JSON ItemDocument is bound at once and also refetched by id, so bindDocument
                // runs again when the fresh copy arrives.
                if (getArguments().getString("DOCUMENT_MODEL") != null) {
                    document = new Gson().fromJson(
                            getArguments().getString("DOCUMENT_MODEL"),
                            ItemDocument.class
                    );
                    if (document != null) {
                        ThisApplication.addCartItem(document);
                        bindDocument();
                        loadDocumentById(document.getId());
                        ((ListingModel)getModel()).setFeatured(document);
                        if (document.getMainFile() != null) {
                            switch (document.getMainFile().getStoreType()) {
                                case FILE_SYSTEM:
                                    if (document.getMetadata() != null && document.getMetadata().get("preImageFile") != null) {
                                        String json = new Gson().toJson(document.getMetadata().get("preImageFile"));
                                        MediaFile file = new Gson().fromJson(json, MediaFile.class);
                                        ((ListingModel) getModel()).setBanner(file);
                                        ((ListingModel) getModel()).setPosition(R.drawable.banner_category_place_holder);
                                    }
                                    break;
                                case VIMEO:
                                    if (document.getMainFile().getMetadata() != null && document.getMainFile().getMetadata().get("placeHolderImageLink") != null) {
                                        Glide.with(getContext()).load(
                                                (String) document.getMainFile().getMetadata().get("placeHolderImageLink")
                                        ).into(binding.rightImageView);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                } else if (getArguments().getString("DOCUMENT_ID") != null) {
                    // The id or slug is first tried against findCartItem, and only a null result
                    // goes to the network.
                    document = ThisApplication.findCartItem(getArguments().getString("DOCUMENT_ID"));
                    if (document != null) {
                        bindDocument();
                    } else {
                        loadDocumentById(getArguments().getString("DOCUMENT_ID"));
                    }
                } else if (getArguments().getString("DOCUMENT_SLUG") != null) {
                    document = ThisApplication.findCartItem(getArguments().getString("DOCUMENT_SLUG"));
                    if (document != null) {
                        bindDocument();
                    } else {
                        loadDocumentBySlug(getArguments().getString("DOCUMENT_SLUG"));
                    }
                }
            }
        }

        // Comments (recyclerViewA) and sub-items (recyclerViewD) scroll vertically; related items
        // (recyclerViewC) and pictures (recyclerViewB) scroll horizontally.
        binding.recyclerViewA.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewD.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewC.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerViewB.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        binding.recyclerViewB.setNestedScrollingEnabled(false);
        binding.recyclerViewB.setHasFixedSize(true);

        tabLayout = binding.tabLayout;
        // Tab 0 is selected before the listener is added, so this selection does not reach
        // onTabSelected. The starting panels are set just below instead.
        tabLayout.getTabAt(0).select();
        // When the layout has panelA, the screen starts with panelC shown and panelA and the
        // header hidden.
        if (binding.panelA != null) {
            binding.panelC.setVisibility(View.VISIBLE);
            binding.panelA.setVisibility(View.GONE);
            binding.headerLayout.setVisibility(View.GONE);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are matched by lower-cased title against the description, episodes and
                // comments strings, so a tab whose text matches none of them changes nothing. Each
                // branch also does nothing until the binding has its model.
                if (tab.getText().toString().toLowerCase().equals(getString(R.string.description).toLowerCase())) {
                    if (binding.getItem() != null) {
                        binding.panelA.setVisibility(View.VISIBLE);
                        binding.headerLayout.setVisibility(View.GONE);
                        binding.panelC.setVisibility(View.GONE);
                    }
                } else if (tab.getText().toString().toLowerCase().equals(getString(R.string.episodes).toLowerCase())) {
                    if (binding.getItem() != null) {
                        binding.panelA.setVisibility(View.GONE);
                        binding.headerLayout.setVisibility(View.GONE);
                        binding.panelC.setVisibility(View.VISIBLE);
                    }
                } else if (tab.getText().toString().toLowerCase().equals(getString(R.string.comments).toLowerCase())) {
                    if (binding.getItem() != null) {
                        // Every selection of the Comments tab refetches comments, which is the
                        // only place phones load them.
                        loadComments();
                        binding.panelA.setVisibility(View.GONE);
                        binding.headerLayout.setVisibility(View.VISIBLE);
                        binding.panelC.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.reloadOnResume = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.reloadOnResume) {
            this.reloadOnResume = false;
            // The reload needs a document with an id. A screen still waiting for its first fetch
            // by slug has no document yet and skips the reload.
            if (document != null && document.getId() != null) {
                loadDocumentById(document.getId());
            }
        }
    }

    @Override
    protected BaseModel getModel() {
        // The result is null until createModel has given the binding its item. Callers cast it to
        // ListingModel, the type createModel sets.
        return binding.getItem();
    }

    @Override
    public void onPermissionResult(String category, boolean selected) {

    }


    /**
     * Returns this for chaining. It only affects loading if called before onCreateView, which
     * reads the field there.
     */
    public DocumentFragment2 setDocument(ItemDocument document) {
        this.document = document;
        return this;
    }

    @Override
    public boolean loadData() {
        super.loadData();
        return true;
    }

    @Override
    public void onMoreClick() {
        pushFragment(CommentsFragment2.newInstanceWithModel(
                buildDocumentQuery(document),
                document));
    }

    /**
     * Any exception from hiding the keyboard is ignored so the navigation below still happens.
     * Signed-in users go to AddDocumentCommentFragment for this document id; others go to
     * LoginActivity with OPEN_LOGIN_FRAGMENT_FLAG set.
     */
    @Override
    public void onOverlayClick() {
        try {
            toggleKeyboard(false, binding.searchEditText);
        } catch (Exception e) {
            // ignore
        }
        if (ThisApplication.isAuthenticated()) {
            pushFragment(
                    AddDocumentCommentFragment.
                            newInstance(
                                    document.getId()
                            ));
        } else {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.putExtra("OPEN_LOGIN_FRAGMENT_FLAG", true);
            startActivity(intent);
        }
    }

    @Override
    public void onBackClick() {
        // With session SHARE_TEXT text T, website URL W and slug s, the text sent is T, a newline,
        // then W + "document/" + s. Nothing is sent without SHARE_TEXT or a slug.
        if (ThisApplication.sessionData != null && ThisApplication.sessionData.get(SettingKey.SHARE_TEXT) != null) {
            if (document != null && document.getSlug() != null) {
                String shareBody = ThisApplication.sessionData.get(SettingKey.SHARE_TEXT) +
                        "\n" + ApiUrls.getWebsiteUrl(ThisApplication.isTestMode()) +
                        "document/" + document.getSlug();
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(sharingIntent);
            }
        }
    }

    @Override
    public void onLikeClick() {
        if (this.document != null && document.getId() != null) {
            // The model's loaded flag serves as an in-flight guard: it is set before
            // toggleFavorite and cleared on reply or error, so taps during a request are dropped.
            if (!((ListingModel)getModel()).getLoaded()) {
                ((ListingModel)getModel()).setLoaded(true);
                dataService.toggleFavorite(
                        document.getId(),
                        new ApiService.ApiCallback<ServiceResponse<Boolean>>() {
                            @Override
                            public void onSuccess(ServiceResponse<Boolean> serviceResponse) {
                                ((ListingModel)getModel()).setLoaded(false);
                                // A true reply flips the local favourite state and icon from
                                // whatever they were. A false reply leaves both unchanged.
                                if (serviceResponse.getData()) {
                                    // post successful
                                    if (document.isFavorite()) {
                                        document.setFavorite(false);
                                        binding.getItem().setCount(R.drawable.ic_bookmark);
                                        Toast.makeText(getContext(),
                                                getString(R.string.document_removed_to_favorite), Toast.LENGTH_LONG).show();
                                    } else {
                                        document.setFavorite(true);
                                        binding.getItem().setCount(R.drawable.ic_bookmarked);
                                        Toast.makeText(getContext(),
                                                getString(R.string.document_added_to_favorite), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onError(Throwable e) {
                                ((ListingModel)getModel()).setLoaded(false);
                                handleError(
                                        e,
                                        null,
                                        null,
                                        false
                                );
                            }
                        }
                );
            }
        }
    }

    @Override
    public void onPosterClick() {
        // The comment text is read from the model's sortKey. A null or empty value only shows a
        // prompt.
        if (binding.getItem().getSortKey() == null || binding.getItem().getSortKey().equals("")) {
            Toast.makeText(getContext(),
                    getString(R.string.please_enter_comment), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getContext(),
                    getString(R.string.sending_comment), Toast.LENGTH_SHORT).show();
            DocumentReview obj = new DocumentReview();
            // document must be non-null here. obj carries the comment text and the document id.
            obj.setComment(binding.getItem().getSortKey()).setDocumentId(document.getId());
            dataService.submitForm(obj, new ApiService.ApiCallback<ServiceResponse>() {
                @Override
                public void onSuccess(ServiceResponse serviceResponse) {
                    // Once sortKey is cleared, a later tap with no new text only shows the
                    // please-enter prompt.
                    binding.getItem().setSortKey("");
                    Toast.makeText(getContext(),
                            getString(R.string.comment_sent), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onError(Throwable e) {
                    // The retry runnable reruns this method, so it resends whatever sortKey holds
                    // at that moment.
                    handleError(
                            e,
                            null,
                            new Runnable() {
                                @Override
                                public void run() {
                                    onPosterClick();
                                }
                            },
                            false
                    );
                }
            });
        }
    }

    @Override
    protected void attachPresenter() {
        binding.setViewModel(this);
    }

    @Override
    protected void createModel() {
        // Builds the ListingModel that getModel returns. Page index and columns hold placeholder
        // drawables, and title and subtitle take the session image settings only when they are
        // present.
        ListingModel model = new ListingModel();
        model.setPageIndex(R.drawable.black_item_place_holder);
        model.setColumns(R.drawable.black_item_banner_place_holder);
        // The favourite icon (count) is bound from the first frame, before the document has loaded.
        model.setCount(R.drawable.ic_bookmark);
        if (ThisApplication.sessionData != null && ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_DOCUMENT_MOBILE_BANNER) != null) {
            model.setTitle(String.valueOf(ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_DOCUMENT_MOBILE_BANNER)));
        }
        if (ThisApplication.sessionData != null && ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_DOCUMENT_MAIN_IMAGE) != null) {
            model.setSubtitle(String.valueOf(ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_DOCUMENT_MAIN_IMAGE)));
        }
        binding.setItem(model);
    }

    @Override
    public void onCastClick() {
        // Calls likeDocument with the document id, so document must be non-null. Success only
        // shows a message, and errors get no retry.
        dataService.likeDocument(
                document.getId(),
                new ApiService.ApiCallback<ServiceResponse>() {
                    @Override
                    public void onSuccess(ServiceResponse response) {
                        Toast.makeText(
                                getContext(),
                                getString(R.string.you_liked_this_item), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(
                                e,
                                null,
                                null,
                                false
                        );
                    }
                }
        );
    }

    @Override
    public void onPlayClick() {
        // canView picks the file: true plays the main file and false plays the preview file. A
        // null document or null canView does nothing.
        if (document != null && document.getCanView() != null) {
            if (document.getCanView()) {
                if (document.getMainFile() != null) {
                    // playLocalFile has already started the player when it returns true, so
                    // nothing more is done in that case. Only when it returns false is the store
                    // type used.
                    if (playLocalFile(document.getMainFile().getId())) {
                    } else {
                        // FILE_SYSTEM streams from getMainFileUrl. VIMEO and YOUTUBE pass an id
                        // taken from the file's "id" metadata. Other store types start nothing.
                        switch (document.getMainFile().getStoreType()) {
                            case FILE_SYSTEM:
                                Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                                intent.putExtra("VIDEO_URL", getMainFileUrl());
                                startActivity(intent);
                                break;
                            case VIMEO:
                                Intent vintent = new Intent(getContext(), VideoPlayerActivity.class);
                                vintent.putExtra("VIMEO_VIDEO_ID", extractVimeoId(document.getMainFile()));
                                startActivity(vintent);
                                break;
                            case YOUTUBE:
                                Intent mintent = new Intent(getContext(), YoutubeActivity.class);
                                mintent.putExtra("VIDEO_ID", extractYoutubeId(document.getMainFile()));
                                startActivity(mintent);
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    // canView true without a main file shows no_video_found. The preview branch
                    // below does the same when there is no preview file.
                    Toast.makeText(getContext(), getString(R.string.no_video_found), Toast.LENGTH_LONG).show();
                }
            } else {
                if (document != null && document.getMainPreviewFile() != null) {
                    if (playLocalFile(document.getMainPreviewFile().getId())) {
                    } else {
                        switch (document.getMainPreviewFile().getStoreType()) {
                            case FILE_SYSTEM:
                                Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                                // getMainFileUrl picks the preview file here as well, since it
                                // checks the same canView value.
                                intent.putExtra("VIDEO_URL", getMainFileUrl());
                                startActivity(intent);
                                break;
                            case VIMEO:
                                Intent vintent = new Intent(getContext(), VideoPlayerActivity.class);
                                vintent.putExtra("VIMEO_VIDEO_ID", extractVimeoId(document.getMainPreviewFile()));
                                startActivity(vintent);
                                break;
                            case YOUTUBE:
                                Intent mintent = new Intent(getContext(), YoutubeActivity.class);
                                mintent.putExtra("VIDEO_ID", extractYoutubeId(document.getMainPreviewFile()));
                                startActivity(mintent);
                                break;
                            default:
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
     * Returns the text after the last '-' of the "id" metadata: "abc-123" gives "123", and an id
     * with no dash is returned whole. A null file or a missing id gives null.
     */
    private String extractVimeoId (MediaFile file) {
        if (file != null) {
            if (file.getMetadata() != null && file.getMetadata().get("id") != null) {
                String id = (String) file.getMetadata().get("id");
                String[] vl = id.split("-");
                return vl[vl.length - 1];
            }
            return null;
        }
        return null;
    }

    /**
     * Splits on "youtube-" and keeps the last piece: "youtube-XYZ" gives "XYZ", and an id without
     * that prefix is returned unchanged. A null file or a missing id gives null.
     */
    private String extractYoutubeId (MediaFile file) {
        if (file != null) {
            if (file.getMetadata() != null && file.getMetadata().get("id") != null) {
                String id = (String) file.getMetadata().get("id");
                String[] vl = id.split("youtube-");
                return vl[vl.length - 1];
            }
            return null;
        }
        return null;
    }

    /**
     * Resolves the static URL of the file chosen by canView, in test or live form according to
     * ThisApplication.isTestMode, and returns null when that file is missing. getCanView must be
     * non-null, which onPlayClick checks.
     */
    private String getMainFileUrl() {
        if (document.getCanView() && document.getMainFile() != null) {
            return FileUrls.getStaticFileUrl(document.getMainFile(), ThisApplication.isTestMode());
        } else if (!document.getCanView() && document.getMainPreviewFile() != null) {
            return FileUrls.getStaticFileUrl(document.getMainPreviewFile(), ThisApplication.isTestMode());
        }
        return null;
    }

    @Override
    public void onTrailerClick() {
        // Sends the document id through dataService.fetchGenre. On success it shows the
        // you_disliked_this_item message, and errors get no retry.
        dataService.fetchGenre(
                document.getId(),
                new ApiService.ApiCallback<ServiceResponse>() {
                    @Override
                    public void onSuccess(ServiceResponse response) {
                        Toast.makeText(
                                getContext(),
                                getString(R.string.you_disliked_this_item), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(
                                e,
                                null,
                                null,
                                false
                        );
                    }
                }
        );
    }

    @Override
    public void onSubscribeClick() {
        pushFragment(SubscriptionsFragment.newInstance());
    }

    @Override
    protected void restoreModel(BaseModel model) {

    }


}
