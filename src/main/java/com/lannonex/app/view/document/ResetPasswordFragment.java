/*
 * First step of a password reset: the form fills a UsernameRequest held in a ReviewModel, and
 * submit posts it with postToken. The server answers with the account's ContactType. The fragment
 * then pushes ChangePasswordFragment with that type and the same request, and posts a pop request.
 * Back and secondary clicks pop the screen, submit and primary clicks send, and an empty username
 * shows a warning dialog instead.
 */
package com.lannonex.app.view.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import api.request.model.UsernameRequest;

import app.model.ContactType;

import com.lannonex.app.R;
import com.lannonex.app.binding.ResetPasswordBinding;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.api.ApiService.ApiCallback;
import com.lannonex.app.handler.ResetPasswordActions;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.event.ModalType;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.ReviewModel;
import com.lannonex.app.view.dialog.AppDialog;
import com.lannonex.common.network.service.ServiceResponse;

import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

public class ResetPasswordFragment extends BaseFragment implements ResetPasswordActions {

    private ResetPasswordBinding binding;
    private ApiService requestPresenter;
    /**
     * A fresh request is created by each loadData and installed into the model, so the form writes
     * into it.
     */
    private UsernameRequest usernameDto;

    private boolean hasUsername() {
        // Relies on loadData having set the review request. An empty username fails just like
        // null.
        UsernameRequest usernameRequest = ((ReviewModel) getModel()).getReview();
        return usernameRequest.getUsername() != null && !usernameRequest.getUsername().equals("");
    }

    public static ResetPasswordFragment newInstance() {
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        binding = ResetPasswordBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        requestPresenter = RemoteApiImpl.getInstance();
        setupScreen(ResetPasswordFragment.class.getSimpleName());
        sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.reset_password));
        return root;
    }

    @Override
    public void onPermissionResult(String permission, boolean isGranted) {

    }

    @Override
    public boolean loadData() {
        super.loadData();
        // Runs after super has restored any saved model, so a restored username is replaced with
        // an empty request.
        usernameDto = new UsernameRequest();
        ((ReviewModel) getModel()).setReview(usernameDto);
        return false;
    }

    @Override
    public void onBackClick() {
        popFragment();
    }

    @Override
    public void onSubmitClick() {
        submitResetRequest();
    }

    @Override
    public void onPrimaryActionClick() {
        // Primary and secondary actions reuse the submit and back paths.
        onSubmitClick();
    }

    @Override
    public void onSecondaryActionClick() {
        onBackClick();
    }

    private void submitResetRequest() {
        if (hasUsername()) {
            // The same object is later handed to ChangePasswordFragment, which stores it as JSON
            // in its arguments.
            UsernameRequest usernameRequest = ((ReviewModel) getModel()).getReview();
            getModel().setBusy(true);
            getModel().setMainLayoutVisibility(false);
            requestPresenter.postToken(usernameRequest, new ApiCallback() {
                @Override
                public void onSuccess(Object data) {
                    getModel().setBusy(false);
                    // The response data is cast straight to ContactType.
                    ContactType userType = (ContactType) ((ServiceResponse) data).getData();
                    // The push event is posted before the pop event.
                    pushFragment(ChangePasswordFragment.newInstance(userType, usernameRequest));
                    popFragment();
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onError(Throwable throwable) {
                    getModel().setBusy(false);
                    getModel().setMainLayoutVisibility(true);
                    // A 307 resends the request. Other errors are reported with no retry action.
                    if (throwable instanceof HttpException && ((HttpException) throwable).code() == 307) {
                        submitResetRequest();
                    } else
                        handleError(throwable, null, null, false);

                }
            });
        } else {
            AppDialog dialog = AppDialog.create(getContext(), ModalType.OK_BUTTON);
            dialog.setDescription(getString(R.string.attentation));
            dialog.setMessage(getString(R.string.please_enter_data_correctly));
            dialog.setButtonText(getString(R.string.ok));
            dialog.show();
        }
    }

    @Override
    protected void attachPresenter() {
        binding.setHandler(this);
    }

    @Override
    protected void createModel() {
        // ReviewModel backs the form, and its review field carries the username.
        binding.setViewModel(new ReviewModel());
    }

    @Override
    protected void restoreModel(BaseModel baseModel) {
        binding.setViewModel((ReviewModel) baseModel);
    }

    @Override
    protected BaseModel getModel() {
        return binding.getViewModel();
    }
}
