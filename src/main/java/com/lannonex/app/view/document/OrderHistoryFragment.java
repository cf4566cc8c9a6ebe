/*
 * Shows a list of orders. loadData requests them through the repository with a filter that has no
 * criteria and a size of 1000, and shows the result in a vertical RecyclerView. The order count is
 * stored on the model. The list is hidden and marked busy during the request, and errors either
 * resend at once on a 307 answer or go to handleError with a Runnable that retries.
 */
package com.lannonex.app.view.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.request.model.SearchRequest;

import app.model2.Order;

import com.lannonex.app.R;
import com.lannonex.app.binding.OrdersHistoryBinding;
import com.lannonex.app.handler.OrderHistoryActions;
import com.lannonex.app.api.ApiService.ApiCallback;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.StubModel;
import com.lannonex.app.view.adapters.OrderAdapter;
import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import java.util.List;

import retrofit2.HttpException;

public class OrderHistoryFragment extends BaseFragment implements OrderHistoryActions {

    private OrdersHistoryBinding binding;
    private RemoteApiImpl repository;
    /**
     * Replaced on each successful load, together with the adapter built from it.
     */
    private List<Order> orders;
    private OrderAdapter orderAdapter;

    public OrderHistoryFragment() {

    }

    /**
     * Busy and hidden while loading. Success shows the list and sets the data count; the error
     * branch leaves visibility as it is.
     */
    private void loadOrders() {

        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);

        repository.postReport(buildOrderFilter(), new ApiCallback() {
            @Override
            public void onSuccess(Object t) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);

                orders = ((SearchServiceResponse) ((ServiceResponse) t).getData()).getResult();
                // The count comes from the same list the adapter gets; an empty result gives 0.
                getModel().setDataCount(orders.size());
                orderAdapter = new OrderAdapter(getContext(), orders);
                binding.recyclerView.setAdapter(orderAdapter);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                getModel().setBusy(false);
                // a 307 answer sends the same request again
                if (e instanceof HttpException && (((HttpException) e).code() == 307)) {
                    loadOrders();
                } else {
                    // Other errors hand handleError a Runnable that starts the same load again.
                    handleError(e, null, new Runnable() {
                        @Override
                        public void run() {
                            loadOrders();
                        }
                    }, false);
                }
            }

        });
    }

    /**
     * No criteria, only a size of 1000. Nothing requests a second page, so the list shows what one
     * response holds.
     */
    private SearchRequest buildOrderFilter() {
        SearchRequest filter = new SearchRequest();
        filter.setSize(1000);
        return filter;
    }

    public static BaseFragment newInstance() {
        // The arguments are an empty Bundle, and nothing in this class reads them.
        BaseFragment fragment = new OrderHistoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OrdersHistoryBinding.inflate(inflater, container, false);
        super.setupScreen(OrderHistoryFragment.class.getSimpleName());
        View view = binding.getRoot();

        repository = RemoteApiImpl.getInstance();
        sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.order_history));

        // The layout manager is set here, before any adapter arrives from loadOrders.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        return view;

    }


    @Override
    protected BaseModel getModel() {
        // Returns the StubModel set by createModel or restoreModel; usable only after onCreateView
        // has set binding.
        return binding.getViewModel();
    }

    @Override
    public boolean loadData() {
        // Each call fetches the whole list again and replaces the adapter.
        super.loadData();
        loadOrders();
        return true;
    }


    @Override
    protected void attachPresenter() {
        binding.setHandler(this);
    }

    @Override
    protected void createModel() {
        binding.setViewModel(new StubModel());
    }

    @Override
    protected void restoreModel(BaseModel model) {
        binding.setViewModel((StubModel) model);
    }

    @Override
    public void onPermissionResult(String event, boolean connected) {

    }

    @Override
    public void onConnected() {
    }

}
