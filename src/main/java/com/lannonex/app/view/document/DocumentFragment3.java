package com.lannonex.app.view.document;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.binding.FragmentHtmlGameBinding;
import com.lannonex.app.event.ModalType;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.handler.CommentListener;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.SeriesRequest;
import com.lannonex.app.view.activities.LoginActivity;
import com.lannonex.app.view.activities.WebViewActivity;
import com.lannonex.app.view.adapters.CategoryAdapter2;
import com.lannonex.app.view.adapters.CommentAdapter2;
import com.lannonex.app.view.adapters.DocumentSpecificationAdapter;
import com.lannonex.app.view.adapters.ItemPictureAdapter;
import com.lannonex.app.view.adapters.RelatedItemsAdapter;
import com.lannonex.app.view.dialog.AppDialog;
import com.lannonex.app.viewmodel.FragmentModel;
import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import app.config.ApiUrls;
import app.model.FilterOperator;
import app.model.SettingKey;
import app.model2.FeatureValue;
import app.model2.ItemDocument;
import app.model2.MediaFile;
import app.model2.ProductReview;
import api.request.model.FilterCriteria;
import api.request.model.SearchRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.HttpException;

public class DocumentFragment3 extends BaseFragment implements FragmentModel {

    /**
     * Layout binding that also carries the SeriesRequest model (getGameInfo); the load callbacks
     * set adapters on its recyclers directly, so it has to stay visible within the package.
     */
    FragmentHtmlGameBinding binding;

    /**
     * Document shown by the fragment; null until the arguments are parsed or a load succeeds.
     * Several handlers return early while it is null, and the load callbacks assign it from
     * outside, so it must stay package-visible.
     */
    ItemDocument document;
    /**
     * Pictures for descriptionRecycler, built by the load callbacks with the main picture first
     * and then the document's other pictures.
     */
    List<MediaFile> pictureList;
    /**
     * Feature values copied from a loaded document by the callbacks; stays null when the document
     * came from DOCUMENT_MODEL arguments, which makes the Specifications tab set noFeatures
     * instead.
     */
    List<FeatureValue> featureValues;
    /**
     * Comments of the last search; replaced by each successful result and handed to the new
     * CommentAdapter2.
     */
    private List<ProductReview> reviews;
    /**
     * Related documents from the last loadRelatedDocuments result; a non-null list is also stored
     * on the model.
     */
    private List<ItemDocument> relatedDocuments;
    private TabLayout tabLayout;
    /**
     * Service behind every request in this fragment; set in onCreateView, so no request method may
     * run before that.
     */
    private ApiService documentService;

    private DocumentSpecificationAdapter featureAdapter;
    private CommentAdapter2 commentAdapter;
    ItemPictureAdapter pictureAdapter;
    CategoryAdapter2 categoryAdapter;
    private RelatedItemsAdapter relatedAdapter;

    /**
     * Sent to getRelatedDocuments as the string "10"; nothing here changes it.
     */
    private int pageSize = 10;

