/*
 * Changes the user's password from a form bound to a StringsRequest. onSubmitClick runs
 * changePassword, which validates the new password locally, shows an OK dialog and returns on the
 * first failed check, and only then hides the form and sends the request. On success a dialog is
 * shown whose OK button sends a POP_FRAGMENT event and dismisses it. A 307 error reruns the whole
 * changePassword, checks included; other errors go to handleError without a retry action.
 */
package com.lannonex.app.view.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannonex.app.R;
import com.lannonex.app.binding.ChangePasswordBinding;
import com.lannonex.app.handler.ChangePasswordView2;
import com.lannonex.app.api.ApiService.ApiCallback;
import com.lannonex.app.event.ModalType;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.StringsRequest;
import com.lannonex.app.view.dialog.AppDialog;

import api.request.model.ChangePasswordRequest;

import retrofit2.HttpException;

public class ChangePasswordFragment2 extends BaseFragment implements ChangePasswordView2 {

    private ChangePasswordBinding binding;
    private AppDialog dialog;

    /**
     * Primary is sent as the current password and secondary as the new one; tertiary is used only
     * for the match check and is not sent.
     */
    private ChangePasswordRequest buildRequest() {
        ChangePasswordRequest request = new ChangePasswordRequest();
        request.setCurrentPassword(((StringsRequest) getModel()).getPrimary());
        request.setNewPassword(((StringsRequest) getModel()).getSecondary());
        return request;
    }

    public static ChangePasswordFragment2 newInstance() {
        ChangePasswordFragment2 fragment = new ChangePasswordFragment2();
        return fragment;
    }

    private void changePassword() {

        // The new password must be non-null and longer than four characters: "abcd" fails, "abcde"
        // passes. Nothing is sent when this fails.
        if (binding.getModel().getSecondary() == null || binding.getModel().getSecondary().length() <= 4) {
            AppDialog alert = AppDialog.create(getActivity(), ModalType.OK_BUTTON);
            alert.setButtonText(getString(R.string.ok2));
            alert.setMessage(getString(R.string.password_is_not_valid));
            alert.show();
            return;

        }
        // Secondary is known non-null here, so equals can be called on it; a null or different
        // tertiary fails the check.
        if (!binding.getModel().getSecondary().equals(binding.getModel().getTertiary())) {
            AppDialog alert = AppDialog.create(getActivity(), ModalType.OK_BUTTON);
            alert.setButtonText(getString(R.string.ok2));
            alert.setMessage(getString(R.string.repassword_is_not_correct));
            alert.show();
            return;
        }
        // The form is hidden until the callback restores it in either onSuccess or onError.
        binding.getModel().setBusy(true);
        binding.getModel().setMainLayoutVisibility(false);

        RemoteApiImpl.getInstance().postLogin(buildRequest(), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                binding.getModel().setBusy(false);
                binding.getModel().setMainLayoutVisibility(true);

                // The dialog is kept in a field so the click listener below can dismiss the same
                // instance.
                dialog = AppDialog.create(getContext(), ModalType.OK_BUTTON);
                dialog.setButtonText(getString(R.string.ok));
                dialog.setMessage(getString(R.string.password_changed_successfully));
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The event is tagged with the host activity's simple class name before
                        // the dialog is dismissed.
                        sendEventWithTag(UiEvent.POP_FRAGMENT, null, getActivity().getClass().getSimpleName());
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable exception) {
                // Both flags are restored before the 307 check, since changePassword sets them
                // again only after its checks pass.
                binding.getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                // 307: retry the same request
                if ((exception instanceof HttpException) && (((HttpException) exception).code() == 307)) {
                    changePassword();
                    return;
                }

                handleError(exception, null, null, false);
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ChangePasswordBinding.inflate(inflater, container, false);
        setupScreen(ChangePasswordFragment2.class.getSimpleName());

        sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.change_password));
        return binding.getRoot();
    }

    @Override
    protected BaseModel getModel() {
        return binding.getModel();
    }

    @Override
    public void onSecondOptionClick() {
        // Leaves the screen without sending anything.
        popFragment();
    }

    @Override
    protected void attachPresenter() {
        binding.setHandler(this);
    }

    @Override
    protected void createModel() {
        binding.setModel(new StringsRequest());
    }

    @Override
    public void onPermissionResult(String state, boolean connected) {

    }

    @Override
    public void onSubmitClick() {
        changePassword();
    }

    @Override
    protected void restoreModel(BaseModel model) {
        binding.setModel((StringsRequest) model);
    }

}
