/*
 * Shows one product's detail screen: a snapping picture carousel with a position indicator,
 * description, specifications and comments tabs, a related-products strip, and variant selectors
 * that drive the shown price and stock. onCreateView inflates the binding, wires the lists and
 * tabs, then loads the product from one of three arguments: a JSON model, an id or a slug. The id
 * and slug results are finished by IdLookupCallback and SlugLookupCallback, which fill product,
 * featureValues and pictures and then call applyFeatureValues. applyFeatureValues seeds
 * selectedFeatures and builds the selector views. Each later pick updates selectedFeatures and
 * re-runs updatePriceAndStock, whose chosen config and availability gate adding to the cart.
 */
package com.lannonex.app.view.document;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.binding.ProductDetailBinding9;
import com.lannonex.app.event.ModalType;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.handler.CommentListener2;
import com.lannonex.app.listener.ProductActionListener;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.CartModel;
import com.lannonex.app.view.FeatureListView;
import com.lannonex.app.view.FeatureSpinnerView;
import com.lannonex.app.view.adapters.ProductCommentAdapter;
import com.lannonex.app.view.adapters.ProductPictureAdapter;
import com.lannonex.app.view.adapters.ProductSpecificationAdapter;
import com.lannonex.app.view.adapters.RelatedProductsAdapter;
import com.lannonex.app.view.dialog.AppDialog;
import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import app.model.AvailabilityStatus;
import app.model.FilterOperator;
import app.model.SettingKey;
import app.model2.FeatureConfig;
import app.model2.FeatureTemplate;
import app.model2.MediaFile;
import app.model2.Product2;
import app.model2.ProductConfig;
import app.model2.ProductFeatureValue;
import app.model2.Review2;
import api.request.model.CartItem;
import api.request.model.FilterCriteria;
import api.request.model.SearchRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

public class ProductDetailFragment extends BaseFragment implements ProductActionListener {
    public enum LookupType {
        SLUG,
        PRODUCT_ID;
    }

    /**
     * getModel reads the model from this binding, so it is only usable once onCreateView has
     * inflated it.
     */
    ProductDetailBinding9 binding;

    /**
     * Package-visible so the lookup callbacks can fill it. The specifications tab calls isEmpty on
     * it, so it must be set before that tab is selected.
     */
    List<ProductFeatureValue> featureValues;
    /**
     * Carousel contents, with the main picture first and then the gallery pictures. Filled by the
     * lookup callbacks.
     */
    List<MediaFile> pictures;
    ProductPictureAdapter pictureAdapter;
    private List<Product2> relatedProducts;
    private List<Review2> comments;
    private RelatedProductsAdapter relatedAdapter;
    private ProductCommentAdapter commentAdapter;
    private TabLayout tabLayout;
    private ProductSpecificationAdapter specificationAdapter;
    /**
     * The product being shown. It is set from the JSON argument or by a lookup callback, and every
     * click handler, applyFeatureValues and updatePriceAndStock read it.
     */
    Product2 product;
    /**
     * Maps a variant feature's id to its chosen value label. applyFeatureValues seeds it with each
     * variant's first listed value, and the selector listeners update it.
     */
    private HashMap<String, String> selectedFeatures;
    /**
     * Set only when a config matches the current selection. It is cleared when no config
     * matches.
     */
    private String selectedProductConfigId;
    /**
     * Becomes true once applyFeatureValues meets a variant feature, and nothing here resets it. It
     * decides whether updatePriceAndStock matches configs against selectedFeatures or simply takes
     * the first config.
     */
    private boolean hasVariants = false;

    /**
     * Remote API used for every request made by this screen. Assigned in onCreateView.
     */
    private ApiService productService;

