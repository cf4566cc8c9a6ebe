package com.lannonex.app.view.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannonex.app.R;
import com.lannonex.app.binding.ProductsSearchFragmentBinding;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.ui.ProductsSearchHandler;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.NameModel;
import com.lannonex.app.view.FeatureListView;
import com.lannonex.app.view.FeatureListView.FeatureElement;
import com.lannonex.app.view.FeatureListView.FeatureItemListener;
import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import app.model.FilterOperator;
import app.model2.CategorySummary;
import api.request.model.FilterCriteria;
import api.request.model.SearchRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

/**
 * SearchFragment lets the user search products by name and by category
 */
public class SearchFragment extends BaseFragment implements ProductsSearchHandler {

    /**
     * Data binding
     */
    private ProductsSearchFragmentBinding binding;

    /**
     * ApiService service
     */
    private RemoteApiImpl apiService;
    /**
     * List of root categories
     */
    private List<CategorySummary> products;
    /**
     * Category selector view
     */
    private FeatureListView categoryView;
    /**
     * Request
     */
    private SearchRequest searchRequest;

    /**
     * Reset to PRODUCTS on every onCreateView; the user's choice of products or stores sets it.
     */
    private SearchType searchType = SearchType.PRODUCTS;

    /**
     * Convert object to feature
     *
     * @param products list of object
     * @return list of feature
     */
    private List<FeatureElement> toFeatureItems(final List<CategorySummary> products) {
        // Each element keeps its CategorySummary as its object. onActionClick() casts the selected
        // entries back to CategorySummary to read their ids.
        final List<FeatureElement> items = new ArrayList<>();
        FeatureElement feature;
        for (final CategorySummary product : products) {
            feature = new FeatureElement();
            feature.setLabel(product.getName());
            feature.setObj(product);
            items.add(feature);
        }
        return items;
    }


    /**
     * Show categories
     *
     * @param categories list of categories
     */
    private void showCategories(final List<CategorySummary> categories) {
        // Clears the container first, so a repeated load replaces the selector instead of adding a
        // second one.
        binding.container.removeAllViews();
        categoryView = new FeatureListView(getContext(), "1", getString(R.string.categories), toFeatureItems(categories), true, 2);
        // Multi-select lets several categories be combined into one IN filter in onActionClick().
        categoryView.setMultiSelect(true);

        // Clicks need no handling here. The selection is read only when onActionClick() runs.
        categoryView.setOnFeatureItemClicked(new FeatureItemListener() {
            @Override
            public void onFeatureItemClicked(String featureGroupId, FeatureElement feature) {

            }
        });
        binding.container.addView(categoryView);
    }

    /**
     * Flatten category children
     *
     * @param categories list of categories
     * @return list of categories
     */
    private List<CategorySummary> flattenChildren(final List<CategorySummary> categories) {

        // Only one level is flattened. For roots A(a1, a2) and B(b1) the result is [a1, a2, b1].
        // The roots themselves and any grandchildren are left out.
        final List<CategorySummary> summaries = new ArrayList<>();

        for (final CategorySummary parent : categories) {

            summaries.addAll(parent.getChildren());
        }

        return summaries;
    }

    /**
     * Build request for the root categories
     *
     * @return {@link SearchRequest}
     */
    private SearchRequest buildRequest() {

        final SearchRequest request = new SearchRequest();
        final List<FilterCriteria> filters = new ArrayList<>();
        final FilterCriteria filterCriteria = new FilterCriteria();

        // A null parent marks a root category, so only roots are requested. Their children are
        // what gets shown.
        filterCriteria.setField("parent").setOperator(FilterOperator.IS_NULL);
        filters.add(filterCriteria);
        request.setFilters(filters);
        // Asks for up to 1000 roots in one request. There is no paging.
        request.setSize(1000);
        return request;
    }

