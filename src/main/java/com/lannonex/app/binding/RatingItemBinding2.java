/*
 * Shows one review from a LikeDislikeViewModel: a rating bar, the reviewer's full name, the
 * comment, and the like and dislike counts. It also sets background resources on two layouts from
 * the model's icon ids. setModel registers the model and sets bit 0x1, and single properties set
 * their own bits. executeBindings then rereads only the groups whose masks match. There are three
 * groups: the reaction fields (0x25), the like icon (0x29) and the dislike icon (0x31); bit 0x20
 * forces all of them.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.LikeDislikeViewModel;
import com.lannonex.app.ui.CommentItemListener;
import com.lannonex.app.view.BaseTextView;

import app.model2.Review;
import app.model2.UserProfile2;

public class RatingItemBinding2 extends HeaderBinding2 {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private final RatingBar ratingBar;
    private final BaseTextView firstTextView;
    private final BaseTextView secondTextView;
    private final BaseTextView likesView;
    private final BaseTextView dislikesView;
    
    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public RatingItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RatingItemBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Three of the mapped views, at indices 6, 4 and 0, are handed to the superclass; the
        // other five are kept here.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[0]
            );
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.ratingBar = (RatingBar) bindings[1];
        this.ratingBar.setTag(null);
        this.firstTextView = (BaseTextView) bindings[2];
        this.firstTextView.setTag(null);
        this.secondTextView = (BaseTextView) bindings[3];
        this.secondTextView.setTag(null);
        this.likesView = (BaseTextView) bindings[5];
        this.likesView.setTag(null);
        this.dislikesView = (BaseTextView) bindings[7];
        this.dislikesView.setTag(null);
        this.thirdLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // 32 is 0x20, which lies in all three masks: 0x25, 0x29 and 0x31.
                mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemFieldChange((LikeDislikeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 sets 0x1, id 168 sets 0x4 (only in the reaction mask), id 83 sets 0x8 (only in the
     * like-icon mask) and id 47 sets 0x10 (only in the dislike-icon mask). Other ids return false.
     */
    private boolean onItemFieldChange(LikeDislikeViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 168) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActions(@Nullable CommentItemListener Actions) {
    }
    @Override
    public void setModel(@Nullable LikeDislikeViewModel Model) {
        // Registers the model in slot 0, dropping the listener on any earlier model, so property
        // events reach onFieldChange.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Review modelReaction = null;
        int modelLikeIcon = 0;
        int modelDislikeIcon = 0;
        int modelReactionRate = 0;
        int modelReactionDislike = 0;
        int modelReactionLike = 0;
        int javaLangMathAbsModelReactionDislike = 0;
        UserProfile2 modelReactionUser = null;
        java.lang.String modelReactionComment = null;
        java.lang.String modelReactionUserFirstName = null;
        java.lang.String modelReactionUserLastName = null;
        java.lang.String modelReactionUserFirstNameModelReactionUserLastName = null;
        java.lang.String modelReactionLikeJavaLangString = null;
        java.lang.String modelReactionDislikeJavaLangString = null;
        LikeDislikeViewModel model = this.model;

        // 0x3d is every bit except 0x2, which nothing here sets.
        if ((dirtyFlags & 0x3dL) != 0) {


                if ((dirtyFlags & 0x25L) != 0) {

                    if (model != null) {
                        // read model.reaction
                        modelReaction = model.getReaction();
                    }


                    // With a null model or reaction, rate and counts stay 0 and the strings stay
                    // null. The dislike count is shown through Math.abs, so a stored -3 displays
                    // as "3", and the like count 0 displays as "0".
                    if (modelReaction != null) {
                        // read model.reaction.rate
                        modelReactionRate = modelReaction.getRate();
                        // read model.reaction.dislike
                        modelReactionDislike = modelReaction.getDislike();
                        // read model.reaction.like
                        modelReactionLike = modelReaction.getLike();
                        // read model.reaction.user
                        modelReactionUser = modelReaction.getUser();
                        // read model.reaction.comment
                        modelReactionComment = modelReaction.getComment();
                    }


                    // read Math.abs(model.reaction.dislike)
                    javaLangMathAbsModelReactionDislike = Math.abs(modelReactionDislike);
                    // read String.valueOf(model.reaction.like)
                    modelReactionLikeJavaLangString = String.valueOf(modelReactionLike);
                    // The full name is built even when user is null. In that case Java string
                    // concatenation gives "null null"; with first name Ann and last name Lee it
                    // gives "Ann Lee".
                    if (modelReactionUser != null) {
                        // read model.reaction.user.firstName
                        modelReactionUserFirstName = modelReactionUser.getFirstName();
                        // read model.reaction.user.lastName
                        modelReactionUserLastName = modelReactionUser.getLastName();
                    }
                    // read String.valueOf(Math.abs(model.reaction.dislike))
                    modelReactionDislikeJavaLangString = String.valueOf(javaLangMathAbsModelReactionDislike);
                    // read model.reaction.user.firstName + " " + model.reaction.user.lastName
                    modelReactionUserFirstNameModelReactionUserLastName = modelReactionUserFirstName + " " + modelReactionUserLastName;
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (model != null) {
                        // read model.getLikeIcon()
                        modelLikeIcon = model.getLikeIcon();
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (model != null) {
                        // read model.getDislikeIcon()
                        modelDislikeIcon = model.getDislikeIcon();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // The dislike icon goes to firstLayout and the like icon to secondLayout; with a null
            // model each receives resource id 0.
            BindingAdapters.setBackgroundResource(this.firstLayout, modelDislikeIcon);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            BindingAdapters.setBackgroundResource(this.secondLayout, modelLikeIcon);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // All five reaction views share mask 0x25 and are always rewritten together.
            BindingAdapters.setRatingValue(this.ratingBar, modelReactionRate);
            TextViewBindingAdapter.setText(this.firstTextView, modelReactionUserFirstNameModelReactionUserLastName);
            TextViewBindingAdapter.setText(this.secondTextView, modelReactionComment);
            TextViewBindingAdapter.setText(this.likesView, modelReactionLikeJavaLangString);
            TextViewBindingAdapter.setText(this.dislikesView, modelReactionDislikeJavaLangString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 196 is the only variable accepted; any other id returns false.
        if (196 == variableId) {
            setModel((LikeDislikeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
