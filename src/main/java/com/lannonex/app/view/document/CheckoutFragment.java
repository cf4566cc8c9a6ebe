/*
 * Runs a multi-step checkout screen: cart, shipping address, payment gateway, bank payment and
 * result. The fragment is handed to the binding as its view model, and goToStep and goBackToStep
 * move between steps by setting pane flags and status icons on the PlayerSettings model and
 * starting that step's remote load. Every remote call goes through RemoteApiImpl with a callback
 * that passes its subscription to addDisposable, and several calls resend themselves on an HTTP
 * 307 answer. The fields order, gateway, paymentConfigs, discountSelected and awaitingBankReturn
 * carry state from one step to the next. Paying needs the rules toggle on and a gateway chosen,
 * and the flag set before leaving for the bank makes the next onResume fetch the order summary.
 */
package com.lannonex.app.view.document;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.binding.FragmentShoppingListBinding;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.listeners.CartItemListener;
import com.lannonex.app.handler.CartViewModel2;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.event.CheckoutStep;
import com.lannonex.app.event.ModalType;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.PlayerSettings;
import com.lannonex.app.view.activities.LoginActivity;
import com.lannonex.app.view.adapters.ShoppingListAdapter;
import com.lannonex.app.view.adapters.SpinnerNameAdapter;
import com.lannonex.app.view.dialog.AppDialog;
import app.model2.ConfigEntry;
import app.model2.LineItem;
import app.model2.Order;
import app.model2.OrderSummary;
import app.model2.PostalAddress;
import app.model.OrderStatus;
import app.model.PaymentGateway;
import app.model.SettingKey;
import app.config.ApiUrls;
import api.request.model.CartItem;
import api.request.model.PaymentRequest;
import api.request.model.SearchRequest;
import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import java.util.List;

import retrofit2.HttpException;

/**
 * Implements CartViewModel2, whose step, discount and click callbacks are given to the binding in
 * attachPresenter. Most screen state lives in the PlayerSettings model, reached through getModel
 * and cast at each use.
 */
public class CheckoutFragment extends BaseFragment implements CartViewModel2 {

    /**
     * Assigned in onCreateView. getModel, createModel and restoreModel all read it, so none of
     * them can run before the view is inflated.
     */
    private FragmentShoppingListBinding binding;
    /**
     * Taken from RemoteApiImpl.getInstance in onCreateView; every network call in this class goes
     * through it.
     */
    private RemoteApiImpl service;

    /**
     * Holds the last order returned by getCart or applyDiscountCode. It may be null after an empty
     * cart load. loadOrderDetails reads its id, so returning from the bank needs a cart that was
     * loaded earlier.
     */
    private Order order;

    /**
     * Address list from loadCategories. The spinner's selected position is used as an index into
     * this list, so it must stay the same list the adapter was given.
     */
    private List<PostalAddress> categories;
    /**
     * Rebuilt on each non-empty address load and set on binding.addressSpinner.
     */
    private SpinnerNameAdapter categoryAdapter;
    /**
     * Rebuilt on each non-empty cart load, together with its CartItemListener.
     */
    private ShoppingListAdapter lineItemAdapter;
    /**
     * Stays null until loadPaymentConfigs succeeds. It is loaded once, from loadData, and read
     * only by removeDiscountCode.
     */
    private List<ConfigEntry> paymentConfigs;
    /**
     * Null until applyGateways, onSortClick or onFilterClick sets it. While it is null,
     * buildGatewayRequest returns null and payOrder sends nothing.
     */
    private PaymentGateway gateway;

    /**
     * Turned on and off by onHeaderClick (the accept-rules button). payOrder refuses to start a
     * payment while it is false.
     */
    private boolean discountSelected = false;
    /**
     * Set by openBankRedirect and read by onResume. loadOrderDetails clears it before asking for
     * the summary, so each trip to the bank leads to one summary fetch.
     */
    private boolean awaitingBankReturn = false;

    /**
     * Takes no arguments. All data is loaded later, through loadData.
     */
    public static BaseFragment newInstance() {
        return new CheckoutFragment();
    }

