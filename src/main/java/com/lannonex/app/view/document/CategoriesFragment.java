/*
 * Shows product and store categories as a vertical list of two titled sections built from one
 * search request. onCreateView inflates the binding and runs setupScreen, then the base class
 * calls loadData, which restores any saved model and starts loadCategories. Each successful
 * callback updates the model's busy and layout flags, builds both sections from the same result
 * list and installs a new adapter.
 */
package com.lannonex.app.view.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.request.model.SearchRequest;

import app.model2.CategorySummary;

import com.lannonex.app.R;
import com.lannonex.app.binding.CategoriesFragmentBinding;
import com.lannonex.app.address.CategoryListViewModel;
import com.lannonex.app.api.ApiService.ApiCallback;
import com.lannonex.app.handler.CategoriesView;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.VisibleRequest;
import com.lannonex.app.view.adapters.CategoryListAdapter;
import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

/**
 * Categories in two sections, Products and Stores. All categories are fetched in a single request.
 */
public class CategoriesFragment extends BaseFragment implements CategoriesView {

    private CategoriesFragmentBinding binding;
    /**
     * Rebuilt on each successful load: index 0 is the products section and index 1 the stores
     * section.
     */
    public List<CategoryListViewModel> categories;
    private RemoteApiImpl dataManager;
    private CategoryListAdapter adapter;
    private List<CategorySummary> flattenChildren(List<CategorySummary> categorySummaries){
        // Concatenates each top-level summary's children in order, and an empty input gives an
        // empty list. Two parents with 3 and 2 children give 5 entries.
        List<CategorySummary> result = new ArrayList<>();
        for(CategorySummary summary : categorySummaries)
            result.addAll(summary.getChildren());
        return result;
    }
    private SearchRequest buildSearchRequest(){
        SearchRequest searchRequest = new SearchRequest();
        // Asks for up to 1000 results in one page, so the categories arrive in a single request
        // without paging.
        searchRequest.setSize(1000);
        return searchRequest;
    }
    public static BaseFragment newInstance() {
        BaseFragment baseFragment = new CategoriesFragment();
        // An empty arguments bundle gives onPause somewhere to store the model and the
        // "last_state" flag.
        baseFragment.setArguments(new Bundle());
        return baseFragment;
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        binding = CategoriesFragmentBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // Must follow inflate, because createModel and attachPresenter write into the binding.
        setupScreen(CategoriesFragment.class.getSimpleName());
        // Set here, before onActivityCreated runs loadData, since loadCategories reads it.
        dataManager = RemoteApiImpl.getInstance();
        sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.categories));
        // One section a row; each section lays its categories out in two columns.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return root;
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
        // Super restores the model saved at onStop, and the request below then refreshes the list.
        super.loadData();
        loadCategories();
        return false;
    }
    @Override
    protected void attachPresenter() {
        binding.setPresenter(this);
    }

    @Override
    protected void createModel() {
        binding.setViewModel(new VisibleRequest());
    }

    @Override
    protected void restoreModel(BaseModel baseModel) {
        binding.setViewModel((VisibleRequest) baseModel);
    }

    public void loadCategories(){
        getModel().setBusy(true);
        // The main layout stays hidden until the success callback. An error only clears the busy
        // flag.
        getModel().setMainLayoutVisibility(false);
        dataManager.postComment(buildSearchRequest(), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                ServiceResponse serviceResponse = (ServiceResponse) data;
                // Counts top-level categories only. Three parents with two children each give 3
                // here, while the products section gets 6 entries.
                getModel().setDataCount(((SearchServiceResponse)serviceResponse.getData()).getResult().size());
                // categories holds a products section built from the children and a stores section
                // built from the top level, each shown under its title.
                categories = new ArrayList<>();
                CategoryListViewModel products = new CategoryListViewModel();
                products.setTitle(getString(R.string.products));
                products.setCategories(flattenChildren(((SearchServiceResponse)serviceResponse.getData()).getResult()));
                categories.add(products);
                CategoryListViewModel stores = new CategoryListViewModel();
                stores.setTitle(getString(R.string.stores));
                stores.setCategories(((SearchServiceResponse)serviceResponse.getData()).getResult());
                categories.add(stores);
                adapter = new CategoryListAdapter(getContext(), categories);
                // A new adapter replaces the old one, and scrolling to 0 puts the products section
                // back on top.
                binding.recyclerView.setAdapter(adapter);
                binding.recyclerView.scrollToPosition(0);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Registering the subscription lets onStop and onDestroyView cancel it.
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                getModel().setBusy(false);
                // A 307 response repeats the whole request. Other errors reach the activity with
                // loadCategories as the retry action.
                if( throwable instanceof HttpException && ((HttpException) throwable).code() == 307){
                    loadCategories();
                } else
                    handleError(throwable, null, () -> loadCategories(), false);

            }
        });
    }
}
