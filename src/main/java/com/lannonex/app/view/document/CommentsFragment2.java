/*
 * Shows a paged list of comments for one document and lets the user post a new comment or react to
 * existing ones. onCreateView rebuilds the SearchRequest, and the ItemDocument when one is given,
 * from the Gson arguments and fixes the page size at 20. onResume then starts a fresh load from
 * page 1. loadPage shares page, endReached and the comments list with the adapter's load-more
 * callback, so scrolling appends pages until an empty page arrives. A successful like, dislike or
 * submit calls resetPaging before loadPage, so the list is rebuilt from page 1 instead of appended
 * to.
 */
package com.lannonex.app.view.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.binding.CommentsBinding;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.handler.ChannelActions2;
import com.lannonex.app.handler.CommentListener;
import com.lannonex.app.listeners.LoadMoreListener;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.ItemRequest;
import com.lannonex.app.view.adapters.CommentAdapter2;
import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import api.request.model.DocumentReview;
import api.request.model.SearchRequest;
import app.model2.ItemDocument;
import app.model2.ProductReview;
import app.model.SettingKey;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

public class CommentsFragment2 extends BaseFragment implements ChannelActions2 {

    /**
     * Reviews gathered across pages. When this is null or empty, the next successful page replaces
     * it instead of being appended.
     */
    List<ProductReview> comments;
    CommentAdapter2 adapter;
    /**
     * The 1-based page last requested. onLoadMore increments it and writes it into the request
     * before fetching.
     */
    int page = 1;
    /**
     * Set when a page returns an empty list, after which onLoadMore stops requesting. Only
     * resetPaging clears it.
     */
    boolean endReached = false;
    /**
     * Rebuilt on every loadPage call so that it captures that call's request and firstLoad flag.
     * It is handed to the adapter again after each page.
     */
    LoadMoreListener loadMoreListener;
    CommentsBinding binding;
    private SearchRequest searchRequest;
    private ItemDocument document;
    private RemoteApiImpl dataManager;