    /**
     * Sets the four step icons from the step. Each stage has numbered variants: earlier stages get
     * variant 3, the current stage variant 2 and later stages variant 1. For example, GATE gives
     * cart 3, address 3, gate 2 and order 1. CANCEL has no case, so the icons stay as they were.
     */
    private void updateStepIndicator(CheckoutStep step) {
        switch (step) {
            case CART:
                ((PlayerSettings) getModel()).setCartStatusIcon(R.drawable.ic_cart_status_2);
                ((PlayerSettings) getModel()).setAddressStatusIcon(R.drawable.ic_address_status_1);
                ((PlayerSettings) getModel()).setGateStatusIcon(R.drawable.ic_gate_status_1);
                ((PlayerSettings) getModel()).setOrderStatusIcon(R.drawable.ic_order_status_1);
                break;
            case SET_ADDRESS:
                ((PlayerSettings) getModel()).setCartStatusIcon(R.drawable.ic_cart_status_3);
                ((PlayerSettings) getModel()).setAddressStatusIcon(R.drawable.ic_address_status_2);
                ((PlayerSettings) getModel()).setGateStatusIcon(R.drawable.ic_gate_status_1);
                ((PlayerSettings) getModel()).setOrderStatusIcon(R.drawable.ic_order_status_1);
                break;
            case GATE:
                ((PlayerSettings) getModel()).setCartStatusIcon(R.drawable.ic_cart_status_3);
                ((PlayerSettings) getModel()).setAddressStatusIcon(R.drawable.ic_address_status_3);
                ((PlayerSettings) getModel()).setGateStatusIcon(R.drawable.ic_gate_status_2);
                ((PlayerSettings) getModel()).setOrderStatusIcon(R.drawable.ic_order_status_1);
                break;
            // PAY gives the same icon set as GATE.
            case PAY:
                ((PlayerSettings) getModel()).setCartStatusIcon(R.drawable.ic_cart_status_3);
                ((PlayerSettings) getModel()).setAddressStatusIcon(R.drawable.ic_address_status_3);
                ((PlayerSettings) getModel()).setGateStatusIcon(R.drawable.ic_gate_status_2);
                ((PlayerSettings) getModel()).setOrderStatusIcon(R.drawable.ic_order_status_1);
                break;
            case SUCCESS:
                ((PlayerSettings) getModel()).setCartStatusIcon(R.drawable.ic_cart_status_3);
                ((PlayerSettings) getModel()).setAddressStatusIcon(R.drawable.ic_address_status_3);
                ((PlayerSettings) getModel()).setGateStatusIcon(R.drawable.ic_gate_status_3);
                ((PlayerSettings) getModel()).setOrderStatusIcon(R.drawable.ic_order_status_2);
                break;
            // FAILURE shares SUCCESS's icons. The two outcomes differ only in which pane
            // loadOrderDetails shows.
            case FAILURE:
                ((PlayerSettings) getModel()).setCartStatusIcon(R.drawable.ic_cart_status_3);
                ((PlayerSettings) getModel()).setAddressStatusIcon(R.drawable.ic_address_status_3);
                ((PlayerSettings) getModel()).setGateStatusIcon(R.drawable.ic_gate_status_3);
                ((PlayerSettings) getModel()).setOrderStatusIcon(R.drawable.ic_order_status_2);
                break;
        }
    }

    /**
     * Hides the cart, address, gate and failure panes and shows the result pane. loadOrderDetails
     * calls this first and then may swap the result pane for the failure pane.
     */
    private void resetStepViews() {
        ((PlayerSettings) getModel()).setCartVisible(false);
        ((PlayerSettings) getModel()).setAddressVisible(false);
        ((PlayerSettings) getModel()).setGateVisible(false);
        ((PlayerSettings) getModel()).setResultVisible(true);
        ((PlayerSettings) getModel()).setFailureVisible(false);
    }