    /**
     * Load categories
     */
    private void loadItems() {
        // The main layout stays hidden until the request ends. Both success and error clear the
        // busy flag.
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        apiService.postComment(buildRequest(), new ApiService.ApiCallback() {

            @Override
            public void onSuccess(Object data) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                final ServiceResponse serviceResponse = (ServiceResponse) data;
                // products keeps the root list, while the selector shows the flattened children.
                products = ((SearchServiceResponse) serviceResponse.getData()).getResult();
                // On a null or empty result nothing is drawn. categoryView then keeps its earlier
                // value, or stays null, and onActionClick() sends no category filter.
                if (products != null && !products.isEmpty()) {
                    showCategories(flattenChildren(((SearchServiceResponse) serviceResponse.getData()).getResult()));
                }
            }

            @Override
            public void onSubscribe(final io.reactivex.disposables.Disposable disposable) {
                // The subscription is handed to addDisposable so it is tracked with the fragment.
                addDisposable(disposable);
            }

            @Override
            public void onError(final Throwable error) {
                getModel().setBusy(false);
                // HTTP 307 re-issues the same request at once. Any other error goes to
                // handleError, with a reload as the retry action.
                if (error instanceof HttpException && ((HttpException) error).code() == 307) {
                    loadItems();
                } else {
                    handleError(error, null, new Runnable() {
                        @Override
                        public void run() {
                            loadItems();
                        }
                    }, false);
                }
            }
        });
    }

    /**
     * Create an instance of this fragment
     *
     * @return new instance of this fragment
     */
    public static BaseFragment newInstance() {
        // BaseFragment keeps its saved-state flag in the arguments, so every screen needs a bundle.
        BaseFragment fragment = new SearchFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Inflate the layout and set up the screen
     *
     * @param inflater           @inherit
     * @param container          @inherit
     * @param savedInstanceState @inherit
     * @return View that holder views
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // Inflate binding
        binding = ProductsSearchFragmentBinding.inflate(inflater, container, false);
        final View rootView = binding.getRoot();
        setupScreen(SearchFragment.class.getSimpleName());
        apiService = RemoteApiImpl.getInstance();
        chooseSearchType(SearchType.PRODUCTS);
        binding.layoutProducts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseSearchType(SearchType.PRODUCTS);
            }
        });
        binding.layoutStores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseSearchType(SearchType.SHOPS);
            }
        });
        sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.search));
        return rootView;
    }

    /**
     * Search looks for the chosen type, whose view is highlighted.
     */
    private void chooseSearchType(final SearchType type) {
        searchType = type;
        binding.layoutProducts.setBackground(getResources().getDrawable(type == SearchType.PRODUCTS
                ? R.drawable.selectable_feature_background_selected : R.drawable.selectable_feature_background));
        binding.layoutStores.setBackground(getResources().getDrawable(type == SearchType.SHOPS
                ? R.drawable.selectable_feature_background_selected : R.drawable.selectable_feature_background));
    }

    @Override
    protected BaseModel getModel() {
        return binding.getViewModel();
    }

    /**
     * Load categories
     */
    @Override
    public boolean loadData() {
        super.loadData();
        loadItems();
        return true;
    }

    /**
     * Search
     */
    @Override
    public void onActionClick() {


        // The request is rebuilt on every search. Earlier filters are never carried over.
        searchRequest = new SearchRequest();
        final List<FilterCriteria> filters = new ArrayList<>();

        // The name filter is added only for a non-null, non-empty name. With no name and no
        // category, the request has an empty filter list.
        if (((NameModel) getModel()).getName() != null && !((NameModel) getModel()).getName().equals("")) {
            final FilterCriteria filterCriteria = new FilterCriteria();

            filterCriteria.setField("name").setOperator(FilterOperator.LIKE).setValue(((NameModel) getModel()).getName());
            filters.add(filterCriteria);
        }


        // Only selected categories are sent. When nothing is selected, products of every category
        // match.
        if (categoryView != null && categoryView.getSelectedFeatures() != null && !categoryView.getSelectedFeatures().isEmpty()) {

            String ids = "";
            final int length = categoryView.getSelectedFeatures().size();

            // Comma separated ids of the selected categories
            for (int index = 0; index < length; index++) {

                // A comma goes between ids, with none at the end. Ids 4, 9 and 12 give "4,9,12".
                if (index < (length - 1)) {
                    ids = ids + ((CategorySummary) categoryView.getSelectedFeatures().get(index)).getId() + ",";
                } else {
                    ids = ids + ((CategorySummary) categoryView.getSelectedFeatures().get(index)).getId();
                }
            }

            final FilterCriteria filterCriteria = new FilterCriteria();
            filterCriteria.setField("category.id").setOperator(FilterOperator.IN).setValue(ids);
            filters.add(filterCriteria);
        }

        searchRequest.setFilters(filters);
        // Same 1000-item cap as the category request.
        searchRequest.setSize(1000);

        // The built request goes to the list screen that matches the search type. The search runs
        // there.
        switch (searchType) {
            case PRODUCTS:
                pushFragment(ProductListFragment2.newInstanceFromSearch(searchRequest));
                break;
            case SHOPS:
                pushFragment(ProductListFragment.newSearchInstance(searchRequest));
                break;
        }
    }

    /**
     * Attach presenter to data binder
     */
    @Override
    protected void attachPresenter() {
        binding.setHandler(this);
    }

    /**
     * Create model
     */
    @Override
    protected void createModel() {
        // onActionClick() casts the model to NameModel, so the model set here must stay a NameModel.
        binding.setViewModel(new NameModel());
    }

    /**
     * Restore model
     *
     * @param model {@link BaseModel}
     */
    @Override
    protected void restoreModel(BaseModel model) {
        binding.setViewModel((NameModel) model);
    }

    /**
     * On connected
     */
    @Override
    public void onConnected() {

    }

    /**
     * On message received
     *
     * @param message message received
     */
    @Override
    public void onPermissionResult(final String message, final boolean isChatMessage) {

    }

    private enum SearchType {

        SHOPS,

        PRODUCTS
    }
}
