/*
 * Lists the user's invoices and starts payment for one when it is tapped. Every resume reloads the
 * list with a request sorted on createdDate and capped at 1000 items. A successful load builds a
 * new adapter whose click listener passes the tapped transaction's id to the payment call. The
 * payment response carries a token, which is appended to the web API redirect path and opened with
 * an ACTION_VIEW intent, after which the fragment pops itself. Both network calls switch the
 * shared model's busy and main-layout flags and register their disposables with the base class.
 */
package com.lannonex.app.view.document;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.binding.FactorsBinding;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.interfaces.FactorListener;
import com.lannonex.app.interfaces.FactorsActions;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.DetailRequest;
import com.lannonex.app.view.adapters.FactorAdapter;
import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import app.config.ApiUrls;
import app.model2.Transaction;
import api.request.model.SearchRequest;
import api.request.model.SortOrder;
import api.request.model.StoreInvoiceRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

/**
 * The binding's data model is a DetailRequest set by createModel or restoreModel, and every busy
 * and visibility update goes through getModel(), so the binding must exist before any of these
 * run.
 */
public class FactorsFragment extends BaseFragment implements FactorsActions {

    private FactorsBinding binding;
    private com.lannonex.app.data.RemoteApiImpl repository;
    private FactorAdapter factorsAdapter;
    /**
     * Replaced as a whole by each successful load, and handed to the new adapter as it stands.
     */
    private List<Transaction> factors;

    public static BaseFragment newInstance() {
        Bundle args = new Bundle();

        FactorsFragment fragment = new FactorsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        /*
          Inflate the layout for this fragment
         */
        binding = FactorsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        setupScreen(FactorsFragment.class.getSimpleName());
        // Assigned here, before onResume, because loadFactors and payFactor call it.
        repository = RemoteApiImpl.getInstance();
        sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.factors));
        binding.recyclerFactors.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on the first resume and on every later one, so each return to this screen fetches
        // the list again.
        loadFactors();
    }

    @Override
    protected BaseModel getModel() {
        return binding.getData();
    }

    @Override
    protected void createModel() {
        DetailRequest data = new DetailRequest();
        binding.setData(data);
    }

    @Override
    protected void restoreModel(BaseModel model) {
        DetailRequest data = (DetailRequest) model;
        binding.setData(data);
    }

    @Override
    protected void attachPresenter() {
        binding.setViewModel(this);
    }

    private void loadFactors() {
        // The list stays hidden and busy stays on until a callback answers.
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        repository.searchInvoices(buildFactorsRequest(), new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object res) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                // This is an unchecked cast, so a payload of any other shape throws
                // ClassCastException here.
                SearchServiceResponse<Transaction> sres = ((ServiceResponse<SearchServiceResponse<Transaction>>) res).getData();
                factors = sres.getResult();
                getModel().setDataCount(factors.size());
                // A new adapter is built on each load instead of refreshing the old one, and a new
                // click listener is attached to it.
                factorsAdapter = new FactorAdapter(getContext(), factors);
                factorsAdapter.setFactorListener(new FactorListener() {
                    @Override
                    public void onFactorClick(Transaction f) {
                        payFactor(f.getId());
                    }
                });
                binding.recyclerFactors.setAdapter(factorsAdapter);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable e) {
                getModel().setBusy(false);
                // a 307 response means the request is sent again
                if (e instanceof HttpException && (((HttpException) e).code()) == 307) {
                    // The retry goes back through loadFactors, which sets busy again and builds a
                    // fresh request.
                    loadFactors();
                } else {
                    // Other errors go to the base handler with no retry runnable.
                    handleError(e, null, null, false);
                }
            }
        });
    }

    private SearchRequest buildFactorsRequest() {
        SearchRequest request = new SearchRequest();

        List<SortOrder> orders = new ArrayList<>();
        orders.add(new SortOrder("createdDate", false));
        request.setOrderBy(orders);
        // One page holds up to 1000 invoices, and no further pages are requested.
        request.setSize(1000);

        return request;
    }

    private StoreInvoiceRequest buildPaymentRequest(final String id) {
        StoreInvoiceRequest request = new StoreInvoiceRequest();
        // The gateway name is sent as null, and only the invoice id identifies what to pay.
        request.setGatewayName(null);
        request.setStoreInvoiceId(id);

        return request;
    }

    private void payFactor(final String factorId) {
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        repository.payInvoice(buildPaymentRequest(factorId), new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object res) {
                // The response data is the token string that openBankPage puts into the redirect
                // URL.
                String token = ((ServiceResponse<String>) res).getData();
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                /* navigate to bank page */
                openBankPage(token);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable e) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                // A 307 resends the payment for the same factorId.
                if (e instanceof HttpException && (((HttpException) e).code()) == 307) {
                    payFactor(factorId);
                } else {
                    handleError(e, null, null, false);
                }
            }
        });
    }

    @Override
    public void onClick() {
        // A click reloads the list the same way a resume does.
        loadFactors();
    }

    private void openBankPage(final String token) {
        // For a token "abc", the path orders/v1/redirect-to-bank/abc is appended to the web API
        // base URL, which is chosen by test mode.
        Uri uri = Uri.parse(ApiUrls.getWebApiUrl(ThisApplication.isTestMode()) + String.format("orders/v1/redirect-to-bank/%s", token));
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
        // The fragment removes itself right after the browser intent is started.
        popFragment();
    }

    @Override
    public boolean loadData() {
        // Returns true without fetching anything here, because onResume does the loading.
        super.loadData();

        return true;
    }

    @Override
    public void onPermissionResult(String key, boolean emptyValue) {

    }

    @Override
    public void onConnected() {

    }
}
