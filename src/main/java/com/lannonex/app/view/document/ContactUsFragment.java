/*
 * Contact form screen: name, email and description live in a Contact held by an AccountModel, and
 * submitting posts that Contact through the repository. Submitting checks only that the three
 * fields are filled, and a failed check shows nothing. Busy state and form visibility change
 * around the request. The success dialog leaves the screen from its OK button, and the cancel and
 * option actions leave without sending.
 */
package com.lannonex.app.view.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import api.request.model.Contact;

import com.lannonex.app.R;
import com.lannonex.app.binding.AboutFragmentBinding;
import com.lannonex.app.handler.ContactActions;
import com.lannonex.app.api.ApiService.ApiCallback;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.event.ModalType;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.model3.AccountModel;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.view.dialog.AppDialog;

import retrofit2.HttpException;

public class ContactUsFragment extends BaseFragment implements ContactActions {

    private AboutFragmentBinding binding;
    private RemoteApiImpl repository;

    public ContactUsFragment() {
    }

    public static BaseFragment newInstance() {
        return new ContactUsFragment();
    }

    /**
     * True only when name, email and description are all non-null and non-empty. The email's
     * format is not checked, so any non-empty text passes.
     */
    private boolean isFormValid() {

        Contact m = ((AccountModel) getModel()).getProfile();
        return m.getName() != null && !m.getName().isEmpty()
                && m.getEmail() != null && !m.getEmail().isEmpty()
                && m.getDescription() != null && !m.getDescription().isEmpty();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AboutFragmentBinding.inflate(inflater, container, false);
        super.setupScreen(ContactUsFragment.class.getSimpleName());
        View view = binding.getRoot();

        repository = RemoteApiImpl.getInstance();
        // After the title is set, the next statement gives the form an empty Contact, so each
        // newly created view starts blank.
        sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.contact_us));

        ((AccountModel) getModel()).setProfile(new Contact());


        return view;

    }


    @Override
    protected BaseModel getModel() {
        // Returns the AccountModel set by createModel or restoreModel; usable only after
        // onCreateView has set binding.
        return binding.getModel();
    }

    @Override
    public boolean loadData() {
        super.loadData();
        return true;
    }

    @Override
    public void onSubmit() {
        // An invalid form is ignored without any message, unlike AddAddressFragment, which shows a
        // dialog.
        if (isFormValid()) {

            getModel().setBusy(true);
            getModel().setMainLayoutVisibility(false);

            repository.postContact(((AccountModel) getModel()).getProfile(), new ApiCallback() {

                @Override
                public void onSuccess(Object t) {
                    getModel().setBusy(false);
                    getModel().setMainLayoutVisibility(true);

                    final AppDialog dialog = AppDialog.create(getContext(), ModalType.OK_BUTTON);
                    dialog.setDescription(getString(R.string.attentation));
                    dialog.setButtonText(getString(R.string.ok));
                    dialog.setMessage(getString(R.string.your_message_successfully_sent));
                    // Only this button leaves the screen: it pops first, then dismisses. No
                    // dismiss listener is set, so closing the dialog another way keeps the form
                    // open.
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popFragment();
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
                public void onError(Throwable e) {
                    getModel().setBusy(false);
                    getModel().setMainLayoutVisibility(true);

                    // a 307 answer sends the same request again
                    if (e instanceof HttpException && (((HttpException) e).code() == 307)) {
                        // Resending goes through onSubmit, so the form is validated again and the
                        // profile is read afresh.
                        onSubmit();
                    } else {
                        handleError(e, null, null, false);
                    }
                }

            });

        }
    }

    @Override
    public void onCancel() {
        // Leaves the screen without sending anything.
        popFragment();
    }

    // The portrait layout sends its send row to onConfirm; the landscape one its second row to
    // onOptionClick.
    @Override
    public void onConfirm() {
        onSubmit();
    }

    @Override
    public void onOptionClick() {
        // Does the same as onCancel, for the layout that routes its second row here.
        popFragment();
    }


    @Override
    protected void attachPresenter() {
        binding.setHandler(this);
    }

    @Override
    protected void createModel() {
        // Creates a new AccountModel. restoreModel instead reuses a kept model, which must be an
        // AccountModel for its cast.
        binding.setModel(new AccountModel());
    }

    @Override
    protected void restoreModel(BaseModel model) {
        binding.setModel((AccountModel) model);
    }

    @Override
    public void onPermissionResult(String event, boolean connected) {

    }

    @Override
    public void onConnected() {
    }

}
