/*
 * Shows a list of network profiles fetched with a single search request of up to 1000 results. The
 * factory methods store a profile as JSON in the arguments, and onCreateView parses it back and
 * places it on the bound CheckoutModel. A UserProfile also limits the search to profiles whose
 * parent.id equals its user profile id. loadData starts loadSearchResults, which builds the
 * request, posts it through postUnsubscribe and puts the results in a new RecyclerView adapter.
 */
package com.lannonex.app.view.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lannonex.app.R;
import com.lannonex.app.binding.MyNetworkFragmentBinding;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.handler.NetworkHandler;
import com.lannonex.app.api.ApiService.ApiCallback;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.CheckoutModel;
import com.lannonex.app.view.adapters.NetworkAdapter;
import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import io.reactivex.disposables.Disposable;
import api.request.model.FilterCriteria;
import api.request.model.SearchRequest;
import app.model2.UserProfile2;
import app.model2.UserProfile;
import app.model.FilterOperator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

public class NetworkListFragment extends BaseFragment implements NetworkHandler {

    private MyNetworkFragmentBinding binding;
    private NetworkAdapter adapter;
    private RemoteApiImpl repository;
    /**
     * Parsed from USER_PROFILE_MODEL and used only to set the payment on the model; the search
     * does not read it.
     */
    private UserProfile2 userProfileModel;
    /**
     * Parsed from MY_NETWORK_USER_MODEL; when it is set, buildSearchRequest filters the search by
     * it.
     */
    private UserProfile userModel;

    /**
     * Sets busy and hides the layout around the request. Each success builds a new NetworkAdapter
     * from the raw result list and sets dataCount to the list's size, so 12 profiles give a
     * dataCount of 12.
     */
    private void loadSearchResults() {
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        repository.postUnsubscribe(buildSearchRequest(), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                ServiceResponse<SearchServiceResponse> items = (ServiceResponse<SearchServiceResponse>) data;
                List profiles = items.getData().getResult();
                getModel().setDataCount(profiles.size());
                adapter = new NetworkAdapter(getContext(), profiles);
                binding.recyclerView.setAdapter(adapter);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable error) {
                getModel().setBusy(false);
                // Status 307: send the same request again
                if (error instanceof HttpException && ((HttpException) error).code() == 307) {
                    loadSearchResults();

                    return;
                }
                // Any other error goes to handleError together with a Runnable that runs
                // loadSearchResults again.
                handleError(error, null, new Runnable() {
                    @Override
                    public void run() {
                        loadSearchResults();
                    }
                }, false);
            }
        });
    }

    /**
     * Without a userModel, the request has no filters and is limited only by the size of 1000.
     * With one, a single EQ filter on parent.id is added. userModel is read when this is called,
     * so onCreateView must have parsed it before loadData runs.
     */
    private SearchRequest buildSearchRequest() {
        if (userModel == null) {
            SearchRequest searchRequest = new SearchRequest();
            searchRequest.setSize(1000);

            return searchRequest;
        }

        SearchRequest request = new SearchRequest();
        List<FilterCriteria> criteriaList = new ArrayList<>();
        FilterCriteria filterCriteria1 = new FilterCriteria();
        filterCriteria1.setField("parent.id").setOperator(FilterOperator.EQ).setValue(userModel.getUserProfileId());
        criteriaList.add(filterCriteria1);
        request.setFilters(criteriaList);

        request.setSize(1000);

        return request;
    }

    /**
     * Gson serializes the profile here, and onCreateView deserializes it under the same key.
     */
    public static BaseFragment newInstanceFromUserModel(final UserProfile userProfile) {
        NetworkListFragment listFragment = new NetworkListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("MY_NETWORK_USER_MODEL", new Gson().toJson(userProfile));
        listFragment.setArguments(bundle);

        return listFragment;
    }

    public static BaseFragment newInstanceFromUserProfile(final UserProfile2 userProfile) {
        NetworkListFragment listFragment = new NetworkListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("USER_PROFILE_MODEL", new Gson().toJson(userProfile));
        listFragment.setArguments(bundle);

        return listFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MyNetworkFragmentBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();

        setupScreen(NetworkListFragment.class.getSimpleName());
        repository = RemoteApiImpl.getInstance();
        sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.marketing));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // The two argument keys are checked independently, so both can apply at once.
        if (getArguments() != null) {
            if (getArguments().getString("MY_NETWORK_USER_MODEL") != null) {
                userModel = new Gson().fromJson(getArguments().getString("MY_NETWORK_USER_MODEL"), UserProfile.class);
                ((CheckoutModel) getModel()).setDelivery(userModel);
            }

            if (getArguments().getString("USER_PROFILE_MODEL") != null) {
                userProfileModel = new Gson().fromJson(getArguments().getString("USER_PROFILE_MODEL"), UserProfile2.class);
                ((CheckoutModel) getModel()).setPayment(userProfileModel);
            }
        }

        return rootView;
    }

    /**
     * Returns the bound item. createModel and restoreModel only ever set a CheckoutModel there,
     * which is what the casts in onCreateView rely on.
     */
    @Override
    protected BaseModel getModel() {
        return binding.getItem();
    }

    @Override
    public boolean loadData() {
        super.loadData();
        loadSearchResults();

        return true;
    }

    @Override
    public void onPermissionResult(String status, boolean routeChanged) {

    }

    @Override
    protected void attachPresenter() {
        binding.setHandler(this);
    }

    @Override
    protected void createModel() {
        binding.setItem(new CheckoutModel());
    }

    @Override
    protected void restoreModel(BaseModel model) {
        // A restored model that is not a CheckoutModel throws ClassCastException.
        binding.setItem((CheckoutModel) model);
    }
}
