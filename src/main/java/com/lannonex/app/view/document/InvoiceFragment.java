/*
 * Shows the user's invoices and starts payment for the one tapped, then opens a bank redirect page
 * in an external viewer. onResume and the retry click both call loadInvoices, which fetches up to
 * 1000 transactions sorted on createdDate and builds a new adapter whose click handler calls
 * submitInvoice with the chosen id. submitInvoice sends that id and passes the returned string to
 * openBankRedirect, which builds the page URL from the web API base for the current test or live
 * mode. Both network calls set the bound model busy and hide the main layout while they run, and
 * register their subscriptions through addDisposable.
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
import com.lannonex.app.binding.FactorsBinding;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.interfaces.FactorListener;
import com.lannonex.app.interfaces.FactorsActions;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.DetailRequest;
import com.lannonex.app.view.adapters.FactorAdapter2;
import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import api.request.model.SearchRequest;
import api.request.model.SortOrder;
import api.request.model.StoreInvoiceRequest;
import app.config.ApiUrls;
import app.model2.Transaction;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

public class InvoiceFragment extends BaseFragment implements FactorsActions {
    /**
     * Set in onCreateView; getModel and every callback that touches the model read through it, so
     * they rely on onCreateView having run first.
     */
    private FactorsBinding binding;
    private RemoteApiImpl apiService;
    private FactorAdapter2 adapter;
    /**
     * Replaced as a whole on each successful load, and the new adapter is built over this same
     * list.
     */
    private List<Transaction> transactions;


    /**
     * Sends one invoice for payment; success leads to openBankRedirect, while failure restores the
     * layout and goes to handleError unless the server answered 307.
     */
    private void submitInvoice(String storeInvoiceId) {
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        apiService.payInvoice(buildInvoiceRequest(storeInvoiceId), new ApiService.ApiCallback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object pojo) {
                // The data is a redirect id, used as the last path segment of the bank URL.
                ServiceResponse<String> response = (ServiceResponse<String>) pojo;
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                openBankRedirect(response.getData());
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                if (e instanceof HttpException) {
                    // An HTTP 307 makes the same request be sent again with the same id, and
                    // handleError is not called for it.
                    if (((HttpException) e).code() == 307) {
                        submitInvoice(storeInvoiceId);
                        return;
                    }
                }
                handleError(e, null, null, false);
            }
        });
    }

    private void openBankRedirect(String redirectId) {
        // With id "42" the URL is the web API base followed by
        // "store-invoices/v1/redirect-to-bank/42". The path has no leading slash, so the base must
        // end with one.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(ApiUrls.getWebApiUrl(ThisApplication.isTestMode()) +
                        String.format("store-invoices/v1/redirect-to-bank/%s",
                                redirectId))));
    }

    /**
     * Runs from onResume and onClick (retry), so returning from the bank page reloads the list. Each
     * success replaces the adapter and its selection listener.
     */
    private void loadInvoices() {
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        apiService.postWatchHistory(buildInvoiceListRequest(), new ApiService.ApiCallback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object pojo) {
                ServiceResponse<SearchServiceResponse<Transaction>> response = (ServiceResponse<SearchServiceResponse<Transaction>>) pojo;
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                // The list shown is the result list of the search response.
                transactions = response.getData().getResult();
                // The count on the model tracks the size of the list just received; an empty
                // result gives 0.
                getModel().setDataCount(transactions.size());
                // requireContext throws IllegalStateException if the fragment has been detached by
                // the time the response arrives.
                adapter = new FactorAdapter2(requireContext(), transactions);
                adapter.setListener(new FactorListener() {
                    @Override
                    public void onFactorClick(Transaction select) {
                        submitInvoice(select.getId());
                    }
                });
                binding.recyclerFactors.setAdapter(adapter);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                getModel().setBusy(false);
                if (e instanceof HttpException) {
                    // A 307 here reloads the whole list instead of reporting an error.
                    if (((HttpException) e).code() == 307) {
                        loadInvoices();
                        return;
                    }
                }
                handleError(e, null, null, false);
            }
        });
    }

    private SearchRequest buildInvoiceListRequest() {
        SearchRequest req = new SearchRequest();
        List<SortOrder> sortOrders = new ArrayList<>();
        // The list is sorted on the single key createdDate; the boolean is passed as the second
        // SortOrder argument.
        sortOrders.add(new SortOrder("createdDate", false));
        req.setOrderBy(sortOrders);
        // No page is set here, so one request returns at most 1000 invoices.
        req.setSize(1000);
        return req;
    }

    private StoreInvoiceRequest buildInvoiceRequest(String storeInvoiceId) {
        StoreInvoiceRequest storeInvoiceRequest = new StoreInvoiceRequest();
        // The gateway name is sent explicitly as null, and only the invoice id is filled.
        storeInvoiceRequest.setGatewayName(null);
        storeInvoiceRequest.setStoreInvoiceId(storeInvoiceId);
        return storeInvoiceRequest;
    }

    public static BaseFragment newInstance() {
        InvoiceFragment invoiceFragment = new InvoiceFragment();
        // The arguments Bundle is empty; the fragment reads nothing from it.
        Bundle args = new Bundle();
        invoiceFragment.setArguments(args);
        return invoiceFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FactorsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        setupScreen(InvoiceFragment.class.getSimpleName());
        apiService = RemoteApiImpl.getInstance();
        sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.factors));
        binding.recyclerFactors.setLayoutManager(new LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This reloads on every resume, so coming back from the bank page shows updated invoice
        // states.
        loadInvoices();
    }

    @Override
    protected BaseModel getModel() {
        // Always a DetailRequest, set by createModel or restoreModel.
        return binding.getData();
    }

    @Override
    public void onConnected() {
    }

    @Override
    public boolean loadData() {
        super.loadData();
        return true;
    }

    @Override
    public void onPermissionResult(String status, boolean isActive) {
    }

    @Override
    public void onClick() {
        loadInvoices();
    }

    @Override
    protected void attachPresenter() {
        // The fragment itself is bound as the layout's view model, so the layout's bindings reach
        // its methods such as onClick.
        binding.setViewModel(this);
    }

    @Override
    protected void createModel() {
        binding.setData(new DetailRequest());
    }

    @Override
    protected void restoreModel(BaseModel model) {
        // Any model that is not a DetailRequest makes this cast throw ClassCastException.
        binding.setData((DetailRequest) model);
    }
}