    /**
     * Calls fetchByName for the review id and ignores the result. On success it reloads from page
     * 1 with firstLoad false, so no busy cover is shown. Failures are reported without a retry.
     */
    final void refreshComments(String id){

        dataManager.fetchByName(id, new ApiService.ApiCallback() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(Object o) {
               if (searchRequest!=null){
                   resetPaging();
                   loadPage(searchRequest, false);
               }
            }

            @Override
            public void onError(Throwable e) {
                handleError(e,null, null, false);
            }
        });
    }

    /**
     * Fetches one page for request and shows it, either as a new adapter or in the existing one.
     * Paging stops once a page comes back as an empty list, until resetPaging starts again from
     * page 1.
     */
    final void loadPage(final SearchRequest request, final boolean firstLoad){

        // Example: after page 1 returns 20 items, the adapter's load-more sets page to 2 and calls
        // loadPage again with the same request. If page 2 comes back empty, endReached blocks any
        // request for page 3.
        loadMoreListener= new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if(!endReached){
                    page++;
                    request.setPage(page);
                    loadPage(request, firstLoad);
                }

            }
        };

        // The busy cover appears only on a first load with no adapter yet, which is the state
        // onResume sets up. Paging and the submit reload also pass true, but by then they keep the
        // list visible.
        if(firstLoad){
            if(adapter==null) {
                getModel().setBusy(true);
                getModel().setMainLayoutVisibility(false);
            }
        }

        dataManager.searchComments(request, new ApiService.ApiCallback() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(Object o) {

                if(firstLoad) {
                    if(adapter==null) {
                        getModel().setBusy(false);
                        getModel().setMainLayoutVisibility(true);
                    }
                }

                ServiceResponse<SearchServiceResponse<ProductReview>> responseGroup = (ServiceResponse<SearchServiceResponse<ProductReview>>) o;

                // A null result does not end paging; only an empty list does.
                if (responseGroup.getData().getResult()!=null && responseGroup.getData().getResult().isEmpty()) {
                    endReached = true;
                }
                // The first page, or the first load after onResume cleared the list, takes the returned
                // list as is. Later pages are appended to that list.
                if (comments == null || comments.isEmpty()) {
                    comments = responseGroup.getData().getResult() != null ? responseGroup.getData().getResult() : new ArrayList<ProductReview>();
                }
                else {
                    // On an empty page endReached was just set, so nothing is appended and the
                    // list stays as it was.
                    if(!endReached) {
                        comments.addAll(responseGroup.getData().getResult());
                    }
                }

                // The data count is the running total: 20 after page 1, 40 after page 2, and 0
                // when the first page is empty.
                if(page==1 && comments.isEmpty()) {
                    getModel().setDataCount(0);
                }else{
                    getModel().setDataCount(comments.size());
                }

                // After onResume the adapter is null, so a new one is created and attached to the
                // recycler. Otherwise the existing adapter receives the list and redraws it in
                // full.
                if(adapter == null) {
                    adapter = new CommentAdapter2(getContext(), comments, true);
                    adapter.setLoadMoreListener(loadMoreListener);
                    // A like goes through loadCommentsByDocument and a dislike through
                    // refreshComments. Both reload from page 1 once the server call succeeds.
                    adapter.setCommentListener(new CommentListener() {
                        @Override
                        public void onCommentLike(ProductReview reviews) {
                            loadCommentsByDocument(reviews.getId());
                        }

                        @Override
                        public void onCommentDislike(ProductReview item) {
                            refreshComments(item.getId());
                        }
                    });
                    binding.commentsRecycler.setAdapter(adapter);
                }else{
                    adapter.setComments(comments);
                    adapter.setLoadMoreListener(loadMoreListener);
                    adapter.setCommentListener(new CommentListener() {
                        @Override
                        public void onCommentLike(ProductReview reviews) {

                            loadCommentsByDocument(reviews.getId());
                        }

                        @Override
                        public void onCommentDislike(ProductReview item) {
                            refreshComments(item.getId());
                        }
                    });
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {

                // First loads also clear the busy cover and repeat a 307. Errors from paging, like or
                // reply reloads are reported with a retry of the same load.
                if(firstLoad) {
                    getModel().setBusy(false);
                    if(e instanceof HttpException) {
                        int errorCode= ((HttpException) e).code();
                        switch (errorCode) {

                            // temporary redirect: repeat the same request
                            case 307:
                                loadPage(request, firstLoad);
                                break;
                            default:
                                handleError(e, null, new Runnable() {
                                    @Override
                                    public void run() {
                                        loadPage(request, firstLoad);
                                    }
                                }, false);
                        }
                    }else{
                        handleError(e, null, new Runnable() {
                            @Override
                            public void run() {
                                loadPage(request, firstLoad);
                            }
                        }, false);
                    }
                } else {
                    handleError(e, null, new Runnable() {
                        @Override
                        public void run() {
                            loadPage(request, firstLoad);
                        }
                    }, false);
                }
            }
        });
    }

    /**
     * Sends likeComment for the review id and ignores the response. If a search request exists, it
     * then rebuilds the list from page 1. Errors are shown without a retry.
     */
    final void loadCommentsByDocument(String id){

        dataManager.likeComment(id, new ApiService.ApiCallback() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(Object o) {

                if(searchRequest!=null) {
                    resetPaging();
                    loadPage(searchRequest, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                handleError(e,null, null, false);
            }
        });


    }

    /**
     * Both objects travel as Gson JSON under the keys onCreateView reads back. Only this variant
     * sets document; without it, onActionClick and onSubmitClick read the DOCUMENT_ID argument.
     */
    public static BaseFragment newInstanceWithModel(SearchRequest searchRequest, ItemDocument document){
        CommentsFragment2 fragment= new CommentsFragment2();
        Bundle bundle= new Bundle();
        bundle.putString("SEARCH_DTO", new Gson().toJson(searchRequest));
        bundle.putString("DOCUMENT_MODEL", new Gson().toJson(document));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only the id is stored, so document stays null and the header model gets no entry, count or
     * label.
     */
    public static BaseFragment newInstanceWithId(SearchRequest searchRequest, String documentId){
        CommentsFragment2 fragment= new CommentsFragment2();
        Bundle bundle= new Bundle();
        bundle.putString("SEARCH_DTO", new Gson().toJson(searchRequest));
        bundle.putString("DOCUMENT_ID", documentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= CommentsBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        setupScreen(CommentsFragment2.class.getSimpleName());

        dataManager= RemoteApiImpl.getInstance();
        binding.commentsRecycler.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));

        sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.comments));

        if(getArguments()!=null){
            // This branch restores only the request. The id is read later through documentId.
            if(getArguments().getString("SEARCH_DTO")!=null&&getArguments().getString("DOCUMENT_ID")!=null) {
                searchRequest = new Gson().fromJson(getArguments().getString("SEARCH_DTO"), SearchRequest.class);
                String documentId= getArguments().getString("DOCUMENT_ID");
            }
                else if(getArguments().getString("SEARCH_DTO")!=null&&getArguments().getString("DOCUMENT_MODEL")!=null){
                searchRequest = new Gson().fromJson(getArguments().getString("SEARCH_DTO"), SearchRequest.class);
                document= new Gson().fromJson(getArguments().getString("DOCUMENT_MODEL"), ItemDocument.class);
                binding.getProfile().setEntry(document);
                binding.getProfile().setCount(R.drawable.banner_category_place_holder);
                if (ThisApplication.sessionData!=null &&
                        ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_DOCUMENT_MOBILE_BANNER)!=null)
                    binding.getProfile().setLabel(String.valueOf(ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_DOCUMENT_MOBILE_BANNER)));


            }
            // Each page asks for 20 reviews. Without SEARCH_DTO plus one of the other two keys,
            // searchRequest stays null and onResume loads nothing.
            if(searchRequest!=null)
                searchRequest.setSize(20);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dropping both comments and adapter makes every resume start a fresh first load, with the
        // busy cover and a new adapter.
        if(searchRequest !=null) {
            comments = null;
            adapter = null;
            resetPaging();
            loadPage(searchRequest, true);
        }
    }

    /**
     * Returns the ItemRequest bound by createModel or restoreModel. Busy state, layout visibility
     * and data count are all set through it.
     */
    @Override
    protected BaseModel getModel() {
        return binding.getProfile();
    }

    /**
     * Refreshes the banner label from the session settings. It sets count to a different
     * placeholder drawable than the document branch of onCreateView uses.
     */
    @Override
    public boolean loadData() {
        super.loadData();
        if (ThisApplication.sessionData!=null &&
                ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_DOCUMENT_MOBILE_BANNER)!=null)
            binding.getProfile().setLabel(String.valueOf(ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_DOCUMENT_MOBILE_BANNER)));

        binding.getProfile().setCount(R.drawable.item_banner_place_holder);

        return true;
    }

    @Override
    public void onConnected() {

    }

    /**
     * Clearing comments here is what makes the next successful page replace the list. The page
     * number is also written back into the shared request, so the next fetch asks for page 1.
     */
    private void resetPaging() {
        page = 1;
        endReached = false;
        comments = null;
        if (searchRequest != null) searchRequest.setPage(page);
    }

    /**
     * Prefers the id of a document passed through newInstanceWithModel and falls back to the
     * DOCUMENT_ID argument.
     */
    private String documentId() {
        return document != null ? document.getId() : getArguments().getString("DOCUMENT_ID");
    }

    /**
     * Opens the add-comment screen for the current document id.
     */
    @Override
    public void onActionClick() {
        pushFragment(AddDocumentCommentFragment.newInstance(documentId()));
    }

    @Override
    public void onSubmitClick() {

        // Any exception from hiding the keyboard is ignored, so the submit still goes ahead.
        try {
            toggleKeyboard(false, binding.commentInput);
        }catch (Exception e){}

        // The model's code field holds the typed comment. Null or empty text sends nothing.
        if(binding.getProfile().getCode()!=null && !binding.getProfile().getCode().equals("")) {

            DocumentReview comment= new DocumentReview();
            comment.setComment(binding.getProfile().getCode()).setDocumentId(documentId());
            dataManager.submitForm(comment, new ApiService.ApiCallback() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onSuccess(Object o) {
                    // Clears the input, confirms with a toast and reloads from page 1. The busy
                    // cover shows only if no adapter exists yet.
                    binding.getProfile().setCode("");
                    Toast.makeText(getContext(), getString(R.string.comment_sent), Toast.LENGTH_LONG).show();
                    resetPaging();
                    loadPage(searchRequest, true);
                }

                @Override
                public void onError(Throwable e) {
                    // The retry runs onSubmitClick again, which reads whatever the input holds at
                    // that moment.
                    handleError(e,null, new Runnable() {
                        @Override
                        public void run() {
                            onSubmitClick();
                        }
                    }, false);
                }
            });

        }
    }

    @Override
    protected void createModel(){
        // A blank ItemRequest that carries the header entry, the input text, and the busy and
        // count state.
        binding.setProfile(new ItemRequest());
    }


    @Override
    protected void attachPresenter(){
        // Registers this fragment, through the ChannelActions2 callbacks it implements, as the
        // layout's handler.
        binding.setHandler(this);
    }

    @Override
    protected void restoreModel(BaseModel model){
        binding.setProfile((ItemRequest) model);
    }

    @Override
    public void onPermissionResult(String fragmentName, boolean gone) {

    }
}
