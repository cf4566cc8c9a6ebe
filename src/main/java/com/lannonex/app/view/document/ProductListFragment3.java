/*
 * Shows a paged product grid for either a category or a free-text search, chosen by which JSON
 * argument the factory method stored. loadData decodes that argument and starts the first request;
 * loadCategory and searchProducts send it through RemoteApiImpl with a callback object that writes
 * results back into the package-private fields page, products, listAdapter, gridAdapter and
 * endReached. The page counter is shared state: load-more listeners increment it before calling
 * searchProducts, and the callbacks branch on it to choose between building a new adapter and
 * appending. A toolbar button switches between a two-column list adapter and a one-column grid
 * adapter, carrying the loaded items across.
 */
package com.lannonex.app.view.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.lannonex.app.R;
import com.lannonex.app.binding.DocumentsFragmentBinding;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.ui.DocumentsHandler;
import com.lannonex.app.listeners.LoadMoreListener;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.SimpleRequest;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.adapters.DocumentAdapter;
import com.lannonex.app.view.adapters.SingleGridDocumentAdapter;
import api.request.model.FilterCriteria;
import api.request.model.SearchRequest;
import app.model2.CategorySummary;
import app.model2.ItemDocument;
import app.model.FilterOperator;
import shared.messaging.bus.Analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductListFragment3 extends BaseFragment implements DocumentsHandler {

    /**
     * One-based number of the page to request next; pause and resume reset it to 1, and load-more
     * listeners increment it.
     */
    int page = 1;
    SearchRequest searchRequest;
    DocumentsFragmentBinding binding;
    private RemoteApiImpl dataManager;
    /**
     * Holds the result list of the most recent reply only; the adapters receive each page as it
     * arrives.
     */
    List<ItemDocument> products;
    private GridLayoutManager gridLayoutManager;
    DocumentAdapter listAdapter;
    SingleGridDocumentAdapter gridAdapter;
    private CategorySummary category;
    /**
     * Sent as the size of every category and search request.
     */
    private int pageSize = 30;
    /**
     * Set to true by a callback when a page after the first comes back empty; while true, the
     * load-more listeners stop incrementing page.
     */
    boolean endReached = false;

    /**
     * Stores the request as Gson JSON under SEARCH_DTO, and loadData turns it back into a
     * SearchRequest, so it must survive that round trip.
     */
    public static BaseFragment newSearchInstance(SearchRequest request) {
        ProductListFragment3 fragment = new ProductListFragment3();
        Bundle args = new Bundle();
        Gson gson = new Gson();
        String dtoJson = gson.toJson(request);
        args.putString("SEARCH_DTO", dtoJson);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the category as JSON under CATEGORY_MODEL, which loadData checks before SEARCH_DTO.
     */
    public static BaseFragment newCategoryInstance(CategorySummary categorySummary) {
        ProductListFragment3 fragment = new ProductListFragment3();
        Bundle args = new Bundle();
        Gson gson = new Gson();
        String dtoJson = gson.toJson(categorySummary);
        args.putString("CATEGORY_MODEL", dtoJson);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called by CategoryLoadCallback only for page 1; later pages just notify the existing
     * adapter.
     */
    void bindAdapter() {
        binding.recyclerView.setAdapter(listAdapter);
    }


    @Override
    protected void restoreModel(BaseModel model) {
        binding.setItem((SimpleRequest) model);
    }

    @Override
    protected void createModel() {
        binding.setItem(new SimpleRequest());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DocumentsFragmentBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        setupScreen(ProductListFragment3.class.getSimpleName());

        dataManager = RemoteApiImpl.getInstance();
        // Starts with two columns for the list adapter; the view toggle switches the span count
        // between 1 and 2.
        gridLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(gridLayoutManager);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume both reset the counter, so a load-more after resuming increments it to
        // 2.
        page = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
    }

    @Override
    protected void attachPresenter() {
        binding.setHandler(this);
    }

    @Override
    protected BaseModel getModel() {
        return binding.getItem();
    }


    @Override
    public void onPermissionResult(String model, boolean value) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sendEvent(UiEvent.FILTER_BUTTON_VISIBILITY, true);
        sendEvent(UiEvent.CHANGE_PRODUCT_VIEW_VISIBILITY, true);
        sendEvent(UiEvent.CHANGE_PRODUCT_VIEW_IMAGE_DRAWABLE, R.drawable.single_product_view);
        sendEvent(UiEvent.SET_FILTER_BUTTON_CLICK_LISTENER, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // category is only set in the category branch of loadData, so a search instance
                // passes null.
                pushFragment(FilterFragment2.newInstance(category));
            }
        });

        // Toggles between the two adapters, carrying the loaded items over
        sendEvent(UiEvent.CHANGE_PRODUCT_VIEW_CLICK_LISTENER, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // List to grid: the grid adapter takes the list adapter's documents, the span
                // drops to 1, and listAdapter becomes null, so SearchLoadCallback appends to the
                // grid instead.
                if (listAdapter != null) {
                    sendEvent(UiEvent.CHANGE_PRODUCT_VIEW_IMAGE_DRAWABLE, R.drawable.grid_product_view);
                    gridAdapter = new SingleGridDocumentAdapter(getContext(), listAdapter.getDocuments(), true);
                    // Uses the same endReached guard as SearchLoadMoreListener, but reads the
                    // fragment's current searchRequest at click time.
                    gridAdapter.setListener(new LoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            if (!endReached) {
                                page++;
                                searchProducts(searchRequest);
                            }
                        }
                    });
                    binding.recyclerView.setAdapter(gridAdapter);
                    gridLayoutManager.setSpanCount(1);
                    listAdapter = null;
                } else if (gridAdapter != null) {
                    sendEvent(UiEvent.CHANGE_PRODUCT_VIEW_IMAGE_DRAWABLE, R.drawable.single_product_view);
                    listAdapter = new DocumentAdapter(getContext(), gridAdapter.getItems(), true);
                    listAdapter.setLoadMoreListener(new LoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            if (!endReached) {
                                page++;
                                searchProducts(searchRequest);
                            }
                        }
                    });
                    binding.recyclerView.setAdapter(listAdapter);
                    gridLayoutManager.setSpanCount(2);
                    gridAdapter = null;
                }
            }
        });
    }

    @Override
    public boolean loadData() {
        super.loadData();
        Bundle args = getArguments();
        if (args != null) {
            // If both keys are present the category wins; its name goes out as the activity title
            // over the Analytics bus before the first request.
            if (args.getString("CATEGORY_MODEL") != null) {
                Gson gson = new Gson();
                category = gson.fromJson(args.getString("CATEGORY_MODEL"), CategorySummary.class);
                HashMap eventData = new HashMap<>();
                eventData.put(UiEvent.SET_ACTIVITY_TITLE, category.getName());
                Analytics.getInstance().post(eventData, MainActivity.class.getSimpleName());
                loadCategory(category.getId());
            } else if (args.getString("SEARCH_DTO") != null) {
                Gson gson = new Gson();
                SearchRequest request = gson.fromJson(args.getString("SEARCH_DTO"), SearchRequest.class);
                searchProducts(request);
            }
        }
        // Returns true even when the arguments hold neither key and nothing is loaded.
        return true;
    }

    /**
     * Only page 1 shows the busy state and hides the main layout, so later pages load behind the
     * visible list. The request is changed in place with the current page and size, then stored as
     * searchRequest for the load-more listeners. Example: page 3 with pageSize 30 sends page=3 and
     * size=30.
     */
    final void searchProducts(SearchRequest request) {
        if (page == 1) {
            getModel().setBusy(true);
            getModel().setMainLayoutVisibility(false);
        }
        request.setPage(page);
        request.setSize(pageSize);
        searchRequest = request;
        dataManager.postRegister(request, new SearchLoadCallback(this, request));
    }

    /**
     * Builds one filter on category.id equal to the id, with the current page and size; skipCount
     * is set only for category requests.
     */
    private SearchRequest buildCategoryRequest(String categoryId) {
        SearchRequest request = new SearchRequest();
        List<FilterCriteria> filterCriteriaList = new ArrayList<>();
        FilterCriteria criteria = new FilterCriteria();
        criteria.setField("category.id").setOperator(FilterOperator.EQ).setValue(categoryId);
        filterCriteriaList.add(criteria);
        request.setFilters(filterCriteriaList);
        request.setPage(page);
        request.setSize(pageSize);
        request.setSkipCount(true);
        return request;
    }

    /**
     * The request is rebuilt on every call and stored, so later pages sent through searchProducts
     * keep the same category filter.
     */
    final void loadCategory(String categoryId) {
        if (page == 1) {
            getModel().setBusy(true);
            getModel().setMainLayoutVisibility(false);
        }
        searchRequest = buildCategoryRequest(categoryId);
        dataManager.postRegister(searchRequest, new CategoryLoadCallback(this, categoryId));
    }
}
