/*
 * Shows one store's details: a map marker at its location, a strip of pictures, and tabs for
 * location, reviews and related products. loadData reads STORE_ID, and loadStore fetches the
 * store. On success it places the marker, loads related products and fills the ChannelRequest
 * header model. The store and the GoogleMap can arrive in either order, so both loadStore and
 * onMapReady try to add the marker. Selecting a tab switches the model's hd, watched and favorite
 * flags and, for reviews and related products, fetches that tab's data.
 */
package com.lannonex.app.view.document;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.tabs.TabLayout;
import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.binding.StoreDetailBinding2;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.ui.CommentItemListener;
import com.lannonex.app.presentation.StoreDetailViewModel;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.event.ModalType;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.ChannelRequest;
import com.lannonex.app.view.adapters.CommentAdapter;
import com.lannonex.app.view.adapters.RelatedProductsAdapter;
import com.lannonex.app.view.adapters.StorePictureAdapter;
import com.lannonex.app.view.dialog.AppDialog;
import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import api.request.model.FilterCriteria;
import api.request.model.SearchRequest;
import app.model.FilterOperator;
import app.model.SettingKey;
import app.model2.Product2;
import app.model2.Review;
import app.model2.Store;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

public class StoreFragment2 extends BaseFragment implements OnMapReadyCallback, StoreDetailViewModel {
    /**
     * Set in onCreateView. Every request in this fragment goes through it, so no loader can run
     * before the view is created.
     */
    private ApiService dataService;
    /**
     * Null until loadStore succeeds. onMapClick and onPhoneClick read its id without checking for
     * null.
     */
    Store store;
    private List<Product2> relatedProducts;
    private List<Review> reviews;
    StorePictureAdapter pictureAdapter;
    private RelatedProductsAdapter relatedProductsAdapter;
    private CommentAdapter reviewAdapter;
    StoreDetailBinding2 binding;
    /**
     * Null until onMapReady runs; addMarker receives it as is.
     */
    public GoogleMap map= null;
    private MapView mapView = null;
    private TabLayout tabLayout;


