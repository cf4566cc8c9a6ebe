/*
 * Lists the reviews of one document and lets the user like or dislike each. newInstance stores the
 * SearchRequest as JSON and the document id in the arguments; onCreateView reads both back only
 * when both keys exist and forces the size to 1000. loadData then fetches the list with progress
 * shown. A successful like or dislike reloads the list with progress off, which rebuilds the
 * adapter from the new reply. onActionClick pushes AddStoreCommentFragment for the stored document
 * id.
 */
package com.lannonex.app.view.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.lannonex.app.R;
import com.lannonex.app.binding.StoreCommentsBinding;
import com.lannonex.app.ui.CommentItemListener;
import com.lannonex.app.ui.CommentsView;
import com.lannonex.app.api.ApiService.ApiCallback;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.PlaceholderRequest;
import com.lannonex.app.view.adapters.CommentAdapter;

import app.model2.Review;
import api.request.model.SearchRequest;

import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import java.util.List;

import retrofit2.HttpException;

/**
 * The class CommentsFragment.
 */
public class CommentsFragment extends BaseFragment implements CommentsView {

    CommentAdapter adapter;
    List<Review> comments;
    StoreCommentsBinding binding;

    private RemoteApiImpl remoteApi;
    private SearchRequest searchRequest;
    private String documentId;

    /**
     * New instance base fragment.
     *
     * @param searchRequest the search request
     * @return the base fragment
     */
    public static BaseFragment newInstance(SearchRequest searchRequest, String documentId) {
        BaseFragment fragment = new CommentsFragment();
        Bundle args = new Bundle();
        Gson gson = new Gson();
        args.putString("SEARCH_DTO", gson.toJson(searchRequest));
        args.putString("STORE_ID", documentId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends the review id through fetchBanner; on success the list is reloaded from the stored
     * request without hiding the layout. Errors go to handleError with no retry action.
     */
    final void likeComment(String commentId) {
        remoteApi.fetchBanner(commentId, new ApiCallback() {
            @Override
            public void onSuccess(Object serviceResponse) {
                if (searchRequest != null) {
                    loadSearchResults(searchRequest, false);
                }
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable exception) {
                handleError(exception, null, null, false);
            }
        });
    }

    /**
     * Same flow as likeComment, but through fetchSection.
     */
    final void dislikeComment(String commentId) {
        remoteApi.fetchSection(commentId, new ApiCallback() {
            @Override
            public void onSuccess(Object serviceResponse) {
                if (searchRequest != null) {
                    loadSearchResults(searchRequest, false);
                }
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable exception) {
                handleError(exception, null, null, false);
            }
        });
    }

    /**
     * The parameter shadows the field of the same name, so the callbacks below use the request
     * passed in. showProgress also gates error handling: when it is false, onError does nothing
     * and the current list stays as it is.
     */
    final void loadSearchResults(SearchRequest searchRequest, boolean showProgress) {
        if (showProgress) {
            getModel().setBusy(true);
            getModel().setMainLayoutVisibility(false);
        }
        remoteApi.deleteRecord(searchRequest, new ApiCallback() {
            @Override
            public void onSuccess(Object serviceResponse) {
                if (showProgress) {
                    getModel().setBusy(false);
                    getModel().setMainLayoutVisibility(true);
                }
                // The list is replaced wholesale from the reply, and a new adapter is built each
                // time with a listener that routes like and dislike back to this fragment.
                comments = ((SearchServiceResponse) ((ServiceResponse) serviceResponse).getData()).getResult();

                getModel().setDataCount(comments.size());

                adapter = new CommentAdapter(getContext(), comments);

                adapter.setListener(new CommentItemListener() {
                    @Override
                    public void onLike(Review comment) {
                        likeComment(comment.getId());
                    }

                    @Override
                    public void onDislike(Review comment) {
                        dislikeComment(comment.getId());
                    }

                });
                binding.recyclerView.setAdapter(adapter);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable exception) {
                if (showProgress) {
                    getModel().setBusy(false);

                    // 307: retry the same request
                    if ((exception instanceof HttpException) && (((HttpException) exception).code() == 307)) {
                        // The same request and flag are resent; showProgress is true on this path,
                        // so busy is set again.
                        loadSearchResults(searchRequest, showProgress);
                        return;
                    }

                    handleError(exception, null, new Runnable() {
                        @Override
                        public void run() {
                            // The retry action always shows progress, whatever the failed call
                            // used.
                            loadSearchResults(searchRequest, true);
                        }
                    }, false);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = StoreCommentsBinding.inflate(inflater, container, false);
        setupScreen(CommentsFragment.class.getSimpleName());
        remoteApi = RemoteApiImpl.getInstance();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.comments));

        // Both keys are required; if either is missing, searchRequest stays null and loadData
        // fetches nothing.
        if (getArguments() != null && getArguments().getString("SEARCH_DTO") != null && getArguments().getString("STORE_ID") != null) {
            Gson gson = new Gson();
            searchRequest = gson.fromJson(getArguments().getString("SEARCH_DTO"),
                    SearchRequest.class);
            // Overrides any size the caller put in the request.
            searchRequest.setSize(1000);
            documentId = getArguments().getString("STORE_ID");
        }

        return binding.getRoot();
    }

    @Override
    protected BaseModel getModel() {
        return binding.getViewModel();
    }

    @Override
    public boolean loadData() {
        super.loadData();
        if (searchRequest != null) {
            loadSearchResults(searchRequest, true);
        }
        return true;
    }

    @Override
    protected void attachPresenter() {
        binding.setPresenter(this);
    }

    @Override
    public void onActionClick() {
        // The document id may be null here when the arguments lacked either key.
        pushFragment(AddStoreCommentFragment.newInstance(documentId));
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onPermissionResult(String state, boolean connected) {

    }

    @Override
    protected void createModel() {
        binding.setViewModel(new PlaceholderRequest());
    }

    @Override
    protected void restoreModel(BaseModel model) {
        binding.setViewModel((PlaceholderRequest) model);
    }
}
