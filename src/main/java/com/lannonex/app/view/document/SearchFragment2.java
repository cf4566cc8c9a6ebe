/*
 * Runs a name search over documents and manages a row of category chips. The keyboard search
 * action and onBackClick both go to onCategoryAction, which rejects a null or empty token from the
 * bound TokenRequest. On TV and tablet it resets paging and calls loadSearch, which posts a name
 * LIKE filter with 30 items per page and hands the reply to DocumentSearchCallback. On phone it
 * builds the same request and pushes ProductListFragment3 with it instead. onSearchClick,
 * onClearClick and onFilterClick redraw the category list, either resultFeatures as is or
 * flattened to their children, and mark one of three tab backgrounds as selected.
 */
package com.lannonex.app.view.document;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.binding.FragmentDocumentsSearchBinding;
import com.lannonex.app.handler.CategoryHandler;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.TokenRequest;
import com.lannonex.app.view.FeatureListView;
import com.lannonex.app.view.adapters.DocumentAdapter;

import api.request.model.FilterCriteria;
import api.request.model.SearchRequest;
import app.model.FilterOperator;
import app.model2.CategorySummary;
import app.model2.ItemDocument;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment2 extends BaseFragment implements CategoryHandler {

    private FragmentDocumentsSearchBinding binding;
    private RemoteApiImpl appManager;
    /**
     * Replaced by each showFeatures call that has categories to show.
     */
    private FeatureListView featureView;
    private List<CategorySummary> resultFeatures;
    /**
     * The last request built; on phone it is the request handed to ProductListFragment3.
     */
    private SearchRequest currentRequest;
    /**
     * One-based page counter. Page 1 means a fresh search: DocumentSearchCallback builds a new adapter for
     * it, while higher pages append to the existing one.
     */
    int pageNumber = 1;
    /**
     * searchResults and resultAdapter are package-private so DocumentSearchCallback, in the same
     * package, can fill and replace them.
     */
    List<ItemDocument> searchResults;
    DocumentAdapter resultAdapter;
    /**
     * Set by DocumentSearchCallback once a page after the first comes back empty. From then on, load-more
     * requests are ignored.
     */
    boolean noMorePages;

    /**
     * Only page 1 sets busy and hides the main layout, so loading more pages keeps the current
     * results visible. The page sent is whatever pageNumber holds at call time.
     */
    final void loadSearch(String token) {
        if (pageNumber == 1) {
            getModel().setBusy(true);
            getModel().setMainLayoutVisibility(false);
        }
        currentRequest = buildSearchRequest(token);
        // Each call gets its own DocumentSearchCallback holding this fragment and the token.
        appManager.postRegister(currentRequest,new  DocumentSearchCallback(this,token));


    }

    private SearchRequest buildSearchRequest(String token) {
        SearchRequest searchRequest=new SearchRequest();
        List<FilterCriteria> filterCriteriaList=new ArrayList<>();
        FilterCriteria f=new FilterCriteria();
        // For token "tax" the single filter is name LIKE "tax".
        f.setField("name").setOperator(FilterOperator.LIKE).setValue(token);
        filterCriteriaList.add(f);
        searchRequest.setFilters(filterCriteriaList);
        searchRequest.setPage(pageNumber);
        // Page size is fixed at 30; with pageNumber 3 the request asks for page 3 of size 30.
        searchRequest.setSize(30);
        searchRequest.setSkipCount(true);
        return searchRequest;
    }

    /**
     * Flattens one level only: each category's children are collected in order, and the parents
     * themselves are dropped. A null children list makes addAll throw NullPointerException.
     */
    private List<CategorySummary> flattenChildren(List<CategorySummary> resultFeatures) {
        List<CategorySummary> list=new ArrayList<>();
        for (CategorySummary categorySummary : resultFeatures) {
            list.addAll(categorySummary.getChildren());
        }

        return list;
    }


    public static BaseFragment newInstance() {
        SearchFragment2 searchFragment2 = new SearchFragment2();
        // No arguments are set, as the fragment reads none.
        return searchFragment2;
    }

    /**
     * Must run after resultAdapter is replaced, since the list shows whatever adapter it was last
     * given.
     */
    final void bindResultAdapter() {
        binding.resultsList.setAdapter(resultAdapter);
    }

    /**
     * Each category becomes one element in the same order, labelled with its name and carrying the
     * category object as payload.
     */
    private List<FeatureListView.FeatureElement> toFeatureItems(List<CategorySummary> filters) {
        List<FeatureListView.FeatureElement> elements = new ArrayList<>();
        for (CategorySummary filter : filters) {
            FeatureListView.FeatureElement element = new FeatureListView.FeatureElement();
            element.setLabel(filter.getName());
            element.setObj(filter);
            elements.add(element);
        }
        return elements;
    }

    private void showFeatures(List<CategorySummary> filters) {
        // For null or empty input the old views in sortLayout stay as they are.
        if (filters != null && !filters.isEmpty()) {
            binding.sortLayout.removeAllViews();
            featureView = new FeatureListView(requireContext(),
                    "1",
                    getString(R.string.categories),
                    toFeatureItems(filters),
                    false,
                    TextView.TEXT_ALIGNMENT_TEXT_START);
            // Several categories can be selected at once.
            featureView.setMultiSelect(true);
            featureView.setOnFeatureItemClicked(new FeatureListView.FeatureItemListener() {
                @Override
                public void onFeatureItemClicked(String title, FeatureListView.FeatureElement feature) {
                }
            });
            binding.sortLayout.addView(featureView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDocumentsSearchBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        setupScreen(SearchFragment2.class.getSimpleName());
        appManager = RemoteApiImpl.getInstance();
        sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.search));
        sendEvent(UiEvent.SEARCH_BUTTON_VISIBILITY, false);
        // The null check guards against layouts in which the binding has no resultsList; when
        // present, it is a grid with 6 columns.
        if (binding.resultsList != null)
            binding.resultsList
                    .setLayoutManager(new GridLayoutManager(requireContext(), 6));
        binding.queryInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {

                // Only the search action is consumed; returning false lets other editor actions
                // keep their default handling.
                if (id == EditorInfo.IME_ACTION_SEARCH) {

                    onCategoryAction();
                    return true;
                }
                return false;
            }
        });

        return root;
    }

    @Override
    public void onSearchClick() {
        showFeatures(resultFeatures);
        // Exactly one of the three tabs gets the selected background; onClearClick and
        // onFilterClick do the same for their own tab.
        binding.searchLayout.setBackground(getResources().getDrawable(
                R.drawable.selectable_feature_background_selected));
        binding.clearLayout.setBackground(getResources().getDrawable(
                R.drawable.selectable_feature_background));
        binding.filterLayout.setBackground(getResources().getDrawable(
                R.drawable.selectable_feature_background));
    }

    @Override
    protected BaseModel getModel() {
        // Always a TokenRequest, set by createModel or restoreModel; onCategoryAction casts it.
        return binding.getCategory();
    }

    @Override
    public boolean loadData() {
        super.loadData();
        return true;
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onClearClick() {
        showFeatures(resultFeatures == null ? null : flattenChildren(resultFeatures));
        binding.clearLayout.setBackground(getResources().getDrawable(
                R.drawable.selectable_feature_background_selected));
        binding.searchLayout.setBackground(getResources().getDrawable(
                R.drawable.selectable_feature_background));
        binding.filterLayout.setBackground(getResources().getDrawable(
                R.drawable.selectable_feature_background));
    }

    @Override
    public void onPermissionResult(String token, boolean forSearch) {

    }

    @Override
    public void onCategoryAction() {
        // A failure while hiding the keyboard is ignored so the search still runs.
        try {
            toggleKeyboard(false, binding.queryInput);
        } catch (Exception e) {
        }
        // Only null and "" are rejected, so a token of spaces still starts a search.
        if (((TokenRequest) getModel()).getToken() == null || ((TokenRequest) getModel()).getToken().equals("")) {
            Toast.makeText(requireContext(), getString(R.string.please_enter_a_word_for_search), Toast.LENGTH_LONG).show();
            return;
        }
        // TV and TABLET behave the same; a device type outside these three cases does nothing.
        switch (ThisApplication.getDeviceType()) {
            case TV:
                // pageNumber goes back to 1 so the new query starts from its first page.
                pageNumber = 1;
                loadSearch(((TokenRequest) getModel()).getToken());
                break;
            case TABLET:
                pageNumber = 1;
                loadSearch(((TokenRequest) getModel()).getToken());
                break;
            case PHONE:
                // On phone the request is only built here; the pushed fragment receives it.
                currentRequest = buildSearchRequest(((TokenRequest) getModel()).getToken());
                pushFragment(ProductListFragment3.newSearchInstance(currentRequest));
                break;
        }

    }


    @Override
    public void onFilterClick() {

        showFeatures(resultFeatures == null ? null : flattenChildren(resultFeatures));
        binding.clearLayout.setBackground(getResources().getDrawable(
                R.drawable.selectable_feature_background));
        binding.searchLayout.setBackground(getResources().getDrawable(
                R.drawable.selectable_feature_background));
        binding.filterLayout.setBackground(getResources().getDrawable(
                R.drawable.selectable_feature_background_selected));

    }


    @Override
    public void onApplyClick() {
        // Apply, gate and back actions reuse the search-tab, clear-tab and search handlers.
        onSearchClick();
    }

    @Override
    public void onGateClick() {
        onClearClick();
    }

    @Override
    public void onBackClick() {
        onCategoryAction();
    }

    @Override
    protected void attachPresenter() {
        // The fragment is bound as the layout's store view model so its handlers are reachable
        // from the layout.
        binding.setStoreViewModel(this);
    }

    @Override
    protected void createModel() {
        binding.setCategory(new TokenRequest());
    }

    @Override
    protected void restoreModel(BaseModel model) {
        // Any model that is not a TokenRequest makes this cast throw ClassCastException.
        binding.setCategory((TokenRequest) model);
    }
}