    /**
     * Returns null instead of throwing when anything fails. Two examples: the store loads before
     * onMapReady while googleMap is still null, or the icon cannot be drawn.
     */
    final Marker addMarker(LatLng latLng, String label, int iconRes, GoogleMap googleMap) {
        try {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.title(label);
            markerOptions.icon(createMarkerIcon(getContext(), iconRes));
            return googleMap.addMarker(markerOptions);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap. A drawable with no
     * intrinsic size reports -1, which makes createBitmap throw; addMarker turns that into a null
     * marker.
     */
    private BitmapDescriptor createMarkerIcon(Context context, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Calls fetchSection for the review id. The response and any error are ignored; only the
     * subscription is tracked.
     */
    private void loadReviewDetails(String id){

        dataService.fetchSection(id, new ApiService.ApiCallback() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                addDisposable(disposable);
            }

            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Before the call the flags are watched false, locked true and available false. A non-empty
     * result sets watched and shows the reviews, while an empty one sets available instead. locked
     * turns false in both cases. The request is the store filter from buildStoreFilter.
     */
    private void loadReviews(String id){

        ((ChannelRequest) getModel()).setWatched(false);
        ((ChannelRequest) getModel()).setLocked(true);
        ((ChannelRequest) getModel()).setAvailable(false);

        dataService.deleteRecord(buildStoreFilter(id), new ApiService.ApiCallback() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                addDisposable(disposable);
            }

            @Override
            public void onSuccess(Object o) {
                ((ChannelRequest) getModel()).setLocked(false);
                ServiceResponse<SearchServiceResponse<Review>> responseGroup= (ServiceResponse<SearchServiceResponse<Review>>) o;
                reviews=responseGroup.getData().getResult();
                if (!reviews.isEmpty()) {
                    ((ChannelRequest) getModel()).setWatched(true);
                    reviewAdapter = new CommentAdapter(getContext(), reviews);
                    // onDislike calls loadReviewDetails and onLike calls markReviewHelpful, both
                    // with the review id.
                    reviewAdapter.setListener(new CommentItemListener() {

                        @Override
                        public void onDislike(Review model) {
                            loadReviewDetails(model.getId());
                        }

                        @Override
                        public void onLike(Review model) {
                            markReviewHelpful(model.getId());
                        }
                    });
                    binding.recyclerCategories.setAdapter(reviewAdapter);
                }else{
                    ((ChannelRequest) getModel()).setAvailable(true);
                }
            }

            @Override
            public void onError(Throwable e) {

                // A 307 repeats the request at once. Every other error clears locked and is
                // reported.
                if(e instanceof HttpException) {
                    int errorCode= ((HttpException) e).code();
                    switch (errorCode) {

                        // temporary redirect: repeat the same request
                        case 307:
                            loadReviews(id);
                            return;
                        default:
                            break;
                    }
                }
                ((ChannelRequest) getModel()).setLocked(false);
                handleError(e, null, null, false);
            }
        });
    }

    /**
     * Builds a request with one filter, store.id equal to id, and a page size of 2. onMapClick
     * passes a new instance of it to the comments screen.
     */
    private SearchRequest buildStoreFilter(String id){

        SearchRequest request= new SearchRequest();
        List<FilterCriteria> filters= new ArrayList<>();
        FilterCriteria filterCriteria= new FilterCriteria();
        filterCriteria.setField("store.id")
                .setOperator(FilterOperator.EQ)
                .setValue(id);
        filters.add(filterCriteria);
        request.setFilters(filters);
        request.setSize(2);
        return request;
    }

    /**
     * Calls fetchEpisodes for the store and puts the returned list into a new adapter each time.
     * Errors are ignored, so the related strip keeps its previous content.
     */
    final void loadRelatedProducts(String id){

        dataService.fetchEpisodes(id, new ApiService.ApiCallback() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                addDisposable(disposable);
            }

            @Override
            public void onSuccess(Object o) {

                ServiceResponse<List<Product2>> responseGroup= (ServiceResponse<List<Product2>>) o;
                relatedProducts=responseGroup.getData();
                relatedProductsAdapter= new RelatedProductsAdapter(getContext(), relatedProducts).setListener(new RelatedProductListener(StoreFragment2.this));
                // getSelectedTabPosition returns -1 when no tab is selected, and getTabAt then
                // returns null. So favorite is set only while the related-products tab is showing.
                TabLayout.Tab selectedTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
                if (selectedTab != null && selectedTab.getText() != null
                        && selectedTab.getText().toString().toLowerCase().equals(getString(R.string.related_products).toLowerCase())) {
                    ((ChannelRequest) getModel()).setFavorite(true);
                }
                binding.recyclerRelated.setAdapter(relatedProductsAdapter);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Calls fetchBanner for the review id. The response and any error are ignored.
     */
    private void markReviewHelpful(String id){

        dataService.fetchBanner(id, new ApiService.ApiCallback() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                addDisposable(disposable);
            }

            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * The id travels as STORE_ID and is read back in loadData.
     */
    public static StoreFragment2 newInstance(String id){
        StoreFragment2 fragment= new StoreFragment2();
        Bundle bundle= new Bundle();
        bundle.putString("STORE_ID", id);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Covers the screen while the report call runs. Success shows an OK dialog; failure restores
     * the layout and reports the error without a retry.
     */
    private void reportStore(String id){

        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        dataService.fetchChannel(id, new ApiService.ApiCallback() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                addDisposable(disposable);
            }

            @Override
            public void onSuccess(Object o) {

                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                AppDialog dialog= AppDialog.create(getContext(), ModalType.OK_BUTTON);
                dialog.setDescription(getString(R.string.attentation));
                dialog.setMessage(getString(R.string.report_successfully_sent));
                dialog.setButtonText(getString(R.string.ok));
                dialog.show();

            }

            @Override
            public void onError(Throwable e) {

                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                handleError(e,null, null, false);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = StoreDetailBinding2.inflate(inflater, container, false);
        View view= binding.getRoot();

        setupScreen(StoreFragment2.class.getName());

        // Tabs are matched by their text, not their position, so changing one of these string
        // resources changes which branch runs.
        tabLayout= binding.tabLayout;

        // Only onTabSelected reacts to tabs. It compares the tab text with each string resource,
        // both lower-cased.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Location tab: only hd is true.
                if(tab.getText().toString().toLowerCase().equals(getString(R.string.location).toLowerCase())){

                    if(binding.getStoreDetail()!=null) {

                        binding.getStoreDetail().setHd(true);
                        binding.getStoreDetail().setWatched(false);
                        binding.getStoreDetail().setFavorite(false);

                    }

                }else if(tab.getText().toString().toLowerCase().equals(getString(R.string.comments).toLowerCase())){

                    // Reviews tab: only watched is true. Once the store is loaded, reviews are
                    // fetched again on every selection, and loadReviews resets watched until the
                    // result arrives.
                    if(binding.getStoreDetail()!=null) {

                        binding.getStoreDetail().setHd(false);
                        binding.getStoreDetail().setWatched(true);
                        binding.getStoreDetail().setFavorite(false);

                        if(store !=null) {
                            loadReviews(store.getId());
                        }
                    }

                }else if(tab.getText().toString().toLowerCase().equals(getString(R.string.related_products).toLowerCase())){

                    // Related-products tab: only favorite is true, and the list is fetched again
                    // on every selection.
                    if(binding.getStoreDetail()!=null) {

                        binding.getStoreDetail().setHd(false);
                        binding.getStoreDetail().setWatched(false);
                        binding.getStoreDetail().setFavorite(true);
                        if(store !=null) {

                            loadRelatedProducts(store.getId());
                        }
                    }
                }
            }
        });

        // Pictures and related products scroll sideways; reviews scroll vertically.
        binding.recyclerSpecs.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        binding.recyclerRelated.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        binding.recyclerCategories.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));

        dataService= RemoteApiImpl.getInstance();

        mapView = binding.mapView;
        // The MapView receives the fragment arguments as its saved state. getMapAsync calls
        // onMapReady once the map is ready.
        mapView.onCreate(getArguments());
        mapView.getMapAsync(this);

        return view;
    }

    @Override
    public void onPause() {

        // MapView needs its lifecycle forwarded by hand. Here the pause is forwarded before the
        // fragment's own onPause.
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed before super.onDestroyView, while the binding's view still exists.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // If loadStore already succeeded, the marker is added here; otherwise loadStore adds it
        // when the store arrives.
        this.map= googleMap;
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        map.clear();
        requestPermissionIfNeeded(Manifest.permission.ACCESS_FINE_LOCATION);
        map.getUiSettings().setMapToolbarEnabled(false);
        if (store != null) {
            addMarker(new LatLng(store.getLat(), store.getLng()), "", R.drawable.map_marker, map);
        }
    }

    @Override
    protected BaseModel getModel(){
        return binding.getStoreDetail();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tells the host to show a report control and handles its clicks here. A click does
        // nothing until the store is loaded.
        sendEvent(UiEvent.STORE_SPAM_VISIBILITY, true);
        sendEvent(UiEvent.STORE_SPAM_CLICK_LISTENER, new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                if(store!=null) {
                    AppDialog dialog=AppDialog.create(getContext(), ModalType.SUBMIT_CANCEL_BUTTON);
                    dialog.setDescription(getString(R.string.attentation));
                    dialog.setMessage(getString(R.string.are_you_sure_you_want_to_report_store));
                    dialog.setSubtitle(getString(R.string.yes));
                    dialog.setTitleText(getString(R.string.no));
                    // The listener passed to setCancelListener sends the report and closes the
                    // dialog. The one passed to setPositiveListener only closes it.
                    dialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            reportStore(store.getId());
                            dialog.dismiss();
                        }
                    });

                    dialog.setPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            }
        });
    }

    @Override protected void attachPresenter() {
        binding.setViewModel(this);
    }

    @Override
    protected void createModel(){
        // A new header model whose flags drive the tabs, the busy cover and the review states.
        ChannelRequest storeDetail= new ChannelRequest();
        // A missing setting leaves the badge null.
        Object mainImage = ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_STORE_MAIN_IMAGE);
        storeDetail.setBadge(mainImage != null ? String.valueOf(mainImage) : null);
        binding.setStoreDetail(storeDetail);
    }

    /**
     * Nothing is restored here, so the binding keeps the model from createModel.
     */
    @Override
    protected void restoreModel(BaseModel model){
    }

    @Override
    public void onPermissionResult(String fragmentName, boolean gone) {
    }

    /**
     * Loads the store only when STORE_ID is present; otherwise the screen stays as created.
     */
    @Override public boolean loadData(){
        super.loadData();

        if (getArguments()!=null && getArguments().getString("STORE_ID")!=null)
            loadStore(getArguments().getString("STORE_ID"));

        return true;
    }

    /**
     * On success, the marker, related products, header model and pictures all come from the loaded
     * store. The marker is placed here if onMapReady ran first; otherwise onMapReady adds it.
     */
    final void loadStore(String id) {

        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        dataService.fetchActor(id, new ApiService.ApiCallback() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(Object o) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                ServiceResponse<Store> responseGroup= (ServiceResponse<Store>) o;
                // store is replaced by the response before the marker and related products read
                // it.
                store=responseGroup.getData();
                LatLng location= new LatLng(store.getLat(), store.getLng());
                addMarker(location, "", R.drawable.map_marker, map);
                // Related products load at once, whichever tab is selected.
                loadRelatedProducts(store.getId());

                ((ChannelRequest) getModel()).setPosition(R.drawable.store_place_holder);
                ((ChannelRequest) getModel()).setChannel(store);
                // The picture strip gets a new adapter on each load.
                pictureAdapter= new StorePictureAdapter(getContext(), store.getPictures());
                binding.recyclerSpecs.setAdapter(pictureAdapter);
            }

            @Override
            public void onError(Throwable e) {
                // After an error the main layout stays hidden. The retry reloads the whole store.
                getModel().setBusy(false);
                handleError(e,null, new Runnable() {
                    @Override
                    public void run() {
                        loadStore(id);
                    }
                }, false);
            }
        });
    }

    /**
     * Requires a loaded store. Opens CommentsFragment with the same store.id filter the reviews
     * tab uses, page size 2.
     */
    @Override
    public void onMapClick() {

        pushFragment(CommentsFragment.newInstance(buildStoreFilter(store.getId()), store.getId()));
    }

    /**
     * Requires a loaded store. Opens the add-comment screen for it.
     */
    @Override
    public void onPhoneClick() {
        pushFragment(AddStoreCommentFragment.newInstance(store.getId()));
    }
}