    /**
     * Starts a payment only when the rules toggle is on and a gateway is set. If the toggle is on
     * but no gateway is set, it returns without a dialog or a request. On success the server's
     * data is used as the token for the bank redirect.
     */
    private void payOrder() {
        if (discountSelected) {
            // Only tests that a gateway is set. The request that is actually sent is built again,
            // from the same gateway, in the call below.
            if (buildGatewayRequest() != null) {

                // The busy state and the hidden main layout are turned back in both callbacks.
                getModel().setBusy(true);
                getModel().setMainLayoutVisibility(false);
                service.requestPayment(buildGatewayRequest(), new ApiService.ApiCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        getModel().setBusy(false);
                        getModel().setMainLayoutVisibility(true);
                        // The payload is cast straight to String. A non-string payload throws
                        // ClassCastException here, before any redirect opens.
                        String url = (String) ((ServiceResponse) response).getData();
                        openBankRedirect(url);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        // Each subscription goes to addDisposable from BaseFragment. All callbacks
                        // in this class do the same.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getModel().setBusy(false);
                        getModel().setMainLayoutVisibility(true);
                        // A 307 answer means the same request has to be sent again
                        if (throwable instanceof HttpException) {
                            HttpException exception = (HttpException) throwable;
                            if (exception.code() == 307) {
                                // Calls payOrder again instead of resending the old request, so
                                // discountSelected and gateway are checked again before each
                                // resend.
                                payOrder();
                                return;
                            }
                        }
                        // Passes no retry Runnable, so the payment is started again only by the
                        // user.
                        handleError(throwable, null, null, false);
                    }
                });
            }
        } else {
            // Shown when the rules toggle (discountSelected) is off; nothing is sent.
            AppDialog dialog = AppDialog.create(getContext(), ModalType.OK_BUTTON);
            dialog.setDescription(getString(R.string.attentation));
            dialog.setMessage(getString(R.string.please_accept_the_payment_rules));
            dialog.setButtonText(getString(R.string.ok));
            dialog.show();
        }
    }

    /**
     * Bookmarks the item's product id and, once that succeeds, removes the item from the cart by
     * its product config id. If the bookmark call fails, the item stays in the cart.
     */
    private void moveToBookmarks(LineItem lineItem) {
        service.addBookmark(lineItem.getProduct()
                .getId(), new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // Unboxing the payload to boolean throws on null, and removeFromCart would then
                // not be reached.
                boolean result = (Boolean) ((ServiceResponse) response).getData();
                removeFromCart(lineItem);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                handleError(throwable, null, null, false);
            }
        });
    }

    /**
     * Removes the line item by its product config id, which is not the product id used for
     * bookmarks. The cart list is reloaded only when the user taps OK in the dialog, so it still
     * shows the removed item until then.
     */
    private void removeFromCart(LineItem lineItem) {
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        service.removeCartItem(lineItem.getProductConfig()
                .getId(), new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                AppDialog dialog = AppDialog.create(getContext(), ModalType.OK_BUTTON);
                dialog.setDescription(getString(R.string.attentation));
                dialog.setMessage(getString(R.string.product_successfullt_removed));
                dialog.setButtonText(getString(R.string.ok));
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The reload runs before the dialog is dismissed. loadCart sets the busy
                        // state again until the new cart arrives.
                        loadCart();
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                handleError(throwable, null, null, false);
            }
        });
    }

    /**
     * Sends the line item's config id and quantity, and is called from onCartUpdate. The busy
     * state set here is cleared by loadCart's callback after a successful add, not by this
     * method's success branch.
     */
    private void addToCart(LineItem lineItem) {
        AppDialog dialog = AppDialog.create(getContext(), ModalType.PROGRESS);
        dialog.setMessage(getString(R.string.please_wait));
        dialog.setCancelable(false);
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        service.addToCart(buildCartRequest(lineItem), new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                dialog.dismiss();
                // Reloads the whole cart so the list and totals come from the server, not from the
                // changed line item.
                loadCart();
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                if (throwable instanceof HttpException) {
                    HttpException exception = (HttpException) throwable;
                    if (exception.code() == 307) {
                        // A 307 answer runs addToCart again with the same line item, which builds
                        // a new request and a new dialog.
                        addToCart(lineItem);
                        return;
                    }
                }
                dialog.dismiss();
                handleError(throwable, null, null, false);
            }
        });
    }

    /**
     * setProductConfigId returns the CartItem, so setQuantity is chained on it. For example, a
     * line item with config id X and quantity 2 gives a request holding X and 2.
     */
    private CartItem buildCartRequest(LineItem lineItem) {
        CartItem cartItem = new CartItem();
        cartItem.setProductConfigId(lineItem.getProductConfig()
                        .getId())
                .setQuantity(lineItem.getQuantity());
        return cartItem;
    }

    /**
     * Only the size is set, at 1000, and no other field.
     */
    private SearchRequest buildCategoryRequest() {
        SearchRequest request = new SearchRequest();
        request.setSize(1000);
        return request;
    }


    /**
     * Returns null while no gateway is chosen, which payOrder treats as a reason to do nothing.
     */
    private PaymentRequest buildGatewayRequest() {
        if (gateway != null) {
            PaymentRequest request = new PaymentRequest();
            request.setGatewayName(gateway);
            return request;
        }
        return null;
    }

    /**
     * Runs beside loadCart from loadData and leaves the busy state alone. If it fails other than
     * with a 307, paymentConfigs stays null and removeDiscountCode then does nothing.
     */
    private void loadPaymentConfigs(SearchRequest searchRequest) {
        service.updateRecord(searchRequest, new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // The result may be null. removeDiscountCode checks for null before searching it.
                paymentConfigs = ((SearchServiceResponse<ConfigEntry>) (((ServiceResponse) response).getData())).getResult();
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                if (throwable instanceof HttpException) {
                    HttpException exception = (HttpException) throwable;
                    if (exception.code() == 307) {
                        // Resends the same SearchRequest object rather than building a new one.
                        loadPaymentConfigs(searchRequest);
                        return;
                    }
                }
                handleError(throwable, null, null, false);
            }
        });
    }

    /**
     * Builds the same request as buildCategoryRequest: size 1000 and nothing else.
     */
    private SearchRequest buildConfigRequest() {
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.setSize(1000);
        return searchRequest;
    }

    /**
     * Hides the address pane and the empty view and sets the busy state. On a non-empty result it
     * fills the spinner and applies the first address at once; loadCategoryItems then clears the
     * busy state and shows the pane again.
     */
    private void loadCategories() {
        ((PlayerSettings) getModel()).setAddressVisible(false);
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        ((PlayerSettings) getModel()).setEmptyVisible(false);
        service.postFavorite(buildCategoryRequest(), new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                categories =
                        ((SearchServiceResponse<PostalAddress>) (((ServiceResponse) response).getData())).getResult();
                if (categories != null && !categories.isEmpty()) {
                    categoryAdapter = new SpinnerNameAdapter(getContext(), false);
                    categoryAdapter.setItems(categories);
                    binding.addressSpinner.setAdapter(categoryAdapter);
                    // The first address is sent straight away, so the cart has an address even if
                    // the user never touches the spinner.
                    loadCategoryItems(categories.get(0)
                            .getId());
                    binding.addressSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                            // Looks up the position in the field at the time of selection. This
                            // works because the adapter was given that same list.
                            loadCategoryItems(categories.get(position)
                                    .getId());
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                } else {
                    ((PlayerSettings) getModel()).setEmptyVisible(true);
                    getModel().setBusy(false);
                    getModel().setMainLayoutVisibility(true);
                }
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                if (throwable instanceof HttpException) {
                    HttpException exception = (HttpException) throwable;
                    if (exception.code() == 307) {
                        loadCategories();
                        return;
                    }
                }
                // Unlike most errors here, this one gets a retry Runnable that runs loadCategories
                // again, and true as its last argument.
                handleError(throwable, null , new Runnable() {
                    @Override
                    public void run() {
                        loadCategories();
                    }
                }, true);
            }
        });
    }

    /**
     * Fetches the gateways and only ever turns their buttons on. It can set gateway to FANAVACARD
     * by default but never clears a choice already made.
     */
    private void loadGateways() {
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        service.getPaymentGateways(new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                // This is an unchecked cast. applyGateways loops over it directly, so the payload
                // must be a non-null list.
                List<PaymentGateway> gateways = (List<PaymentGateway>) ((ServiceResponse) response).getData();
                applyGateways(gateways);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                getModel().setBusy(false);
                handleError(throwable, null, new Runnable() {
                    @Override
                    public void run() {
                        // The retry Runnable runs the whole gateway load again, including the busy
                        // state.
                        loadGateways();
                    }
                }, false);
            }
        });
    }

    /**
     * Does nothing unless a bank visit is pending. The flag is cleared before the request, so if
     * the request fails the summary is not fetched again on a later resume.
     */
    private void loadOrderDetails() {
        if (awaitingBankReturn) {
            awaitingBankReturn = false;
            service.getOrderSummary(order.getId(), new ApiService.ApiCallback() {
                @Override
                public void onSuccess(Object response) {
                    OrderSummary orderSummary = (OrderSummary) ((ServiceResponse) response).getData();
                    ((PlayerSettings) getModel()).setOrderSummary(orderSummary);
                    resetStepViews();
                    // An order the bank has not paid shows the failure step instead of the summary.
                    if (!OrderStatus.PAID.name().equals(orderSummary.getStatus())) {
                        updateStepIndicator(CheckoutStep.FAILURE);
                        ((PlayerSettings) getModel()).setResultVisible(false).setFailureVisible(true);
                    }
                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onError(Throwable throwable) {
                    handleError(throwable, null, null, false);
                }
            });
        }
    }

    /**
     * Scans in order and returns the value of the first entry keyed STATIC_LINK_PAYMENT_RULES, or
     * null if there is none or the list is empty. The == test holds because SettingKey is an enum.
     * The list itself must not be null.
     */
    private String findPaymentRulesLink(List<ConfigEntry> items) {
        for (ConfigEntry entry : items) {
            if (entry.getConfigKey() == SettingKey.STATIC_LINK_PAYMENT_RULES)
                return entry.getConfigValue();
        }
        return null;
    }

    /**
     * Shows the cart pane before the request is sent. The order field is overwritten on every
     * success, even with null, and the empty view replaces the pane when there are no line items.
     */
    private void loadCart() {
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        ((PlayerSettings) getModel()).setCartVisible(true);

        service.getCart(new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                order = (Order) ((ServiceResponse) response).getData();
                if (order != null && order.getLineItems() != null && !order.getLineItems()
                        .isEmpty()) {
                    ((PlayerSettings) getModel()).setOrder(order);
                    // A new adapter and listener are built each load, so handlers always act on
                    // the freshly loaded line items.
                    lineItemAdapter = new ShoppingListAdapter(getContext(), order.getLineItems());
                    lineItemAdapter.setListener(new CartItemListener() {
                        @Override
                        public void onCartUpdate(LineItem lineItem) {
                            // A changed line item is sent back through addToCart, which then
                            // reloads the cart.
                            addToCart(lineItem);
                        }

                        @Override
                        public void onRemoveItem(LineItem lineItem) {
                            final AppDialog dialog = AppDialog.create(getContext(), ModalType.DELETE_SHOPPING_LIST_ITEM);
                            dialog.setDescription(getString(R.string.attentation));
                            dialog.setMessage(getString(R.string.are_you_sure_you_want_to_remove_product));
                            dialog.setSubtitle(getString(R.string.remove_and_add_to_bookmarks));
                            dialog.setTitleText(getString(R.string.remove));
                            dialog.setCancelable(true);
                            // The dialog's cancel button bookmarks the item and then removes it;
                            // the positive button only removes it.
                            dialog.setCancelListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    moveToBookmarks(lineItem);
                                    dialog.dismiss();
                                }
                            });
                            dialog.setPositiveListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    removeFromCart(lineItem);
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }

                        @Override
                        public void onCartItemClick(LineItem lineItem) {

                        }
                    });
                    binding.shoppingListRecyclerView.setAdapter(lineItemAdapter);
                } else {
                    ((PlayerSettings) getModel()).setCartVisible(false);
                    ((PlayerSettings) getModel()).setEmptyVisible(true);
                }
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                getModel().setBusy(false);
                handleError(throwable, null, new Runnable() {
                    @Override
                    public void run() {
                        loadCart();
                    }
                }, false);
            }
        });
    }

    /**
     * Hands the URL to any app that handles ACTION_VIEW. startActivity throws
     * ActivityNotFoundException if no app takes it.
     */
    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Builds the base URL plus "orders/v1/redirect-to-bank/" plus the token. For example, token
     * "t1" gives base + "orders/v1/redirect-to-bank/t1". The fragment stays, so that onResume
     * fetches the outcome when the user comes back from the bank page.
     */
    private void openBankRedirect(String token) {
        // The flag is set before the bank page opens, so the onResume that follows the user's
        // return finds it set.
        awaitingBankReturn = true;
        Intent webPage = new Intent(Intent.ACTION_VIEW, Uri.parse(ApiUrls.getWebApiUrl(ThisApplication.isTestMode()) + String.format(
                "orders/v1/redirect-to-bank/%s", token)));
        startActivity(webPage);
    }

    /**
     * Sends the chosen address id through setCartAddress. The returned order is stored only as the
     * model's shipping order, and the success branch ends the busy state begun in loadCategories.
     */
    private void loadCategoryItems(String categoryId) {
        service.setCartAddress(categoryId, new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                ((PlayerSettings) getModel()).setAddressVisible(true);
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                // This local variable shadows the order field, so the field keeps the cart from
                // loadCart or applyDiscountCode.
                final Order order = (Order) ((ServiceResponse) response).getData();
                ((PlayerSettings) getModel()).setShippingOrder(order);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                handleError(throwable, null, null, false);
            }
        });
    }

    /**
     * Makes each listed gateway's button visible and never hides one. Only FANAVACARD also becomes
     * the selected gateway, and only while none is chosen, so BAAZAR must be tapped to be chosen.
     */
    private void applyGateways(List<PaymentGateway> disabledItems) {
        // Values other than BAAZAR and FANAVACARD are skipped. Button backgrounds are not changed,
        // so a default FANAVACARD shows no highlight until onSortClick runs.
        for (PaymentGateway item : disabledItems) {
            switch (item) {
                case BAAZAR:
                    ((PlayerSettings) getModel()).setBaazarVisible(true);
                    break;
                case FANAVACARD:
                    ((PlayerSettings) getModel()).setFanavacardVisible(true);
                    if (gateway == null) gateway = PaymentGateway.FANAVACARD;
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is assigned first, because getModel and the model setup methods read it.
        binding = FragmentShoppingListBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        setupScreen(CheckoutFragment.class.getSimpleName());
        service = RemoteApiImpl.getInstance();
        // Vertical and not reversed, so line items appear in the adapter's order from the top.
        binding.shoppingListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.shopping_list));
        return view;
    }

    @Override
    protected BaseModel getModel() {
        // Returns whatever the binding holds. The PlayerSettings casts across this class depend on
        // createModel or restoreModel having stored a PlayerSettings.
        return binding.getListItem();
    }

    @Override
    protected void createModel() {
        // Stores a new PlayerSettings model on the binding.
        binding.setListItem(new PlayerSettings());
    }

    @Override
    protected void attachPresenter() {
        binding.setViewModel(this);
    }

    @Override
    protected void restoreModel(BaseModel model) {
        // Casts the model, so restoring any other BaseModel throws ClassCastException.
        binding.setListItem((PlayerSettings) model);
    }

    @Override
    public boolean loadData() {
        // After the base class, it starts the cart load and the config load without waiting for
        // either, and always returns true.
        super.loadData();
        loadCart();
        loadPaymentConfigs(buildConfigRequest());
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When coming back from the bank, goBackToStep(SUCCESS) sets success icons and the gate
        // pane first. loadOrderDetails then switches to the result or failure pane when the
        // summary arrives.
        if (awaitingBankReturn) {
            goBackToStep(CheckoutStep.SUCCESS);
        }
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onPermissionResult(String value, boolean enabled) {

    }

    /**
     * Unlike goBackToStep, SET_ADDRESS here checks login first and opens LoginActivity when the
     * user is not signed in. SUCCESS shows the gate pane without fetching the summary. FAILURE
     * only updates the icons.
     */
    @Override
    public void goToStep(CheckoutStep step) {
        // Icons are updated before the switch, so they change even when SET_ADDRESS sends the user
        // to login and no pane changes.
        updateStepIndicator(step);
        switch (step) {
            case CART:
                ((PlayerSettings) getModel()).setCartVisible(true);
                ((PlayerSettings) getModel()).setAddressVisible(false);
                ((PlayerSettings) getModel()).setGateVisible(false);
                ((PlayerSettings) getModel()).setResultVisible(false);
                ((PlayerSettings) getModel()).setFailureVisible(false);
                break;
            case SET_ADDRESS:
                if (ThisApplication.isAuthenticated()) {
                    sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.address));
                    // The address request is started first. The pane flags below are set at once,
                    // and its callbacks change the flags again when the answer comes.
                    loadCategories();
                    ((PlayerSettings) getModel()).setCartVisible(false);
                    ((PlayerSettings) getModel()).setAddressVisible(true);
                    ((PlayerSettings) getModel()).setGateVisible(false);
                    ((PlayerSettings) getModel()).setResultVisible(false);
                    ((PlayerSettings) getModel()).setFailureVisible(false);
                } else {
                    // LoginActivity opens on top with a boolean extra; this fragment stays in
                    // place and its panes are left unchanged.
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("OPEN_LOGIN_FRAGMENT_FLAG", true);
                    startActivity(intent);
                }
                break;
            case GATE:
                // Gateways load in the background while the gate pane is shown at once.
                loadGateways();
                sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.bank_gateway));
                ((PlayerSettings) getModel()).setCartVisible(false);
                ((PlayerSettings) getModel()).setAddressVisible(false);
                ((PlayerSettings) getModel()).setGateVisible(true);
                ((PlayerSettings) getModel()).setResultVisible(false);
                ((PlayerSettings) getModel()).setFailureVisible(false);
                break;
            case PAY:
                // PAY changes no panes; payOrder either warns about the rules or opens the bank
                // redirect.
                payOrder();
                break;
            // Shows the gate pane, not the result pane, and fetches nothing.
            case SUCCESS:
                ((PlayerSettings) getModel()).setCartVisible(false);
                ((PlayerSettings) getModel()).setAddressVisible(false);
                ((PlayerSettings) getModel()).setGateVisible(true);
                ((PlayerSettings) getModel()).setResultVisible(false);
                ((PlayerSettings) getModel()).setFailureVisible(false);
                break;
            case CANCEL:
                // Leaves the checkout through BaseFragment's popFragment.
                popFragment();
                break;
            default:
                break;
        }

    }

    /**
     * Unlike goToStep, this reloads the cart for CART, skips the login check for SET_ADDRESS,
     * and fetches the order summary for SUCCESS. FAILURE has no case, so only the icons change.
     */
    @Override
    public void goBackToStep(CheckoutStep step) {
        // Icons change first, as in goToStep.
        updateStepIndicator(step);
        switch (step) {
            case CART:
                // loadCart shows the cart pane itself; the flags below also hide the other panes.
                loadCart();
                ((PlayerSettings) getModel()).setCartVisible(true);
                ((PlayerSettings) getModel()).setAddressVisible(false);
                ((PlayerSettings) getModel()).setGateVisible(false);
                ((PlayerSettings) getModel()).setResultVisible(false);
                ((PlayerSettings) getModel()).setFailureVisible(false);
                break;
            case SET_ADDRESS:
                // No login check is made here, unlike goToStep.
                loadCategories();
                ((PlayerSettings) getModel()).setCartVisible(false);
                ((PlayerSettings) getModel()).setAddressVisible(true);
                ((PlayerSettings) getModel()).setGateVisible(false);
                ((PlayerSettings) getModel()).setResultVisible(false);
                ((PlayerSettings) getModel()).setFailureVisible(false);
                break;
            case GATE:
                loadGateways();
                ((PlayerSettings) getModel()).setCartVisible(false);
                ((PlayerSettings) getModel()).setAddressVisible(false);
                ((PlayerSettings) getModel()).setGateVisible(true);
                ((PlayerSettings) getModel()).setResultVisible(false);
                ((PlayerSettings) getModel()).setFailureVisible(false);
                break;
            case PAY:
                payOrder();
                break;
            case SUCCESS:
                // Without a pending bank visit this does nothing, and only the gate pane shows.
                loadOrderDetails();
                ((PlayerSettings) getModel()).setCartVisible(false);
                ((PlayerSettings) getModel()).setAddressVisible(false);
                ((PlayerSettings) getModel()).setGateVisible(true);
                ((PlayerSettings) getModel()).setResultVisible(false);
                ((PlayerSettings) getModel()).setFailureVisible(false);
                break;
            case CANCEL:
                popFragment();
                break;
        }

    }

    /**
     * Sends the discount code held in the model. On success it hides the input, replaces the order
     * and shows the order's own discount message.
     */
    @Override
    public void applyDiscountCode() {
        // Null and "" both show the prompt dialog; a code of only spaces passes this check and is
        // sent.
        if (((PlayerSettings) getModel()).getDiscountCode() != null &&
                !((PlayerSettings) getModel()).getDiscountCode().isEmpty()) {
            getModel().setBusy(true);
            getModel().setMainLayoutVisibility(false);
            service.applyDiscountCode(((PlayerSettings) getModel()).getDiscountCode(), new ApiService.ApiCallback() {
                @Override
                public void onSuccess(Object response) {
                    getModel().setBusy(false);
                    getModel().setMainLayoutVisibility(true);
                    ((PlayerSettings) getModel()).setDiscountInputVisible(false);
                    // Replaces the shared order field, so a later summary fetch uses this order's
                    // id.
                    order = (Order) ((ServiceResponse) response).getData();
                    ((PlayerSettings) getModel()).setOrder(order);
                    AppDialog dialog = AppDialog.create(getContext(), ModalType.OK_BUTTON);
                    dialog.setDescription(getString(R.string.attentation));
                    // The dialog text is the order's discount message, which can be null.
                    dialog.setMessage(order.getDiscountCodeMessage());
                    dialog.setButtonText(getString(R.string.ok));
                    dialog.show();
                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onError(Throwable throwable) {
                    getModel().setBusy(false);
                    getModel().setMainLayoutVisibility(true);
                    handleError(throwable, null, null, false);
                }
            });
        } else {
            AppDialog dialog = AppDialog.create(getContext(), ModalType.OK_BUTTON);
            dialog.setDescription(getString(R.string.attentation));
            dialog.setMessage(getString(R.string.please_enter_discount_code));
            dialog.setButtonText(getString(R.string.ok));
            dialog.show();
        }
    }

    /**
     * Opens the STATIC_LINK_PAYMENT_RULES value from the loaded configs with openUrl. It does
     * nothing while the configs are null or have no such entry, and the list is scanned twice.
     */
    @Override
    public void removeDiscountCode() {
        if (paymentConfigs != null && findPaymentRulesLink(paymentConfigs) != null) {
            openUrl(findPaymentRulesLink(paymentConfigs));
        }
    }

    @Override
    public void onHeaderClick() {
        // The flag and the header background change together, so the selected drawable shows
        // exactly while discountSelected is true.
        if (discountSelected) {
            binding.headerLayout.setBackground(getResources().getDrawable(R.drawable.selectable_feature_background));
            discountSelected = false;
        } else {
            binding.headerLayout.setBackground(getResources().getDrawable(R.drawable.selectable_feature_background_selected));
            discountSelected = true;
        }
    }

    @Override
    public void onSortClick() {
        // Chooses FANAVACARD and highlights its layout. onFilterClick does the opposite, so after
        // any tap exactly one of the two layouts is highlighted.
        gateway = PaymentGateway.FANAVACARD;
        binding.sortLayout.setBackground(getResources().getDrawable(R.drawable.selectable_feature_background_selected));
        binding.filterLayout.setBackground(getResources().getDrawable(R.drawable.selectable_feature_background));
    }

    @Override
    public void onFilterClick() {
        // Chooses BAAZAR and replaces any default that applyGateways set.
        gateway = PaymentGateway.BAAZAR;
        binding.filterLayout.setBackground(getResources().getDrawable(R.drawable.selectable_feature_background_selected));
        binding.sortLayout.setBackground(getResources().getDrawable(R.drawable.selectable_feature_background));
    }
}
