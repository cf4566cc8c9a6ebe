/*
 * Shows the category list in a two-column grid, first from a JSON copy kept in PreferenceStore and
 * then from the server. loadData calls loadCategories, which shows the cached list at once if
 * there is one and otherwise marks the model busy and hides the main layout. It then always posts
 * a search request. On success the reply is compared with the current list by their Gson JSON
 * text, and only when they differ is the list replaced, written back to the cache and shown. A 307
 * error reruns loadCategories, and other errors go to handleError with loadCategories as the
 * Runnable.
 */
package com.lannonex.app.view.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannonex.app.R;
import com.lannonex.app.binding.CategoriesFragmentBinding;
import com.lannonex.app.handler.CategoriesView;
import com.lannonex.app.api.ApiService.ApiCallback;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.VisibleRequest;
import com.lannonex.app.utils.PreferenceStore;
import com.lannonex.app.view.adapters.CategoryImageAdapter;
import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import app.model2.CategorySummary;
import api.request.model.SearchRequest;

import java.util.List;

import retrofit2.HttpException;

public class CategoriesFragment2 extends BaseFragment implements CategoriesView {

    private CategoriesFragmentBinding binding;

    private RemoteApiImpl remoteApi;
    private List<CategorySummary> categories;
    private CategoryImageAdapter adapter;


    /**
     * Equal only when both lists serialize to the same JSON text, so field values and order both
     * count; Gson writes a null list as "null", so a null current list never matches a non-null
     * reply.
     */
    private boolean sameCategories(List<CategorySummary> items1, List<CategorySummary> items2) {
        Gson gson = new Gson();
        return gson.toJson(items1).equals(gson.toJson(items2));
    }

    /**
     * Sets only the size, 1000, and leaves every other field of SearchRequest as it starts.
     */
    private SearchRequest buildRequest() {
        SearchRequest request = new SearchRequest();
        request.setSize(1000);
        return request;
    }

    /**
     * Reads the "CACHED_CATEGORY" preference once to test it and again to parse it; the anonymous
     * TypeToken carries the generic List element type that a plain class literal would lose.
     * Returns null when nothing is stored.
     */
    private List<CategorySummary> loadCachedCategories() {
        Gson gson = new Gson();
        if (PreferenceStore.getInstance(getContext()).getString("CACHED_CATEGORY", null) != null) {
            return gson.fromJson(PreferenceStore.getInstance(getContext()).getString("CACHED_CATEGORY", null),
                    new TypeToken<List<CategorySummary>>() {
                    }.getType());
        } else {
            return null;
        }
    }

    /**
     * New instance base fragment.
     *
     * @return the base fragment
     */
    public static BaseFragment newInstance() {
        BaseFragment fragment = new CategoriesFragment2();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private void showCategories() {
        // A new adapter is built on every call instead of updating the old one, and the grid is
        // scrolled back to the first item.
        adapter = new CategoryImageAdapter(getContext(), categories);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.scrollToPosition(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CategoriesFragmentBinding.inflate(inflater, container, false);
        setupScreen(CategoriesFragment2.class.getSimpleName());
        remoteApi = RemoteApiImpl.getInstance();
        sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.categories));

        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        return binding.getRoot();
    }

    @Override
    protected BaseModel getModel() {
        return binding.getViewModel();
    }

    @Override
    public boolean loadData() {
        super.loadData();
        loadCategories();
        return false;
    }

    @Override
    protected void attachPresenter() {
        binding.setPresenter(this);
    }

    @Override
    protected void createModel() {
        // VisibleRequest is the model type here; restoreModel below casts to it, so the two must
        // stay the same.
        binding.setViewModel(new VisibleRequest());
    }

    public void loadCategories() {
        // The cache is read and parsed twice when present. Busy state is set only without a cache,
        // so a cached list stays visible while the server copy loads.
        if (loadCachedCategories() != null) {
            categories = loadCachedCategories();
            showCategories();
        } else {
            getModel().setBusy(true);
            getModel().setMainLayoutVisibility(false);
        }

        remoteApi.postComment(buildRequest(), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                ServiceResponse serviceResponse = (ServiceResponse) response;
                // Busy and visibility are reset on every success, even when the cached list was
                // already showing. The data count comes from the reply's size whether or not the
                // list changes.
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                getModel().setDataCount(((SearchServiceResponse) serviceResponse.getData()).getResult().size());

                // Only refresh the list and the cache when the server data differs
                if (!sameCategories(categories, ((SearchServiceResponse) serviceResponse.getData()).getResult())) {
                    categories = ((SearchServiceResponse) serviceResponse.getData()).getResult();
                    // The stored JSON is what loadCachedCategories parses on the next call.
                    PreferenceStore.getInstance(getContext())
                            .putString("CACHED_CATEGORY", new Gson().toJson(categories));
                    showCategories();
                }
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable exception) {
                // Busy is cleared before the retry decision, because a rerun of loadCategories
                // sets it again only when no cache exists.
                getModel().setBusy(false);

                // 307: retry the same request
                if ((exception instanceof HttpException) && (((HttpException) exception).code() == 307)) {
                    loadCategories();
                    return;
                }

                // Any other error is passed to handleError with loadCategories as its Runnable.
                handleError(exception, null, new Runnable() {
                    @Override
                    public void run() {
                        loadCategories();
                    }
                }, false);
            }
        });
    }

    @Override
    public void onPermissionResult(String state, boolean connected) {

    }

    @Override
    protected void restoreModel(BaseModel model) {
        binding.setViewModel((VisibleRequest) model);
    }

}
