/*
 * Screen that collects product or store search criteria for one category and opens a result list
 * with them. Arguments from newInstance are read in loadData, which sets up the price slider, adds
 * the category criterion and starts the feature search. CategoryCallback then triggers the brand
 * search through loadBrands, and both replies add selectable lists to centerLayout. The category,
 * slider moves and map picks all write into the shared filters list; setters that go through
 * indexOfFilter update the entry with the same field and operator in place instead of adding
 * another. onClear appends feature, brand, name and store-only criteria and pushes a results
 * screen, while onReset just leaves.
 */
package com.lannonex.app.view.document;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.lannonex.app.R;
import com.lannonex.app.binding.ProductShopFilterBinding;
import com.lannonex.app.event.ModalType;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.ui.FilterActions;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.PlaybackModel;
import com.lannonex.app.view.FeatureListView;
import com.lannonex.app.view.dialog.AppDialog;
import app.model2.CategoryGroup;
import app.model2.CategorySummary;
import app.model2.FeatureTemplate;
import api.request.model.FilterCriteria;
import api.request.model.SearchRequest;
import app.model.FilterOperator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterFragment extends BaseFragment implements FilterActions, OnMapReadyCallback {

    /**
     * Set in onCreateView and nulled in onDestroyView, which is why the lifecycle forwards check
     * it for null.
     */
    private MapView mapView = null;
    /**
     * Null until onMapReady runs; the location pick handler in onApply calls clear() on it.
     */
    private GoogleMap map;
    private ProductShopFilterBinding binding;
    private CategorySummary category;
    /**
     * Criteria sent with the search. The list is created in onCreateView, filled by loadData, the
     * slider and map picks, then extended and handed over by onClear.
     */
    private List<FilterCriteria> filters;
    /**
     * Every feature list added by addFeatureView; onClear reads selected values from these.
     */
    private List<FeatureListView> featureViews;
    private FilterType filterType;
    /**
     * Only the most recent brand list built by showBrands; onClear reads brand selections from it.
     */
    private FeatureListView brandView;
    private ApiService searchService;
    /**
     * Maps a feature id to the label last clicked in that feature's list; a later click replaces
     * the earlier label.
     */
    private HashMap<String, String> selectedValues;

    /**
     * Written from the search replies by the brand and feature callbacks in this package.
     */
    List<CategoryGroup> brands;
    List<FeatureTemplate> features;

    /**
     * Set in newInstance and stored by name. It decides which price fields are used and which
     * results screen onClear opens.
     */
    public enum FilterType {

        PRODUCT,
        STORE
    }

    /**
     * Upserts the category.id EQ criterion. An existing entry with the same field and operator
     * just gets the new id, so calling this twice still leaves one entry.
     */
    private void setCategoryFilter(String id) {
        FilterCriteria categoryFilter = new FilterCriteria();
        categoryFilter.setField("category.id")
                .setOperator(FilterOperator.EQ)
                .setOr(false)
                .setValue(id);
        if (indexOfFilter(filters, categoryFilter) == -1) {
            filters.add(categoryFilter);
        } else {
            filters.get(indexOfFilter(filters, categoryFilter)).setValue(id);
        }
    }

    /**
     * Builds a multi-select list from the template's default values, each read as a map by
     * toFeatureItems. It records the list in featureViews for onClear and adds it to centerLayout.
     */
    private void addFeatureView(FeatureTemplate feature) {
        FeatureListView featureListView = new FeatureListView(getContext(), feature.getId(),
                feature.getName(), toFeatureItems(feature.getDefaultValue()), true, 2);
        featureListView.setMultiSelect(true);
        featureListView.setOnFeatureItemClicked(new FeatureListView.FeatureItemListener() {

            @Override
            public void onFeatureItemClicked(String featureId, FeatureListView.FeatureElement featureElement) {
                selectedValues.put(featureId, featureElement.getLabel());
            }
        });

        featureViews.add(featureListView);
        binding.centerLayout.addView(featureListView);
    }

    /**
     * Any exception while building the icon or adding the marker is swallowed and null is
     * returned, so callers cannot count on getting a marker.
     */
    private Marker addMarker(LatLng position, String label, int resId, GoogleMap map) {
        Marker marker = null;
        try {
            MarkerOptions options = new MarkerOptions();
            options.position(position);
            options.title(label);
            options.icon(createMarkerIcon(getContext(), resId));
            marker = map.addMarker(options);
        } catch (Exception e) {
        }

        return marker;
    }

    /**
     * PRODUCT puts both bounds on finalPrice, told apart only by operator; STORE uses minPrice GE
     * and maxPrice LE. Example: a PRODUCT range of 100..500 adds finalPrice GE "100" and
     * finalPrice LE "500". A later range of 150..500 rewrites the values of those two entries
     * instead of adding new ones.
     */
    private void applyPriceFilter(long startTime, long endTime) {
        switch (filterType) {
            case STORE: {

                FilterCriteria minPriceFilter = new FilterCriteria();
                minPriceFilter.setField("minPrice")
                        .setOperator(FilterOperator.GE)
                        .setValue(String.valueOf(startTime));

                FilterCriteria maxPriceFilter = new FilterCriteria();
                maxPriceFilter.setField("maxPrice")
                        .setOperator(FilterOperator.LE)
                        .setValue(String.valueOf(endTime));

                if (indexOfFilter(filters, minPriceFilter) == -1) {
                    filters.add(minPriceFilter);
                } else {
                    filters.get(indexOfFilter(filters, minPriceFilter)).setValue(String.valueOf(startTime));
                }

                if (indexOfFilter(filters, maxPriceFilter) == -1) {
                    filters.add(maxPriceFilter);
                } else {
                    filters.get(indexOfFilter(filters, maxPriceFilter)).setValue(String.valueOf(endTime));
                }

                break;
            }
            case PRODUCT: {
                FilterCriteria minPriceFilter = new FilterCriteria();
                minPriceFilter.setField("finalPrice")
                        .setOperator(FilterOperator.GE)
                        .setValue(String.valueOf(startTime));

                FilterCriteria maxPriceFilter = new FilterCriteria();
                maxPriceFilter.setField("finalPrice")
                        .setOperator(FilterOperator.LE)
                        .setValue(String.valueOf(endTime));

                if (indexOfFilter(filters, minPriceFilter) == -1) {
                    filters.add(minPriceFilter);
                } else {
                    filters.get(indexOfFilter(filters, minPriceFilter)).setValue(String.valueOf(startTime));
                }

                if (indexOfFilter(filters, maxPriceFilter) == -1) {
                    filters.add(maxPriceFilter);
                } else {
                    filters.get(indexOfFilter(filters, maxPriceFilter)).setValue(String.valueOf(endTime));
                }

                break;
            }
        }
    }

    /**
     * Same upsert as the STORE case of applyPriceFilter; the slider uses it when filterType is
     * STORE.
     */
    private void applyMinMaxPriceFilter(long minPrice, long maxPrice) {

        FilterCriteria minPriceFilter = new FilterCriteria();
        minPriceFilter.setField("minPrice")
                .setOperator(FilterOperator.GE)
                .setValue(String.valueOf(minPrice));

        FilterCriteria maxPriceFilter = new FilterCriteria();
        maxPriceFilter.setField("maxPrice")
                .setOperator(FilterOperator.LE)
                .setValue(String.valueOf(maxPrice));

        if (indexOfFilter(filters, minPriceFilter) == -1) {
            filters.add(minPriceFilter);
        } else {
            filters.get(indexOfFilter(filters, minPriceFilter)).setValue(String.valueOf(minPrice));
        }

        if (indexOfFilter(filters, maxPriceFilter) == -1) {
            filters.add(maxPriceFilter);
        } else {
            filters.get(indexOfFilter(filters, maxPriceFilter)).setValue(String.valueOf(maxPrice));
        }
    }

    /**
     * Rasterizes the drawable at its intrinsic size onto an ARGB_8888 bitmap and builds the marker
     * icon from that bitmap; any failure here ends in addMarker's catch.
     */
    private BitmapDescriptor createMarkerIcon(Context context, int resource) {
        Drawable background = ContextCompat.getDrawable(context, resource);
        background.setBounds(0, 0, background.getIntrinsicWidth(), background.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(background.getIntrinsicWidth(), background.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        background.draw(canvas);

        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Each call builds a new list and appends it to centerLayout; brandView then points only at
     * the newest list.
     */
    final void showBrands(List<CategoryGroup> brands) {
        brandView = new FeatureListView(getContext(), "3",
                getString(R.string.brands), toBrandItems(brands), true, 2);
        brandView.setMultiSelect(true);

        binding.centerLayout.addView(brandView);
    }

    /**
     * Adds one list per template, in the order received.
     */
    final void showFeatures(List<FeatureTemplate> features) {

        for (FeatureTemplate template : features) {
            addFeatureView(template);
        }
    }

    /**
     * Each item keeps its CategoryGroup as the attached object, which onClear casts back to read
     * the brand id.
     */
    static List<FeatureListView.FeatureElement> toBrandItems(List<CategoryGroup> brands) {
        List<FeatureListView.FeatureElement> items = new ArrayList<>();
        for (CategoryGroup brand : brands) {
            FeatureListView.FeatureElement item = new FeatureListView.FeatureElement();
            item.setLabel(brand.getName());
            item.setObj(brand);
            items.add(item);
        }
        return items;
    }

    /**
     * Each element is read as a map. Its "title" becomes both the label and the attached object,
     * and its "value" becomes the image URL. An element that is not a map gets a null label and
     * URL instead of failing.
     */
    static List<FeatureListView.FeatureElement> toFeatureItems(List<Object> features) {

        List<FeatureListView.FeatureElement> items = new ArrayList<>();

        for (Object feature : features) {
            String title = getTitle(feature);
            String value = getValue(feature);
            FeatureListView.FeatureElement item = new FeatureListView.FeatureElement();
            item.setLabel(title);
            item.setImageUrl(value);
            item.setObj(title);
            items.add(item);
        }

        return items;
    }

    /**
     * Matches on field and operator only, ignoring the value, and returns the first match or -1.
     * Example: with [category.id EQ, finalPrice GE], a finalPrice GE probe returns 1 and a
     * finalPrice LE probe returns -1.
     */
    private int indexOfFilter(List<FilterCriteria> filters, FilterCriteria filter) {
        int index = -1;
        int filterSize = filters.size();
        for (int i = 0; i < filterSize; i++) {
            if (filters.get(i).getField().equals(filter.getField())
                    && filters.get(i).getOperator() == filter.getOperator()) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * Sets the slider bounds and the view-model times, then writes the initial price criteria, so
     * a search made without moving the slider still carries the full category range. Steps is a
     * twentieth of the max, truncated: a max of 1000 gives 50, and a max under 20 gives 0.
     */
    private void setupPriceRange(float minPrice, float maxPrice) {
        binding.rangeSeekBar.setMinValue(minPrice);
        binding.rangeSeekBar.setMaxValue(maxPrice);
        binding.getViewModel().setStartTime((long) minPrice);
        binding.getViewModel().setEndTime((long) maxPrice);
        binding.rangeSeekBar.setSteps((int) (maxPrice / 20f));

        if (filters != null) {
            if (filterType == FilterType.PRODUCT) {
                applyPriceFilter((long) minPrice, (long) maxPrice);
            } else if (filterType == FilterType.STORE) {
                applyMinMaxPriceFilter((long) minPrice, (long) maxPrice);
            }
        }

        // Each slider move updates the view model and upserts the price criteria again, so the
        // filters list holds the last range chosen.
        binding.rangeSeekBar.setOnRangeSeekbarChangeListener(new com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener() {

            @Override
            public void valueChanged(Number minValue, Number maxValue) {
                binding.getViewModel().setStartTime(minValue.longValue());
                binding.getViewModel().setEndTime(maxValue.longValue());

                if (filters != null) {
                    if (filterType == FilterFragment.FilterType.PRODUCT) {
                        applyPriceFilter(minValue.longValue(), maxValue.longValue());
                    } else if (filterType == FilterFragment.FilterType.STORE) {
                        applyMinMaxPriceFilter(minValue.longValue(), maxValue.longValue());
                    }
                }
            }
        });
    }

    /**
     * Runs the brand search; on reply, SearchCallback clears the busy state and adds the brand
     * list.
     */
    final void loadBrands(String categoryId) {

        searchService.search(buildBrandRequest(categoryId), new SearchCallback(this, categoryId));
    }

    /**
     * Filters on categories.id, not the category.id field used for features, and sets no size.
     */
    private SearchRequest buildBrandRequest(String categoryId) {
        SearchRequest request = new SearchRequest();

        List<FilterCriteria> criteria = new ArrayList<>();

        FilterCriteria filter = new FilterCriteria();
        filter.setField("categories.id")
                .setOperator(FilterOperator.EQ)
                .setValue(categoryId);
        criteria.add(filter);
        request.setFilters(criteria);

        return request;
    }

    /**
     * Sends one category.id EQ criterion with size 1000 to the feature search.
     */
    private SearchRequest buildCategoryRequest(CategorySummary category) {

        SearchRequest request = new SearchRequest();

        List<FilterCriteria> criteria = new ArrayList<>();

        FilterCriteria filter = new FilterCriteria();
        filter.setField("category.id")
                .setOperator(FilterOperator.EQ)
                .setValue(category.getId());

        new FilterCriteria().setField("varient")
                .setOperator(FilterOperator.EQ)
                .setValue(String.valueOf(false));

        criteria.add(filter);
        request.setFilters(criteria);
        request.setSize(1000);

        return request;
    }

    /**
     * Returns the "title" entry of a map-shaped element; a failed cast is logged and yields null.
     */
    private static String getTitle(Object object) {
        try {
            Map map = (Map) object;
            return (String) map.get("title");
        } catch (Exception e) {
            Log.d("err", e.toString());
        }

        return null;
    }

    /**
     * Same as getTitle but for the "value" entry, which becomes the item's image URL.
     */
    private static String getValue(Object object) {
        try {
            Map map = (Map) object;
            return (String) map.get("value");
        } catch (Exception e) {
            Log.d("err", e.toString());
        }

        return null;
    }

    /**
     * An error in either search clears the busy flag, but the main layout only becomes visible
     * again when the brand reply succeeds.
     */
    final void loadFeatures(CategorySummary category) {
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        searchService.searchFeatures(buildCategoryRequest(category), new CategoryCallback(this, category));
    }

    /**
     * Animates over 500 ms to zoom 14, a 45-degree tilt and a north-up bearing on the ready map.
     */
    private void moveCamera(LatLng position) {
        CameraPosition.Builder builder = CameraPosition.builder();
        builder.target(position);
        builder.zoom(14);
        builder.bearing(0);
        builder.tilt(45);
        CameraPosition cameraPosition = builder.build();
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 500, null);
    }

    /**
     * The category is stored as Gson JSON and the type as its enum name; loadData reverses both
     * with the same keys.
     */
    public static FilterFragment newInstance(FilterType fragmentType, CategorySummary category) {

        FilterFragment fragment = new FilterFragment();

        Bundle arguments = new Bundle();
        arguments.putString("FILTER_TYPE", fragmentType.name());
        arguments.putString("CATEGORY_MODEL", new Gson().toJson(category));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // binding, filters and featureViews are all created here, and loadData, the slider and
        // onClear use them, so those calls must come after this method.
        binding = ProductShopFilterBinding.inflate(inflater, container, false);
        View parentView = binding.getRoot();

        setupScreen(FilterFragment.class.getName());

        SearchRequest request = new SearchRequest();
        filters = new ArrayList<>();
        featureViews = new ArrayList<>();

        mapView = binding.mapView;
        // The map view receives the fragment arguments as its state bundle; getMapAsync later
        // calls onMapReady with the map.
        mapView.onCreate(getArguments());
        mapView.getMapAsync(this);

        selectedValues = new HashMap<>();
        sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.filter));
        searchService = RemoteApiImpl.getInstance();

        return parentView;
    }

    @Override
    public void onApply() {
        // The location button beside the map (store filter). Each pick replaces the distance criterion with one of value 5000 around the chosen point. The field
        // text embeds the coordinates, so a new pick never matches an earlier one in
        // indexOfFilter.
        final AppDialog dialog = AppDialog.create(getContext(), ModalType.MAP);
        dialog.setDescription(getString(R.string.submit));
        dialog.setMapClickListener(new AppDialog.MapClickListener() {
            @Override
            public void onLocationSelected(LatLng position) {
                dialog.dismiss();
                // Clears every marker before adding the new one, so only the latest pick is shown.
                map.clear();
                moveCamera(position);
                FilterCriteria filter = new FilterCriteria();
                filter.setField("distanceSphere(location , makePoint(" + position.latitude + "," + position.longitude + "))")
                        .setOperator(FilterOperator.LE)
                        .setValue(String.valueOf(5000));

                // Walks backwards so that removing an entry does not skip the one after it.
                for (int i = filters.size() - 1; i >= 0; i--) {
                    if (filters.get(i).getField().startsWith("distanceSphere(")) {
                        filters.remove(i);
                    }
                }
                filters.add(filter);

                addMarker(position, "", R.drawable.map_marker, map);
                moveCamera(position);
            }
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lifecycle calls are forwarded to the MapView, as the embedded map requires; the null
        // check covers calls after onDestroyView.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Destroys the map view and drops the reference, so later forwards skip it.
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMapService) {
        // Once the map exists, clears any markers, requests location permission and turns off the
        // map toolbar; onPermissionResult ignores the outcome.
        map = googleMapService;
        map.setMapType(1);

        map.clear();

        requestPermissionIfNeeded(Manifest.permission.ACCESS_FINE_LOCATION);
        map.getUiSettings().setMapToolbarEnabled(false);
    }

    @Override
    public void onPermissionResult(String permission, boolean isGranted) {
    }

    @Override
    protected BaseModel getModel() {
        return binding.getViewModel();
    }

    @Override
    public boolean loadData() {
        super.loadData();

        // Reads the arguments written by newInstance; an unknown type name makes valueOf throw.
        // Without both a type and a category, nothing is set up or loaded.
        if (getArguments() != null) {

            if (getArguments().getString("FILTER_TYPE") != null) {
                filterType = FilterType.valueOf(getArguments().getString("FILTER_TYPE"));
            }

            if (getArguments().getString("CATEGORY_MODEL") != null) {
                category = new Gson().fromJson(getArguments().getString("CATEGORY_MODEL"), CategorySummary.class);
            }

            if (filterType != null && category != null) {
                // A range whose min is not below its max, for example both 0, hides the price area
                // and adds no price criteria.
                if (category.getMinProductPrice() < category.getMaxProductPrice()) {
                    setupPriceRange((float) category.getMinProductPrice(), (float) category.getMaxProductPrice());
                } else {
                    binding.rightLayout.setVisibility(View.GONE);
                }
                // Added after the price criteria, so onClear sends the category together with
                // whatever range the slider holds.
                setCategoryFilter(category.getId());
                switch (filterType) {
                    case PRODUCT: {
                        loadFeatures(this.category);
                        break;
                    }
                    // Both types load features; STORE also turns on looping and autoplay in the
                    // view model.
                    case STORE: {
                        loadFeatures(this.category);
                        ((PlaybackModel) getModel()).setLooping(true);
                        ((PlaybackModel) getModel()).setAutoPlay(true);
                        break;
                    }
                }
            }
        }

        return true;
    }

    @Override
    public void onClear() {
        // The filter's submit row.
        SearchRequest request = new SearchRequest();

        // Covers a call made before onCreateView has created the list.
        if (filters == null)
            filters = new ArrayList<>();

        // A non-empty getQuality() text becomes a name LIKE criterion; it is appended, not
        // upserted.
        if (((PlaybackModel) getModel()).getQuality() != null && !((PlaybackModel) getModel()).getQuality().isEmpty()) {
            FilterCriteria filter = new FilterCriteria();
            filter.setField("name")
                    .setOperator(FilterOperator.LIKE)
                    .setOr(false)
                    .setValue(((PlaybackModel) getModel()).getQuality());
            filters.add(filter);
        }

        // Joins every selected value as featureId#value. Example: list "7" with "red" and "blue"
        // selected gives "7#red,7#blue," before trimming.
        int featuresSize = featureViews.size();
        String featureIds = "";
        for (int i = 0; i < featuresSize; i++) {
            int selectedFeaturesSize = featureViews.get(i).getSelectedFeatures().size();
            for (int j = 0; j < selectedFeaturesSize; j++) {
                featureIds += featureViews.get(i).getFeatureId() + "#"
                        + featureViews.get(i).getSelectedFeatures().get(j) + ",";
            }
        }

        // Trims the last comma, giving "7#red,7#blue", and sends the pairs as one IN criterion;
        // with nothing selected, no criterion is added.
        if (featureIds != null && !featureIds.equals("")) {

            featureIds = featureIds.substring(0, featureIds.lastIndexOf(","));

            FilterCriteria filter = new FilterCriteria();
            filter.setField("featureValues.featureIdNValue")
                    .setOperator(FilterOperator.IN)
                    .setValue(featureIds);
            filters.add(filter);
        }

        // Each selected entry must be a CategoryGroup, or the cast throws. The brands travel as one
        // IN criterion, their ids joined by commas.
        String brandIds = "";
        if (brandView != null && brandView.getSelectedFeatures() != null) {
            for (Object obj : brandView.getSelectedFeatures()) {
                CategoryGroup brand = (CategoryGroup) obj;
                brandIds += brand.getId() + ",";
            }
        }

        if (!brandIds.equals("")) {
            FilterCriteria filter = new FilterCriteria();
            filter.setField("brand.id")
                    .setOperator(FilterOperator.IN)
                    .setValue(brandIds.substring(0, brandIds.lastIndexOf(",")));
            filters.add(filter);
        }

        request.setFilters(filters);
        request.setSize(1000);
        // PRODUCT opens ProductListFragment2. Any other type, null included, gets the store-only
        // criteria and opens ProductListFragment.
        if (filterType == FilterType.PRODUCT) {
            pushFragment(ProductListFragment2.newInstanceFromSearch(request));
        } else {

            // Store-only flags: getMuted() adds offsale EQ true, and getLive() adds sellingBrands
            // EQ true.
            if (((PlaybackModel) getModel()).getMuted()) {

                FilterCriteria filter = new FilterCriteria();
                filter.setField("offsale")
                        .setOperator(FilterOperator.EQ)
                        .setValue(String.valueOf(true));
                filters.add(filter);
            }

            if (((PlaybackModel) getModel()).getLive()) {

                FilterCriteria filter = new FilterCriteria();
                filter.setField("sellingBrands")
                        .setOperator(FilterOperator.EQ)
                        .setValue(String.valueOf(true));
                filters.add(filter);
            }

            pushFragment(ProductListFragment.newSearchInstance(request));
        }

        // Leaves this screen after the results screen has been pushed.
        popFragment();
    }

    /**
     * Leaves without building or sending any criteria.
     */
    @Override
    public void onReset() {
        popFragment();
    }

    @Override
    protected void attachPresenter() {
        binding.setPresenter(this);
    }

    @Override
    protected void createModel() {
        // Installs the PlaybackModel that loadData and onClear cast getModel() to; any other model
        // type would make those casts throw.
        binding.setViewModel(new PlaybackModel());
    }

    @Override
    protected void restoreModel(BaseModel model) {
    }
}
