/*
 * Lists subscription plans sorted by duration, lets the user pick one, and starts payment by
 * opening a redirect URL in another app. loadData fetches the plans into a SubscriptionAdapter
 * whose click listener stores selectedPlan. The action button then sends the plan id and an
 * optional promo code and gets back a token and an amount, which lead to the redirect, sometimes
 * after a dialog. When the fragment resumes after a pause, it fetches the user profile and closes
 * itself if the user is signed out or already has an active subscription. Every request's
 * disposable is registered through addDisposable.
 */
package com.lannonex.app.view.document;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.binding.SubscriptionsFragmentBinding;
import com.lannonex.app.event.ModalType;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.handler.PlanSelectListener;
import com.lannonex.app.handler.ProductClickHandler;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.NameRequest;
import com.lannonex.app.model3.SettingsModel;
import com.lannonex.app.view.adapters.SubscriptionAdapter;
import com.lannonex.app.view.dialog.AppDialog;
import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import api.request.model.PromoCodeRequest;
import api.request.model.SearchRequest;
import api.request.model.SortOrder;
import app.model2.Pricing;
import app.model2.TokenAmount;
import app.model2.UserProfile2;
import app.config.ApiUrls;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

public class SubscriptionsFragment extends BaseFragment implements ProductClickHandler
{
    private SubscriptionsFragmentBinding binding;
    private RemoteApiImpl dataManager;
    /**
     * The plan list from the last successful load.
     */
    private List<Pricing> plans;
    private SubscriptionAdapter plansAdapter;
    /**
     * Null until a plan is clicked; a null click keeps the earlier choice, and createPayment reads
     * its id and price.
     */
    private Pricing selectedPlan;

