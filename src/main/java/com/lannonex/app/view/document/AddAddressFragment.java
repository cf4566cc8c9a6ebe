/*
 * Screen for entering a new shipping address or editing one passed in as JSON in its arguments.
 * Loading fetches the province list into the state spinner. Each province selection asks for that
 * province's cities, which CitiesCallback puts into the city spinner and CitySelectionListener
 * writes into the form's ShippingAddress held by the CardModel. When editing, the two first-load
 * flags make the first loads select the edited province and city once. The primary action checks
 * the form, then creates or updates through the repository, and the success dialog pops the screen
 * when it closes.
 */
package com.lannonex.app.view.document;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import api.request.model.FilterCriteria;
import api.request.model.SearchRequest;
import api.request.model.ShippingAddress;

import app.model.FilterOperator;
import app.model2.EmptyModel;
import app.model2.PostalAddress;
import app.model2.ProvinceSelection;

import com.google.gson.Gson;
import com.lannonex.app.R;
import com.lannonex.app.binding.FragmentAddAddressBinding;
import com.lannonex.app.ui.AddressActions;
import com.lannonex.app.api.ApiService.ApiCallback;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.event.ModalType;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.CardModel;
import com.lannonex.app.view.adapters.RegionSpinnerAdapter;
import com.lannonex.app.view.adapters.SpinnerAdapter;
import com.lannonex.app.view.dialog.AppDialog;
import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

public class AddAddressFragment extends BaseFragment implements AddressActions {

    /**
     * Package-private, like cities, cityAdapter, selectedCity and firstCityLoad, because
     * CitiesCallback and CitySelectionListener read and write these fields directly.
     */
    FragmentAddAddressBinding binding;
    private RemoteApiImpl repository;
    private RegionSpinnerAdapter addressAdapter;
    SpinnerAdapter cityAdapter;
    ProvinceSelection selectedCity;

    /**
     * Assigned in loadProvinces before the adapter is set, so a position reported by the state
     * spinner indexes this list.
     */
    private List<EmptyModel> provinces;

    List<ProvinceSelection> cities;
    /**
     * Non-null only when newInstance received an address. It decides between update and create and
     * drives the one-time restore of both spinners.
     */
    PostalAddress editingAddress;

    /**
     * Stays true until the first successful province load has moved the spinner to the edited
     * address's province, so later reloads do not jump back to it.
     */
    private boolean firstProvinceLoad = true;
    boolean firstCityLoad = true;

    /**
     * Result of validateAddress; onPrimaryClick maps each value to a request or a warning dialog.
     */
    private enum AddressStatus {
        WRONG_POSTAL_CODE, WRONG_DATA, COMPLETE
    }


    /**
     * Marks the screen busy and hides the form while the request runs. Success keeps the form
     * hidden behind the dialog; an error shows the form again.
     */
    private void createAddress(final ShippingAddress card) {

        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);

