/*
 * Binds a store review form to a SubscriptionModel and a ReviewPresenter. setStoreComment
 * registers the model in slot 0, onChangeReview turns its property changes into dirty bits, and
 * executeBindings reads the busy flag, main-layout visibility and the review's title, comment and
 * rating into the views. Edits flow back into the model's StoreReview through three inverse
 * listeners. Clicks on layoutFirst and layoutSecond reach the presenter through onClick, and the
 * presenter is kept only as a field that is read at click time.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.databinding.ViewDataBinding;

import api.request.model.StoreReview;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.ReviewPresenter;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.SubscriptionModel;
import com.lannonex.app.view.BaseEditText;

public class ReviewBinding extends FragmentAddStoreCommentBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings fills its eight slots from the views' binding tags alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout frameLayout;
    private final RatingBar ratingBar;
    private final LinearLayout layoutFirst;
    private final LinearLayout layoutSecond;
    private final LinearLayout layoutThird;
    private final View.OnClickListener commentListener2;
    private final View.OnClickListener mCallback2;
    /**
     * Writes the typed title into the model's current review, which is fetched again on each
     * change. A null model or a null review drops the text.
     */
    private androidx.databinding.InverseBindingListener titleListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String comment = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            SubscriptionModel presenter = storeComment;
            boolean commentNullable = (presenter != null);

            if (commentNullable) {
                StoreReview review = presenter.getSubscription();
                boolean reviewNullable = (review != null);

                if (reviewNullable) {
                    review.setTitle(comment);
                }
            }
        }
    };
    /**
     * Follows the same path for the comment field, into setComment.
     */
    private androidx.databinding.InverseBindingListener commentListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String comment = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(commentInput);
            SubscriptionModel presenter = storeComment;
            boolean commentNullable = (presenter != null);

            if (commentNullable) {
                StoreReview review = presenter.getSubscription();
                boolean reviewNullable = (review != null);

                if (reviewNullable) {
                    review.setComment(comment);
                }
            }
        }
    };
    // The rating is edited like the title and comment: a change on the bar goes into the review.
    private androidx.databinding.InverseBindingListener rateListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            SubscriptionModel presenter = storeComment;
            if (presenter != null && presenter.getSubscription() != null) {
                // getRating() returns a float and the cast truncates it, so 3.5 stars becomes 3.
                presenter.getSubscription().setRate((int) ratingBar.getRating());
            }
        }
    };
    /**
     * Bits: 1 whole model, 2 presenter, 4 field 90, 8 field 167, 16 field 21, 32 full rebind. All
     * access happens inside synchronized(this).
     */
    private long dirtyFlags;

    public ReviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ReviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[1]
                , (BaseEditText) bindings[4]
                , (BaseEditText) bindings[3]
        );

        // Temporary all-ones value; the final invalidateAll() call sets it to 32.
        this.dirtyFlags = -1L;

        this.rootLayout.setTag(null);

        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);

        this.ratingBar = (RatingBar) bindings[2];
        this.ratingBar.setTag(null);

        layoutFirst = (LinearLayout) bindings[5];
        layoutFirst.setTag(null);
        layoutSecond = (LinearLayout) bindings[6];
        layoutSecond.setTag(null);
        layoutThird = (LinearLayout) bindings[7];
        layoutThird.setTag(null);

        commentInput.setTag(null);

        nameInput.setTag(null);

        setRootTag(root);

        // Ids 1 and 2 are what onClick switches on. executeBindings() gives layoutFirst id 1 (submit) and
        // layoutSecond id 2 (cancel). Both are assigned before invalidateAll(), which sets the bit
        // 32 that attaches them.
        commentListener2 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);

        invalidateAll();
    }

    /**
     * Maps ids to bits: 0 to 1, 90 to 4 (main layout), 167 to 8 (review texts and rating), 21 to
     * 16 (busy). A true result makes the base class schedule a rebind, and any other id returns
     * false.
     */
    private boolean onChangeReview(SubscriptionModel model, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (i == 90) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        } else if (i == 167) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        } else if (i == 21) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ReviewPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is in none of executeBindings()'s masks, because the presenter is read only when a click
            // arrives. A new presenter therefore needs no rebind.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setStoreComment(SubscriptionModel subscriptionModel) {
        // updateRegistration drops the listener on any model registered before, so only the
        // current model drives rebinds.
        updateRegistration(0, subscriptionModel);
        this.storeComment = subscriptionModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Announces variable 196 to observers. Bit 1 is in every mask, so the next pass refreshes
        // every view.
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits. 32 is in every mask executeBindings() tests.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    // Dispatches clicks by the id given to each ClickListener.
    @Override
    public final void onClick(int event, View localVariable) {
        // A null presenter makes either click do nothing.
        switch (event) {
            case 1:
                ReviewPresenter presenter = viewModel;
                if (presenter != null) {
                    presenter.onSubmitClick();
                }
                break;
            case 2:
                ReviewPresenter presenter2 = viewModel;
                if (presenter2 != null) {
                    presenter2.onCancelClick();
                }
                break;
        }

    }

    /**
     * Taking and clearing the bits under the lock keeps any change that lands during the pass for
     * the next one. Example: field 21 sets bit 16; 61 & 16 and 49 & 16 are non-zero but 37 & 16
     * and 41 & 16 are zero, so only getBusy() is called and only layoutThird changes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean mainLayoutVisible;
        String comment;
        boolean busy;
        String name;
        int rating;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SubscriptionModel presenter = this.storeComment;
        name = null;
        rating = 0;
        comment = null;
        mainLayoutVisible = false;
        busy = false;
        // 61 = 32 + 16 + 8 + 4 + 1, which is every bit except the presenter's 2, so a
        // presenter-only change skips all reads.
        if ((61L & dirtyFlags) != 0) {
            if ((dirtyFlags & 49L) != 0) {
                if (presenter != null) {
                    busy = presenter.getBusy();
                }
            }

            if ((dirtyFlags & 37L) != 0) {
                if (presenter != null) {
                    mainLayoutVisible = presenter.getMainLayoutVisibility();
                }
            }

            if ((dirtyFlags & 41L) != 0) {
                if (presenter != null) {
                    // Title, comment and rating all come from one getSubscription() call. With no
                    // review, all three reset: both texts become null and the rating becomes 0.
                    StoreReview review = presenter.getSubscription();
                    if (review != null) {
                        comment = review.getComment();
                        name = review.getTitle();
                        rating = review.getRate();
                    }
                }
            }

        }

        if ((dirtyFlags & 37L) != 0) {
            BindingAdapters.setVisibleOrGone(this.rootLayout, mainLayoutVisible);
        }
        if ((dirtyFlags & 41L) != 0) {
            // On the first full pass these writes come before the bit-32 block attaches the
            // listeners, so they do not echo back into the review.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, rating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(commentInput, comment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameInput, name);
        }
        // Runs only on the full rebind, so the click and text listeners are attached once per
        // invalidateAll().
        if ((dirtyFlags & 32L) != 0) {
            this.layoutFirst.setOnClickListener(this.commentListener2);
            this.layoutSecond.setOnClickListener(this.mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(commentInput, null, null, null, commentListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, titleListener);
            // Wires rateListener as the rating bar's change listener; the null argument means
            // there is no separate user callback.
            androidx.databinding.adapters.RatingBarBindingAdapter.setListeners(this.ratingBar, null, rateListener);
        }
        if ((dirtyFlags & 49L) != 0) {
            // layoutThird follows the busy flag, and a null model leaves that flag false.
            BindingAdapters.setVisibleOrGone(this.layoutThird, busy);
        }

    }

    /**
     * Returns true while any bit is pending, including bit 2 from a presenter change, even though
     * that pass updates no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only slot 0 is registered, and it holds the SubscriptionModel.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeReview((SubscriptionModel) object, fieldId);
        }
        return false;
    }

    /**
     * Id 60 routes to setViewModel and id 196 to setStoreComment; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            setViewModel((ReviewPresenter) variable);
        } else if (196 == variableId) {
            setStoreComment((SubscriptionModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
