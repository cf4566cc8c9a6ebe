/*
 * Shows the postal addresses returned by the server in a vertical RecyclerView and lets each one
 * be removed. loadData starts loadAddresses, which posts a search request, stores the result and
 * builds a new AddressAdapter whose remove callback calls deleteAddress. deleteAddress sends the
 * address id, then shows an OK dialog whose button reloads the list from the server. Each request
 * sets the model busy and hides the main layout before it starts, and every subscription goes to
 * addDisposable. The model lives in the binding, so onCreateView must inflate the binding before
 * getModel or any load runs.
 */
package com.lannonex.app.view.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannonex.app.R;
import com.lannonex.app.binding.AddressesFragmentBinding;
import com.lannonex.app.event.ModalType;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.handler.AddressListener;
import com.lannonex.app.screen.AddressScreen;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.PlaceholderModel;
import com.lannonex.app.view.adapters.AddressAdapter;
import com.lannonex.app.view.dialog.AppDialog;
import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import app.model2.PostalAddress;
import api.request.model.SearchRequest;

import java.util.List;

import retrofit2.HttpException;

/**
 * AddressFragment lists the user's addresses and lets the user remove or add one
 */
public class AddressFragment extends BaseFragment implements AddressScreen {


    /**
     * Data binding
     */
    private AddressesFragmentBinding binding;
    /**
     * List of addresses
     */
    private List<PostalAddress> addresses;
    /**
     * Address adapter
     */
    private AddressAdapter addressAdapter;
    /**
     * ApiService service
     */
    private RemoteApiImpl apiService;

    /**
     * Delete an address
     *
     * @param address {@link PostalAddress}
     */
    private void deleteAddress(final PostalAddress address) {
        // Both callbacks below undo these two flags, so the screen is usable again once the
        // request ends either way.
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        // Only the address id is sent; onSuccess never reads the response data, and success alone
        // leads to the confirmation dialog.
        apiService.fetchSubscription(address.getId(), new ApiService.ApiCallback() {
            @Override
            public void onSuccess(final Object data) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                final AppDialog dialog = AppDialog.create(getContext(), ModalType.OK_BUTTON);
                dialog.setDescription(getString(R.string.attentation));
                dialog.setMessage(getString(R.string.address_removed));
                dialog.setButtonText(getString(R.string.ok));
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // The local list is not edited; reloading from the server is what drops
                        // the removed entry from the screen.
                        loadAddresses();
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }

            @Override
            public void onSubscribe(final io.reactivex.disposables.Disposable disposable) {
                // Keeping the subscription in the fragment's disposable store lets it be cancelled
                // along with the fragment's other requests.
                addDisposable(disposable);
            }

            @Override
            public void onError(final Throwable error) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                // Unlike loadAddresses, a failed delete is reported with no retry action.
                handleError(error, null, null, false);
            }
        });
    }

    /**
     * Build request
     *
     * @return request
     */
    private SearchRequest buildRequest() {

        final SearchRequest request = new SearchRequest();
        // One page of up to 1000 addresses is requested, and no further pages are ever asked for.
        request.setSize(1000);
        return request;
    }

    /**
     * Load addresses
     */
    private void loadAddresses() {

        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        // The result arrives as a ServiceResponse whose data must be a SearchServiceResponse, or
        // the casts in onSuccess throw ClassCastException.
        apiService.postFavorite(buildRequest(), new ApiService.ApiCallback() {

            @Override
            public void onSuccess(final Object data) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                final ServiceResponse serviceResponse = (ServiceResponse) data;
                addresses = ((SearchServiceResponse) serviceResponse.getData()).getResult();
                // The count is set before the emptiness check, so a result of zero still reaches
                // the model.
                getModel().setDataCount(addresses.size());
                // With an empty result no adapter is set, and any adapter from an earlier load
                // stays attached to the RecyclerView.
                if (!addresses.isEmpty()) {
                    // A fresh adapter is built on each load and replaces the previous one.
                    addressAdapter = new AddressAdapter(getContext(), addresses);
                    addressAdapter.setListener(new AddressListener() {
                        @Override
                        public void onRemoveAddress(final PostalAddress address) {
                            deleteAddress(address);
                        }
                    });
                    binding.recyclerView.setAdapter(addressAdapter);
                }
            }

            @Override
            public void onSubscribe(final io.reactivex.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(final Throwable error) {
                getModel().setBusy(false);
                // HTTP 307 reloads at once with no limit on repeats; any other error is handed to
                // handleError with a retry action.
                if (error instanceof HttpException && ((HttpException) error).code() == 307) {
                    loadAddresses();
                } else {
                    // The Runnable gives handleError a way to run loadAddresses again.
                    handleError(error, null, new Runnable() {
                        @Override
                        public void run() {
                            loadAddresses();
                        }
                    }, false);
                }
            }
        });
    }

    /**
     * Create an instance of this fragment with empty arguments
     *
     * @return this fragment
     */
    public static BaseFragment newInstance() {

        final AddressFragment fragment = new AddressFragment();
        // The arguments Bundle is set even though it holds no values.
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflate the layout and set up the screen
     *
     * @param inflater           @inherit
     * @param container          @inherit
     * @param savedInstanceState @inherit
     * @return View that holder views
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // Inflate binding
        binding = AddressesFragmentBinding.inflate(inflater, container, false);
        final View rootView = binding.getRoot();
        setupScreen(AddressFragment.class.getSimpleName());
        // The shared RemoteApiImpl instance serves both the load and the delete requests.
        apiService = RemoteApiImpl.getInstance();

        // Vertical and not reversed, so addresses appear top to bottom in result order.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.my_address));
        return rootView;
    }

    /**
     * Add address
     */
    @Override
    public void onDetailClick() {
        // The add screen is pushed on top of this one.
        pushFragment(AddAddressFragment.newInstance());
    }

    @Override
    protected BaseModel getModel() {
        // Returns whichever model createModel or restoreModel placed in the binding, so the
        // binding must already exist.
        return binding.getViewModel();
    }

    /**
     * Load UI data
     */
    @Override
    public boolean loadData() {
        super.loadData();
        // The base class's loadData runs first, then the address request starts.
        loadAddresses();
        return true;
    }

    /**
     * Attach screen handler to parameter view binder
     */
    @Override
    protected void attachPresenter() {
        binding.setPresenter(this);
    }

    /**
     * Create model
     */
    @Override
    protected void createModel() {
        // restoreModel casts to PlaceholderModel, so any model saved and restored here must be of
        // this type.
        binding.setViewModel(new PlaceholderModel());
    }

    /**
     * Restore model
     *
     * @param model {@link BaseModel}
     */
    @Override
    protected void restoreModel(BaseModel model) {
        binding.setViewModel((PlaceholderModel) model);
    }

    /**
     * On connected
     */
    @Override
    public void onConnected() {

    }

    /**
     * On message received
     *
     * @param message message received
     */
    @Override
    public void onPermissionResult(final String message, final boolean isChatMessage) {

    }
}
