/*
 * Collects a title, comment and rating for a product and posts them as a ProductReview through
 * postOrder. loadData binds a fresh review into the ContractModel and stores the DOCUMENT_ID
 * argument as its product id. onEdit validates and sends, hiding the form while the call runs;
 * onDelete only pops the fragment. Success and invalid input each end in an OK dialog.
 */
package com.lannonex.app.view.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannonex.app.R;
import com.lannonex.app.binding.FragmentAddProductCommentBinding;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.presenter.CommentPresenter;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.event.ModalType;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.ContractModel;
import com.lannonex.app.view.dialog.AppDialog;

import api.request.model.ProductReview;

import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

public class AddProductCommentFragment extends BaseFragment implements CommentPresenter {

    /**
     * Holds the bound ContractModel that getModel returns; set in onCreateView.
     */
    private FragmentAddProductCommentBinding binding;

    private RemoteApiImpl commentRepository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAddProductCommentBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        setupScreen(AddProductCommentFragment.class.getSimpleName());

        commentRepository = RemoteApiImpl.getInstance();

        sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.add_comment));

        return view;
    }

    @Override
    protected BaseModel getModel() {
        // Every ContractModel cast below relies on createModel or restoreModel having bound a
        // ContractModel.
        return binding.getItem();
    }

    @Override
    public boolean loadData() {
        super.loadData();

        ((ContractModel) getModel()).setContract(new ProductReview());
        if (getArguments() != null) {
            if (getArguments().getString("DOCUMENT_ID") != null) {
                ((ContractModel) getModel()).getContract().setProductId(getArguments().getString("DOCUMENT_ID"));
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
    public void onEdit() {
        submitReview();
    }

    @Override
    public void onDelete() {
        popFragment();
    }

    private void submitReview() {
        // Unlike the document form, no rating is copied in here; the rate is whatever the bound
        // review already holds.
        ProductReview review = ((ContractModel) getModel()).getContract();

        // Busy state and the hidden form apply only after validation passes; otherwise the warning
        // dialog appears and the form stays visible.
        if (isFormValid()) {
            getModel().setBusy(true);
            getModel().setMainLayoutVisibility(false);

            commentRepository.postOrder(review, new ApiService.ApiCallback() {
                @Override
                public void onSuccess(Object rawData) {
                    // Only busy is reset; the OK button then closes the dialog and pops the
                    // fragment.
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
                    // The form comes back on any error so the user can correct and resend.
                    getModel().setBusy(false);
                    getModel().setMainLayoutVisibility(true);

                    // HTTP 307: send the request again
                    if (e instanceof HttpException && ((HttpException) e).code() == 307) {
                        // Calls submitReview again, which revalidates and resends the same review
                        // object.
                        submitReview();
                    } else {
                        // Any other failure goes to handleError without a retry action.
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
        // All of title, comment and a non-zero rate are required. Example: title "Nice", comment
        // "Works", rate 0 gives false and the warning dialog.
        ProductReview review = ((ContractModel) getModel()).getContract();

        return (
                review != null &&
                        review.getComment() != null && !review.getComment().equals("") &&
                        review.getTitle() != null && !review.getTitle().equals("") &&
                        review.getRate() != 0
        );
    }

    @Override
    protected void attachPresenter() {
        // Binds this fragment as the layout's presenter so onEdit and onDelete receive the clicks.
        binding.setPresenter(this);
    }

    @Override
    protected void createModel() {
        // New empty model; restoreModel rebinds an existing one instead.
        binding.setItem(new ContractModel());
    }

    @Override
    protected void restoreModel(BaseModel model) {
        binding.setItem((ContractModel) model);
    }

    /**
     * Packs the id under DOCUMENT_ID, which loadData turns into the product id.
     */
    public static BaseFragment newInstance(String document_id) {

        Bundle args = new Bundle();
        args.putString("DOCUMENT_ID", document_id);

        AddProductCommentFragment fragment = new AddProductCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
