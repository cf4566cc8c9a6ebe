/*
 * Second step of a password reset: takes the contact type and username request passed by
 * newInstance, reads a key and a new password from the LoginModel form, and posts them with
 * postSync. onCreateView decodes the arguments, sets rememberMe from the contact type and binds
 * this fragment as the handler. Apply and action clicks submit, while dismiss and email clicks pop
 * the screen. Success shows a dialog whose OK pops the fragment, and an invalid form shows a
 * warning dialog instead of calling the server.
 */
package com.lannonex.app.view.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import api.request.model.PasswordResetRequest;
import api.request.model.UsernameRequest;

import app.model.ContactType;

import com.google.gson.Gson;
import com.lannonex.app.R;
import com.lannonex.app.binding.ResetPasswordFinishBinding;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.api.ApiService.ApiCallback;
import com.lannonex.app.ui.ChangePasswordView;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.event.ModalType;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.LoginModel;
import com.lannonex.app.view.dialog.AppDialog;

import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

public class ChangePasswordFragment extends BaseFragment implements ChangePasswordView {

    private ResetPasswordFinishBinding binding;
    private ApiService requestPresenter;
    private ContactType userNameType;
    /**
     * Username request decoded from the arguments. It is null when onCreateView found no
     * USER_NAME_TYPE or USERNAME_DTO.
     */
    private UsernameRequest usernameDto;
    /**
     * Rebuilt by each isFormValid call and then sent as is by submitNewPassword.
     */
    private PasswordResetRequest changePasswordRequest;

    private boolean isFormValid() {
        // Builds the request as a side effect: the key comes from the model's username field, the
        // username from usernameDto and the new password from the model's pin.
        changePasswordRequest = new PasswordResetRequest();
        changePasswordRequest.setKey(((LoginModel) getModel()).getUsername());
        changePasswordRequest.setUsername(usernameDto.getUsername());
        changePasswordRequest.setNewPassword(((LoginModel) getModel()).getPin());
        // The form is valid only when all three are non-null and non-empty, so an empty pin alone
        // fails it.
        return changePasswordRequest.getUsername() != null && !changePasswordRequest.getUsername().equals("") &&
                changePasswordRequest.getKey() != null && !changePasswordRequest.getKey().equals("") &&
                changePasswordRequest.getNewPassword() != null && !changePasswordRequest.getNewPassword().equals("");
    }

    public static ChangePasswordFragment newInstance(ContactType userNameType, UsernameRequest usernameDto) {

        ChangePasswordFragment fragment = new ChangePasswordFragment();
        Bundle arguments = new Bundle();
        // The enum goes in as its string form and the DTO as Gson JSON. onCreateView decodes both
        // the reverse way.
        arguments.putString("USER_NAME_TYPE", userNameType.toString());
        arguments.putString("USERNAME_DTO", new Gson().toJson(usernameDto));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        binding = ResetPasswordFinishBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        requestPresenter = RemoteApiImpl.getInstance();
        setupScreen(ChangePasswordFragment.class.getSimpleName());
        sendEvent(UiEvent.SET_ACTIVITY_TITLE, "");
        if (getArguments() != null &&
                getArguments().getString("USER_NAME_TYPE") != null &&
                getArguments().getString("USERNAME_DTO") != null) {
            // valueOf expects the exact string newInstance wrote.
            userNameType = ContactType.valueOf(getArguments().getString("USER_NAME_TYPE"));
            usernameDto = new Gson().fromJson(getArguments().getString("USERNAME_DTO"), UsernameRequest.class);
            // MOBILE clears rememberMe and EMAIL sets it. Other contact types leave the model's
            // default.
            switch (userNameType) {
                case MOBILE:
                    ((LoginModel) getModel()).setRememberMe(false);
                    break;
                case EMAIL:
                    ((LoginModel) getModel()).setRememberMe(true);
                    break;
            }
        }
        return root;
    }

    @Override
    public void onPermissionResult(String permission, boolean isGranted) {

    }

    @Override
    public boolean loadData() {
        // No request is needed on load. Super only restores a model saved at onStop.
        super.loadData();
        return false;
    }

    @Override
    public void onDismissClick() {
        popFragment();
    }

    @Override
    public void onApplyClick() {
        submitNewPassword();
    }

    // The landscape layout sends its submit button to onActionClick and a second row to
    // onEmailClick.
    @Override
    public void onActionClick() {
        submitNewPassword();
    }

    @Override
    public void onEmailClick() {
        popFragment();
    }

    private void submitNewPassword() {
        if (isFormValid()) {
            getModel().setBusy(true);
            getModel().setMainLayoutVisibility(false);
            ((LoginModel) getModel()).setRememberMe(false);
            requestPresenter.postSync(changePasswordRequest, new ApiCallback() {
                @Override
                public void onSuccess(Object data) {
                    getModel().setBusy(false);
                    getModel().setMainLayoutVisibility(true);
                    AppDialog dialog = AppDialog.create(getContext(), ModalType.OK_BUTTON);
                    dialog.setDescription(getString(R.string.attentation));
                    dialog.setMessage(getString(R.string.password_changed_successfully));
                    dialog.setButtonText(getString(R.string.ok));
                    // The fragment pops only on OK, so the user sees the confirmation before
                    // leaving.
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            popFragment();
                        }
                    });
                    dialog.show();
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onError(Throwable throwable) {
                    getModel().setBusy(false);
                    getModel().setMainLayoutVisibility(true);
                    // A 307 resubmits, re-reading the form values. Other errors go to the activity
                    // with no retry action.
                    if (throwable instanceof HttpException && ((HttpException) throwable).code() == 307) {
                        submitNewPassword();
                    } else
                        handleError(throwable, null, null, false);

                }
            });
        } else {
            // Shown instead of any request when isFormValid fails.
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
        // A LoginModel backs this form, and getModel results are cast to it throughout.
        binding.setViewModel(new LoginModel());
    }

    @Override
    protected void restoreModel(BaseModel baseModel) {
        binding.setViewModel((LoginModel) baseModel);
    }

    @Override
    protected BaseModel getModel() {
        return binding.getViewModel();
    }
}
