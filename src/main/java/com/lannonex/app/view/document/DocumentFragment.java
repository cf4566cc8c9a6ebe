/*
 * Shows one document's detail screen and lets the user favorite, share, buy, comment on and
 * download it. The document comes from a JSON argument, or is fetched by id or slug through
 * ApiService. The load callbacks then fill the bound ChannelListModel and several RecyclerViews
 * with categories, pictures, related documents, specifications and comments. Layout actions reach
 * the AppDetailPresenter methods, and three tabs switch the model's paging, filtered and expanded
 * flags. A price click runs a chain of storage permission, then install permission, then a bound
 * DownloadManagerUtil service whose progress is mirrored into the model. Network calls register
 * their Disposable through addDisposable and send failures to handleError, often with a runnable
 * that repeats the request.
 */
package com.lannonex.app.view.document;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.binding.AppDetailBinding;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.ui.AppDetailPresenter;
import com.lannonex.app.handler.CommentListener;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.ChannelListModel;
import com.lannonex.app.utils.ApkIntents;
import com.lannonex.app.utils.DownloadManagerUtil;
import com.lannonex.app.utils.FileDirectories;
import com.lannonex.app.view.activities.LoginActivity;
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
import app.model2.ItemDocument;
import app.model2.MediaFile;
import app.model2.ProductReview;
import api.request.model.FilterCriteria;
import api.request.model.SearchRequest;

import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * attachPresenter binds this instance as the layout's presenter, so the on...Clicked overrides
 * below are what the screen's controls invoke.
 */
public class DocumentFragment extends BaseFragment implements AppDetailPresenter {

    /**
     * Created in onCreateView and also the only holder of the view model, because getModel returns
     * binding.getViewModel(); any model access needs the binding and its view model in place
     * first.
     */
    AppDetailBinding binding;

    /**
     * Set from the DOCUMENT_MODEL argument or replaced by the load callbacks. onReviewClicked,
     * onFavoriteClicked and loadComments return early while it is null; the download, share, buy
     * and specs handlers expect it to be set.
     */
    ItemDocument document;
    /**
     * Same list instance the comment adapter displays, so clearing it and calling
     * notifyDataSetChanged empties the visible comments.
     */
    private List<ProductReview> reviews;
    /**
     * Taken from the loaded document; the specifications tab builds an adapter only when this is
     * non-null and non-empty.
     */
    List<FeatureValue> featureValues;
    /**
     * Rebuilt on each successful load: the main picture first, then the document's other pictures
     * in order.
     */
    List<MediaFile> pictures;
    private DocumentSpecificationAdapter featureAdapter;
    CategoryAdapter2 categoryAdapter;
    ItemPictureAdapter pictureAdapter;
    private CommentAdapter2 commentAdapter;
    /**
     * Assigned in onCreateView from RemoteApiImpl.getInstance(); every network request in this
     * fragment goes through it.
     */
    private ApiService documentService;
    private TabLayout tabLayout;
    /**
     * Last related-documents result; also pushed to the model with setChannels.
     */
    private List<ItemDocument> documents2;
    private RelatedItemsAdapter documentMoreAdapter;

