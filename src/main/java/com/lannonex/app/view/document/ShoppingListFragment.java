/*
 * Shows the user's next-buying list and lets them remove products from it. loadData calls
 * loadBuyingList, which fetches the list with fetchFeed, keeps it in buyingList and binds a new
 * NextShoppingListAdapter. Tapping a product opens a confirmation dialog, and one of its listeners
 * calls removeProduct. removeProduct sends the product id through fetchEpg and, on success,
 * reloads the list and shows a confirmation message. The bound EmptyModel holds the busy, layout
 * visibility and data count flags.
 */
package com.lannonex.app.view.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.binding.FragmentNextOrdersBinding;
import com.lannonex.app.event.ModalType;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.handler.NextShoppingListener;
import com.lannonex.app.handler.ProductHandler;
import com.lannonex.app.api.ApiService.ApiCallback;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.EmptyModel;
import com.lannonex.app.view.adapters.NextShoppingListAdapter;
import com.lannonex.app.view.dialog.AppDialog;
import com.lannonex.common.network.service.ServiceResponse;

import io.reactivex.disposables.Disposable;
import app.model2.Product2;

import java.util.List;

public class ShoppingListFragment extends BaseFragment implements ProductHandler {

    private FragmentNextOrdersBinding binding;
    private NextShoppingListAdapter adapter;
    private List<Product2> buyingList;
    private RemoteApiImpl repository;

    /**
     * Busy is set here but not cleared on success: loadBuyingList, called from onSuccess, sets it
     * again and clears it when the reload finishes. Errors go to handleError without a retry
     * Runnable.
     */
    private void removeProduct(Product2 product) {
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        repository.fetchEpg(product.getId(), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                loadBuyingList();
                // The confirmation is shown right after the reload starts, without waiting for it
                // to finish.
                AppDialog appDialog = AppDialog.create(getContext(), ModalType.OK_BUTTON);
                appDialog.setButtonText(getString(R.string.ok));
                appDialog.setDescription(getString(R.string.attentation));
                appDialog.setMessage(getString(R.string.product_successfullt_removed));
                appDialog.show();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable error) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                handleError(error, null, null, false);
            }
        });
    }

    /**
     * Each success replaces buyingList and the adapter, and each new adapter gets a new listener.
     * The data count is the list size, so 3 products give 3.
     */
    private void loadBuyingList() {
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        repository.fetchFeed(new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                ServiceResponse<List<Product2>> items = (ServiceResponse<List<Product2>>) data;
                buyingList = items.getData();
                getModel().setDataCount(buyingList.size());
                adapter = new NextShoppingListAdapter(getContext(), buyingList);

                adapter.setListener(new NextShoppingListener() {
                    @Override
                    public void onProductClick(final Product2 product) {
                        // The dialog uses "yes" as its subtitle and "no" as its title text. The
                        // cancel listener removes the product, and the positive listener only
                        // dismisses the dialog.
                        final AppDialog appDialog = AppDialog.create(getContext(), ModalType.SUBMIT_CANCEL_BUTTON);
                        appDialog.setDescription(getString(R.string.attentation));
                        appDialog.setMessage(getString(R.string.are_you_sure_you_want_to_remove_product));
                        appDialog.setSubtitle(getString(R.string.yes));
                        appDialog.setTitleText(getString(R.string.no));
                        appDialog.setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View view) {
                                // Removes the product captured for this tap, then dismisses the
                                // dialog.
                                removeProduct(product);
                                appDialog.dismiss();
                            }
                        });
                        appDialog.setPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View view) {
                                appDialog.dismiss();
                            }
                        });
                        appDialog.show();
                    }

                    @Override
                    public void onIconClick(final Product2 product) {

                    }
                });
                binding.ordersList.setAdapter(adapter);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable error) {
                // Only busy is reset on error. The Runnable passed to handleError reruns
                // loadBuyingList.
                getModel().setBusy(false);
                handleError(error, null, new Runnable() {
                    @Override
                    public void run() {
                        loadBuyingList();
                    }
                }, false);
            }
        });
    }

    public static BaseFragment newInstance() {
        ShoppingListFragment fragment = new ShoppingListFragment();
        // BaseFragment keeps its saved-state flag in the arguments, so every screen needs a bundle.
        fragment.setArguments(new Bundle());

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The vertical layout manager is set once here; loadBuyingList only swaps adapters.
        binding = FragmentNextOrdersBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        setupScreen(ShoppingListFragment.class.getSimpleName());
        repository = RemoteApiImpl.getInstance();
        binding.ordersList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.next_buying_list));

        return rootView;
    }

    @Override
    protected BaseModel getModel() {
        return binding.getCategory();
    }

    @Override
    public boolean loadData() {
        super.loadData();
        loadBuyingList();

        return true;
    }

    @Override
    public void onPermissionResult(String status, boolean routeChanged) {

    }

    @Override
    public void onConnected() {

    }

    @Override
    protected void attachPresenter() {
        // Registers this fragment on the binding's viewModel variable as its ProductHandler.
        binding.setViewModel(this);
    }

    @Override
    protected void createModel() {
        binding.setCategory(new EmptyModel());
    }

    @Override
    protected void restoreModel(BaseModel model) {
        // A restored model that is not an EmptyModel throws ClassCastException.
        binding.setCategory((EmptyModel) model);
    }
}