    /**
     * Requests the payment redirect code of the document and opens the redirect page.
     */
    private void loadDocument() {
        // Reads document.getId() before sending, so document must already be set. The returned
        // code becomes a browser URL in openBankRedirect, and on failure handleError receives a
        // Runnable that sends this whole request again.
        this.documentService.getPayPalRedirect(document.getId(), new ApiService.ApiCallback() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(Object response) {
                ServiceResponse<String> gameResponse = (ServiceResponse<String>) response;
                String link = gameResponse.getData();
                openBankRedirect(link);
            }

            @Override
            public void onError(Throwable error) {
                handleError(error, null, new Runnable() {
                    @Override
                    public void run() {
                        loadDocument();
                    }
                }, false);
            }
        });
    }

    /**
     * Passes the comment id to fetchByName. A success is ignored, and a failure is reported
     * without a retry action.
     */
    private void loadSearchResult(String link) {
        this.documentService.fetchByName(link, new ApiService.ApiCallback() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(Object response) {
            }

            @Override
            public void onError(Throwable error) {
                handleError(error, null, null, false);
            }
        });
    }

    /**
     * Load Comment list.
     */
    private void loadComments() {
        // Without a document nothing is requested. Model flags: trailer is true only while the
        // search runs and is cleared on success and on error; subscribed becomes true only when
        // comments come back; live is set true only on an empty result.
        if (this.document != null) {

            ((SeriesRequest) getModel()).setSubscribed(false);
            ((SeriesRequest) getModel()).setTrailer(true);
            ((SeriesRequest) getModel()).setLive(false);

            // Empties the previous comments and refreshes the current adapter so stale entries are
            // not shown while the new search runs; skipped when there is nothing to clear or no
            // adapter exists yet.
            if (this.reviews != null && !this.reviews.isEmpty() && this.commentAdapter != null) {
                this.reviews.clear();
                this.commentAdapter.notifyDataSetChanged();
            }

            // Uses the same query that onTextSection3Clicked passes to CommentsFragment2: comments
            // whose document.id equals this document's id.
            this.documentService.searchComments(buildCommentQuery(this.document), new ApiService.ApiCallback() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onSuccess(Object response) {
                    ((SeriesRequest) getModel()).setTrailer(false);
                    ServiceResponse<SearchServiceResponse<ProductReview>> commentListResponse =
                        (ServiceResponse<SearchServiceResponse<ProductReview>>) response;
                    // The previous list is replaced by the new result, not merged with it.
                    reviews = commentListResponse.getData().getResult();

                    // On an empty result no adapter is set, so episodeRecycler keeps whatever
                    // adapter it already had.
                    if (reviews.isEmpty()) {
                        ((SeriesRequest) getModel()).setLive(true);
                        ((SeriesRequest) getModel()).setSubscribed(false);
                    } else {
                        ((SeriesRequest) getModel()).setSubscribed(true);
                        // A new adapter is built for each non-empty result. Its like action goes
                        // to recordView (likeComment) and its dislike action to loadSearchResult
                        // (fetchByName), each with the comment's id.
                        commentAdapter = new CommentAdapter2(getContext(), reviews, false);
                        commentAdapter.setCommentListener(new CommentListener() {
                            @Override
                            public void onCommentLike(ProductReview  review) {
                                recordView(review.getId());
                            }

                            @Override
                            public void onCommentDislike(ProductReview review) {
                                loadSearchResult(review.getId());
                            }
                        });
                        // Comments are shown in episodeRecycler, which onCreateView sets up as a
                        // vertical list.
                        binding.episodeRecycler.setAdapter(commentAdapter);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    ((SeriesRequest) getModel()).setTrailer(false);
                    ((SeriesRequest) getModel()).setSubscribed(false);
                    // A temporary redirect is answered by requesting the list again.
                    if (error instanceof HttpException && ((HttpException)error).code() == 307) {
                        loadComments();
                    } else {
                        handleError(error, null, null, true);
                    }
                }
            });
        }
    }

    /**
     * Build the comment list query.
     * @param document Reference document.
     * @return Search criteria
     */
    private SearchRequest buildCommentQuery(ItemDocument document) {
        SearchRequest commentSearchRequest = new SearchRequest();
        List<FilterCriteria> filterCriteriaList = new ArrayList<>();
        FilterCriteria filterCriteria = new FilterCriteria();
        // The request carries one filter only: field "document.id" equal to the given document's
        // id.
        filterCriteria.setField("document.id").setOperator(FilterOperator.EQ).setValue(document.getId());
        filterCriteriaList.add(filterCriteria);
        commentSearchRequest.setFilters(filterCriteriaList);
        // Size is fixed at 2; CommentsFragment2 receives this same request from
        // onTextSection3Clicked, so changing it affects both screens.
        commentSearchRequest.setSize(2);
        return commentSearchRequest;
    }

    /**
     * Load document by id.
     * @param documentId Document id.
     */
    final void loadDocumentById(String documentId) {
        // Marks the model busy and hides the main layout; DocumentLoadCallback clears busy on
        // success and on failure, but shows the layout again only on success.
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        this.documentService.getDocumentById(documentId, new DocumentLoadCallback(this, documentId));
    }

    /**
     * Load document by slug.
     * @param slug Document slug.
     */
    final void loadDocumentBySlug(String slug) {
        // Same steps as loadDocumentById, keyed by slug; DocumentSlugLoadCallback keeps the slug
        // so RetrySlugLoadRunnable can call this method again.
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        this.documentService.getDocumentBySlug(slug, new DocumentSlugLoadCallback(this, slug));
    }

    /**
     * Call service to get document related document.
     *
     * @param documentId Document id.
     */
    final void loadRelatedDocuments(String documentId) {
        // Called by both load callbacks once the document is set; pageSize is sent as a string.
        this.documentService.getRelatedDocuments(documentId, String.valueOf(pageSize), new ApiService.ApiCallback() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(Object response) {
                ServiceResponse<List<ItemDocument>> relatedDocumentResponse =
                    (ServiceResponse<List<ItemDocument>>) response;
                relatedDocuments = relatedDocumentResponse.getData();
                // A null list leaves the model untouched; an empty list is stored on the model,
                // but no adapter is set, so commentRecycler keeps its previous adapter.
                if (relatedDocuments != null) {
                    ((SeriesRequest) getModel()).setRelatedDocuments(relatedDocuments);
                    if (!relatedDocuments.isEmpty()) {
                        relatedAdapter = new RelatedItemsAdapter(getContext(), relatedDocuments);
                        // Related items appear in commentRecycler, the horizontal list that
                        // onCreateView marks as fixed size.
                        binding.commentRecycler.setAdapter(relatedAdapter);
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                handleError(error, null, null, true);
            }
        });
    }

    /**
     * Sends the like of a comment to the service.
     * 
     * @param commentId Comment id.
     */
    private void recordView(String commentId) {
        // Reached from the comment adapter's like action; the service result is ignored, and
        // failures are reported without a retry Runnable.
        this.documentService.likeComment(commentId, new ApiService.ApiCallback() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(Object  response) {
            }

            @Override
            public void onError(Throwable error) {
                handleError(error, null, null, false);
            }
        });
    }

    @Override
    protected BaseModel getModel() {
        // Returns the model that createModel put on the binding, or null before createModel has
        // run. createModel only ever stores a SeriesRequest, and every cast to SeriesRequest here
        // and in the callbacks depends on that.
        return binding.getGameInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Creates a fragment that loads the document with the given id.
     *
     * @param documentId Document id.
     * @return The new fragment.
     */
    public static DocumentFragment3 newInstanceForDocument(String documentId) {
        // Uses the same "DOCUMENT_ID" key that onCreateView reads.
        DocumentFragment3 fragment = new DocumentFragment3();
        Bundle args = new Bundle();
        args.putString("DOCUMENT_ID", documentId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Chooses which argument key newInstance writes: DOCUMENT_ID or DOCUMENT_SLUG.
     */
    public enum DocumentLookupType {
        SLUG,
        DOCUMENT_ID
    }

    /**
     * Creates a fragment that loads a document by id or by slug.
     *
     * @param lookupType Lookup type (slug or id).
     * @param lookupValue The id or slug.
     * @return The new fragment.
     */
    public static DocumentFragment3 newInstance(DocumentLookupType lookupType, String lookupValue) {
        DocumentFragment3 fragment = new DocumentFragment3();
        Bundle args = new Bundle();
        // Exactly one key is set for a known type. Any other value leaves the arguments empty, so
        // onCreateView starts no load.
        switch (lookupType) {
            case DOCUMENT_ID:
                args.putString("DOCUMENT_ID", lookupValue);
                break;
            case SLUG:
                args.putString("DOCUMENT_SLUG", lookupValue);
                break;
            default:
                break;
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the bank redirect page in the browser.
     *
     * @param link Redirect code returned by the service.
     */
    private void openBankRedirect(String link) {
        // The URL is the web API base for the current test mode, then the fixed redirect path,
        // then the code, so a code abc gives a URL ending in /abc. ACTION_VIEW lets the system
        // choose the app that opens it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(ApiUrls.getWebApiUrl(ThisApplication.isTestMode()) +
            "documents/v1/paypal-redirect-to-bank/" + link));
        startActivity(intent);
    }

    /**
     * Show document features.
     *
     * @param documentFeatures Document features.
     */
    private void showFeatures(List<FeatureValue> documentFeatures) {

        // A new adapter is created on every call, that is each time the Specifications tab is
        // selected while features exist; the list is shown in relatedRecycler.
        featureAdapter = new DocumentSpecificationAdapter(getContext(), documentFeatures);
        binding.relatedRecycler.setAdapter(featureAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding is inflated first because getModel reads the model from it.
        binding = FragmentHtmlGameBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        setupScreen(DocumentFragment3.class.getName());
        sendEvent(UiEvent.SET_ACTIVITY_TITLE, "");

        // Assigned before any load below starts, since every request method uses it.
        this.documentService = RemoteApiImpl.getInstance();

        ((SeriesRequest) getModel()).setCurrency(ThisApplication.getCurrencySymbol(
            String.valueOf(ThisApplication.sessionData.get(SettingKey.CURRENCY))));

        // Argument keys are checked in the order DOCUMENT_MODEL, DOCUMENT_ID, DOCUMENT_SLUG, and
        // only the first one present is used.
        if (getArguments() != null) {
            if (getArguments().getString("DOCUMENT_MODEL") != null) {
                Gson g = new Gson();

                // A DOCUMENT_MODEL argument is parsed as JSON and starts no network load.
                // featureValues, pictures, categories and related documents are filled only by the
                // load callbacks, so in this case they stay unset.
                this.document = g.fromJson(getArguments().getString("DOCUMENT_MODEL"), ItemDocument.class);
                if (this.document != null) {
                    ((SeriesRequest) getModel()).setDocument(document);

                    if (this.document.getMainFile() != null) {
                        // Only a main file stored as FILE_SYSTEM gets a pre-image; every other
                        // store type leaves it unset.
                        switch (this.document.getMainFile().getStoreType()) {
                            case FILE_SYSTEM:
                                if (document.getMetadata() != null &&
                                    document.getMetadata().get("preImageFile") != null) {
                                    g = new Gson();
                                    // The metadata entry is an untyped object, so it is written
                                    // back to JSON and read again as a MediaFile to convert it.
                                    String json = g.toJson(document.getMetadata().get("preImageFile"));
                                    MediaFile mediaFile = g.fromJson(json, MediaFile.class);

                                    ((SeriesRequest) getModel()).setPreImage(mediaFile);
                                    ((SeriesRequest) getModel()).setPreImagePlaceHolder(R.drawable.banner_category_place_holder);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            } else {
                // When both keys are present, the id is used and the slug is ignored.
                if (getArguments().getString("DOCUMENT_ID") != null) {
                    loadDocumentById(getArguments().getString("DOCUMENT_ID"));
                } else {
                    if (getArguments().getString("DOCUMENT_SLUG") != null) {
                        loadDocumentBySlug(getArguments().getString("DOCUMENT_SLUG"));
                    }
                }
            }
        }

        // Vertical lists are used for comments and features, horizontal ones for related items,
        // categories and pictures. descriptionRecycler, shown when the document has pictures,
        // receives the picture adapter from the load callbacks; commentRecycler the related items.
        binding.episodeRecycler.setLayoutManager(new LinearLayoutManager(getContext(),
            LinearLayoutManager.VERTICAL, false));
        binding.relatedRecycler.setLayoutManager(new LinearLayoutManager(getContext(),
            LinearLayoutManager.VERTICAL, false));
        binding.descriptionRecycler.setLayoutManager(new LinearLayoutManager(getContext(),
            LinearLayoutManager.HORIZONTAL, false));
        binding.categoryRecycler.setLayoutManager(new LinearLayoutManager(getContext(),
            LinearLayoutManager.HORIZONTAL, false));
        binding.commentRecycler.setLayoutManager(new LinearLayoutManager(getContext(),
            LinearLayoutManager.HORIZONTAL, false));

        // The horizontal lists take no part in nested scrolling, and commentRecycler declares that
        // adapter changes leave its own size unchanged.
        binding.commentRecycler.setNestedScrollingEnabled(false);
        binding.categoryRecycler.setNestedScrollingEnabled(false);
        binding.commentRecycler.setHasFixedSize(true);

        tabLayout = binding.tabLayout;

        // Tab 0 is selected before the listener is added, so the listener does not run for it; the
        // matching visibility flags are therefore set by hand just below.
        tabLayout.getTabAt(0).select();

        binding.getGameInfo().setDescriptionVisible(true);
        binding.getGameInfo().setCommentsVisible(false);
        binding.getGameInfo().setSpecificationsVisible(false);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are told apart by their text, compared case-insensitively with the
                // description, specifications and comments strings; a tab whose text matches none
                // of them changes nothing. Changing a tab label or one of those strings changes
                // which branch runs.
                if (tab.getText().toString().toLowerCase().equals(
                    getString(R.string.description).toLowerCase())) {

                    if (binding.getGameInfo() != null) {
                        binding.getGameInfo().setDescriptionVisible(true);
                        binding.getGameInfo().setCommentsVisible(false);
                        binding.getGameInfo().setSpecificationsVisible(false);
                    }
                } else {
                    if (tab.getText().toString().toLowerCase().equals(
                        getString(R.string.specifications).toLowerCase())) {

                        if (binding.getGameInfo() != null) {

                            // featureValues is null or empty when the document came from the
                            // arguments or has no features; in that case the model's noFeatures
                            // flag is set instead of building the list.
                            if (featureValues == null || featureValues.isEmpty()) {
                                ((SeriesRequest) getModel()).setNoFeatures(true);
                            } else {
                                showFeatures(featureValues);
                            }

                            binding.getGameInfo().setDescriptionVisible(false);
                            binding.getGameInfo().setCommentsVisible(false);
                            binding.getGameInfo().setSpecificationsVisible(true);
                        }
                    } else {
                        if (tab.getText().toString().toLowerCase().equals(
                            getString(R.string.comments).toLowerCase())) {

                            if (binding.getGameInfo() != null) {
                                // Comments are searched again every time this tab is selected;
                                // reselecting it does nothing because onTabReselected is empty.
                                loadComments();
                                binding.getGameInfo().setDescriptionVisible(false);
                                binding.getGameInfo().setCommentsVisible(true);
                                binding.getGameInfo().setSpecificationsVisible(false);
                            }
                        }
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
        return view;
    }

    @Override
    public boolean loadData() {
        // Always reports true after the base call.
        super.loadData();
        return true;
    }

    @Override
    public void onPermissionResult(String str, boolean b) {

    }

    @Override
    public void onTextSection3Clicked() {
        // Opens the full comment list with the same query the Comments tab uses plus the document
        // id; nothing happens before a document is set.
        if (this.document == null) {
            return;
        }
        pushFragment(CommentsFragment2.newInstanceWithId(buildCommentQuery(this.document), this.document.getId()));
    }

    @Override
    public void onPlayClicked() {
        // Signed-in users get AddDocumentCommentFragment for this document. Others are sent to
        // LoginActivity with OPEN_LOGIN_FRAGMENT_FLAG set, and that branch does not check the
        // document.
        if (ThisApplication.isAuthenticated()) {
            if (this.document == null) {
                return;
            }
            pushFragment(AddDocumentCommentFragment.newInstance(this.document.getId()));
        } else {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.putExtra("OPEN_LOGIN_FRAGMENT_FLAG", true);
            startActivity(intent);
        }
    }

    @Override
    public void onShareClicked() {
        // The toast comes before the checks below, so it shows even when nothing is shared.
        Toast.makeText(getContext(), getString(R.string.play), Toast.LENGTH_LONG).show();

        HashMap<SettingKey, Object> sessionData = ThisApplication.sessionData;
        // Sharing needs session data, a SHARE_TEXT entry and a document; if any of them is missing
        // the method returns.
        if ((sessionData == null)
            || (sessionData.get(SettingKey.SHARE_TEXT) == null)
            || (this.document == null)) {
            return;
        }

        // The message is the share text, a newline, then the website base for the current test
        // mode followed by "document/" and the slug, for example the text, a newline, then the
        // base plus document/my-slug.
        String share = ThisApplication.sessionData.get(SettingKey.SHARE_TEXT) + "\n" +
            ApiUrls.getWebsiteUrl(ThisApplication.isTestMode()) + "document/" + this.document.getSlug();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, share);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    @Override
    public void onBackClicked() {
        // Toggles the favorite state. favoriteInProgress is set before the request and cleared in
        // both callbacks, so a second tap while a request is running is ignored.
        if (((SeriesRequest) this.getModel()).isFavoriteInProgress()) {
            return;
        }
        if (this.document == null) {
            return;
        }
        ((SeriesRequest) this.getModel()).setFavoriteInProgress(true);

        this.documentService.toggleFavorite(document.getId(), new ApiService.ApiCallback() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(Object response) {
                ((SeriesRequest) getModel()).setFavoriteInProgress(false);
                ServiceResponse<Boolean> favoriteResponse = (ServiceResponse<Boolean>)response;
                // Data true means the toggle was accepted: the local flag is flipped, and the icon
                // and toast follow the new state (removed gives ic_bookmark, added gives
                // ic_bookmarked). False leaves the document and icon unchanged.
                if (favoriteResponse.getData()) {
                    if (document.isFavorite()) {
                        document.setFavorite(false);
                        binding.getGameInfo().setFavoriteIcon(R.drawable.ic_bookmark);
                        Toast.makeText(getContext(), getString(R.string.document_removed_to_favorite), Toast.LENGTH_LONG).show();
                    } else {
                        document.setFavorite(true);
                        binding.getGameInfo().setFavoriteIcon(R.drawable.ic_bookmarked);
                        Toast.makeText(getContext(), getString(R.string.document_added_to_favorite), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                ((SeriesRequest) getModel()).setFavoriteInProgress(false);
                // The flag was cleared just before, so the retry Runnable, which calls
                // onBackClicked again, gets past the guard.
                handleError(error, null, new Runnable() {
                    @Override
                    public void run() {
                        onBackClicked();
                    }
                }, false);
            }
        });
    }

    @Override
    protected void attachPresenter() {
        // Stores this fragment as the binding's FragmentModel variable.
        this.binding.setFragmentModel(this);
    }

    @Override
    protected void restoreModel(BaseModel model) {

    }

    @Override
    protected void createModel() {
        // Both branches set the same placeholders and the unfilled bookmark icon. The banner URL
        // is set only when the session holds PROFILE_IMAGE_DOCUMENT_MOBILE_BANNER, converted with
        // String.valueOf.
        if (ThisApplication.sessionData != null
            && ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_DOCUMENT_MOBILE_BANNER) != null) {
            SeriesRequest model = new SeriesRequest();
            model.setItemPlaceHolder(R.drawable.item_place_holder);
            model.setBannerPlaceHolder(R.drawable.item_banner_place_holder);
            model.setFavoriteIcon(R.drawable.ic_bookmark);
            model.setBannerUrl(String.valueOf(ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_DOCUMENT_MOBILE_BANNER)));
            this.binding.setGameInfo(model);
        } else {
            SeriesRequest model = new SeriesRequest();
            model.setItemPlaceHolder(R.drawable.item_place_holder);
            model.setBannerPlaceHolder(R.drawable.item_banner_place_holder);
            model.setFavoriteIcon(R.drawable.ic_bookmark);
            this.binding.setGameInfo(model);
        }
    }

    /**
     * Opens the document link in a web view, or shows an error dialog when there is none.
     */
    @Override
    public void onActionClicked() {
        // getCanView picks the link source: true uses the main file and false the main preview
        // file. A missing file, metadata or link entry shows an OK dialog with game_is_not_found;
        // otherwise the link, converted with String.valueOf, opens in WebViewActivity under the
        // URL extra.
        if (document.getCanView()) {
            if (document == null || document.getMainFile() == null ||
                document.getMainFile().getMetadata() == null ||
                document.getMainFile().getMetadata().get("link") == null) {
                AppDialog appDialog = AppDialog.create(getContext(), ModalType.OK_BUTTON);
                appDialog.setMessage(this.getString(R.string.game_is_not_found));
                appDialog.setButtonText(this.getString(R.string.OK));
                appDialog.show();
            } else {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("URL", String.valueOf(document.getMainFile().getMetadata().get("link")));
                startActivity(intent);
            }
        } else {
            if (document == null || document.getMainPreviewFile() == null ||
                    document.getMainPreviewFile().getMetadata() == null ||
                    document.getMainPreviewFile().getMetadata().get("link") == null) {
                AppDialog appDialog = AppDialog.create(getContext(), ModalType.OK_BUTTON);
                appDialog.setMessage(this.getString(R.string.game_is_not_found));
                appDialog.setButtonText(this.getString(R.string.OK));
                appDialog.show();
            } else {
                Intent intent1 = new Intent(getContext(), WebViewActivity.class);
                intent1.putExtra("URL", String.valueOf(document.getMainPreviewFile().getMetadata().get("link")));
                startActivity(intent1);
            }
        }
    }

    @Override
    public void onBuyClicked() {
        // Buying starts the payment redirect request in loadDocument.
        loadDocument();
    }
}
