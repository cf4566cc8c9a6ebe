/*
 * Collects a title, comment and star rating for a document and posts them as a DocumentReview.
 * loadData puts a fresh review into the bound AddressModel and copies the DOCUMENT_ID argument
 * from newInstance into it. The comment button runs submitReview, which reads the rating bar,
 * validates, hides the form while the request runs and shows a dialog on success or on bad input.
 * The title button only pops the fragment.
 */
package com.lannonex.app.view.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannonex.app.R;
import com.lannonex.app.binding.FragmentAddDocumentCommentBinding;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.handler.CommentAddView;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.event.ModalType;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.model3.AddressModel;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.view.dialog.AppDialog;

import api.request.model.DocumentReview;

import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

public class AddDocumentCommentFragment extends BaseFragment implements CommentAddView {

    /**
     * Set in onCreateView; getModel reads the bound item from it, so the screen's state lives in
     * the binding rather than in a field here.
     */
    private FragmentAddDocumentCommentBinding binding;

    private RemoteApiImpl commentRepository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAddDocumentCommentBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        setupScreen(AddDocumentCommentFragment.class.getSimpleName());

        commentRepository = RemoteApiImpl.getInstance();

        sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.add_comment));

        return view;
    }

    @Override
    protected BaseModel getModel() {
        // Returns whatever createModel or restoreModel last bound, so every cast to AddressModel
        // below relies on those two binding an AddressModel.
        return binding.getItem();
    }

    @Override
    public boolean loadData() {
        super.loadData();

        ((AddressModel) getModel()).setAddress(new DocumentReview());
        // A missing bundle or key leaves the document id unset, and isFormValid does not check it,
        // so such a review can still be sent.
        if (getArguments() != null) {
            if (getArguments().getString("DOCUMENT_ID") != null) {
                ((AddressModel) getModel()).getAddress().setDocumentId(getArguments().getString("DOCUMENT_ID"));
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
    public void onCommentClick() {
        submitReview();
    }

    @Override
    public void onTitleClick() {
        popFragment();
    }

    private void submitReview() {
        DocumentReview review = ((AddressModel) getModel()).getAddress();
        // RatingBar gives a float and the cast truncates, so 3.5 stars is sent as 3. The rating is
        // copied in here on each attempt, before validation and sending.
        review.setRate((int) binding.ratingBar.getRating());

        // Busy state and the hidden form apply only once input passes; bad input shows the warning
        // dialog and leaves the form visible.
        if (isFormValid()) {
            getModel().setBusy(true);
            getModel().setMainLayoutVisibility(false);

            commentRepository.submitForm(review, new ApiService.ApiCallback() {
                @Override
                public void onSuccess(Object rawData) {
                    // Only busy is reset; the form stays hidden until the user presses OK, which
                    // closes the dialog and pops this fragment.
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
                    // The form is shown again on any error so the user can edit and resend.
                    getModel().setBusy(false);
                    getModel().setMainLayoutVisibility(true);

                    // HTTP 307: send the request again
                    if (e instanceof HttpException && ((HttpException) e).code() == 307) {
                        // Re-runs submitReview, which re-reads the rating and validates again
                        // before resending the same review object.
                        submitReview();
                    } else {
                        // Other failures go to the shared handleError with no retry action.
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
        // Title and comment must be non-null and non-empty; the rating is not checked, so zero
        // passes. Example: title "Good" with comment "" returns false.
        DocumentReview review = ((AddressModel) getModel()).getAddress();

        return (
                review != null &&
                        review.getComment() != null && !review.getComment().equals("") &&
                        review.getTitle() != null && !review.getTitle().equals("")
        );
    }

    @Override
    protected void attachPresenter() {
        // Registers this fragment as the layout's handler so onCommentClick and onTitleClick
        // receive the clicks.
        binding.setHandler(this);
    }

    @Override
    protected void createModel() {
        // Binds a new empty model; restoreModel below rebinds an existing one instead.
        binding.setItem(new AddressModel());
    }

    @Override
    protected void restoreModel(BaseModel model) {
        binding.setItem((AddressModel) model);
    }

    /**
     * The id travels in the arguments bundle under DOCUMENT_ID, the key loadData reads back.
     */
    public static BaseFragment newInstance(String document_id) {

        Bundle args = new Bundle();
        args.putString("DOCUMENT_ID", document_id);

        AddDocumentCommentFragment fragment = new AddDocumentCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
