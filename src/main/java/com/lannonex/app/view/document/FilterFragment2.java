/*
 * Builds a filter screen for a product search. onCreateView starts two requests that fill
 * filtersRow with multi-select lists, one per feature template and one for brands. loadData reads
 * the category from the arguments to set up the price slider and a category criterion. All
 * criteria collect in the shared filters list, where the category and price entries are updated in
 * place by field and operator. onDecreaseClick adds name, feature and brand criteria and pushes a
 * ProductListFragment3 search with that list, while onIncreaseClick just pops back.
 */
package com.lannonex.app.view.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.lannonex.app.R;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.binding.DocumentFilterBinding;
import com.lannonex.app.handler.FilterPresenter;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.TimedRequest;
import com.lannonex.app.view.FeatureListView;
import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import api.request.model.FilterCriteria;
import api.request.model.SearchRequest;
import app.model.FilterOperator;
import app.model2.CategoryGroup;
import app.model2.CategorySummary;
import app.model2.FeatureTemplate;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterFragment2 extends BaseFragment implements FilterPresenter {
    private DocumentFilterBinding binding;
    private CategorySummary category;
    private List<FilterCriteria> filters;
    private List<FeatureListView> featureSelections;
    private FeatureListView featureSelection;

    /**
     * Updates the category.id EQ entry if one exists, else appends it, so the list holds at most
     * one such criterion.
     */
    private void applyCategoryFilter(String categoryId) {
        FilterCriteria candidate = new FilterCriteria();
        candidate.setField("category.id")
                .setOperator(FilterOperator.EQ)
                .setOr(false)
                .setValue(categoryId);

        if (indexOfFilter(filters, candidate) == -1) {
            filters.add(candidate);
        }
        else {
            filters.get(indexOfFilter(filters, candidate)).setValue(categoryId);
        }
    }

    /**
     * Keeps one finalPrice GE min and one finalPrice LE max criterion, updating them in place. For
     * example, moving the slider from 100–500 to 150–400 changes their values to "150" and "400"
     * instead of adding two more.
     */
    private void applyPriceFilter(long min, long max) {
        FilterCriteria minCriteria = new FilterCriteria();
        minCriteria.setField("finalPrice")
                .setOperator(FilterOperator.GE)
                .setValue(String.valueOf(min));

        FilterCriteria maxCriteria = new FilterCriteria();
        maxCriteria.setField("finalPrice")
                .setOperator(FilterOperator.LE)
                .setValue(String.valueOf(max));

        if (indexOfFilter(filters, minCriteria) == -1) {
            filters.add(minCriteria);
        }else {
            filters.get(indexOfFilter(filters, minCriteria)).setValue(String.valueOf(min));
        }

        if (indexOfFilter(filters, maxCriteria) == -1) {
            filters.add(maxCriteria);
        }else {
            filters.get(indexOfFilter(filters, maxCriteria)).setValue(String.valueOf(max));
        }
    }

    /**
     * Linear scan that returns the first index whose field equals the candidate's and whose
     * operator is the same, or -1 if none matches. The value is ignored, and each stored criterion
     * needs a non-null field.
     */
    private int indexOfFilter(List<FilterCriteria> list, FilterCriteria candidate) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (list.get(i).getField().equals(candidate.getField()) && list.get(i).getOperator() == candidate.getOperator()) {
                return i;
            }
        }
        return -1;
    }

    private void setPriceRange(float min, float max) {
        binding.priceRange.setMinValue(min);
        binding.priceRange.setMaxValue(max);
        // The model keeps the price bounds in its duration and timestamp fields, truncated to
        // whole numbers.
        binding.getFilter().setDuration((long)min);
        binding.getFilter().setTimestamp((long)max);
        // One step per twentieth of the max, truncated; for example, max 500 gives 25 steps, and
        // any max below 20 gives 0.
        binding.priceRange.setSteps((int)(max/20));

        // Skipped if onCreateView has not yet created filters.
        if (filters != null) {
            applyPriceFilter((long) min, (long) max);
        }

        binding.priceRange.setOnRangeSeekbarChangeListener(new com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(Number min, Number max) {
                // Each slider move rewrites the model's bounds and the two price criteria.
                binding.getFilter().setDuration(min.longValue());
                binding.getFilter().setTimestamp(max.longValue());

                if (filters != null) {
                    applyPriceFilter(min.longValue(), max.longValue());
                }
            }
        });
    }

    public static FilterFragment2 newInstance(CategorySummary category) {
        FilterFragment2 fragment = new FilterFragment2();

        Bundle args = new Bundle();
        Gson gson = new Gson();
        // The category travels as JSON under CATEGORY_MODEL; loadData parses it back.
        args.putString("CATEGORY_MODEL", gson.toJson(category));
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DocumentFilterBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        setupScreen(FilterFragment2.class.getName());
        SearchRequest searchRequest = new SearchRequest();
        // Both lists are recreated with each view, so criteria from an earlier view are dropped.
        filters = new ArrayList<>();
        featureSelections = new ArrayList<>();
        Map<String, String> map = new HashMap<>();

        sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.filter));
        RemoteApiImpl repository = RemoteApiImpl.getInstance();
        // The plain request asks for every feature and brand; none starts picked, so only what the user picks narrows the list.
        repository.searchFeatures(searchRequest, new FilterOptionsCallback() {
            @Override
            public void onSuccess(Object response) {
                // Each feature template becomes one list titled with its name and built from its
                // default value. The response data must be a SearchServiceResponse of
                // FeatureTemplate.
                for (FeatureTemplate feature : ((SearchServiceResponse<FeatureTemplate>) ((ServiceResponse) response).getData()).getResult()) {
                    featureSelections.add(addOptions(feature.getId(), feature.getName(), FilterFragment.toFeatureItems(feature.getDefaultValue())));
                }
            }
        });
        repository.search(searchRequest, new FilterOptionsCallback() {
            @Override
            public void onSuccess(Object response) {
                // Brands are kept apart from featureSelections, so onDecreaseClick turns them into
                // brand.id criteria instead of id#value pairs.
                featureSelection = addOptions("3", getString(R.string.brands),
                        FilterFragment.toBrandItems(((SearchServiceResponse<CategoryGroup>) ((ServiceResponse) response).getData()).getResult()));
            }
        });

        return view;
    }

    /** A multi-select list of the options, shown in the filters row. */
    private FeatureListView addOptions(String id, String title, List<FeatureListView.FeatureElement> options) {
        FeatureListView list = new FeatureListView(getContext(), id, title, options, false, 2);
        list.setMultiSelect(true);
        // Lists are added in the order the callbacks fire, so the brand list's position among the
        // feature lists follows the order of the responses.
        binding.filtersRow.addView(list);
        return list;
    }

    /** Loads one kind of filter option; a failure is reported without a retry. */
    private abstract class FilterOptionsCallback implements ApiService.ApiCallback<Object> {
        @Override
        public void onSubscribe(Disposable disposable) {
            addDisposable(disposable);
        }

        @Override
        public void onError(Throwable throwable) {
            handleError(throwable, null, null, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected BaseModel getModel() {
        return binding.getFilter();
    }

    @Override
    public boolean loadData() {
        super.loadData();

        // With no arguments nothing is set up, and the sort row stays as laid out.
        if (getArguments() != null) {
            if (getArguments().getString("CATEGORY_MODEL") != null) {
                Gson gson = new Gson();
                category = gson.fromJson(getArguments().getString("CATEGORY_MODEL"), CategorySummary.class);
            }

            if (category != null) {
                // The slider is set only for a real range. Equal or reversed bounds, such as 100
                // and 100, hide the sort row instead.
                if (category.getMinProductPrice() < category.getMaxProductPrice()) {
                    setPriceRange((float) category.getMinProductPrice(), (float) category.getMaxProductPrice());
                }else {
                    binding.sortRow.setVisibility(View.GONE);
                }

                applyCategoryFilter(category.getId());
            }else {
                binding.sortRow.setVisibility(View.GONE);
            }
        }

        return true;
    }

    /**
     * Appends the name, feature and brand criteria to the shared filters list itself. Calling
     * it again appends them a second time.
     */
    @Override
    public void onDecreaseClick() {
        SearchRequest searchRequest = new SearchRequest();
        if (filters == null) {
            filters = new ArrayList<>();
        }

        // A non-empty token from the model becomes a name LIKE criterion.
        if (((TimedRequest) getModel()).getToken() != null && !((TimedRequest) getModel()).getToken().isEmpty()) {
            FilterCriteria token = new FilterCriteria();
            token.setField("name")
                    .setOperator(FilterOperator.LIKE)
                    .setOr(false)
                    .setValue(((TimedRequest) getModel()).getToken());
            filters.add(token);
        }

        String features = "";
        int size = featureSelections.size();
        int length = 0;

        // Joins every selected value as featureId#value with commas. For example, list 7 with red
        // and blue picked gives "7#red,7#blue," before the trailing comma is cut.
        for (int i=0; i<size; i++) {
            length = featureSelections.get(i).getSelectedFeatures().size();
            for (int h=0; h<length; h++) {
                features = features+
                        featureSelections.get(i).getFeatureId()+"#"+
                        featureSelections.get(i).getSelectedFeatures().get(h)+",";
            }
        }

        if (features != null && !features.equals("")) {
            // Cuts only the final comma; every append ends with one, so it is always there.
            features = features.substring(0, features.lastIndexOf(","));

            FilterCriteria value = new FilterCriteria();
            value.setField("featureValues.featureIdNValue")
                    .setOperator(FilterOperator.IN)
                    .setValue(features);
            filters.add(value);
        }

        if (featureSelection != null && featureSelection.getSelectedFeatures() != null) {
            // Each selected brand item must be a CategoryGroup and adds its own brand.id EQ
            // criterion.
            for (Object object : featureSelection.getSelectedFeatures()) {
                CategoryGroup brand = (CategoryGroup)object;

                FilterCriteria filterBrand = new FilterCriteria();
                filterBrand.setField("brand.id")
                        .setOperator(FilterOperator.EQ)
                        .setValue(brand.getId());
                filters.add(filterBrand);
            }
        }

        searchRequest.setFilters(filters);
        // Sends the shared filters list with a page size of 1000.
        searchRequest.setSize(1000);
        pushFragment(ProductListFragment3.newSearchInstance(searchRequest));
    }

    @Override
    public void onIncreaseClick() {
        popFragment();
    }

    @Override
    protected void attachPresenter() {
        binding.setHandler(this);
    }

    @Override
    protected void createModel() {
        // onDecreaseClick casts getModel to TimedRequest, which holds only while this model is
        // bound.
        binding.setFilter(new TimedRequest());
    }

    @Override
    protected void restoreModel(BaseModel model) {
    }

    @Override
    public void onPermissionResult(String message, boolean error) {

    }
}