    /**
     * Stores the id under a key chosen by type, DOCUMENT_ID or DOCUMENT_SLUG. onCreateView checks
     * the id key before the slug key, and a serialized document under DOCUMENT_MODEL before both.
     */
    public static DocumentFragment newInstance(LookupType type, String id) {
        DocumentFragment fragment = new DocumentFragment();
        Bundle args = new Bundle();
        switch (type) {
            case DOCUMENT_ID:
                args.putString("DOCUMENT_ID", id);
                break;
            case SLUG:
                args.putString("DOCUMENT_SLUG", id);
                break;
            default:
                break;
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same result as newInstance(LookupType.DOCUMENT_ID, documentId).
     */
    public static DocumentFragment newInstanceById(String documentId) {
        DocumentFragment fragment = new DocumentFragment();
        Bundle args = new Bundle();
        args.putString("DOCUMENT_ID", documentId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the redirect endpoint in an external app via ACTION_VIEW; the base URL depends on test
     * mode, and path (the string returned by getPayPalRedirect) is appended as is after the fixed
     * route.
     */
    private void openPaypalRedirect(String path) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(ApiUrls.getWebApiUrl(ThisApplication.isTestMode()) + "documents/v1/paypal-redirect-to-bank/" + path));
        startActivity(browserIntent);
    }

    /**
     * Creates a new adapter on each call, so every selection of the specifications tab rebinds
     * fifthRecycler.
     */
    private void showSpecifications(List<FeatureValue> featureValues) {
        featureAdapter = new DocumentSpecificationAdapter(requireContext(), featureValues);
        binding.fifthRecycler.setAdapter(featureAdapter);
    }

    /**
     * Order matters: the binding is inflated before anything touches getModel, the service is
     * obtained before any load is started, and loads by id or slug only begin requests whose
     * results land in the callbacks later, after the recyclers and tabs below are configured.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AppDetailBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        setupScreen(DocumentFragment.class.getName());
        sendEvent(UiEvent.SET_ACTIVITY_TITLE, "");
        documentService = RemoteApiImpl.getInstance();
        ((ChannelListModel) getModel()).setQuery(ThisApplication.getCurrencySymbol(String.valueOf(ThisApplication.sessionData.get(SettingKey.CURRENCY))));
        if (getArguments() != null) {
            // When a serialized document is present no request is made, so categories, pictures,
            // related documents and featureValues stay unset on that path; only the model channel
            // and badge are filled.
            if (getArguments().getString("DOCUMENT_MODEL") != null) {
                document = new Gson().fromJson(getArguments().getString("DOCUMENT_MODEL"), ItemDocument.class);
                if (document != null) {
                    ((ChannelListModel) getModel()).setChannel(document);
                    // Only main files stored as FILE_SYSTEM with a preImageFile metadata entry get
                    // a badge. That entry is serialized back to JSON and parsed as MediaFile,
                    // which turns whatever object the metadata holds into a typed MediaFile.
                    if (document.getMainFile() != null)
                        switch (document.getMainFile().getStoreType()) {

                            case FILE_SYSTEM:
                                if (document.getMetadata() != null && document.getMetadata().get("preImageFile") != null) {
                                    String json = new Gson().toJson(document.getMetadata().get("preImageFile"));
                                    MediaFile mediaFile = new Gson().fromJson(json, MediaFile.class);
                                    ChannelListModel vm = (ChannelListModel) getModel();
                                    vm.refreshBadge(mediaFile);
                                    vm.refreshFooter(R.drawable.banner_category_place_holder);
                                }
                                break;
                            default:
                                break;
                        }
                }
            } else if (getArguments().getString("DOCUMENT_ID") != null) {
                loadDocumentById(getArguments().getString("DOCUMENT_ID"));
            } else if (getArguments().getString("DOCUMENT_SLUG") != null) {
                loadDocumentBySlug(getArguments().getString("DOCUMENT_SLUG"));
            }
        }
        // Comments (second) and specifications (fifth) stack vertically; related documents
        // (fourth), categories (first) and pictures (third) scroll horizontally.
        binding.secondRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        binding.fifthRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        binding.fourthRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.firstRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.thirdRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        // Nested scrolling is switched off for the horizontal category and picture lists, so they
        // don't take part in nested scrolling with the enclosing scroll container.
        binding.thirdRecycler.setNestedScrollingEnabled(false);
        binding.firstRecycler.setNestedScrollingEnabled(false);
        // Tells RecyclerView that the picture list's own size does not depend on adapter contents,
        // so content changes don't trigger a relayout of the list itself.
        binding.thirdRecycler.setHasFixedSize(true);

        tabLayout = binding.tabLayout;
        // The listener is attached only after this selection, so it does not fire here; the
        // description-tab flags are therefore set by hand just below.
        tabLayout.getTabAt(0).select();

        binding.getViewModel().setPaging(true);
        binding.getViewModel().setFiltered(false);
        binding.getViewModel().setExpanded(false);

        // Tabs are matched by comparing their lowercased titles with lowercased string resources,
        // so a tab title and its resource must stay identical apart from case; an unmatched tab
        // leaves the flags as they are. Description sets paging only, specifications sets expanded
        // only, and comments sets filtered only.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getText().toString().toLowerCase().equals(getString(R.string.description).toLowerCase())) {
                    if (binding.getViewModel() != null) {
                        binding.getViewModel().setPaging(true);
                        binding.getViewModel().setFiltered(false);
                        binding.getViewModel().setExpanded(false);
                    }

                } else if (tab.getText().toString().toLowerCase().equals(getString(R.string.specifications).toLowerCase())) {

                    if (binding.getViewModel() != null) {
                        // Without feature values no adapter is created, and the model's sorted
                        // flag is set instead.
                        if (featureValues != null && !featureValues.isEmpty()) {
                            showSpecifications(featureValues);
                        } else {
                            ((ChannelListModel) getModel()).setSorted(true);
                        }
                        binding.getViewModel().setPaging(false);
                        binding.getViewModel().setFiltered(false);
                        binding.getViewModel().setExpanded(true);
                    }
                } else if (tab.getText().toString().toLowerCase().equals(getString(R.string.comments).toLowerCase())) {
                    if (binding.getViewModel() != null) {
                        // Comments are fetched again on every selection of this tab, not cached.
                        loadComments();
                        binding.getViewModel().setPaging(false);
                        binding.getViewModel().setFiltered(true);
                        binding.getViewModel().setExpanded(false);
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

    /**
     * unbindService throws IllegalArgumentException for a connection that was never bound;
     * swallowing it lets destruction finish whether or not a download was started.
     */
    @Override
    public void onDestroy() {
        try {
            requireContext().unbindService(connection);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Bound by startDownload. Once connected, it installs a listener on the DownloadManagerUtil
     * service that copies progress into the model's count and loaded flag. On completion it resets
     * both and launches an install intent for <main file id>.apk.
     */
    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            DownloadManagerUtil downloadService = ((DownloadManagerUtil.LocalBinder) service).getService();
            downloadService.setListener(new DownloadManagerUtil.ProgressListener() {

                @Override
                public void onComplete(boolean activated) {
                    // requireContext throws IllegalStateException once the fragment is detached;
                    // the catch drops that and any other failure, so a late completion does
                    // nothing.
                    try {
                        ((ChannelListModel) getModel()).setCount(0);
                        ((ChannelListModel) getModel()).setLoaded(false);
                        // Uses the same <id>.apk name that onPriceClicked looks for in the
                        // download directory; for id 42 the intent targets 42.apk.
                        Intent i = ApkIntents.createInstallIntent(requireContext(), document.getMainFile().getId() + ".apk");
                        startActivity(i);
                    } catch (Exception t) {
                    }
                }

                @Override
                public void onProgress(long progress) {
                    try {
                        ((ChannelListModel) getModel()).setCount((int) progress);
                        ((ChannelListModel) getModel()).setLoaded(true);
                    } catch (Exception t) {

                    }
                }
            });


        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when the connection to the service is lost; unbinding here releases it, so
            // the next startDownload binds from scratch.
            Log.d("service", "stopped");
            requireContext().unbindService(connection);
        }
    };


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Storage permission is followed by the install permission, which then starts the download
        if (requestCode == STORAGE_PERMISSION_CODE) {
            if (hasStoragePermission()) {
                requestInstallPermission();
            }
        } else if (requestCode == INSTALL_PERMISSION_CODE) {
            // startDownload runs whatever grantResults holds; it rechecks only the storage
            // permission.
            startDownload();
        }
    }

    /**
     * The extras carry the main file as JSON and its id as the file name. Any running instance is
     * stopped and the previous binding dropped first, each in its own try so a failure in one
     * doesn't block the other. The BIND_AUTO_CREATE bind then creates the service and leads to a
     * fresh onServiceConnected.
     */
    private void startDownload() {
        if (hasStoragePermission()) {
            Intent intent = new Intent(requireContext(), DownloadManagerUtil.class);
            intent.putExtra("SHOP_FILE_MODEL", new Gson().toJson(document.getMainFile()));
            intent.putExtra("FILE_NAME", document.getMainFile().getId());
            try {
                requireContext().stopService(intent);
            } catch (Exception e) {
            }
            try {
                requireContext().unbindService(connection);
            } catch (Exception e) {
            }
            requireContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } else {
            // Request storage permission
            requestStoragePermission();
        }
    }

    @Override
    public void onPriceClicked() {
        // Example: main file id 42 gives 42.apk. If it is absent the download starts at once; if
        // it exists the file is removed before the download. If the file vanishes between the two
        // existence checks, nothing starts.
        String fileName = document.getMainFile().getId() + ".apk";

        if (!isApkDownloaded(fileName)) {
            startDownload();
        } else {
            // An already downloaded APK is deleted and downloaded again
            File toDelete = new File(FileDirectories.getDownloadDirectory(requireContext()), document.getMainFile().getId() + ".apk");
            if (toDelete.exists()) {
                toDelete.delete();
                startDownload();
            }
        }
    }


    @Override
    protected BaseModel getModel() {
        return binding.getViewModel();
    }

    /**
     * Delegates to the base class and reports true whatever the base class returned.
     */
    @Override
    public boolean loadData() {
        super.loadData();
        return true;
    }

    @Override
    public void onReviewClicked() {
        if (document != null) {
            // Passes the same search request the comments tab uses, a document.id filter with size
            // 2, plus the document id.
            pushFragment(CommentsFragment2.newInstanceWithId(buildSearchRequest(document), document.getId()));
        }
    }

    @Override
    public void onSpecsClicked() {
        // Opens AddDocumentCommentFragment for authenticated users; others go to LoginActivity
        // with OPEN_LOGIN_FRAGMENT_FLAG set to true.
        if (ThisApplication.isAuthenticated()) {
            pushFragment(AddDocumentCommentFragment.newInstance(document.getId()));
        } else {
            Intent i = new Intent(requireContext(), LoginActivity.class);
            i.putExtra("OPEN_LOGIN_FRAGMENT_FLAG", true);
            startActivity(i);
        }
    }

    @Override
    public void onShareClicked() {
        // The toast appears on every call; the share intent is sent only when the session holds
        // SHARE_TEXT.
        Toast.makeText(requireContext(), getString(R.string.play), Toast.LENGTH_LONG).show();

        if (ThisApplication.sessionData != null && ThisApplication.sessionData.get(SettingKey.SHARE_TEXT) != null) {

            // Example: share text "Try it", website base W and slug doc-x give "Try it", a
            // newline, then Wdocument/doc-x.
            String shareText = ThisApplication.sessionData.get(SettingKey.SHARE_TEXT) + "\n" + ApiUrls.getWebsiteUrl(ThisApplication.isTestMode()) + "document/" + document.getSlug();
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            startActivity(sendIntent);
        }
    }

    /**
     * Request codes that let onRequestPermissionsResult tell the storage prompt from the install
     * prompt.
     */
    final private static int INSTALL_PERMISSION_CODE = 1002;
    final private static int STORAGE_PERMISSION_CODE = 1001;

    private boolean isApkDownloaded(String apkFileName) {
        File downloadDir = FileDirectories.getDownloadDirectory(requireContext());
        File apkFile = new File(downloadDir, apkFileName);

        // Checks only that a file with this name exists in the download directory, not its size or
        // contents.
        return apkFile.exists();
    }

    private boolean hasStoragePermission() {
        // True below API 23, where no runtime permissions exist, and also when the fragment is
        // detached (getContext null); otherwise both write and read external storage must be
        // granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                getContext() == null ||
                (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    private void requestStoragePermission() {
        requestPermissions(
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                STORAGE_PERMISSION_CODE
        );
    }

    /**
     * Its result returns with INSTALL_PERMISSION_CODE, which onRequestPermissionsResult turns into
     * startDownload.
     */
    private void requestInstallPermission() {
        requestPermissions(
                new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES},
                INSTALL_PERMISSION_CODE
        );
    }


    @Override
    public void onFavoriteClicked() {
        // The refreshing flag guards against overlapping toggles: clicks are ignored while one is
        // in flight or while no document is loaded.
        if (((ChannelListModel) getModel()).getRefreshing() || document == null) return;
        ((ChannelListModel) getModel()).setRefreshing(true);
        documentService.toggleFavorite(document.getId(), new ApiService.ApiCallback() {

            @Override
            public void onSuccess(Object response) {
                ((ChannelListModel) getModel()).setRefreshing(false);
                final ServiceResponse<Boolean> data = (ServiceResponse<Boolean>) response;
                // A true response means the server toggled the favorite, so the local flag flips
                // and the model's total is set to the matching bookmark drawable. A false response
                // leaves everything unchanged.
                if (data.getData()) {
                    if (document.isFavorite()) {
                        document.setFavorite(false);
                        binding.getViewModel().setTotal(R.drawable.ic_bookmark);
                        Toast.makeText(requireContext(), getString(R.string.document_removed_to_favorite), Toast.LENGTH_LONG).show();
                    } else {
                        document.setFavorite(true);
                        binding.getViewModel().setTotal(R.drawable.ic_bookmarked);
                        Toast.makeText(requireContext(), getString(R.string.document_added_to_favorite), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                ((ChannelListModel) getModel()).setRefreshing(false);
                handleError(e, null, new Runnable() {
                    @Override
                    public void run() {
                        // The retry calls the whole method again; refreshing was already cleared
                        // above, so the guard lets it through.
                        onFavoriteClicked();
                    }
                }, false);
            }
        });
    }

    @Override
    protected void attachPresenter() {
        binding.setPresenter(this);
    }

    /**
     * Stores placeholder drawable ids with setPage and setPageSize, and two session image settings
     * as text with setSortKey and setSelectedTab. getModel later returns this same instance
     * through the binding.
     */
    @Override
    protected void createModel() {
        ChannelListModel model = new ChannelListModel();
        model.setPage(R.drawable.item_place_holder);
        model.setPageSize(R.drawable.item_banner_place_holder);
        model.setSortKey(String.valueOf(ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_DOCUMENT_MOBILE_BANNER)));
        model.setSelectedTab(String.valueOf(ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_DOCUMENT_MAIN_IMAGE)));
        binding.setViewModel(model);
    }

    @Override
    public void onBuyClicked() {
        loadDocument();
    }

    /**
     * Fetches the redirect path for the current document and opens it in a browser; on failure the
     * runnable given to handleError repeats this request.
     */
    private void loadDocument() {
        documentService.getPayPalRedirect(document.getId(), new ApiService.ApiCallback() {

            @Override
            public void onSuccess(Object response) {
                final ServiceResponse<String> data = (ServiceResponse<String>) response;
                openPaypalRedirect(data.getData());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                handleError(e, null, new Runnable() {
                    @Override
                    public void run() {
                        loadDocument();
                    }
                }, false);
            }
        });
    }

    /**
     * Marks the model busy and hides the main layout until LoadByIdCallback succeeds. On error
     * only busy is cleared, so the layout stays hidden while a retry is offered.
     */
    final void loadDocumentById(String id) {
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        documentService.getDocumentById(id, new LoadByIdCallback(this, id));
    }

    final void loadDocumentBySlug(String slug) {
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        documentService.getDocumentBySlug(slug, new LoadBySlugCallback(this, slug));
    }

    /**
     * relatedLimit is sent as the text "10". A null result leaves the model and list untouched. An
     * empty list is still set on the model but gets no adapter, so fourthRecycler keeps whatever
     * it showed before.
     */
    final void loadRelatedDocuments(String documentId) {
        documentService.getRelatedDocuments(documentId, String.valueOf(relatedLimit), new ApiService.ApiCallback() {

            @Override
            public void onSuccess(Object response) {
                final ServiceResponse<List<ItemDocument>> data = (ServiceResponse<List<ItemDocument>>) response;
                documents2 = data.getData();
                if (documents2 != null) {
                    ((ChannelListModel) getModel()).setChannels(documents2);
                    if (!documents2.isEmpty()) {
                        documentMoreAdapter = new RelatedItemsAdapter(requireContext(), documents2);
                        binding.fourthRecycler.setAdapter(documentMoreAdapter);
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                handleError(e, null, null, true);
            }
        });
    }

    /**
     * Builds one EQ filter on document.id with size 2; for document id abc the request is filters
     * [document.id EQ abc], size 2. Both the comments tab and the reviews screen use it.
     */
    private SearchRequest buildSearchRequest(ItemDocument document) {
        SearchRequest request = new SearchRequest();
        List<FilterCriteria> filters = new ArrayList<>();
        FilterCriteria andFilterCriteria = new FilterCriteria();
        andFilterCriteria.setField("document.id").setOperator(FilterOperator.EQ).setValue(document.getId());
        filters.add(andFilterCriteria);
        request.setFilters(filters);
        request.setSize(2);
        return request;
    }

    /**
     * Flags while loading: offline true, complete and failed false. Success sets offline false,
     * then failed true for an empty result, or complete true and a new adapter otherwise. Errors
     * clear offline and complete.
     */
    private void loadComments() {
        if (document != null) {
            ((ChannelListModel) getModel()).setComplete(false);
            ((ChannelListModel) getModel()).setOffline(true);
            ((ChannelListModel) getModel()).setFailed(false);

            // Clears the old list in place before the request, so stale comments disappear while
            // new ones load.
            if (reviews != null && !reviews.isEmpty() && commentAdapter != null) {
                this.reviews.clear();
                commentAdapter.notifyDataSetChanged();
            }

            documentService.searchComments(buildSearchRequest(document), new ApiService.ApiCallback() {

                @Override
                public void onSuccess(Object response) {
                    ((ChannelListModel) getModel()).setOffline(false);
                    reviews = ((SearchServiceResponse<ProductReview>) ((ServiceResponse) response).getData()).getResult();
                    if (reviews.isEmpty()) {
                        ((ChannelListModel) getModel()).setFailed(true);
                        ((ChannelListModel) getModel()).setComplete(false);
                    } else {
                        ((ChannelListModel) getModel()).setComplete(true);
                        commentAdapter = new CommentAdapter2(requireContext(), reviews, false);
                        // A like calls likeComment through sendDocumentAction; a dislike calls
                        // fetchByName with the comment id through loadLinkedFile.
                        commentAdapter.setCommentListener(new CommentListener() {
                            @Override
                            public void onCommentLike(ProductReview comment) {
                                sendDocumentAction(comment.getId());
                            }

                            @Override
                            public void onCommentDislike(ProductReview comment) {
                                loadLinkedFile(comment.getId());
                            }
                        });
                        binding.secondRecycler.setAdapter(commentAdapter);
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onError(Throwable e) {
                    ((ChannelListModel) getModel()).setOffline(false);
                    ((ChannelListModel) getModel()).setComplete(false);

                    // An HTTP 307 response reissues the whole loadComments call, including the
                    // flag reset and list clear; this happens again on every 307, while other
                    // errors go to handleError without a retry.
                    if (e instanceof HttpException && ((HttpException) e).code() == 307) {
                        // Retry the same request
                        loadComments();
                    } else {
                        handleError(e, null, null, true);
                    }
                }
            });
        }
    }

    /**
     * The response is ignored, so the comment list is not refreshed after a like.
     */
    private void sendDocumentAction(String ProductReviewId) {
        documentService.likeComment(ProductReviewId, new ApiService.ApiCallback() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                handleError(e, null, null, false);
            }

            @Override
            public void onSuccess(Object response) {
            }
        });
    }

    /**
     * Sends the comment id as the name for fetchByName; the response is discarded and errors go to
     * handleError without a retry.
     */
    private void loadLinkedFile(String comment) {
        documentService.fetchByName(comment, new ApiService.ApiCallback() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                handleError(e, null, null, false);
            }

            @Override
            public void onSuccess(Object response) {
            }
        });
    }

    @Override
    public void onPermissionResult(String channelId, boolean toggle) {
    }

    @Override
    protected void restoreModel(BaseModel model) {
    }

    /**
     * Chooses the argument key newInstance writes the id under.
     */
    public enum LookupType {
        SLUG, DOCUMENT_ID
    }

    /**
     * Keeps the fragment and id so Retry can reissue the same lookup. As an inner class it also
     * writes the outer fields document, featureValues and pictures directly.
     */
    class LoadByIdCallback implements ApiService.ApiCallback {

        final DocumentFragment fragment;
        final String id;

        LoadByIdCallback(DocumentFragment fragment, String id) {
            this.fragment = fragment;
            this.id = id;
        }

        @Override
        public void onSuccess(Object response) {
            fragment.getModel().setBusy(false);
            fragment.getModel().setMainLayoutVisibility(true);
            final ServiceResponse<ItemDocument> data = (ServiceResponse<ItemDocument>) response;
            document = data.getData();
            if (document.isFavorite()) {
                binding.getViewModel().setTotal(R.drawable.ic_bookmarked);
            } else {
                binding.getViewModel().setTotal(R.drawable.ic_bookmark);
            }
            featureValues = document.getFeatureValues();
            if (document.getCategories() != null && !document.getCategories().isEmpty()) {
                categoryAdapter = new CategoryAdapter2(requireContext(), document.getCategories());
                binding.firstRecycler.setAdapter(categoryAdapter);
            }
            if (document.getMainFile() != null && document.getMainFile().getStoreType() != null)
                switch (document.getMainFile().getStoreType()) {

                    case FILE_SYSTEM:
                        if (document.getMetadata() != null && document.getMetadata().get("preImageFile") != null) {
                            String json = new Gson().toJson(document.getMetadata().get("preImageFile"));
                            MediaFile mediaFile = new Gson().fromJson(json, MediaFile.class);
                            ChannelListModel vm = (ChannelListModel) getModel();
                            vm.refreshBadge(mediaFile);
                            vm.refreshFooter(R.drawable.banner_category_place_holder);
                        }
                        break;
                    default:
                        break;
                }


            // Related documents are requested before the pictures are built; their result arrives
            // later in loadRelatedDocuments' callback.
            fragment.loadRelatedDocuments(document.getId());

            // Example: main picture M plus pictures [A, B] gives [M, A, B] and an adapter. With
            // only M, the list [M] is built but no adapter is attached and the empty flag is
            // false.
            pictures = new ArrayList<>();
            if (document.getMainPicture() != null) {
                pictures.add(document.getMainPicture());
            }

            if (document.getPictures() != null && !document.getPictures().isEmpty()) {
                ((ChannelListModel) getModel()).setEmpty(true);
                for (MediaFile m : document.getPictures()) {
                    pictures.add(m);
                }
                pictureAdapter = new ItemPictureAdapter(requireContext(), pictures);
                binding.thirdRecycler.setAdapter(pictureAdapter);
            } else {
                ((ChannelListModel) getModel()).setEmpty(false);
            }
            ((ChannelListModel) getModel()).setChannel(document);
        }

        @Override
        public void onSubscribe(Disposable d) {
            fragment.addDisposable(d);
        }

        @Override
        public void onError(Throwable e) {
            // Busy is cleared, but the main layout stays hidden; Retry calls loadDocumentById
            // again, which sets busy once more.
            fragment.getModel().setBusy(false);
            fragment.handleError(e, null, new Retry(this), false);
        }

        class Retry implements Runnable {

            final LoadByIdCallback callback;

            Retry(LoadByIdCallback callback) {
                this.callback = callback;
            }

            @Override
            public void run() {
                // Reissues the lookup with the stored id through the stored fragment.
                callback.fragment.loadDocumentById(callback.id);
            }
        }
    }


    /**
     * Repeats LoadByIdCallback step for step and differs only in its Retry, which reloads by slug.
     * A change to one success path must be mirrored in the other and in onCreateView's
     * DOCUMENT_MODEL branch.
     */
    class LoadBySlugCallback implements ApiService.ApiCallback {

        final DocumentFragment fragment;
        final String slug;

        LoadBySlugCallback(DocumentFragment fragment, String slug) {
            this.fragment = fragment;
            this.slug = slug;
        }

        @Override
        public void onSuccess(Object response) {
            fragment.getModel().setBusy(false);
            fragment.getModel().setMainLayoutVisibility(true);
            final ServiceResponse<ItemDocument> data = (ServiceResponse<ItemDocument>) response;
            // The fragment's document is replaced by the slug result, so later actions use that
            // document's id and main file.
            document = data.getData();
            if (document.isFavorite()) {
                binding.getViewModel().setTotal(R.drawable.ic_bookmarked);
            } else {
                binding.getViewModel().setTotal(R.drawable.ic_bookmark);
            }
            featureValues = document.getFeatureValues();
            if (document.getCategories() != null && !document.getCategories().isEmpty()) {
                categoryAdapter = new CategoryAdapter2(requireContext(), document.getCategories());
                binding.firstRecycler.setAdapter(categoryAdapter);
            }

            if (document.getMainFile() != null && document.getMainFile().getStoreType() != null)
                switch (document.getMainFile().getStoreType()) {

                    case FILE_SYSTEM:
                        if (document.getMetadata() != null && document.getMetadata().get("preImageFile") != null) {
                            String json = new Gson().toJson(document.getMetadata().get("preImageFile"));
                            MediaFile mediaFile = new Gson().fromJson(json, MediaFile.class);
                            ChannelListModel vm = (ChannelListModel) getModel();
                            vm.refreshBadge(mediaFile);
                            vm.refreshFooter(R.drawable.banner_category_place_holder);
                        }
                        break;
                    default:
                        break;
                }


            fragment.loadRelatedDocuments(document.getId());

            // Builds the same main-picture-first list as the id path; no adapter is attached when
            // there are no extra pictures.
            pictures = new ArrayList<>();
            if (document.getMainPicture() != null) {
                pictures.add(document.getMainPicture());
            }

            if (document.getPictures() != null && !document.getPictures().isEmpty()) {
                ((ChannelListModel) getModel()).setEmpty(true);
                for (MediaFile m : document.getPictures()) {
                    pictures.add(m);
                }
                pictureAdapter = new ItemPictureAdapter(requireContext(), pictures);
                binding.thirdRecycler.setAdapter(pictureAdapter);
            } else {
                ((ChannelListModel) getModel()).setEmpty(false);
            }
            ((ChannelListModel) getModel()).setChannel(document);
        }

        @Override
        public void onSubscribe(Disposable d) {
            fragment.addDisposable(d);
        }

        @Override
        public void onError(Throwable e) {
            // Busy is cleared and the layout stays hidden; Retry calls loadDocumentBySlug with the
            // same slug.
            fragment.getModel().setBusy(false);
            fragment.handleError(e, null, new Retry(this), false);
        }

        class Retry implements Runnable {

            final LoadBySlugCallback callback;

            Retry(LoadBySlugCallback callback) {
                this.callback = callback;
            }

            @Override
            public void run() {
                callback.fragment.loadDocumentBySlug(callback.slug);
            }
        }
    }

    /**
     * Set by the field initializer at construction, so it holds 10 before any related request is
     * made.
     */
    private int relatedLimit = 10;
}
