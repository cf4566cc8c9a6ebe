/*
 * Collects a title, comment and rating for a store and posts them as a StoreReview through
 * postSession. loadData binds a fresh review into the SubscriptionModel and copies the STORE_ID
 * argument from newInstance into it. onSubmitClick validates and sends while the form is hidden;
 * onCancelClick only pops the fragment. Success and invalid input each end in an OK dialog, and a
 * 307 error resends.
 */
package com.lannonex.app.view.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannonex.app.R;
import com.lannonex.app.binding.FragmentAddStoreCommentBinding;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.handler.ReviewPresenter;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.event.ModalType;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.SubscriptionModel;
import com.lannonex.app.view.dialog.AppDialog;

import api.request.model.StoreReview;

import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

public class AddStoreCommentFragment extends BaseFragment implements ReviewPresenter {

    /**
     * Holds the SubscriptionModel under the storeComment variable; getModel, createModel and
     * restoreModel all go through it.
     */
    private FragmentAddStoreCommentBinding binding;

    private RemoteApiImpl commentRepository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAddStoreCommentBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        setupScreen(AddStoreCommentFragment.class.getSimpleName());

        commentRepository = RemoteApiImpl.getInstance();

        sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.add_comment));

        return view;
    }

    @Override
    protected BaseModel getModel() {
        // Every SubscriptionModel cast below relies on createModel or restoreModel having bound a
        // SubscriptionModel.
        return binding.getStoreComment();
    }

    @Override
    public boolean loadData() {
        super.loadData();

        ((SubscriptionModel) getModel()).setSubscription(new StoreReview());
        if (getArguments() != null) {
            // The store id is copied only when the bundle and the STORE_ID key are both present;
            // otherwise it stays unset and isFormValid does not catch it.
            if (getArguments().getString("STORE_ID") != null) {
                ((SubscriptionModel) getModel()).getSubscription().setStoreId(getArguments().getString("STORE_ID"));
            }
        }
        return true;
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onPermissionResult(String action, boolean progress) {

    }

    @Override
    public void onSubmitClick() {
        submitReview();
    }

    @Override
    public void onCancelClick() {
        popFragment();
    }

    private void submitReview() {
        // No field is copied in from the views here; the rate, title and comment are read as the
        // bound review holds them.
        StoreReview review = ((SubscriptionModel) getModel()).getSubscription();

        // Busy state and hiding the form happen only after validation passes; otherwise the
        // warning dialog shows and the form stays visible.
        if (isFormValid()) {
            getModel().setBusy(true);
            getModel().setMainLayoutVisibility(false);

            commentRepository.postSession(review, new ApiService.ApiCallback() {
                @Override
                public void onSuccess(Object rawData) {
                    // Only busy is cleared; the form stays hidden until OK closes the dialog and
                    // pops the fragment.
                    getModel().setBusy(false);

                    AppDialog dialog = AppDialog.create(getContext(), ModalType.OK_BUTTON);
                    dialog.setDescription(getString(R.string.attentation));
                    dialog.setMessage(getString(R.string.comment_added_successfully));
                    dialog.setButtonText(getString(R.string.ok));
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            popFragment();
                        }
                    });
                    dialog.show();
                }

                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onError(Throwable e) {
                    // On any error the form is shown again so the user can edit and resend.
                    getModel().setBusy(false);
                    getModel().setMainLayoutVisibility(true);

                    // HTTP 307: send the request again
                    if (e instanceof HttpException && ((HttpException) e).code() == 307) {
                        // Re-enters submitReview, which validates again and resends the same
                        // review object.
                        submitReview();
                    } else {
                        // Other failures go to handleError without a retry action.
                        handleError(e, null, null, false);
                    }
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

    private boolean isFormValid() {
        // Requires non-empty title and comment and a non-zero rate. Example: title "Fast", comment
        // "Good", rate 4 passes; the same with rate 0 fails.
        StoreReview review = ((SubscriptionModel) getModel()).getSubscription();

        return (
                review != null &&
                        review.getComment() != null && !review.getComment().equals("") &&
                        review.getTitle() != null && !review.getTitle().equals("") &&
                        review.getRate() != 0
        );
    }

    @Override
    protected void attachPresenter() {
        // Binds this fragment as the layout's view model so onSubmitClick and onCancelClick
        // receive the clicks.
        binding.setViewModel(this);
    }

    @Override
    protected void createModel() {
        // New empty model; restoreModel rebinds an existing one instead.
        binding.setStoreComment(new SubscriptionModel());
    }

    @Override
    protected void restoreModel(BaseModel model) {
        binding.setStoreComment((SubscriptionModel) model);
    }

    /**
     * The id is stored under STORE_ID, the key loadData reads.
     */
    public static BaseFragment newInstance(String store_id) {

        Bundle args = new Bundle();
        args.putString("STORE_ID", store_id);

        AddStoreCommentFragment fragment = new AddStoreCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