    /**
     * Pops the fragment at once when not authenticated. Otherwise it fetches the profile and pops
     * only when authentication still holds and an active subscription exists. On error it shows
     * the layout again and sets the model's three refresh flags to false.
     */
    private void loadSubscriptionStatus() {
        if (ThisApplication.isAuthenticated()) {
            getModel().setBusy(true);
            getModel().setMainLayoutVisibility(false);

            dataManager.getUserProfile(new ApiService.ApiCallback() {
                @Override
                public void onSuccess(Object o) {
                    getModel().setBusy(false);
                    getModel().setMainLayoutVisibility(true);
                    ServiceResponse serviceResponse = (ServiceResponse) o;
                    UserProfile2 data = (UserProfile2) serviceResponse.getData();
                    // Authentication is checked again when the reply arrives, not only when the
                    // request was sent.
                    if (ThisApplication.isAuthenticated() && data.getActiveSubscription() != null) {
                        popFragment();
                    }
                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onError(Throwable throwable) {
                    getModel().setBusy(false);
                    getModel().setMainLayoutVisibility(true);
                    ((SettingsModel) getModel()).refreshPlayer(false);
                    ((SettingsModel) getModel()).refreshDisplay(false);
                    ((SettingsModel) getModel()).refreshSetting(false);
                }
            });
        } else {
            popFragment();
        }
    }

    /**
     * The bundle stays empty; nothing here reads arguments.
     */
    public static BaseFragment newInstance() {
        SubscriptionsFragment fragment = new SubscriptionsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SubscriptionsFragmentBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        setupScreen(SubscriptionsFragment.class.getSimpleName());

        dataManager = RemoteApiImpl.getInstance();
        // Phones get two columns, tablets and TV five; any other device type leaves the list
        // without a layout manager from this switch.
        switch (ThisApplication.getDeviceType()) {
            case PHONE:
                binding.list.setLayoutManager(new GridLayoutManager(getContext(), 2));
                break;
            case TABLET:
                binding.list.setLayoutManager(new GridLayoutManager(getContext(), 5));
                break;
            case TV:
                binding.list.setLayoutManager(new GridLayoutManager(getContext(), 5));
                break;
        }
        sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.subscriptions));

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks that the subscription status should be checked again in onResume.
        loading = true;
    }

    // Re-checks the subscription once after the fragment comes back
    @Override
    public void onResume() {
        super.onResume();
        if (loading) {
            loadSubscriptionStatus();
            // The flag is cleared after the check starts, so a resume without a pause in between
            // does not repeat it.
            loading = false;
        }
    }

    @Override
    protected void attachPresenter() {
        binding.setHandler(this);
    }

    @Override
    protected BaseModel getModel() {
        return binding.getViewModel();
    }

    @Override
    public void onPermissionResult(String model, boolean value) {

    }

    /**
     * Builds the URL from the web API base for the current test mode, the redirect path and the
     * access code, and opens it with ACTION_VIEW. It then pops this fragment 2000 ms later through
     * a Handler on the current thread's looper.
     */
    private void openPaypalRedirect(String accessCode) {
        Intent openPlayStore = new Intent(Intent.ACTION_VIEW);
        openPlayStore.setData(Uri.parse(ApiUrls.getWebApiUrl(ThisApplication.isTestMode()) + "subscriptions/v1/paypal-redirect-to-bank/" + accessCode));
        startActivity(openPlayStore);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                popFragment();
            }
        }, 2000);
    }

    @Override
    public boolean loadData() {
        super.loadData();
        loadPlans();
        return true;
    }

    /**
     * Shows the busy state and requests the plans; the data count is set from the result size even
     * when it is zero. An empty result leaves any earlier adapter in place.
     */
    private void loadPlans() {
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);

        dataManager.postResume(buildPlansRequest(), new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                ServiceResponse response = (ServiceResponse) o;
                plans = ((SearchServiceResponse) response.getData()).getResult();

                getModel().setDataCount(plans.size());

                if (!plans.isEmpty()) {
                    plansAdapter = new SubscriptionAdapter(getContext(), plans);
                    // Stable ids let the RecyclerView keep each row's identity across updates.
                    plansAdapter.setHasStableIds(true);
                    plansAdapter.setListener(new PlanSelectListener() {
                        @Override
                        public void onSubscriptionClick(Pricing pricing) {
                            if (pricing != null) {
                                selectedPlan = pricing;
                            }
                        }
                    });
                    binding.list.setAdapter(plansAdapter);
                }
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable t) {
                getModel().setBusy(false);
                // HTTP 307: repeat the request right away
                if (t instanceof HttpException && ((HttpException) t).code() == 307) {
                    loadPlans();
                } else {
                    // Any other error goes to handleError with a retry action that runs loadPlans
                    // again.
                    handleError(t, null, new Runnable() {
                        @Override
                        public void run() {
                            loadPlans();
                        }
                    }, false);
                }
            }
        });
    }

    /**
     * One request for up to 1000 plans, sorted by the duration field; page is left unset.
     */
    private SearchRequest buildPlansRequest() {
        SearchRequest request = new SearchRequest();
        request.setSize(1000);
        SortOrder sortOrder = new SortOrder("duration", true);
        List<SortOrder> orders = new ArrayList<>();
        orders.add(sortOrder);
        request.setOrderBy(orders);

        return request;
    }

    @Override
    protected void restoreModel(BaseModel model) {
        binding.setViewModel((NameRequest) model);
    }

    @Override
    protected void createModel() {
        binding.setViewModel(new NameRequest());
    }

    @Override
    public void onSearchClick() {
        onActionButtonClick();
    }

    /**
     * With no plan selected, only a long toast is shown; onSearchClick also routes here.
     */
    @Override
    public void onActionButtonClick() {
        if (selectedPlan != null) {
            createPayment();
        } else {
            Toast.makeText(getContext(), getString(R.string.please_select_a_subscription), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the selected plan id and the view model's name as the promo code. The reply's token
     * and amount decide whether a dialog comes before the redirect.
     */
    private void createPayment() {
        PromoCodeRequest request = new PromoCodeRequest();
        // A null name leaves the promo code null. The id is set only when a plan exists, which
        // onActionButtonClick already ensures.
        if (binding.getViewModel().getName() != null) {
            request.setPromoCode(binding.getViewModel().getName());
        } else {
            request.setPromoCode(null);
        }
        if (selectedPlan != null) {
            request.setId(selectedPlan.getId());
        }

        dataManager.postProfile(request, new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                ServiceResponse tokenAmountServiceResponse = (ServiceResponse) o;
                final String token = ((TokenAmount) tokenAmountServiceResponse.getData()).getToken();
                double payment = ((TokenAmount) tokenAmountServiceResponse.getData()).getAmount();
                // A lower amount than the plan price is shown in a dialog first
                if(selectedPlan.getPrice() > payment){
                    // Example: a plan price of 10.0 and a payment of 7.5 show a dialog with
                    // progress at 7.5 of 10.0, whose button opens the redirect and closes the
                    // dialog. A payment equal to or above the price goes straight to the redirect.
                    final AppDialog dialog = AppDialog.create(getContext(), ModalType.SUBSCRIPTION_ACTIVATED);
                    dialog.setMaxProgress(selectedPlan.getPrice());
                    dialog.setProgress(payment);
                    dialog.setButtonText(getString(R.string.subscribe));
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openPaypalRedirect(token);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                else {
                    openPaypalRedirect(token);
                }
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                // Payment errors go to handleError with no retry action.
                handleError(throwable, null, null, false);
            }
        });
    }
}
