/*
 * Binds a ProfileImageViewModel to a review row. Two resource ids from the view model become the
 * backgrounds of two layouts, and its profile supplies the rating, the user's full name, the
 * comment, and the like and dislike counts. The view model is observed on local slot 0, and each
 * notified field maps to its own dirty bit. executeBindings uses masks so that a change rewrites
 * only the views that depend on it. The handler setter is accepted but has no effect on the views.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.Review2;
import app.model2.UserProfile2;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.ProfileImageViewModel;
import com.lannonex.app.handler.CommentListener2;
import com.lannonex.app.view.BaseTextView;

public class ReviewItemBinding2 extends DocumentItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;
    // views
    private final RatingBar ratingBar;
    private final BaseTextView userName;
    private final BaseTextView commentText;
    private final BaseTextView likeCount;
    private final BaseTextView dislikeCount;

    public ReviewItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills eight slots from view tags. Slots 0, 4 and 6 go to the superclass as
        // its three layouts, and the remaining five are kept here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ReviewItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[0]
        );
        this.layoutHeader.setTag(null);
        this.layoutBody.setTag(null);
        this.ratingBar = (RatingBar) bindings[1];
        this.ratingBar.setTag(null);
        this.userName = (BaseTextView) bindings[2];
        this.userName.setTag(null);
        this.commentText = (BaseTextView) bindings[3];
        this.commentText.setTag(null);
        this.likeCount = (BaseTextView) bindings[5];
        this.likeCount.setTag(null);
        this.dislikeCount = (BaseTextView) bindings[7];
        this.dislikeCount.setTag(null);
        this.layoutFooter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Field id 0 (the whole object) sets 0x1, 128 sets 0x4, 83 sets 0x8 and 47 sets 0x10. Other
     * ids return false and cause no rebind.
     */
    private boolean onItemChanged(ProfileImageViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        } else if (fieldId == 128) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        } else if (fieldId == 83) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        } else if (fieldId == 47) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((ProfileImageViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setItem(ProfileImageViewModel item) {
        // Registering on slot 0 moves the change listener from any previous item to this one. Bit
        // 0x1 then marks every view for rebinding.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public void setHandler(CommentListener2 handler) {
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-refresh bit and appears in every mask in executeBindings, so the
            // next pass rewrites all seven bound views.
            mDirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so notifications that arrive during
            // this pass set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserProfile2 itemProfileUser = null;
        int itemForeground = 0;
        int itemBackground = 0;
        String stringValueOfProfileLike = null;
        Review2 itemProfile = null;
        String stringValueOfProfileDislike = null;
        int profileRate = 0;
        String itemProfileUserFirstNameItemProfileUserLastName = null;
        int millutilsAbsProfileDislike = 0;
        int profileLike = 0;
        int profileDislike = 0;
        String profileComment = null;
        ProfileImageViewModel item = this.mItem;
        String itemProfileUserFirstName = null;
        String itemProfileUserLastName = null;

        if ((dirtyFlags & 0x3dL) != 0) {


            // Mask 0x25 covers a new item, field 128 and a full refresh. It drives the rating and
            // the four profile texts.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (item != null) {
                        // read item.profile
                        itemProfile = item.getProfile();
                    }


                if ((dirtyFlags & 0x25L) != 0) {

                        // With no item or no profile, the rate, like and dislike values stay 0 and
                        // the comment stays null, so both counts show "0".
                        if (itemProfile != null) {
                            // read item.profile.rate
                            profileRate = itemProfile.getRate();
                            // read item.profile.like
                            profileLike = itemProfile.getLike();
                            // read item.profile.comment
                            profileComment = itemProfile.getComment();
                            // read item.profile.user
                            itemProfileUser = itemProfile.getUser();
                            // read item.profile.dislike
                            profileDislike = itemProfile.getDislike();
                        }
                        // read String.valueOf(item.profile.like)
                        stringValueOfProfileLike = String.valueOf(profileLike);


                    // Without a user, both name parts stay null and string concatenation turns
                    // them into the text "null null". With first name A and last name B, the
                    // result is "A B".
                    if (itemProfileUser != null) {
                        // read item.profile.user.firstName
                        itemProfileUserFirstName = itemProfileUser.getFirstName();
                        // read item.profile.user.lastName
                        itemProfileUserLastName = itemProfileUser.getLastName();
                    }


                    // read Math.abs(item.profile.dislike)
                    millutilsAbsProfileDislike = Math.abs(profileDislike);
                    // read (item.profile.user.firstName) + (" ")
                    itemProfileUserFirstNameItemProfileUserLastName = (itemProfileUserFirstName) + (" ");


                    // read String.valueOf(Math.abs(item.profile.dislike))
                    stringValueOfProfileDislike = String.valueOf(millutilsAbsProfileDislike);
                    // read ((item.profile.user.firstName) + (" ")) + (item.profile.user.lastName)
                    itemProfileUserFirstNameItemProfileUserLastName = (itemProfileUserFirstNameItemProfileUserLastName) + (itemProfileUserLastName);
                }
            }


            // Mask 0x29 (a new item, field 83 or a full refresh) reads getPlaceholderRes for the
            // body layout's background.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (item != null) {
                        // read item.foreground
                        itemForeground = item.getPlaceholderRes();
                    }
            }


            // Mask 0x31 (a new item, field 47 or a full refresh) reads getImageRes for the header
            // layout's background.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (item != null) {
                        // read item.background
                        itemBackground = item.getImageRes();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A null item leaves the resource id at 0, and 0 is still passed to
            // setBackgroundResource.
            BindingAdapters.setBackgroundResource((this.layoutHeader), itemBackground);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            BindingAdapters.setBackgroundResource((this.layoutBody), itemForeground);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // For example, a change of field 128 sets 0x4, which matches only 0x25, so the rating
            // and texts are rewritten while both backgrounds are left alone.
            BindingAdapters.setRatingValue((this.ratingBar), profileRate);
            TextViewBindingAdapter.setText((this.userName), itemProfileUserFirstNameItemProfileUserLastName);
            TextViewBindingAdapter.setText((this.commentText), profileComment);
            TextViewBindingAdapter.setText((this.likeCount), stringValueOfProfileLike);
            // Likes print as stored (12 gives "12"). Dislikes print as an absolute value, so -4
            // and 4 both give "4". Math.abs leaves Integer.MIN_VALUE negative, so that value
            // prints with its minus sign.
            TextViewBindingAdapter.setText((this.dislikeCount), stringValueOfProfileDislike);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 196 is accepted; other ids return false.
        if (196 == variableId) {
            setItem((ProfileImageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
