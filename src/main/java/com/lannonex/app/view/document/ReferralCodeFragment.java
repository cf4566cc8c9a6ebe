/*
 * Collects a referral code and posts it, then moves on to a network list built from the user
 * profile. The profile arrives as JSON in the arguments and is parsed in onCreateView, which also
 * puts an empty ReferralRequest inside the MediaRequest model. onSendClick does nothing unless the
 * code is non-empty; otherwise it hides the form and posts the request. On success the code is
 * written into the profile as its parent code and NetworkListFragment is pushed with that profile.
 * A 307 error reruns onSendClick; other errors go to handleError.
 */
package com.lannonex.app.view.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.lannonex.app.R;
import com.lannonex.app.binding.ParentCodeFragmentBinding;
import com.lannonex.app.handlers.ParentCodeHandler;
import com.lannonex.app.api.ApiService.ApiCallback;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.MediaRequest;

import app.model2.UserProfile2;
import api.request.model.ReferralRequest;

import retrofit2.HttpException;

public class ReferralCodeFragment extends BaseFragment implements ParentCodeHandler {

    private ParentCodeFragmentBinding binding;
    private RemoteApiImpl remoteApi;
    private UserProfile2 userProfile;

    /**
     * A null or empty code counts as missing; a code of only spaces passes.
     */
    private boolean hasReferralCode() {
        ReferralRequest model = ((MediaRequest) getModel()).getMedia();
        if (model.getReferralCode() == null || model.getReferralCode().isEmpty()) {
            return false;
        }
        return true;
    }

    public static BaseFragment newInstance(UserProfile2 userProfile) {
        BaseFragment fragment = new ReferralCodeFragment();
        Bundle args = new Bundle();
        Gson gson = new Gson();
        args.putString("USER_PROFILE_MODEL", gson.toJson(userProfile));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ParentCodeFragmentBinding.inflate(inflater, container, false);
        // The next statement calls getModel, which casts binding.getItem() to MediaRequest, so a
        // MediaRequest item must be bound by this point.
        setupScreen(ReferralCodeFragment.class.getSimpleName());
        remoteApi = RemoteApiImpl.getInstance();
        ((MediaRequest) getModel()).setMedia(new ReferralRequest());
        sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.referral_code));

        // If the argument is absent, userProfile stays null.
        if (getArguments() != null && getArguments().getString("USER_PROFILE_MODEL") != null) {
            Gson gson = new Gson();
            userProfile = gson.fromJson(getArguments().getString("USER_PROFILE_MODEL"), UserProfile2.class);
        }

        return binding.getRoot();
    }

    @Override
    protected BaseModel getModel() {
        return binding.getItem();
    }

    @Override
    public boolean loadData() {
        super.loadData();
        return true;
    }

    @Override
    public void onSendClick() {
        if (hasReferralCode()) {
            getModel().setBusy(true);
            getModel().setMainLayoutVisibility(false);
            remoteApi.postReferral(((MediaRequest) getModel()).getMedia(), new ApiCallback() {
                @Override
                public void onSuccess(Object response) {
                    // On success only the busy flag is cleared. The main layout stays hidden while
                    // the next fragment is pushed, with the profile carrying the code just accepted.
                    getModel().setBusy(false);
                    // The profile is updated with the exact code that was posted.
                    userProfile.setParentCode(((MediaRequest) getModel()).getMedia().getReferralCode());
                    pushFragment(NetworkListFragment.newInstanceFromUserProfile(userProfile));
                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onError(Throwable exception) {
                    // Both flags are restored before the 307 check; a rerun of onSendClick checks
                    // the code again and hides the form again.
                    getModel().setBusy(false);
                    getModel().setMainLayoutVisibility(true);
                    // 307: retry the same request
                    if ((exception instanceof HttpException) && (((HttpException) exception).code() == 307)) {
                        onSendClick();
                        return;
                    }
                    // Any other error goes to handleError with no retry action.
                    handleError(exception, null, null, false);
                }
            });
        }
    }

    @Override
    public void onCodeClick() {
        // Leaves the screen without posting the code.
        popFragment();
    }

    @Override
    public void onConnected() {

    }

    @Override
    protected void attachPresenter() {
        binding.setHandler(this);
    }

    @Override
    protected void createModel() {
        // The MediaRequest starts with no media; onCreateView fills it with an empty
        // ReferralRequest.
        binding.setItem(new MediaRequest());
    }

    @Override
    public void onPermissionResult(String state, boolean connected) {

    }

    @Override
    protected void restoreModel(BaseModel model) {
        binding.setItem((MediaRequest) model);
    }
}
