/*
 * Lists product results in one of two modes chosen by its arguments: a category passed as JSON
 * under CATEGORY_MODEL, or a saved SearchRequest under SEARCH_DTO. onCreateView parses the
 * arguments and sets up the lists and title. loadData then starts fetchCategoryProducts or
 * searchProducts. Both mark the model busy, hide the main layout and post the request with a
 * callback that holds this fragment, which the retry runnables use to call the same method again.
 */
package com.lannonex.app.view.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.lannonex.app.R;
import com.lannonex.app.binding.ShopsBinding;
import com.lannonex.app.handler.ShopsHandler;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.EnabledRequest;
import com.lannonex.app.view.adapters.StoreAdapter;
import com.lannonex.app.view.adapters.SubCategoryAdapter;

import api.request.model.FilterCriteria;
import api.request.model.SearchRequest;
import app.model.FilterOperator;
import app.model2.CategorySummary;
import app.model2.Store;

import java.util.ArrayList;
import java.util.List;

public class ProductListFragment extends BaseFragment implements ShopsHandler {
    private RemoteApiImpl repository;
    ShopsBinding binding;
    private SubCategoryAdapter categoryAdapter;
    StoreAdapter resultAdapter;
    List<Store> results;

    private CategorySummary category;
    private SearchRequest searchRequest;

    /**
     * The category travels as JSON; onCreateView parses it back.
     */
    public static BaseFragment newCategoryInstance(CategorySummary category) {
        ProductListFragment fragment = new ProductListFragment();

        Bundle args = new Bundle();
        Gson gson = new Gson();
        args.putString("CATEGORY_MODEL", gson.toJson(category));
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Package-private and final so SearchRetryRunnable can re-send the same request object.
     */
    final void searchProducts(SearchRequest r) {
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        repository.postSubscribe(r, new ProductSearchCallback(this, r));
    }

    /**
     * Builds a new request from the category's id on every call, so a retry through
     * CategoryRetryRunnable asks again with the same filter.
     */
    final void fetchCategoryProducts(CategorySummary c) {
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        repository.postSubscribe(buildCategoryRequest(c.getId()), new CategoryStoresCallback(this, c));
    }

    /**
     * One category.id EQ criterion with a page size of 1000.
     */
    private SearchRequest buildCategoryRequest(String categoryId) {
        SearchRequest request = new SearchRequest();

        List<FilterCriteria> filters = new ArrayList<>();
        FilterCriteria categoryFilter = new FilterCriteria();
        categoryFilter.setField("category.id")
                .setOperator(FilterOperator.EQ)
                .setValue(categoryId);
        filters.add(categoryFilter);
        request.setFilters(filters);

        request.setSize(1000);
        return request;
    }

    public static BaseFragment newSearchInstance(SearchRequest searchRequest) {
        ProductListFragment fragment = new ProductListFragment();

        Bundle args = new Bundle();
        Gson gson = new Gson();
        args.putString("SEARCH_DTO", gson.toJson(searchRequest));
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ShopsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        setupScreen(ProductListFragment.class.getSimpleName());
        repository = RemoteApiImpl.getInstance();

        if (getArguments() != null) {
            // CATEGORY_MODEL wins; SEARCH_DTO is read only when no category was passed.
            if (getArguments().getString("CATEGORY_MODEL") != null) {
                Gson gson = new Gson();
                category = gson.fromJson(getArguments().getString("CATEGORY_MODEL"), CategorySummary.class);

                // The parsed category needs a non-null children list. An empty one marks the model
                // inactive; otherwise a horizontal sub-category row is shown.
                if (category.getChildren().isEmpty()) {
                    binding.getViewModel().setActive(false);
                }else {
                    binding.getViewModel().setActive(true);

                    categoryAdapter = new SubCategoryAdapter(getContext(), category.getChildren(), false);
                    binding.recyclerViewAlt.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    binding.recyclerViewAlt.setAdapter(categoryAdapter);
                }

                // Runs only once a sub-category adapter has been created.
                if (categoryAdapter != null) {
                    categoryAdapter.notifyDataSetChanged();
                }
            }
            else if (getArguments().getString("SEARCH_DTO") != null) {
                Gson gson = new Gson();
                searchRequest = gson.fromJson(getArguments().getString("SEARCH_DTO"), SearchRequest.class);
            }
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // The title is the category's name, or the shops string in search mode.
        if (category != null) {
            sendEvent(UiEvent.SET_ACTIVITY_TITLE, category.getName());
        } else {
            sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.shops));
        }

        return view;
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onPermissionResult(String message, boolean error) {

    }
    @Override
    protected BaseModel getModel() {
        return binding.getViewModel();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // In search mode category is null, so the filter button shows but a click does nothing.
        sendEvent(UiEvent.FILTER_BUTTON_VISIBILITY, true);
        sendEvent(UiEvent.SET_FILTER_BUTTON_CLICK_LISTENER, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(category != null) {
                    pushFragment(FilterFragment.newInstance(FilterFragment.FilterType.STORE, category));
                }
            }
        });
    }
    @Override
    public boolean loadData() {
        super.loadData();

        // With neither a category nor a search request, no request is sent.
        if (category != null) {
            fetchCategoryProducts(category);
        }else if (searchRequest != null) {
            searchProducts(searchRequest);
        }
        return true;
    }

    @Override
    protected void attachPresenter() {
        binding.setHandler(this);
    }

    @Override
    protected void createModel() {
        binding.setViewModel(new EnabledRequest());
    }

    @Override
    protected void restoreModel(BaseModel model) {
        // The restored model must be an EnabledRequest or the cast throws.
        binding.setViewModel((EnabledRequest) model);
    }
}
