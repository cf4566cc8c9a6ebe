/*
 * Shows the reviews returned by a search request in a vertical list and lets the user like or
 * dislike each one. newInstance packs the request as JSON plus a document id; onCreateView
 * restores both and forces the page size. loadData runs the first search with the loading state
 * shown. After a like or dislike succeeds, the same search runs again quietly and the list gets a
 * new adapter. The add button opens AddProductCommentFragment for the stored id.
 */
package com.lannonex.app.view.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.lannonex.app.R;
import com.lannonex.app.binding.ProductCommentsBinding;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.handler.CommentListener2;
import com.lannonex.app.presentation.CommentSearchView;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.BlankModel;
import com.lannonex.app.view.adapters.ProductCommentAdapter;

import api.request.model.SearchRequest;

import app.model2.Review2;

import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

import java.util.List;

public class DocumentCommentsFragment extends BaseFragment implements CommentSearchView {

    ProductCommentsBinding binding;

    private RemoteApiImpl commentRepository;

    /**
     * Stays null unless both SEARCH_DTO and DOCUMENT_ID were passed; every load, like and dislike
     * reload is skipped while it is null.
     */
    private SearchRequest searchRequest;
    private String documentId;
    /**
     * Replaced on each successful search and handed to a new adapter.
     */
    List<Review2> results;
    ProductCommentAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProductCommentsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        setupScreen(DocumentCommentsFragment.class.getSimpleName());

        commentRepository = RemoteApiImpl.getInstance();
        binding.recyclerComments.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.comments));

        if (getArguments() != null) {
            // The request is parsed only when the id is also present, so a request passed without
            // an id is never loaded.
            if (getArguments().getString("SEARCH_DTO") != null) {
                if (getArguments().getString("DOCUMENT_ID") != null) {
                    searchRequest = new Gson().fromJson(getArguments().getString("SEARCH_DTO"), SearchRequest.class);
                    documentId = getArguments().getString("DOCUMENT_ID");
                }
            }

            if (searchRequest != null) {
                // Forces a page size of 1000, whatever size the caller's request carried.
                searchRequest.setSize(1000);
            }
        }


        return view;
    }

    @Override
    protected BaseModel getModel() {
        return binding.getComments();
    }

    @Override
    public boolean loadData() {
        super.loadData();
        if (searchRequest != null) {
            // The first load passes true, so busy and hidden-form states cover it.
            loadSearchResults(searchRequest, true);
        }

        return true;
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onPermissionResult(String action, boolean progress) {

    }

    @Override
    public void onClick() {
        // The same id passed in as DOCUMENT_ID is used here as a product id.
        pushFragment(AddProductCommentFragment.newInstance(documentId));
    }

    final void likeComment(String commentId) {
        // The comment id goes through fetchCollection; on success the list reloads with
        // showLoading false, so no busy state is shown.
        commentRepository.fetchCollection(commentId, new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object serviceResponse) {

                if (searchRequest != null) {
                    loadSearchResults(searchRequest, false);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                // Errors go to handleError with no retry; the list is left unchanged.
                handleError(e, null, null, false);
            }
        });
    }

    /**
     * Sends the dislike through replyToComment. It reloads the same way as a like.
     */
    final void dislikeComment(String commentId) {
        // Reloads the same way as a like, with showLoading false.
        commentRepository.replyToComment(commentId, new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object serviceResponse) {

                if (searchRequest != null) {
                    loadSearchResults(searchRequest, false);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                handleError(e, null, null, false);
            }
        });
    }

    /**
     * showLoading decides both whether busy state and the hidden form are shown and whether errors
     * are handled at all.
     */
    final void loadSearchResults(SearchRequest searchRequest, boolean showLoading) {
        if (showLoading) {
            getModel().setBusy(true);
            getModel().setMainLayoutVisibility(false);
        }
        commentRepository.postPassword(searchRequest, new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object serviceResponse) {
                if (showLoading) {
                    getModel().setBusy(false);
                    getModel().setMainLayoutVisibility(true);
                }

                // Unwraps ServiceResponse data as a SearchServiceResponse; a response of any other
                // shape throws ClassCastException here.
                results = ((SearchServiceResponse) ((ServiceResponse) serviceResponse).getData()).getResult();
                // The count comes from the returned list, for example 12 reviews sets 12.
                getModel().setDataCount(results.size());

                // A new adapter with its listener is built for every result, replacing the old one
                // on the RecyclerView.
                adapter = new ProductCommentAdapter(getContext(), results);
                adapter.setListener(new CommentListener2() {
                    @Override
                    public void onDislike(Review2 item) {
                        dislikeComment(item.getId());
                    }

                    @Override
                    public void onLike(Review2 item) {
                        likeComment(item.getId());
                    }
                });
                binding.recyclerComments.setAdapter(adapter);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                // Errors from quiet reloads, with showLoading false, are ignored, so the list
                // silently keeps its previous contents.
                if (showLoading) {
                    getModel().setBusy(false);
                    // HTTP 307: send the request again
                    if (e instanceof HttpException && ((HttpException) e).code() == 307) {
                        // A 307 reruns the same request with loading shown.
                        loadSearchResults(searchRequest, showLoading);
                    } else {
                        // The Runnable hands handleError a way to rerun this same search with the
                        // same showLoading value.
                        handleError(e, null, new Runnable() {
                            @Override
                            public void run() {
                                loadSearchResults(searchRequest, showLoading);
                            }
                        }, false);
                    }
                }
            }
        });
    }

    @Override
    protected void attachPresenter() {
        // Binds this fragment as the layout's view model so onClick receives the add-comment
        // click.
        binding.setViewModel(this);
    }

    @Override
    protected void createModel() {
        // New empty model; restoreModel rebinds an existing one instead.
        binding.setComments(new BlankModel());
    }

    @Override
    protected void restoreModel(BaseModel model) {
        binding.setComments((BlankModel) model);
    }

    public static BaseFragment newInstance(SearchRequest searchRequest, String document) {

        Bundle args = new Bundle();
        // The request is stored as JSON under SEARCH_DTO and parsed back with Gson in
        // onCreateView.
        args.putString("SEARCH_DTO", new Gson().toJson(searchRequest));
        args.putString("DOCUMENT_ID", document);

        DocumentCommentsFragment fragment = new DocumentCommentsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
