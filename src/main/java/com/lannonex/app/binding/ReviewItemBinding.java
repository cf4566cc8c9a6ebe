/*
 * Binds a review row to a BannerViewModel. Two panel backgrounds come from resource ids on the
 * view model. The comment, like and dislike counts, rating and author name come from the
 * ProductReview that getBanner returns. Property changes set dirty bits, and executeBindings
 * clears them under the lock and recomputes only the groups whose bits are set.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.handler.CommentListener;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.BannerViewModel;
import com.lannonex.app.view.BaseTextView;
import app.model2.ProductReview;
import app.model2.UserProfile2;

public class ReviewItemBinding extends ToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final BaseTextView commentView;

  @NonNull
  private final BaseTextView nameView;

  @NonNull
  private final BaseTextView likeView;

  @NonNull
  private final RatingBar ratingBar;

  @NonNull
  private final BaseTextView dislikeView;

  /**
   * Dirty bits: 0x1 means the view model was replaced or all its properties changed, 0x4, 0x8 and
   * 0x10 mark single properties, and 0x20 means a full rebind. The field stays -1 until the
   * constructor calls invalidateAll.
   */
  private long dirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ReviewItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots, indexes 0 to 7, are filled from the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ReviewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The LinearLayouts at indexes 4, 6 and 0 go to the superclass and are reached below through
    // its inherited fields.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[0]
        );
    this.leftPanel.setTag(null);
    this.centerPanel.setTag(null);
    this.commentView = (BaseTextView) bindings[3];
    this.commentView.setTag(null);
    this.nameView = (BaseTextView) bindings[1];
    this.nameView.setTag(null);
    this.likeView = (BaseTextView) bindings[7];
    this.likeView.setTag(null);
    this.ratingBar = (RatingBar) bindings[2];
    this.ratingBar.setTag(null);
    this.rightPanel.setTag(null);
    this.dislikeView = (BaseTextView) bindings[5];
    this.dislikeView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is in every mask tested in executeBindings (0x3d, 0x29, 0x31 and 0x25), so this one
        // bit refreshes every view.
        dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onFieldChange((BannerViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Id 0 sets the same bit as replacing the view model, so every group is recomputed. Ids 50, 47
   * and 83 each dirty one group: 0x4 the review texts and rating, 0x8 the leftPanel background,
   * and 0x10 the centerPanel background.
   */
  private boolean onFieldChange(BannerViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
          }
      return true;
    }
    else if (fieldId == 50) {
      synchronized(this) {
              dirtyFlags |= 0x4L;
          }
      return true;
    }
    else if (fieldId == 47) {
      synchronized(this) {
              dirtyFlags |= 0x8L;
          }
      return true;
    }
    else if (fieldId == 83) {
      synchronized(this) {
              dirtyFlags |= 0x10L;
          }
      return true;
    }
    return false;
  }

  @Override
  public void setHandler(@Nullable CommentListener Handler) {
  }

  @Override
  public void setViewModel(@Nullable BannerViewModel ViewModel) {
    // Points slot 0 observation at the new object, so its property changes reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // 196 is the same id that setVariable accepts for the view model.
    notifyPropertyChanged(196);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reads and clears the bits under the lock; bits set by another thread after this point
        // start the next pass.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    BannerViewModel viewModel = this.viewModel;
    ProductReview bannerValue = null;
    java.lang.String bannerUserLastName = null;
    int bannerLike = 0;
    int bannerRate = 0;
    int bannerDislike = 0;
    int viewModelBackground = 0;
    int viewModelPlaceholderRes = 0;
    UserProfile2 bannerUser = null;
    java.lang.String bannerComment = null;
    java.lang.String bannerUserFirstName = null;
    java.lang.String bannerLikeJavaLangString = null;
    int bannerdislikeAbs = 0;
    java.lang.String bannerUserFirstNameBannerUserLastName = null;
    java.lang.String bannerDislikeAbsJavaLangString = null;

    // 0x3d covers any reason that needs a view-model read, and each inner mask selects one view
    // group.
    if ((dirtyFlags & 0x3dL) != 0) {


        if ((dirtyFlags & 0x29L) != 0) {

                // A null view model leaves resource id 0, which is still passed to
                // setBackgroundResource below.
                if (viewModel != null) {
                    // read viewModel.iconRes
                    viewModelBackground = viewModel.getIconRes();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.placeholderRes
                    viewModelPlaceholderRes = viewModel.getPlaceholderRes();
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.banner
                    bannerValue = viewModel.getBanner();
                }


                // With no review, the counts stay 0 and the comment stays null, so the like and
                // dislike texts still show "0".
                if (bannerValue != null) {
                    // read viewModel.banner.user
                    bannerUser = bannerValue.getUser();
                    // read viewModel.banner.comment
                    bannerComment = bannerValue.getComment();
                    // read viewModel.banner.like
                    bannerLike = bannerValue.getLike();
                    // read viewModel.banner.rate
                    bannerRate = bannerValue.getRate();
                    // read viewModel.banner.dislike
                    bannerDislike = bannerValue.getDislike();
                }


                // read String.valueOf(viewModel.banner.like)
                bannerLikeJavaLangString = java.lang.String.valueOf(bannerLike);
                // read Math.abs(viewModel.banner.dislike)
                bannerdislikeAbs = java.lang.Math.abs(bannerDislike);


                if (bannerUser != null) {
                    // read viewModel.banner.user.lastName
                    bannerUserLastName = bannerUser.getLastName();
                    // read viewModel.banner.user.firstName
                    bannerUserFirstName = bannerUser.getFirstName();
                }


                // read String.valueOf(Math.abs(viewModel.banner.dislike))
                bannerDislikeAbsJavaLangString = java.lang.String.valueOf(bannerdislikeAbs);
                // read (viewModel.banner.user.firstName) + (' ')
                bannerUserFirstNameBannerUserLastName = (bannerUserFirstName) + (' ');
                // read ((viewModel.banner.user.firstName) + (' ')) + (viewModel.banner.user.lastName)
                bannerUserFirstNameBannerUserLastName = bannerUserFirstNameBannerUserLastName + bannerUserLastName;
        }
    }
    // leftPanel takes its background from getIconRes, and centerPanel takes its background from
    // getPlaceholderRes.
    if ((dirtyFlags & 0x29L) != 0) {

        BindingAdapters.setBackgroundResource(this.leftPanel, viewModelBackground);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        BindingAdapters.setBackgroundResource(this.centerPanel, viewModelPlaceholderRes);
    }
    if ((dirtyFlags & 0x25L) != 0) {

        TextViewBindingAdapter.setText(this.commentView, bannerComment);
        TextViewBindingAdapter.setText(this.dislikeView, bannerDislikeAbsJavaLangString);
        TextViewBindingAdapter.setText(this.likeView, bannerLikeJavaLangString);
        TextViewBindingAdapter.setText(this.nameView, bannerUserFirstNameBannerUserLastName);
        BindingAdapters.setRatingValue(this.ratingBar, bannerRate);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view-model id 196 is accepted; any other id returns false.
        if (196 == variableId) {
            setViewModel((BannerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
