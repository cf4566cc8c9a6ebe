/*
 * Email sign-up form bound to a SignUpRequest model. onSubmit applies its checks in order: all
 * three fields filled and the passwords matching, then the password longer than four characters,
 * then the rules accepted. Only after all three pass does it post the registration with
 * postRefresh. Each failed check shows its own message dialog, and success shows a dialog whose OK
 * pushes LoginFragment. newInstance sets no arguments, so the base class's save to the arguments
 * fails inside its try and loadData runs on each creation.
 */
package com.lannonex.app.view.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import api.request.model.RegistrationRequest;

import com.lannonex.app.R;
import com.lannonex.app.binding.FragmentRegisterBinding;
import com.lannonex.app.api.ApiService.ApiCallback;
import com.lannonex.app.handler.ClickAction;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.event.ModalType;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.SignUpRequest;
import com.lannonex.app.view.dialog.AppDialog;

import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * Email registration screen. onSubmit checks the form and then posts the registration request.
 */
public class RegisterFragment extends BaseFragment implements ClickAction {


    private FragmentRegisterBinding binding;
    private RemoteApiImpl dataManager;
    /**
     * Null and empty strings fail alike. The comparison is exact, so "abc" and "abc " differ.
     */
    private boolean isRegistrationValid( String email , String pass, String rePass ){
        return email != null && !email.isEmpty() &&
                pass != null && !pass.isEmpty() &&
                rePass != null && !rePass.isEmpty() &&
                pass.equals( rePass );
    }
    private RegistrationRequest buildRegisterRequest(String userName, String password){
        // The email doubles as the account name in the request.
        RegistrationRequest request = new RegistrationRequest();
        request.setEmail(userName);
        request.setPassword(password);
        return request;
    }
    public static BaseFragment newInstance() {

        // With no arguments bundle, wasStateSaved reads false and onActivityCreated calls
        // loadData.
        BaseFragment baseFragment = new RegisterFragment();
        return baseFragment;
    }
    @Override
    public void onConnected() {

    }
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = FragmentRegisterBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        setupScreen(RegisterFragment.class.getSimpleName());
        dataManager = RemoteApiImpl.getInstance();
        sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.register_with_email));
        return root;
    }
    @Override
    public boolean loadData() {
        super.loadData();
        // Returns true where the other screens return false. onActivityCreated ignores the value.
        return true;
    }

    @Override
    public void onPermissionResult(String permission, boolean isGranted) {

    }
    @Override
    public void onClick() {
        onSubmit();
    }

    @Override
    public void onSubmit() {
        if( isRegistrationValid( getModel().getEmail() , getModel().getPassword(), getModel().getRePassword() )) {
            // Strictly more than four: "abcd" is rejected and "abcde" passes.
            if( getModel().getPassword().length() > 4) {
                if( getModel().getRulesCheck()) {
                    getModel().setBusy(true);
                    getModel().setMainLayoutVisibility(false);
                    // Email and password are read from the model at the moment of the call.
                    dataManager.postRefresh(buildRegisterRequest(getModel().getEmail(), getModel().getPassword()), new ApiCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            getModel().setBusy(false);
                            getModel().setMainLayoutVisibility(true);
                            AppDialog dialog = new AppDialog(getContext(), ModalType.MESSAGE);
                            dialog.setMessage(getString(R.string.register_completed_please_login));
                            dialog.setDescription(getString(R.string.attentation));
                            dialog.setButtonText(getString(R.string.ok));
                            dialog.setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The login screen is pushed before the dialog closes.
                                    pushFragment(LoginFragment.newInstance());
                                    dialog.dismiss();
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
                            // On HTTP 307, onSubmit runs again with the same model values. Other
                            // errors go to the activity without a retry action.
                            if (throwable instanceof HttpException && ((HttpException) throwable).code() == 307) {
                                onSubmit();
                            } else handleError(throwable, null, null, false);

                        }
                    });
                }else{
                    // Reached when the fields are valid but the rules box is unchecked.
                    AppDialog dialog = new AppDialog( getContext(), ModalType.MESSAGE );
                    dialog.setMessage( getString( R.string.please_accept_the_rules ));
                    dialog.setDescription( getString( R.string.attentation ));
                    dialog.setButtonText( getString( R.string.ok ));
                    dialog.show();
                }
            }else {
                // Reached when the password is filled and matches but has four characters or
                // fewer.
                AppDialog dialog = new AppDialog( getContext(), ModalType.MESSAGE );
                dialog.setMessage( getString( R.string.password_is_not_valid ));
                dialog.setDescription( getString( R.string.attentation ));
                dialog.setButtonText( getString( R.string.ok ));
                dialog.show();
            }
        }else {
            // Reached on any empty field or a mismatch between the password and its repeat.
            AppDialog dialog = new AppDialog( getContext(), ModalType.MESSAGE );
            dialog.setMessage( getString( R.string.please_attention_to_enter_data ));
            dialog.setDescription( getString( R.string.attentation ));
            dialog.setButtonText( getString( R.string.ok ));
            dialog.show();
        }
    }

    @Override
    protected void attachPresenter() {
        binding.setHandler(this);
    }

    @Override
    protected void createModel() {
        binding.setViewModel(new SignUpRequest());
    }

    @Override
    protected void restoreModel(BaseModel baseModel) {
        binding.setViewModel((SignUpRequest) baseModel);
    }

    @Override
    protected SignUpRequest getModel() {
        return binding.getViewModel();
    }

}
