/*
 * Concrete two-way binding for a review form. A rating bar and two edit texts show the review held
 * by a contract item, and edits flow back into that review through inverse listeners. Setters and
 * change notifications from the observed item OR bits into dirtyFlags. executeBindings clears them
 * under the lock and updates only the views whose mask matches, attaching listeners only on a full
 * refresh. Two rows forward clicks to the presenter's edit and delete through numbered click
 * callbacks.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.presenter.CommentPresenter;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.ContractModel;
import com.lannonex.app.view.BaseEditText;

import api.request.model.ProductReview;

public class RatingCommentBinding extends
        FragmentAddProductCommentBinding
        implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout container2;
    private final RatingBar ratingBar;
    private final LinearLayout firstRow;
    private final LinearLayout secondRow;
    private final LinearLayout thirdRow;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener editClickListener;

    // writes the edited comment back into the item's review
    private InverseBindingListener commentWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String itemComment = TextViewBindingAdapter.getTextString(commentInput);
            ContractModel Item = item;
            // Runs on each text change; a null item or review drops the edit without error.
            if (Item != null) {
                ProductReview ItemReview = Item.getContract();
                if (ItemReview != null) {
                    ItemReview.setComment(itemComment);
                }
            }
        }
    };

    // writes the edited title back into the item's review
    private InverseBindingListener titleWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String itemTitle = TextViewBindingAdapter.getTextString(contentInput);
            ContractModel Item = item;
            if (Item != null) {
                ProductReview ItemReview = Item.getContract();
                if (ItemReview != null) {
                    ItemReview.setTitle(itemTitle);
                }
            }
        }
    };

    // The rating is edited like the title and comment: a change on the bar goes into the review.
    private InverseBindingListener rateWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            ContractModel Item = item;
            if (Item != null && Item.getContract() != null) {
                // The float rating is truncated, so 3.5 stars is stored as 3.
                Item.getContract().setRate((int) ratingBar.getRating());
            }
        }
    };

    /**
     * Bits: 0x1 item, 0x2 presenter, 0x4 item field 90, 0x8 item field 127, 0x10 item field 21,
     * 0x20 full refresh. The initial -1 marks every bit until invalidateAll overwrites it.
     */
    private long dirtyFlags = -1L;

    public RatingCommentBinding(DataBindingComponent bindingComponent,
                                View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RatingCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root frame. Slots 1, 3 and 4 go to the superclass, and the rest are kept
        // in this class's own fields.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[1]
                , (BaseEditText) bindings[4]
                , (BaseEditText) bindings[3]
        );
        this.container.setTag(null);
        this.container2 = (FrameLayout) bindings[0];
        this.container2.setTag(null);
        this.ratingBar = (RatingBar) bindings[2];
        this.ratingBar.setTag(null);
        this.firstRow = (LinearLayout) bindings[5];
        this.firstRow.setTag(null);
        this.secondRow = (LinearLayout) bindings[6];
        this.secondRow.setTag(null);
        this.thirdRow = (LinearLayout) bindings[7];
        this.thirdRow.setTag(null);
        this.commentInput.setTag(null);
        this.contentInput.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 are the cases that onClick switches on, so these numbers must match it.
        this.deleteClickListener = new ClickListener(this, 2);
        this.editClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setPresenter(CommentPresenter Presenter) {
        // Only bit 0x2 is set, and no mask in executeBindings tests it. onClick reads the
        // presenter at click time, so no view needs rebinding.
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setItem(ContractModel Item) {
        // Observing the item in slot 0 routes its property notifications to onFieldChange. Bit 0x1
        // is in every data mask, so a new item refreshes visibility and the review fields.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the only bit that reattaches the listeners, so they are set once per full
            // refresh rather than on every item change.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((ContractModel) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(ContractModel Item, int fieldId) {
        // Unrecognised field ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 90) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 127) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContractModel Item = item;
        boolean ItemContentVisible = false;
        boolean ItemFooterVisible = false;
        String ItemTitle = null;
        String ItemComment = null;
        int ItemRate = 0;

        // 0x3d covers every bit except the presenter's, so a presenter-only change skips all value
        // reads.
        if ((dirtyFlags & 0x3dL) != 0) {
            // Example: a change to field 21 sets only 0x10, so only this read and the third row's
            // visibility run. The container keeps its last state because the 0x25 block is
            // skipped.
            if ((dirtyFlags & 0x31L) != 0 && Item != null) {
                ItemFooterVisible = Item.getBusy();
            }
            if ((dirtyFlags & 0x25L) != 0 && Item != null) {
                ItemContentVisible = Item.getMainLayoutVisibility();
            }
            // Review fields are read only for a new item, field 127 or a full refresh. A missing
            // review binds null texts and a rating of 0.
            if ((dirtyFlags & 0x29L) != 0) {
                ProductReview ItemReview = null;
                if (Item != null) {
                    ItemReview = Item.getContract();
                }
                if (ItemReview != null) {
                    ItemTitle = ItemReview.getTitle();
                    ItemComment = ItemReview.getComment();
                    ItemRate = ItemReview.getRate();
                }
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            BindingAdapters.setVisibleOrGone(this.container, ItemContentVisible);
        }
        // Values are set before the 0x20 block attaches the watchers, so on the first pass writing
        // them does not echo back into the review.
        if ((dirtyFlags & 0x29L) != 0) {
            RatingBarBindingAdapter.setRating(this.ratingBar, ItemRate);
            TextViewBindingAdapter.setText(this.commentInput, ItemComment);
            TextViewBindingAdapter.setText(this.contentInput, ItemTitle);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.firstRow.setOnClickListener(editClickListener);
            this.secondRow.setOnClickListener(deleteClickListener);
            // Passing null for the before, on and after callbacks leaves only the inverse listener
            // on each input.
            TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null, commentWatcher);
            TextViewBindingAdapter.setTextWatcher(this.contentInput, null, null, null, titleWatcher);
            RatingBarBindingAdapter.setListeners(this.ratingBar, null, rateWatcher);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.setVisibleOrGone(this.thirdRow, ItemFooterVisible);
        }
    }

    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        // A null presenter makes the click a no-op; unknown ids fall through.
        switch (callbackArg_0) {
            case 1: {
                CommentPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.onEdit();
                }
                break;
            }
            case 2: {
                CommentPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.onDelete();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 60 sets the presenter and 196 the item, matching the ids each setter announces; any
        // other id returns false.
        boolean variableSet = true;
        if (60 == variableId) {
            setPresenter((CommentPresenter) variable);
        } else if (196 == variableId) {
            setItem((ContractModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
