/*
 * Shows products for one category, or for a search request, passed in as JSON arguments, in a grid
 * whose column count can switch between two and one. loadData reads the arguments and starts
 * loadCategoryProducts or loadFilteredProducts. These mark the model busy and post a search whose
 * callback fills the shared products list and listAdapter, then calls bindProductList. Product
 * clicks come back through toggleBookmark, which calls the remote api for authenticated users and
 * otherwise opens the login screen. The loaders need productApi and binding, which onCreateView
 * sets.
 */
package com.lannonex.app.view.document;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.binding.SubCategoriesBinding;
import com.lannonex.app.api.ApiService.ApiCallback;
import com.lannonex.app.handler.ProductsView;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.VisibleRequest;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.view.activities.LoginActivity;
import com.lannonex.app.view.adapters.ProductAdapter;
import com.lannonex.app.view.adapters.ProductGridAdapter;
import com.lannonex.app.view.adapters.SubCategoryAdapter;
import com.lannonex.common.network.service.ServiceResponse;
import app.model.FilterOperator;
import api.request.model.FilterCriteria;
import api.request.model.SearchRequest;
import app.model2.CategorySummary;
import app.model2.Product2;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ProductListFragment2 extends BaseFragment implements ProductsView {
    private SubCategoriesBinding binding;

    private CategorySummary category;
    private RemoteApiImpl productApi;
    /**
     * Package-visible so the search callbacks can replace it on each successful load. Both
     * adapters are built over this same list.
     */
    List<Product2> products;
    /**
     * The view toggle reads whether this or gridAdapter is non-null to tell which mode is shown.
     * The search callbacks replace it on each load.
     */
    ProductAdapter listAdapter;
    private ProductGridAdapter gridAdapter;
    private SubCategoryAdapter subCategoryAdapter;


    /**
     * Kept so the view toggle can change the span count between 2 and 1 without replacing the
     * layout manager.
     */
    private GridLayoutManager gridLayoutManager;

    /**
     * The request is stored as Gson JSON under SEARCH_DTO and parsed back in loadData. A category
     * is stored the same way under CATEGORY_MODEL.
     */
    public static BaseFragment newInstanceFromSearch(SearchRequest request) {
        ProductListFragment2 fragment = new ProductListFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("SEARCH_DTO", new Gson().toJson(request));
        fragment.setArguments(bundle);
        return fragment;
    }


    public static BaseFragment newInstanceFromCategory(CategorySummary category) {
        ProductListFragment2 fragment = new ProductListFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("CATEGORY_MODEL", new Gson().toJson(category));
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Reached from the item listeners when a product is clicked. Authenticated users get a
     * fetchSubtitles call with the product id, and on success the product's bookmark state is
     * updated locally.
     */
    final void toggleBookmark(final Product2 product) {

    if (ThisApplication.isAuthenticated()){
        this.productApi.fetchSubtitles(product.getId(), new ApiCallback() {
            @Override
            public void onSubscribe(Disposable g) {
                ProductListFragment2.this.addDisposable(g);
            }

            @Override
            public void onSuccess(Object t) {
                ServiceResponse<Boolean> serviceResponse = (ServiceResponse<Boolean>)t;
                boolean isSubtitlesAdded = serviceResponse.getData();
                // The flag is inverted from its current local value, so two successful calls leave
                // it where it started.
                product.setBookmarked(!product.getBookmarked());
                ProductListFragment2.this.updateBookmarkState(product.getId());
            }

            @Override
            public void onError(Throwable th) {
                ProductListFragment2.this.handleError(th, null, null, false);
            }
        });
    }

    else {

        // Unauthenticated users are sent to LoginActivity with a flag asking it to open its login
        // fragment.
        Intent obIntent = new Intent(getContext(), LoginActivity.class);
        obIntent.putExtra("OPEN_LOGIN_FRAGMENT_FLAG", true);
        startActivity(obIntent);
    }
    }

    /**
     * Both loaders show busy and hide the main layout before posting the request. On success the
     * callback reverses both; on error only busy is cleared.
     */
    final void loadFilteredProducts(SearchRequest request) {
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        this.productApi.postFeedback(request, new FilterSearchCallback(this, request));
    }

    /**
     * The id is kept in the callback so that a redirect or retry can rebuild the same filter.
     */
    final void loadCategoryProducts(String id) {
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        this.productApi.postFeedback(buildCategoryFilter(id), new CategorySearchCallback(this, id));
    }

    /**
     * Example: id "42" gives one criterion with field category.id, operator EQ and value "42", in
     * a request whose size is set to 1000.
     */
    private SearchRequest buildCategoryFilter(String id) {
        SearchRequest rawDTO = new SearchRequest();
        List<FilterCriteria> rawFilter = new ArrayList<>();
        FilterCriteria filterCriteria = new FilterCriteria();
        filterCriteria.setField("category.id").setOperator(FilterOperator.EQ).setValue(id);
        rawFilter.add(filterCriteria);
        rawDTO.setFilters(rawFilter);
        rawDTO.setSize(1000);
        return rawDTO;
    }

    @Override
    public void onPermissionResult(String query, boolean submit) {
    }

    private void refreshSubCategories() {
        this.subCategoryAdapter.notifyDataSetChanged();
    }

    private void bindSubCategoryList() {
        this.binding.secondList.setAdapter(this.subCategoryAdapter);
    }

    /**
     * Does a linear search by id over products and touches only the first match. It writes the
     * flag back unchanged, because toggleBookmark already flipped it. It then reassigns the list
     * to listAdapter and notifies only that position; for example, a match at the fourth product
     * notifies index 3. A null id or a null or empty list does nothing.
     */
    private void updateBookmarkState(String itemId) {
        if (itemId != null && this.products != null && !this.products.isEmpty()) {
            int i;
            for (i = 0; i < this.products.size(); i++) {
                if (this.products.get(i).getId().equals(itemId)) {
                    this.products.get(i).setBookmarked(this.products.get(i).getBookmarked());
                    this.listAdapter.setItems(this.products);
                    this.listAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Called by the search callbacks right after they build a new listAdapter, so each finished
     * load binds that adapter.
     */
    final void bindProductList() {
        this.binding.firstList.setAdapter(this.listAdapter);
    }

    /**
     * Sets up a horizontal row for sub-categories and a vertical two-column grid for products. It
     * also fetches the RemoteApiImpl instance that the loaders and toggleBookmark use.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = SubCategoriesBinding.inflate(inflater, container, false);
        View view = this.binding.getRoot();
        setupScreen(ProductListFragment2.class.getSimpleName());
        this.productApi = RemoteApiImpl.getInstance();
        binding.secondList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        this.gridLayoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);
        this.binding.firstList.setLayoutManager(this.gridLayoutManager);
        return view;
    }

    /**
     * Busy state, layout visibility, data count and sub-category visibility all go through this
     * VisibleRequest held by the binding.
     */
    @Override
    protected BaseModel getModel() {
        return binding.getSubCategories();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These events let the hosting screen show the filter and view-switch buttons and route
        // their clicks back to this fragment.
        sendEvent(UiEvent.FILTER_BUTTON_VISIBILITY, Boolean.TRUE);
        sendEvent(UiEvent.CHANGE_PRODUCT_VIEW_VISIBILITY, Boolean.TRUE);
        sendEvent(UiEvent.CHANGE_PRODUCT_VIEW_IMAGE_DRAWABLE, R.drawable.single_product_view);
        sendEvent(UiEvent.SET_FILTER_BUTTON_CLICK_LISTENER, (View.OnClickListener) v -> {
            // Filtering is offered only in category mode. When the fragment was opened from a
            // search, category stays null and the click does nothing.
            if (category != null) {
                pushFragment(FilterFragment.newInstance(FilterFragment.FilterType.PRODUCT, category));
            }
        });

        // Switches between the two-column list and the single-column grid
        sendEvent(UiEvent.CHANGE_PRODUCT_VIEW_CLICK_LISTENER, (View.OnClickListener) view1 -> {
            // List mode switches to a one-column ProductGridAdapter, and grid mode switches back
            // to a two-column ProductAdapter, both over the same products list. Before the first
            // load finishes, both adapters are null and the click does nothing.
            if (listAdapter != null){
                this.listAdapter = null;
                ProductListFragment2.this.sendEvent(UiEvent.CHANGE_PRODUCT_VIEW_IMAGE_DRAWABLE, R.drawable.grid_product_view);
                this.gridAdapter = new ProductGridAdapter(getContext(), products);
                binding.firstList.setAdapter(gridAdapter);
                gridLayoutManager.setSpanCount(1);

            }
            else if (gridAdapter != null) {
                this.gridAdapter = null;
                ProductListFragment2.this.sendEvent(UiEvent.CHANGE_PRODUCT_VIEW_IMAGE_DRAWABLE, R.drawable.single_product_view);
                this.listAdapter = new ProductAdapter(getContext(), products);
                binding.firstList.setAdapter(listAdapter);
                gridLayoutManager.setSpanCount(2);
            }

        });
    }

    @Override
    public boolean loadData() {
        super.loadData();
        if (getArguments() != null) {
            // Category arguments take precedence; the SEARCH_DTO branch runs only when no
            // CATEGORY_MODEL string is present.
            if (getArguments().getString("CATEGORY_MODEL") != null) {
                category = new Gson().fromJson(getArguments().getString("CATEGORY_MODEL"), CategorySummary.class);
                sendEvent(UiEvent.SET_ACTIVITY_TITLE, category.getName());
                // getChildren() must be non-null here. An empty list hides the sub-category row
                // and builds no SubCategoryAdapter.
                if (category.getChildren().isEmpty()) {
                    binding.getSubCategories().setVisible(false);
                } else {
                    binding.getSubCategories().setVisible(true);
                    subCategoryAdapter = new SubCategoryAdapter(getContext(), category.getChildren(), true);
                }
                loadCategoryProducts(category.getId());
                // The row is bound even when subCategoryAdapter is null, which sets a null
                // adapter; the refresh runs only when an adapter exists.
                bindSubCategoryList();
                if (subCategoryAdapter != null) {
                    refreshSubCategories();
                }
            } else if (getArguments().getString("SEARCH_DTO") != null) {
                loadFilteredProducts(new Gson().fromJson(getArguments().getString("SEARCH_DTO"), SearchRequest.class));
            }
        }
        // Returns true whether or not arguments were present.
        return true;
    }

    @Override
    protected void attachPresenter() {
        binding.setHandler(this);
    }

    @Override
    protected void createModel() {
        binding.setSubCategories(new VisibleRequest());
    }

    /**
     * The cast requires the saved model to be a VisibleRequest, the same type that createModel
     * installs.
     */
    @Override
    protected void restoreModel(BaseModel baseModel) {
        binding.setSubCategories((VisibleRequest) baseModel);
    }
}