    /**
     * Stores lookupValue under the argument key that onCreateView checks for that lookup type, so
     * the product is fetched when the view is created. A null lookupType throws at the switch.
     * Every constant has a case, so a non-null type never reaches the null return.
     */
    public static ProductDetailFragment newInstance(LookupType lookupType, String lookupValue) {
        switch (lookupType) {
            case SLUG:
                ProductDetailFragment fragment = new ProductDetailFragment();
                Bundle args = new Bundle();
                args.putString("PRODUCT_SLUG", lookupValue);
                fragment.setArguments(args);
                return fragment;
            case PRODUCT_ID:
                fragment = new ProductDetailFragment();
                args = new Bundle();
                args.putString("PRODUCT_ID", lookupValue);
                fragment.setArguments(args);
                return fragment;
        }
        return null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        binding = ProductDetailBinding9.inflate(inflater, container, false);
        View v = binding.getRoot();
        setupScreen(ProductDetailFragment.class.getName());
        // Must exist before the argument handling below, which may call applyFeatureValues
        // synchronously for a JSON model.
        selectedFeatures = new HashMap<>();
        sendEvent(UiEvent.SET_ACTIVITY_TITLE, "");
        productService = RemoteApiImpl.getInstance();


        // Going by the adapters set later: firstList shows comments, fourthList specifications,
        // thirdList related products and secondList pictures.
        binding.firstList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.fourthList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.thirdList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.secondList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // The carousel scrolls independently of the enclosing scroll, and its size is declared not
        // to depend on its adapter contents.
        binding.secondList.setNestedScrollingEnabled(false);
        binding.secondList.setHasFixedSize(true);

        binding.indicator.setRecyclerView(binding.secondList);
        binding.indicator.setCurrentPosition(0);
        // The indicator is moved only when scrolling stops, to the first visible picture, so it
        // does not change during a fling.
        binding.secondList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager ll = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int currentPosition = ll.findFirstVisibleItemPosition();
                    binding.indicator.setCurrentPosition(currentPosition);
                }
            }
        });

        // Snaps the carousel to the nearest picture when a scroll ends.
        androidx.recyclerview.widget.LinearSnapHelper  helper = new androidx.recyclerview.widget.LinearSnapHelper();
        helper.attachToRecyclerView(binding.secondList);


        tabLayout = binding.tabs;
        // The first tab is selected before the listener is attached, so the description visibility
        // is set directly below rather than through onTabSelected.
        tabLayout.getTabAt(0).select();

        binding.getProductDetail().setDescriptionVisible(true);
        binding.getProductDetail().setCommentsVisible(false);
        binding.getProductDetail().setSpecificationsVisible(false);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Tabs are told apart by comparing their text, case-insensitively, with the
                // localized string resources, so the layout's tab titles must match these strings.
                if (tab.getText().toString().toLowerCase().equals(getString(R.string.description).toLowerCase())) {
                    if (binding.getProductDetail() != null) {
                        binding.getProductDetail().setDescriptionVisible(true);
                        binding.getProductDetail().setCommentsVisible(false);
                        binding.getProductDetail().setSpecificationsVisible(false);
                    }

                } else if (tab.getText().toString().toLowerCase().equals(getString(R.string.specifications).toLowerCase())) {
                    if (binding.getProductDetail() != null) {
                        // A non-empty list rebuilds the specifications adapter each time this tab
                        // is chosen. An empty one sets the model's insured flag instead.
                        if (!featureValues.isEmpty()) {
                            showSpecifications(featureValues);

                        } else {
                            ((CartModel) getModel()).setInsured(true);
                        }

                        binding.getProductDetail().setDescriptionVisible(false);
                        binding.getProductDetail().setCommentsVisible(false);
                        binding.getProductDetail().setSpecificationsVisible(true);
                    }

                } else if (tab.getText().toString().toLowerCase().equals(getString(R.string.comments).toLowerCase())) {
                    if (binding.getProductDetail() != null) {
                        // Comments are fetched again each time this tab is selected.
                        loadComments();
                        binding.getProductDetail().setDescriptionVisible(false);
                        binding.getProductDetail().setCommentsVisible(true);
                        binding.getProductDetail().setSpecificationsVisible(false);

                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // The JSON model takes precedence over an id, and an id over a slug, so only one source is
        // loaded.
        if (getArguments() != null) {
            if (getArguments().getString("PRODUCT_MODEL") != null) {
                // get product by model
                Gson gson = new Gson();
                // This path runs synchronously and sets no pictures or related products, unlike
                // the id and slug paths.
                product = gson.fromJson(getArguments().getString("PRODUCT_MODEL"), Product2.class);
                if (product != null) {
                    ((CartModel) getModel()).setSelectedItem(product);
                    featureValues = product.getFeatureValues();
                    applyFeatureValues();

                }

            } else if (getArguments().getString("PRODUCT_ID") != null) {
                // get product by id
                loadProductById(getArguments().getString("PRODUCT_ID"));
                // The id is already known here, so related products are requested alongside the
                // product. The slug path requests them only after the product arrives.
                loadRelatedProducts(getArguments().getString("PRODUCT_ID"));

            } else if (getArguments().getString("PRODUCT_SLUG") != null) {
                // get product by slug
                loadProductBySlug(getArguments().getString("PRODUCT_SLUG"));
            }
        }

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    protected BaseModel getModel() {
        // Returns the model createModel stored on the binding. Callers cast it to CartModel.
        return binding.getProductDetail();
    }

    @Override
    public boolean loadData() {
        super.loadData();
        return true;
    }

    @Override
    public void onTitleClick() {
        // Opens the full comments screen filtered to this product's id, so product must already be
        // loaded.
        SearchRequest searchRequest = buildProductSearchRequest(product);
        pushFragment(DocumentCommentsFragment.newInstance(searchRequest, product.getId()));
    }

    @Override
    public void onActionFrameClick() {
        // Opens the add-comment screen for the loaded product's id.
        pushFragment(AddProductCommentFragment.newInstance(product.getId()));
    }

    @Override
    public void onRowTwoClick() {
        // Only a true data flag shows the confirmation dialog. A false flag produces no feedback.
        productService.addBookmark(product.getId(), new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // A successful response shows the confirmation dialog only when the returned
                // flag says the product was added.
                ServiceResponse<Boolean> responseMsg = ((ServiceResponse<Boolean>) response);
                boolean isAdded = responseMsg.getData();
                if (isAdded) {

                    AppDialog appDialog = AppDialog.create(getContext(), ModalType.OK_BUTTON);
                    appDialog.setDescription(getString(R.string.attentation));
                    appDialog.setMessage(getString(R.string.product_added_to_bookmarks));
                    appDialog.setButtonText(getString(R.string.ok));
                    appDialog.show();

                }
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                // Errors go to handleError with no retry action.
                handleError(e, null, null, false);
            }

        });
    }

    @Override
    public void onPermissionResult(String key, boolean value) {
        // Do Nothing
    }


    @Override
    protected void restoreModel(BaseModel model) {

    }

    @Override
    protected void attachPresenter() {
        binding.setHandler(this);
    }

    @Override
    protected void createModel() {
        ProductDetailBinding9 that = this.binding;
        // getModel later reads back the CartModel stored on the binding here.
        CartModel cartModel = new CartModel();
        cartModel.setQuantity(R.drawable.product_place_holder);
        cartModel.setPromoCode(String.valueOf(ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_PRODUCT_MAIN_IMAGE)));
        that.setProductDetail(cartModel);
    }

    /**
     * Sends the cart request only when updatePriceAndStock last set the status to READY, and
     * otherwise shows the out-of-stock dialog. The item parameter is used only to repeat this
     * call.
     */
    @Override
    public void onSelectedItemClick(final Product2 item) {
        if (((CartModel) getModel()).getCoupon() == AvailabilityStatus.READY) {
            productService.addToCart(buildCartRequest(), new ApiService.ApiCallback() {

                @Override
                public void onSuccess(Object response) {
                    {
                        AppDialog appDialog = AppDialog.create(getContext(), ModalType.OK_BUTTON);
                        appDialog.setDescription(getString(R.string.attentation));
                        appDialog.setMessage(getString(R.string.product_added_to_cart_successfully));
                        appDialog.setButtonText(getString(R.string.ok));
                        appDialog.show();
                    }


                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onError(Throwable e) {
                    // A 307 response runs this handler again, which re-checks availability and
                    // sends a new cart request.
                    if (e instanceof HttpException && ((HttpException) e).code() == 307) {
                        onSelectedItemClick(item);
                    } else {
                        handleError(e, null, null, false);
                    }

                }

            });
        } else {

            AppDialog appDialog = AppDialog.create(getContext(), ModalType.OK_BUTTON);
            appDialog.setDescription(getString(R.string.attentation));
            appDialog.setMessage(getString(R.string.product_is_out_of_stock));
            appDialog.setButtonText(getString(R.string.ok));
            appDialog.show();
        }

    }

    private void showSpecifications(List<ProductFeatureValue> featureValues) {
        // A new adapter is built from the list on every call rather than updating the existing
        // one.
        specificationAdapter = new ProductSpecificationAdapter(getContext(), featureValues);
        binding.fourthList.setAdapter(specificationAdapter);
    }


    /**
     * Builds one filter, product.id EQ the product's id, with page size 2. For id p1 the filter is
     * field product.id, operator EQ, value p1. Both the comments screen and the comments tab use
     * it.
     */
    private SearchRequest buildProductSearchRequest(Product2 product) {
        SearchRequest searchRequest = new SearchRequest();
        List<FilterCriteria> filters = new ArrayList<>();
        FilterCriteria filterCriteria = new FilterCriteria();
        filterCriteria.setField("product.id").setOperator(FilterOperator.EQ).setValue(product.getId());
        filters.add(filterCriteria);
        searchRequest.setSize(2);
        searchRequest.setFilters(filters);
        return searchRequest;
    }

    /**
     * Stores the related products in the model's items and binds them to the horizontal strip with
     * a RelatedProductListener made for this fragment. Called from onCreateView for id lookups and
     * from SlugLookupCallback once a slug resolves.
     */
    final void loadRelatedProducts(String pId) {
        productService.getRelatedProducts(pId, new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                ServiceResponse<List<Product2>> result = (ServiceResponse<List<Product2>>) response;
                relatedProducts = result.getData();
                ((CartModel) getModel()).setItems(relatedProducts);
                relatedAdapter = new RelatedProductsAdapter(getContext(), relatedProducts).setListener(new RelatedProductListener(ProductDetailFragment.this));
                binding.thirdList.setAdapter(relatedAdapter);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                handleError(e, null, null, false);
            }
        });
    }

    /**
     * Skips null entries and those missing a feature or feature type. For each variant it sets
     * hasVariants, records its first listed value in selectedFeatures and adds a selector view for
     * SELECT, COLOR or SIZE. Any other type is recorded but gets no view. Every call adds new
     * views to rightContainer, then prices the seeded selection.
     */
    final void applyFeatureValues() {
        for (ProductFeatureValue featureValue : product.getFeatureValues()) {
            if (featureValue == null || featureValue.getFeature() == null || featureValue.getFeature().getFeatureType() == null)
                continue;
            if (featureValue.getFeature().isVariant()) {
                hasVariants = true;
                // The raw value is a bracketed, quoted list. Stripping brackets and quotes and
                // keeping the text before the first comma picks the first entry: ["Red","Blue"]
                // becomes Red.
                String value = featureValue.getValue().replace("[", "").replace("]", "").replace("\"", "");
                if (value.contains(",")) {
                    value = value.split(",")[0];
                }
                selectedFeatures.put(featureValue.getFeature().getId(), value);

                switch (featureValue.getFeature().getFeatureType()) {
                    case SELECT:
                        // Each selector receives the raw value string, which buildSpinnerItems or
                        // buildFeatureItems parses into the allowed labels.
                        addSpinnerSelector(featureValue.getFeature(), featureValue.getValue());

                        break;

                    case COLOR:
                        addColorSelector(featureValue.getFeature(), featureValue.getValue());

                        break;

                    case SIZE:
                        addSizeSelector(featureValue.getFeature(), featureValue.getValue());

                        break;

                }
            }
        }
        updatePriceAndStock();
    }

    /**
     * Builds a list selector from the template's default values that feaValues allows, and
     * re-prices on every click. The first element is preselected, so an empty element list makes
     * elements.get(0) throw IndexOutOfBoundsException.
     */
    private void addColorSelector(FeatureTemplate feature, String feaValues) {
        List<FeatureListView.FeatureElement> elements = buildFeatureItems(feature.getDefaultValue(), feaValues);
        FeatureListView featureListView = new FeatureListView(getContext(), feature.getId(), feature.getName(), elements, true, 2);
        featureListView.setOnFeatureItemClicked(new FeatureListView.FeatureItemListener() {
            @Override
            public void onFeatureItemClicked(String key, FeatureListView.FeatureElement featured) {
                selectedFeatures.put(key, featured.getLabel());
                updatePriceAndStock();
            }
        });
        binding.rightContainer.addView(featureListView);
        featureListView.setSelectedFeatureElement(elements.get(0));
    }

    /**
     * No configs gives a total and discount of -1. With variants, the first config whose feature
     * values all match selectedFeatures wins. A config with no feature values matches trivially (0
     * == 0). Without variants, the first config is used. When nothing matches, the status is
     * OUT_OF_STOCK and the config id is cleared.
     */
    private void updatePriceAndStock() {
        if (product.getProductConfigs() == null || product.getProductConfigs().isEmpty()) {
            ((CartModel) getModel()).setTotal(-1);
            ((CartModel) getModel()).setDiscount(-1);


        } else {
            if (hasVariants) {
                selectedProductConfigId = null;
                ((CartModel) getModel()).setCoupon(AvailabilityStatus.OUT_OF_STOCK);
                for (ProductConfig item : product.getProductConfigs()) {
                    // A config matches when each of its feature values equals the selected value
                    // for that feature id, and a feature absent from selectedFeatures counts as
                    // unmatched. Example: config size=M, color=Red against selection size=M,
                    // color=Blue gives available 1 of total 2, so the loop moves on.
                    int total = item.getFeatureValues().size();
                    int available = 0;
                    for (FeatureConfig featureValue : item.getFeatureValues()) {
                        if (selectedFeatures.containsKey(featureValue.getFeature())) {
                            if (selectedFeatures.get(featureValue.getFeature()).equals(featureValue.getValue())) {
                                available++;
                            }
                        }
                    }
                    // OR-ing keeps the title's other paint flags. The strike-through is applied
                    // whenever at least one config is compared, whether or not it matches.
                    binding.title.setPaintFlags(binding.title.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    if (available == total) {
                        selectedProductConfigId = item.getId();
                        if (item.getStock() > 0) {
                            ((CartModel) getModel()).setCoupon(AvailabilityStatus.READY);

                        } else {
                            ((CartModel) getModel()).setCoupon(AvailabilityStatus.OUT_OF_STOCK);
                        }

                        // A positive discount is a percentage. Total becomes the discounted price
                        // and discount holds the original price, both rounded up. Example: price
                        // 99.5 with discount 10 gives total ceil(99.5 - 9.95) = 90 and discount
                        // ceil(99.5) = 100.
                        if (item.getDiscount() > 0) {
                            ((CartModel) getModel()).setTotal((Math.ceil(item.getPrice() - (item.getPrice() * item.getDiscount()) / 100.0)));
                            ((CartModel) getModel()).setDiscount((Math.ceil(item.getPrice())));

                        } else {
                            ((CartModel) getModel()).setTotal((Math.ceil(item.getPrice())));
                            ((CartModel) getModel()).setDiscount(0);

                        }
                        break;
                    }
                }
            } else {
                // This repeats the outer check, so a product without variants always takes its
                // first config.
                if (product.getProductConfigs() != null && !product.getProductConfigs().isEmpty()) {
                    selectedProductConfigId = product.getProductConfigs().get(0).getId();
                    ProductConfig item = product.getProductConfigs().get(0);
                    if (item.getStock() > 0) {
                        ((CartModel) getModel()).setCoupon(AvailabilityStatus.READY);

                    } else {
                        ((CartModel) getModel()).setCoupon(AvailabilityStatus.OUT_OF_STOCK);
                    }

                    // Same discount rule as the variant branch, except that an undiscounted price
                    // is stored as is rather than rounded up.
                    if (item.getDiscount() > 0) {
                        ((CartModel) getModel()).setTotal((Math.ceil(item.getPrice() - (item.getPrice() * item.getDiscount()) / 100.0)));
                        ((CartModel) getModel()).setDiscount((Math.ceil(item.getPrice())));

                    } else {
                        ((CartModel) getModel()).setTotal(item.getPrice());
                        ((CartModel) getModel()).setDiscount(0);

                    }

                }
            }
        }


    }

    /**
     * Quantity is the product's minimum quantity. READY is set only together with
     * selectedProductConfigId, so a call gated by onSelectedItemClick carries a config id.
     */
    private CartItem buildCartRequest() {
        CartItem request = new CartItem();
        request.setQuantity(product.getMinimumQuantity());
        request.setProductConfigId(selectedProductConfigId);
        return request;
    }

    /**
     * Builds a spinner from the template's default values that feaValues allows, and re-prices on
     * each pick. Unlike the list selectors, it sets no initial selection here.
     */
    private void addSpinnerSelector(FeatureTemplate feature, String feaValues) {
        FeatureSpinnerView featureSpinnerView = new FeatureSpinnerView(getContext(), feature.getId(), feature.getName(), buildSpinnerItems(feature.getDefaultValue(), feaValues));
        featureSpinnerView.setOnSpinnerItemClicked(new FeatureSpinnerView.SpinnerItemListener() {
            @Override
            public void onItemClicked(String key, FeatureSpinnerView.SpinnerItem spinnerItem) {
                selectedFeatures.put(key, spinnerItem.getLabel());
                updatePriceAndStock();
            }
        });
        binding.rightContainer.addView(featureSpinnerView);
    }

    /**
     * Built the same way as addColorSelector: filtered elements, re-pricing on click, and the
     * first element preselected, which needs at least one allowed element.
     */
    private void addSizeSelector(FeatureTemplate feature, String feaValues) {
        List<FeatureListView.FeatureElement> elements = buildFeatureItems(feature.getDefaultValue(), feaValues);
        FeatureListView featureListView = new FeatureListView(getContext(), feature.getId(), feature.getName(), elements, true, 2);

        featureListView.setOnFeatureItemClicked(new FeatureListView.FeatureItemListener() {

            @Override
            public void onFeatureItemClicked(String key, FeatureListView.FeatureElement featured) {
                selectedFeatures.put(key, featured.getLabel());
                updatePriceAndStock();
            }
        });
        binding.rightContainer.addView(featureListView);
        featureListView.setSelectedFeatureElement(elements.get(0));


    }

    /**
     * Parses feaValues as applyFeatureValues does and keeps, in template order, each default value
     * whose title is allowed. The title becomes the label and object, and the value becomes the
     * image URL. Example: titles S, M, L with ["M","L"] give M and L. Spaces after commas are
     * kept, so ["M", "L"] allows M and " L".
     */
    private List<FeatureListView.FeatureElement> buildFeatureItems(List<Object> values, String feaValues) {
        List<String> allowedValues = Arrays.asList(feaValues.replace("[", "").replace("]", "").replace("\"", "").split(","));
        List<FeatureListView.FeatureElement> elements = new ArrayList<>();
        for (Object object : values) {
            String text = getFeatureTitle(object);
            String img_path = getFeatureValue(object);

            FeatureListView.FeatureElement displayItem = new FeatureListView.FeatureElement();
            displayItem.setLabel(text);
            displayItem.setImageUrl(img_path);
            displayItem.setObj(text);
            if (allowedValues.indexOf(text) != -1) {
                elements.add(displayItem);
            }
        }
        return elements;
    }

    /**
     * Expects a map and reads its title key. Any exception is logged and returns null, and null
     * matches no allowed value.
     */
    private String getFeatureTitle(Object object) {
        try {
            Map<String, String> data = (Map<String, String>) object;
            return data.get("title");
        } catch (Exception ex) {
            Log.d("err", ex.toString());
            return null;
        }

    }

    /**
     * Like getFeatureTitle, but reads the value key, which becomes the element's image URL.
     */
    private String getFeatureValue(Object object) {
        try {
            Map<String, String> data = (Map<String, String>) object;
            return data.get("value");
        } catch (Exception ex) {
            Log.d("err", ex.toString());
            return null;
        }
    }

    /**
     * Uses the same filtering as buildFeatureItems but builds spinner items without images. An
     * exception on one entry skips only that entry.
     */
    private List<FeatureSpinnerView.SpinnerItem> buildSpinnerItems(List<Object> values, String feaValues) {
        List<String> allowedValues = Arrays.asList(feaValues.replace("[", "").replace("]", "").replace("\"", "").split(","));
        List<FeatureSpinnerView.SpinnerItem> elements = new ArrayList<>();
        for (Object object : values) {
            try {
                String text = getFeatureTitle(object);
                FeatureSpinnerView.SpinnerItem displayItem = new FeatureSpinnerView.SpinnerItem();
                displayItem.setLabel(text);
                displayItem.setObj(text);
                if (allowedValues.indexOf(text) != -1) {
                    elements.add(displayItem);
                }
            } catch (Exception ex) {

            }
        }
        return elements;
    }

    /**
     * Verified is true only while the request runs, since both outcomes clear it. On success, an
     * empty result sets active, and a non-empty one sets saved and binds a new adapter. A 307
     * error repeats the whole load; other errors go to handleError with true as the last argument.
     */
    private void loadComments() {

        ((CartModel) getModel()).setSaved(false);
        ((CartModel) getModel()).setVerified(true);
        ((CartModel) getModel()).setActive(false);

        // Blanks the previously shown comments while the new request runs. The field is then
        // replaced by the response list.
        if (comments != null && !comments.isEmpty() && commentAdapter != null) {
            comments.clear();
            commentAdapter.notifyDataSetChanged();
        }
        productService.postPassword(buildProductSearchRequest(product), new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                ((CartModel) getModel()).setVerified(false);
                ServiceResponse<SearchServiceResponse<Review2>> serviceResponse = (ServiceResponse<SearchServiceResponse<Review2>>) response;
                comments = serviceResponse.getData().getResult();
                if (comments.isEmpty()) {
                    ((CartModel) getModel()).setActive(true);
                    ((CartModel) getModel()).setSaved(false);

                } else {
                    ((CartModel) getModel()).setSaved(true);

                    commentAdapter = new ProductCommentAdapter(getContext(), comments);
                    // Dislike calls replyToComment and like calls likeComment, each with the
                    // comment's id.
                    commentAdapter.setListener(new CommentListener2() {
                        @Override
                        public void onDislike(Review2 item) {
                            replyToComment(item.getId());
                        }

                        @Override
                        public void onLike(Review2 item) {
                            likeComment(item.getId());
                        }
                    });
                    binding.firstList.setAdapter(commentAdapter);
                }


            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                ((CartModel) getModel()).setVerified(false);
                ((CartModel) getModel()).setSaved(false);
                if (e instanceof HttpException && ((HttpException) e).code() == 307) {
                    loadComments();
                } else {
                    handleError(e, null, null, true);
                }
            }

        });
    }

    /**
     * Sends the comment id through fetchCollection. The response is ignored and only errors are
     * reported.
     */
    private void likeComment(String commentId) {
        productService.fetchCollection(commentId, new ApiService.ApiCallback() {

            @Override
            public void onSuccess(Object response) {

            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                handleError(e, null, null, false);
            }

        });
    }

    /**
     * Sends the comment id through the service's replyToComment. The response is ignored and only
     * errors are reported.
     */
    private void replyToComment(String commentId) {
        productService.replyToComment(commentId, new ApiService.ApiCallback() {

            @Override
            public void onSuccess(Object response) {

            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                handleError(e, null, null, false);
            }

        });
    }

    /**
     * Marks the model busy and hides the main layout, and IdLookupCallback restores both on
     * success. On error, the callback's retry calls this method again with the same id.
     */
    final void loadProductById(String productId) {
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);

        productService.getProduct(productId, new IdLookupCallback(this, productId));
    }


    /**
     * Searches for one product with a single filter, slug EQ the given slug, and size 1. Slug
     * shoe-x gives the filter slug EQ shoe-x. Busy and layout state are set as for an id lookup.
     */
    final void loadProductBySlug(final String slug) {

        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        final SearchRequest searchRequest = new SearchRequest();
        final List<FilterCriteria> filters = new ArrayList<>();
        FilterCriteria filterCriteria = new FilterCriteria();
        filterCriteria.setField("slug").setOperator(FilterOperator.EQ).setValue(slug);
        filters.add(filterCriteria);
        searchRequest.setFilters(filters);
        searchRequest.setSize(1);
        productService.postFeedback(searchRequest, new SlugLookupCallback(this, slug));

    }
}
