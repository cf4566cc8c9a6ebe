/*
 * Shows a product review's comment and its like and dislike counts, read from the ProductReview
 * that a BannerViewModel returns. setViewModel, also reached through setVariable with id 196,
 * registers the view model as observed field 0, sets bit 1 and requests a rebind. Later property
 * changes arrive through onFieldChange and set bit 1 or 4. executeBindings snapshots and clears
 * the flags under the lock, then recomputes all three texts when bit 1, 4 or 8 is set.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.R;
import com.lannonex.app.handler.CommentListener;
import com.lannonex.app.address.BannerViewModel;
import com.lannonex.app.view.BaseTextView;

import app.model2.ProductReview;

public class LikeDislikeBinding extends ToolbarBinding {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_like, 4);
        sViewsWithIds.put(R.id.layout_dislike, 5);
    }

    private long dirtyFlags = -1;
    private final BaseTextView commentText;
    private final BaseTextView likeCountText;
    private final BaseTextView dislikeCountText;

    public LikeDislikeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
    }

    private LikeDislikeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 5, 4 and 0 in that order, with 1 observed local field,
        // matching the single field 0 that setViewModel registers.
        super(bindingComponent, root, 1, (LinearLayout) bindings[5], (LinearLayout) bindings[4], (LinearLayout) bindings[0]);
        commentText = (BaseTextView) bindings[1];
        commentText.setTag(null);
        likeCountText = (BaseTextView) bindings[2];
        likeCountText.setTag(null);
        dislikeCountText = (BaseTextView) bindings[3];
        dislikeCountText.setTag(null);
        rightPanel.setTag(null);

        setRootTag(root);
        // invalidateAll runs last, after every text view field is assigned.
        invalidateAll();
    }

    // propId values are the generated BR ids of the view model's bindable properties
    private boolean handleFieldChange(BannerViewModel banner, int propId) {
        if (propId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (propId == 50) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }

        return false;
    }

    @Override
    public void setHandler(CommentListener handler) {

    }

    @Override
    public void setViewModel(BannerViewModel banner) {
        // Registration comes first so that property changes of the new view model reach
        // onFieldChange as local field 0.
        updateRegistration(0, banner);
        viewModel = banner;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 196 is the id that setVariable routes to this method.
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    /**
     * Bit 8 marks a full rebind and is covered by the 13 mask in executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty = 0L;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        String comment = null;
        int dislikeCount = 0;
        int likeCount = 0;
        BannerViewModel viewModel = this.viewModel;
        String likeCountStr = null;
        String dislikeCountStr = null;
        ProductReview productReview = null;
        // 13 is 8 | 4 | 1, so this runs on a full rebind, on propId 50, or on a new view model or
        // propId 0. With no view model or no review, both counts stay 0, so both texts become "0"
        // and the comment is null; a review with 12 likes shows "12".
        if ((dirty & 13L) != 0L) {
            productReview = viewModel != null ? viewModel.getBanner() : null;
            if (productReview != null) {
                likeCount = productReview.getLike();
                comment = productReview.getComment();
                dislikeCount = productReview.getDislike();
            }
            likeCountStr = String.valueOf(likeCount);
            dislikeCountStr = String.valueOf(dislikeCount);
        }

        if ((dirty & 13L) != 0L) {
            TextViewBindingAdapter.setText(commentText, comment);
            TextViewBindingAdapter.setText(likeCountText, likeCountStr);
            TextViewBindingAdapter.setText(dislikeCountText, dislikeCountStr);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int field, Object object, int propId) {
        switch (field) {
            case 0:
                return handleFieldChange((BannerViewModel) object, propId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (196 == variableId) {
            setViewModel((BannerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