        repository.sendBinary(card, new ApiCallback() {
            @Override
            public void onSuccess(Object t) {

                getModel().setBusy(false);
                final AppDialog dialog = AppDialog.create(getContext(), ModalType.OK_BUTTON);
                dialog.setDescription(getString(R.string.attentation));
                dialog.setMessage(getString(R.string.address_added));
                dialog.setButtonText(getString(R.string.ok));
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing runs the dismiss listener below, which pops this screen.
                        dialog.dismiss();
                    }
                });
                // This listener runs however the dialog closes and leaves the screen, so the saved
                // form is not shown again.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog1) {
                        dialog.dismiss();
                        popFragment();
                    }
                });
                dialog.show();

            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                // a 307 answer sends the same request again
                if (e instanceof HttpException && (((HttpException) e).code() == 307)) {
                    createAddress(card);
                } else {
                    // Passes no retry Runnable, unlike loadProvinces. The form is visible again,
                    // so the user can press the primary action once more.
                    handleError(e, null, null, false);
                }

            }
        });
    }

    /**
     * Checks the card currently in the model in two stages. Any missing or empty text field, or a
     * null city, gives WRONG_DATA before the postal code is looked at, so a form with both faults
     * reports only the missing data. The postal code must be exactly 10 characters: "12345" has
     * length 5 and gives WRONG_POSTAL_CODE, while any ten characters pass, since no digit check is
     * made.
     */
    private AddressStatus validateAddress() {
        ShippingAddress address = ((CardModel) getModel()).getCard();
        if (address.getName() == null || address.getName().isEmpty()
                || address.getAddress() == null || address.getAddress().isEmpty()
                || address.getCity() == null
                || address.getFirstName() == null || address.getFirstName().isEmpty()
                || address.getLastName() == null || address.getLastName().isEmpty()
                || address.getPhoneNumber() == null || address.getPhoneNumber().isEmpty()) {
            return AddressStatus.WRONG_DATA;
        }


        if (address.getPostalCode() == null || address.getPostalCode().isEmpty() || address.getPostalCode().length() != 10) {
            return AddressStatus.WRONG_POSTAL_CODE;
        }

        return AddressStatus.COMPLETE;
    }

    /**
     * Copies an existing address into the form type and replaces the city object with its id. The
     * edited address must carry a city, because getCity().getId() is called without a null check.
     * The id is carried over so the card that updateAddress sends includes it.
     */
    private ShippingAddress toFormModel(final PostalAddress oAddress) {
        ShippingAddress address = new ShippingAddress();
        address.setId(oAddress.getId());
        address.setAddress(oAddress.getAddress())
                .setCity(oAddress.getCity().getId())
                .setFirstName(oAddress.getFirstName())
                .setLastName(oAddress.getLastName())
                .setName(oAddress.getName())
                .setPhoneNumber(oAddress.getPhoneNumber())
                .setPostalCode(oAddress.getPostalCode());

        return address;
    }

    /**
     * Package-private so CitiesCallback and RetryLoadCities can call it again. Each call makes a
     * fresh CitiesCallback bound to this province id, and that callback's retries reuse the id.
     */
    final void loadCities(final String pro) {
        repository.postVote(buildCityFilter(pro), new CitiesCallback(this, pro));
    }

    /**
     * Linear search comparing ids with equals. Returns -1 when no city in the list has that id,
     * for example when the list belongs to another province.
     */
    final int indexOfCity(final ProvinceSelection city, final List<ProvinceSelection> cities) {
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getId().equals(city.getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A single criterion: province.id equal to the given id. The size is 1000 and nothing asks for
     * a further page, so the spinner offers only what this one response holds.
     */
    private SearchRequest buildCityFilter(final String id) {
        SearchRequest filter = new SearchRequest();

        List<FilterCriteria> filters = new ArrayList<>();
        FilterCriteria provinceFilter = new FilterCriteria();
        provinceFilter.setField("province.id")
                .setOperator(FilterOperator.EQ)
                .setValue(id);
        filters.add(provinceFilter);
        filter.setFilters(filters);
        filter.setSize(1000);
        return filter;
    }

    /**
     * Same lookup as indexOfCity, applied to provinces: returns the first index whose id equals
     * the given one, or -1.
     */
    private int indexOfProvince(final EmptyModel pro, List<EmptyModel> provinces) {

        for (int i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).getId().equals(pro.getId())) {
                return i;
            }
        }


        return -1;
    }

    /**
     * Busy and hidden while loading. Only the success branch shows the form again; the error
     * branch does not change visibility here.
     */
    private void loadProvinces() {

        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);

        repository.fetchNotices(new ApiCallback() {
            @Override
            public void onSuccess(Object t) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                AddAddressFragment.this.provinces = ((SearchServiceResponse) ((ServiceResponse) t).getData()).getResult();

                // A new adapter is built on each success. Once it is set, the spinner reports its
                // selection, and the listener set in onCreateView then loads that province's
                // cities.
                addressAdapter = new RegionSpinnerAdapter(getContext(), false);
                addressAdapter.setItems(provinces);
                binding.stateSpinner.setAdapter(addressAdapter);

                // Runs only on the first successful load while editing. It jumps to the edited
                // city's province, and that selection event loads the matching cities.
                // indexOfProvince gives -1 if the province is absent.
                if (editingAddress != null && firstProvinceLoad) {
                    binding.stateSpinner.setSelection(indexOfProvince(editingAddress.getCity().getProvince(), AddAddressFragment.this.provinces));
                    firstProvinceLoad = false;
                }
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                getModel().setBusy(false);
                if (e instanceof HttpException && (((HttpException) e).code() == 307)) {
                    loadProvinces();
                } else {
                    // The Runnable lets handleError start the whole province load over.
                    handleError(e, null, new Runnable() {
                        @Override
                        public void run() {
                            loadProvinces();
                        }
                    }, false);
                }
            }

        });
    }

    public AddAddressFragment() {
    }

    public static BaseFragment newInstance() {
        return new AddAddressFragment();
    }

    /**
     * Passes the address as JSON under ADDRESS_MODEL. onCreateView reads the same key back with
     * Gson, so the two keys must match.
     */
    public static BaseFragment newInstance(PostalAddress address) {

        BaseFragment fragment = new AddAddressFragment();
        Bundle args = new Bundle();
        Gson gson = new Gson();
        String json = gson.toJson(address);
        args.putString("ADDRESS_MODEL", json);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same flow as createAddress, but through uploadBinary and with the updated-address message. A
     * 307 answer resends the same card.
     */
    private void updateAddress(final ShippingAddress card) {

        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);

        repository.uploadBinary(card, new ApiCallback() {
            @Override
            public void onSuccess(Object t) {


                getModel().setBusy(false);

                final AppDialog dialog = AppDialog.create(getContext(), ModalType.OK_BUTTON);
                dialog.setDescription(getString(R.string.attentation));
                dialog.setMessage(getString(R.string.address_updated_successfully));
                dialog.setButtonText(getString(R.string.ok));
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing runs the dismiss listener below, which pops this screen.
                        dialog.dismiss();
                    }
                });
                // As in createAddress, any close of this dialog pops the screen.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        dialog.dismiss();
                        popFragment();
                    }
                });
                dialog.show();

            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                if (e instanceof HttpException && (((HttpException) e).code() == 307)) {
                    updateAddress(card);
                } else {
                    handleError(e, null, null, false);
                }
            }

        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAddAddressBinding.inflate(inflater, container, false);
        super.setupScreen(AddAddressFragment.class.getSimpleName());
        View view = binding.getRoot();

        repository = RemoteApiImpl.getInstance();

        // Reads only the JSON written by newInstance(PostalAddress); without it the screen is in
        // create mode. The card is then reset to an empty ShippingAddress, and loadData fills it
        // from editingAddress.
        if (getArguments() != null
                && getArguments().getString("ADDRESS_MODEL") != null) {
            Gson gson = new Gson();
            editingAddress = gson.fromJson(getArguments().getString("ADDRESS_MODEL"), PostalAddress.class);
        }

        ((CardModel) getModel()).setCard(new ShippingAddress());


        // Because provinces is assigned before the adapter in loadProvinces, position indexes the
        // same list the adapter shows.
        binding.stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadCities(provinces.get(position).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.add_address));

        return view;

    }


    @Override
    protected BaseModel getModel() {
        // Usable only after onCreateView has inflated binding. Callers cast the result to
        // CardModel, which createModel and restoreModel put there.
        return binding.getViewModel();
    }

    @Override
    public boolean loadData() {
        super.loadData();

        // Replaces the empty card from onCreateView with the edited address's values before the
        // provinces load.
        if (editingAddress != null) {
            ((CardModel) getModel()).setCard(
                    toFormModel(editingAddress));
        }

        loadProvinces();


        return true;
    }

    @Override
    public void onPrimaryClick() {
        // Create or update is chosen only by whether an address was passed in. The two warning
        // dialogs have no listeners, so closing them leaves the form as it is.
        switch (validateAddress()) {
            case COMPLETE:
                if (editingAddress == null) {
                    createAddress(((CardModel) getModel()).getCard());
                } else {
                    updateAddress(((CardModel) getModel()).getCard());
                }
                break;
            case WRONG_DATA:
                final AppDialog dialog = AppDialog.create(getContext(), ModalType.OK_BUTTON);
                dialog.setDescription(getString(R.string.attentation));
                dialog.setMessage(getString(R.string.data_incomplete));
                dialog.setButtonText(getString(R.string.ok));
                dialog.show();
                break;
            case WRONG_POSTAL_CODE:
                final AppDialog dialog2 = AppDialog.create(getContext(), ModalType.OK_BUTTON);
                dialog2.setDescription(getString(R.string.attentation));
                dialog2.setMessage(getString(R.string.postal_code_is_wrong));
                dialog2.setButtonText(getString(R.string.ok));
                dialog2.show();
                break;
        }
    }

    @Override
    public void onSecondaryClick() {
        popFragment();
    }


    @Override
    protected void attachPresenter() {
        binding.setController(this);
    }

    @Override
    protected void createModel() {
        binding.setViewModelState(new CardModel());
    }

    @Override
    protected void restoreModel(BaseModel model) {
        binding.setViewModelState((CardModel) model);
    }

    @Override
    public void onPermissionResult(String event, boolean connected) {

    }

    @Override
    public void onConnected() {
    }


}
