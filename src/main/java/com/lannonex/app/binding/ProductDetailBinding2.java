/*
 * Keeps the product detail screen in step with an observable SeriesRequest and routes its clicks
 * to a FragmentModel. setGameInfo registers the request in observer slot 0, so its property
 * changes arrive through onFieldChange and each sets one dirty bit; the setters and invalidateAll
 * also set bits and request a rebind. executeBindings then takes and clears the bits under the
 * lock, re-reads only the getters whose masks the bits hit, and pushes the results into the views
 * through BindingAdapters and TextViewBindingAdapter. Eight click listeners are attached on full
 * invalidation and call back into onClick, which looks up the current FragmentModel at click time.
 */
package com.lannonex.app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.R;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.viewmodel.FragmentModel;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.SeriesRequest;

import app.model2.ItemDocument;
import app.model2.MediaFile;
import app.model.PricingType;

/**
 * Binds an observed SeriesRequest and a FragmentModel click target to the product detail views.
 * In mDirtyFlags, 0x1 marks a new or fully changed gameInfo, 0x2 a new presenter, 0x4 to 0x200000
 * one gameInfo field each, and 0x400000 a full invalidation. Bits above 0x400000 are only ever set
 * on the local copy inside executeBindings.
 */
public class ProductDetailBinding2 extends FragmentHtmlGameBinding implements ClickListener.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views with no bound expression are found by id and placed in slots 31 to 36 of the 37-slot
   * array that mapBindings builds; slots 0 to 30 hold the views the private constructor reads by
   * index.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.layout_all, 31);
    sViewsWithIds.put(R.id.recycler_categories, 32);
    sViewsWithIds.put(R.id.tabs, 33);
    sViewsWithIds.put(R.id.recycler_specifications, 34);
    sViewsWithIds.put(R.id.recycler_related_items, 35);
    sViewsWithIds.put(R.id.progressBar, 36);
  }
  // views
  private final android.widget.LinearLayout layoutRoot;
  /**
   * Shows the banner: the document's mobile banner with the request's banner URL and placeholder.
   */
  private final android.widget.ImageView imagePicture;
  private final com.lannonex.app.view.BaseTextView textTitle;
  private final com.lannonex.app.view.BaseTextView textSubtitle;
  private final android.widget.ImageView imageAction1;
  private final android.widget.ImageView imageAction2;
  private final android.widget.LinearLayout layoutAction1;
  private final com.lannonex.app.view.BaseTextView textAction;
  private final android.widget.LinearLayout layoutSection1;
  private final com.lannonex.app.view.BaseTextView textSection1;
  private final android.widget.LinearLayout layoutBack;
  private final android.widget.LinearLayout layoutSection2;
  private final com.lannonex.app.view.BaseTextView textSection2;
  private final android.widget.LinearLayout layoutSection3;
  private final android.widget.FrameLayout frameLayoutPlay;
  private final android.widget.LinearLayout layoutSection4;
  private final com.lannonex.app.view.BaseTextView textSection3;
  private final android.widget.ProgressBar progressBarMain;
  private final com.lannonex.app.view.BaseTextView textSection4;
  private final android.widget.LinearLayout layoutSection5;
  private final android.widget.ImageView imageBadge;
  private final android.widget.LinearLayout layoutSection6;
  private final com.lannonex.app.view.BaseTextView textBadge;
  private final android.widget.ProgressBar progressBarSecondary;
  private final android.widget.LinearLayout layoutShare;
  /**
   * Shows the document's main picture with the request's poster variant and placeholder.
   */
  private final android.widget.ImageView imagePoster;
  private final android.widget.RatingBar ratingBar;
  private final com.lannonex.app.view.BaseTextView textPrice;
  // variables
  private long mDirtyFlags = -1L;
  // listeners
  private final android.view.View.OnClickListener clickListener1;
  private final android.view.View.OnClickListener clickListener2;
  private final android.view.View.OnClickListener clickListener3;
  private final android.view.View.OnClickListener clickListener4;
  private final android.view.View.OnClickListener clickListener5;
  private final android.view.View.OnClickListener clickListener6;
  private final android.view.View.OnClickListener clickListener7;
  private final android.view.View.OnClickListener clickListener8;

  /**
   * Builds the binding from an inflated root: mapBindings fills a 37-entry array, and the private
   * constructor takes each view out of it by index.
   */
  public ProductDetailBinding2(DataBindingComponent bindingComponent, android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
  }

  /**
   * Each index used here must match the slot the layout puts that view in, or the cast fails or
   * the wrong view is bound.
   */
  private ProductDetailBinding2(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // Slots 31 to 36 come from the id table above; the 1 matches the single observer slot, 0, that
    // setGameInfo registers.
    super(bindingComponent, root, 1, (android.widget.LinearLayout) bindings[31], (android.widget.ProgressBar) bindings[36], (android.widget.ProgressBar) bindings[16], (androidx.recyclerview.widget.RecyclerView) bindings[32], (androidx.recyclerview.widget.RecyclerView) bindings[25], (androidx.recyclerview.widget.RecyclerView) bindings[17], (androidx.recyclerview.widget.RecyclerView) bindings[35], (androidx.recyclerview.widget.RecyclerView) bindings[34], (com.google.android.material.tabs.TabLayout) bindings[33]);
    this.layoutRoot = (android.widget.LinearLayout) bindings[0];
    // mapBindings located these views by their tags; each tag is cleared once the view is held in
    // a field.
    this.layoutRoot.setTag(null);
    this.imagePicture = (android.widget.ImageView) bindings[1];
    this.imagePicture.setTag(null);
    this.textTitle = (com.lannonex.app.view.BaseTextView) bindings[10];
    this.textTitle.setTag(null);
    this.textSubtitle = (com.lannonex.app.view.BaseTextView) bindings[11];
    this.textSubtitle.setTag(null);
    this.imageAction1 = (android.widget.ImageView) bindings[12];
    this.imageAction1.setTag(null);
    this.imageAction2 = (android.widget.ImageView) bindings[13];
    this.imageAction2.setTag(null);
    this.layoutAction1 = (android.widget.LinearLayout) bindings[14];
    this.layoutAction1.setTag(null);
    this.textAction = (com.lannonex.app.view.BaseTextView) bindings[15];
    this.textAction.setTag(null);
    this.layoutSection1 = (android.widget.LinearLayout) bindings[18];
    this.layoutSection1.setTag(null);
    this.textSection1 = (com.lannonex.app.view.BaseTextView) bindings[19];
    this.textSection1.setTag(null);
    this.layoutBack = (android.widget.LinearLayout) bindings[2];
    this.layoutBack.setTag(null);
    this.layoutSection2 = (android.widget.LinearLayout) bindings[20];
    this.layoutSection2.setTag(null);
    this.textSection2 = (com.lannonex.app.view.BaseTextView) bindings[21];
    this.textSection2.setTag(null);
    this.layoutSection3 = (android.widget.LinearLayout) bindings[22];
    this.layoutSection3.setTag(null);
    this.frameLayoutPlay = (android.widget.FrameLayout) bindings[23];
    this.frameLayoutPlay.setTag(null);
    this.layoutSection4 = (android.widget.LinearLayout) bindings[24];
    this.layoutSection4.setTag(null);
    this.textSection3 = (com.lannonex.app.view.BaseTextView) bindings[26];
    this.textSection3.setTag(null);
    this.progressBarMain = (android.widget.ProgressBar) bindings[27];
    this.progressBarMain.setTag(null);
    this.textSection4 = (com.lannonex.app.view.BaseTextView) bindings[28];
    this.textSection4.setTag(null);
    this.layoutSection5 = (android.widget.LinearLayout) bindings[29];
    this.layoutSection5.setTag(null);
    this.imageBadge = (android.widget.ImageView) bindings[3];
    this.imageBadge.setTag(null);
    this.layoutSection6 = (android.widget.LinearLayout) bindings[30];
    this.layoutSection6.setTag(null);
    this.textBadge = (com.lannonex.app.view.BaseTextView) bindings[4];
    this.textBadge.setTag(null);
    this.progressBarSecondary = (android.widget.ProgressBar) bindings[5];
    this.progressBarSecondary.setTag(null);
    this.layoutShare = (android.widget.LinearLayout) bindings[6];
    this.layoutShare.setTag(null);
    this.imagePoster = (android.widget.ImageView) bindings[7];
    this.imagePoster.setTag(null);
    this.ratingBar = (android.widget.RatingBar) bindings[8];
    this.ratingBar.setTag(null);
    this.textPrice = (com.lannonex.app.view.BaseTextView) bindings[9];
    this.textPrice.setTag(null);
    this.progressBar.setTag(null);
    this.episodeRecycler.setTag(null);
    this.descriptionRecycler.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // listeners
    clickListener1 = new ClickListener(this, 1);
    // The field suffix is not the source id: each listener carries the id that selects its case in
    // onClick, so clickListener2 routes to case 5.
    clickListener2 = new ClickListener(this, 5);
    clickListener3 = new ClickListener(this, 2);
    clickListener4 = new ClickListener(this, 6);
    clickListener5 = new ClickListener(this, 3);
    clickListener6 = new ClickListener(this, 7);
    clickListener7 = new ClickListener(this, 8);
    clickListener8 = new ClickListener(this, 4);
    // Replaces the all-ones starting value with only the full-invalidation bit and schedules the
    // first pass, which is the pass that attaches the click listeners.
    invalidateAll();
  }

  /**
   * Overwrites rather than OR-ing: bit 0x400000 is part of every mask that guards a view update,
   * so the next pass rewrites every view and listener and any narrower pending bits are no longer
   * needed.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x400000L;
    }
    requestRebind();
  }

  /**
   * Returns true while any bit is waiting, including the presenter bit 0x2 that no view update
   * tests; the read uses the same lock as the writers.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * No mask in executeBindings includes bit 0x2, so the rebind requested here updates no view; a
   * new model still takes effect because onClick reads the field on each click. Property id 60 is
   * the id setVariable routes here.
   */
  @Override
  public void setFragmentModel(FragmentModel FragmentModel) {
    this.fragmentModel = FragmentModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  /**
   * updateRegistration moves the observer to the new request in slot 0 before the field is set, so
   * later changes on it reach onFieldChange with local id 0. Bit 0x1 is in every gameInfo mask, so
   * a new or null request refreshes every derived view; with null, most values fall back to false,
   * 0 or null.
   */
  @Override
  public void setGameInfo(SeriesRequest GameInfo) {
    updateRegistration(0, GameInfo);
    this.gameInfo = GameInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(196);
    super.requestRebind();
  }

  /**
   * Slot 0 is the only observer slot, so any other local id returns false; a true result is what
   * makes the caller schedule a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelField((SeriesRequest) object, fieldId);
    }
    return false;
  }
  /**
   * Maps a property id of the observed request to one dirty bit; id 0 is the whole-object
   * notification and sets 0x1, the bit shared by every gameInfo mask. Unlisted ids return false
   * and cause no rebind. Example: id 51 sets 0x10, which lies in the banner, poster, buy-label,
   * view-permission and document-text masks, so every view read from the document is refreshed.
   */
  private boolean onChangeViewModelField(SeriesRequest ViewModelField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 100) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 15) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 51) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 2) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 89) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 92) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 16) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 133) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 40) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 52) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == 124) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    else if (fieldId == 44) {
      synchronized(this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    else if (fieldId == 163) {
      synchronized(this) {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    else if (fieldId == 162) {
      synchronized(this) {
        mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    else if (fieldId == 37) {
      synchronized(this) {
        mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    else if (fieldId == 36) {
      synchronized(this) {
        mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    else if (fieldId == 35) {
      synchronized(this) {
        mDirtyFlags |= 0x40000L;
      }
      return true;
    }
    else if (fieldId == 34) {
      synchronized(this) {
        mDirtyFlags |= 0x80000L;
      }
      return true;
    }
    else if (fieldId == 137) {
      synchronized(this) {
        mDirtyFlags |= 0x100000L;
      }
      return true;
    }
    else if (fieldId == 21) {
      synchronized(this) {
        mDirtyFlags |= 0x200000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Dispatches on the id each listener was built with; ids 1 and 3 both call onBackClicked, and 2
   * and 4 both call onShareClicked. Each case copies the field into a local and skips the call
   * when no model is set, so clicks before setFragmentModel do nothing.
   */
  @Override
  public final void onClick(int sourceId, View callbackArg) {
    switch (sourceId) {
      case 1: {
        FragmentModel fragmentModel = this.fragmentModel;
        if (fragmentModel != null) {
          fragmentModel.onBackClicked();
        }
        break;
      }
      case 2: {
        FragmentModel fragmentModel = this.fragmentModel;
        if (fragmentModel != null) {
          fragmentModel.onShareClicked();
        }
        break;
      }
      case 3: {
        FragmentModel fragmentModel = this.fragmentModel;
        if (fragmentModel != null) {
          fragmentModel.onBackClicked();
        }
        break;
      }
      case 4: {
        FragmentModel fragmentModel = this.fragmentModel;
        if (fragmentModel != null) {
          fragmentModel.onShareClicked();
        }
        break;
      }
      case 5: {
        FragmentModel fragmentModel = this.fragmentModel;
        if (fragmentModel != null) {
          fragmentModel.onActionClicked();
        }
        break;
      }
      case 6: {
        FragmentModel fragmentModel = this.fragmentModel;
        if (fragmentModel != null) {
          fragmentModel.onBuyClicked();
        }
        break;
      }
      case 7: {
        FragmentModel fragmentModel = this.fragmentModel;
        if (fragmentModel != null) {
          fragmentModel.onPlayClicked();
        }
        break;
      }
      case 8: {
        FragmentModel fragmentModel = this.fragmentModel;
        if (fragmentModel != null) {
          fragmentModel.onTextSection3Clicked();
        }
        break;
      }
      default:
        break;
    }
  }

  /**
   * Works on a snapshot: the flags are copied and zeroed under the lock, so a change arriving
   * mid-pass sets fresh bits and asks for another pass instead of being lost. Values start at
   * defaults, are read from gameInfo only when their mask matches, and each view is written under
   * the mask that matches its value.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SeriesRequest gameInfo = this.gameInfo;
    ItemDocument itemDocument = null;
    MediaFile mobileBanner = null;
    MediaFile mainPicture = null;
    String bannerVariant = null;
    int bannerPlaceholder = 0;
    String posterVariant = null;
    int posterPlaceholder = 0;
    String description = null;
    String name = null;
    String nativeName = null;
    String shortDescription = null;
    int rateSum = 0;
    String buyLabel = null;
    int actionIcon = 0;
    int progress = 0;
    boolean canView = false;
    boolean cannotView = false;
    boolean timelineVisible = false;
    boolean section1Visible = false;
    boolean section2Visible = false;
    boolean section2TextVisible = false;
    boolean episodesVisible = false;
    boolean section4Visible = false;
    boolean section4TextVisible = false;
    boolean section5Visible = false;
    boolean section6Visible = false;
    boolean progressVisible = false;
    boolean loading = false;
    boolean badgeLoading = false;
    boolean badgeVisible = false;
    // Bit 0x2 is left out of this mask, so a pass caused only by setFragmentModel skips every
    // getter.
    if ((dirtyFlags & 0x7ffffdL) != 0) {
      if ((dirtyFlags & 0x401001L) != 0 && gameInfo != null) {
        timelineVisible = gameInfo.isHasPictures();
      }
      if ((dirtyFlags & 0x4000d1L) != 0 && gameInfo != null) {
        posterVariant = gameInfo.getPosterVariant();
        posterPlaceholder = gameInfo.getItemPlaceHolder();
      }
      if ((dirtyFlags & 0x600001L) != 0 && gameInfo != null) {
        section6Visible = gameInfo.getBusy();
      }
      if ((dirtyFlags & 0x40001dL) != 0 && gameInfo != null) {
        bannerPlaceholder = gameInfo.getBannerPlaceHolder();
        bannerVariant = gameInfo.getBannerUrl();
      }
      if ((dirtyFlags & 0x408001L) != 0 && gameInfo != null) {
        section2TextVisible = gameInfo.isNoFeatures();
      }
      if ((dirtyFlags & 0x410001L) != 0 && gameInfo != null) {
        episodesVisible = gameInfo.isCommentsVisible();
      }
      if ((dirtyFlags & 0x400201L) != 0 && gameInfo != null) {
        progressVisible = gameInfo.isProgressVisible();
      }
      if ((dirtyFlags & 0x480001L) != 0 && gameInfo != null) {
        section4TextVisible = gameInfo.getLive();
      }
      // Kept outside the document block because the currency comes from gameInfo, yet it must be
      // ready before the label is finished below; with no request, the concatenation inserts the
      // text null.
      String buyPrefix = null;
      if ((dirtyFlags & 0x400411L) != 0) {
        String currency = gameInfo != null ? gameInfo.getCurrency() : null;
        buyPrefix = textAction.getResources().getString(R.string.buy) + " (" + currency;
      }
      if ((dirtyFlags & 0x402001L) != 0 && gameInfo != null) {
        section1Visible = gameInfo.isDescriptionVisible();
      }
      // Visibility depends only on the related documents being non-null, so an empty collection
      // still shows layoutSection5.
      if ((dirtyFlags & 0x500001L) != 0) {
        section5Visible = (gameInfo != null ? gameInfo.getRelatedDocuments() : null) != null;
        dirtyFlags |= section5Visible ? 0x1000000L : 0x800000L;
      }
      if ((dirtyFlags & 0x440001L) != 0 && gameInfo != null) {
        loading = gameInfo.getTrailer();
      }
      // Fetches the document once for the union of the four masks below that read it: 0x40001d,
      // 0x4000d1, 0x400211 and 0x400411.
      if ((dirtyFlags & 0x4006ddL) != 0) {
        if (gameInfo != null) {
          itemDocument = gameInfo.getDocument();
        }
        // Only bits 0x1, 0x10 and full invalidation reach these reads, so a change to a single
        // document field is not seen unless one of them is set.
        if ((dirtyFlags & 0x400011L) != 0 && itemDocument != null) {
          description = itemDocument.getDescription();
          name = itemDocument.getName();
          nativeName = itemDocument.getNativeName();
          shortDescription = itemDocument.getShortDescription();
          rateSum = itemDocument.getRateSum();
        }
        if ((dirtyFlags & 0x400211L) != 0) {
          // safeUnbox turns a missing document or a null flag into false, so such items count as
          // not viewable. The outcome bit 0x10000000 gates the progress check below, and
          // cannotView's bit 0x4000000 gates the sale check.
          canView = safeUnbox(itemDocument != null ? itemDocument.getCanView() : null);
          dirtyFlags |= canView ? 0x10000000L : 0x8000000L;
          // cannotView is derived only when the detail bits matched, since buyVisible, which reads
          // it, is guarded by the same bits.
          if ((dirtyFlags & 0x400011L) != 0) {
            cannotView = !canView;
            dirtyFlags |= cannotView ? 0x4000000L : 0x2000000L;
          }
        }
        if ((dirtyFlags & 0x40001dL) != 0 && itemDocument != null) {
          mobileBanner = itemDocument.getMobileBanner();
        }
        if ((dirtyFlags & 0x4000d1L) != 0 && itemDocument != null) {
          mainPicture = itemDocument.getMainPicture();
        }
        if ((dirtyFlags & 0x400411L) != 0) {
          // Example: with the buy text resolving to Buy, currency EUR and final price 4.5,
          // buyPrefix is "Buy (EUR", buyText is "Buy (EUR4.5" and the label is "Buy (EUR4.5)"; no
          // space separates currency and price, and a missing document gives 0.0.
          String buyText = buyPrefix + (itemDocument != null ? itemDocument.getFinalPrice() : 0.0);
          buyLabel = buyText + ")";
        }
      }
      if ((dirtyFlags & 0x400101L) != 0 && gameInfo != null) {
        actionIcon = gameInfo.getFavoriteIcon();
      }
      if ((dirtyFlags & 0x420001L) != 0 && gameInfo != null) {
        section4Visible = gameInfo.getSubscribed();
      }
      if ((dirtyFlags & 0x404001L) != 0 && gameInfo != null) {
        section2Visible = gameInfo.isSpecificationsVisible();
      }
      // With no request badgeLoading stays false, so the badge icon and text show and the
      // secondary spinner hides; the two states are always opposite.
      if ((dirtyFlags & 0x400021L) != 0) {
        if (gameInfo != null) {
          badgeLoading = gameInfo.isFavoriteInProgress();
        }
        badgeVisible = !badgeLoading;
      }
      if ((dirtyFlags & 0x400801L) != 0 && gameInfo != null) {
        progress = gameInfo.getProgress();
      }
    }
    boolean progressHidden = false;
    // Runs only when canView came out true on this pass; progressVisible is re-read even if its
    // own bit 0x200 did not match, because the action button needs it. When canView is false,
    // progressHidden stays false and the action stays hidden.
    if ((dirtyFlags & 0x10000000L) != 0) {
      if (gameInfo != null) {
        progressVisible = gameInfo.isProgressVisible();
      }
      progressHidden = !progressVisible;
    }
    // The short-circuit calls getSaleStrategy only when cannotView was true; a null document
    // yields null, which never equals FOR_SALE.
    boolean forSale = (dirtyFlags & 0x4000000L) != 0
        && (itemDocument != null ? itemDocument.getSaleStrategy() : null) == PricingType.FOR_SALE;
    long detailFlags = dirtyFlags & 0x400011L;
    // the buy button only shows for items that cannot be viewed yet and are for sale
    boolean buyVisible = detailFlags != 0 && cannotView && forSale;
    long canViewFlags = dirtyFlags & 0x400211L;
    // Example: a viewable item with no visible progress gives canView true and progressHidden
    // true, so layoutAction1 shows; a viewable item still showing progress keeps it gone.
    boolean actionVisible = canViewFlags != 0 && canView && progressHidden;
    // Bits 0x4, 0x8 and 0x10 refresh the banner; mobileBanner stays null when there is no document
    // and is passed along with the placeholder.
    if ((dirtyFlags & 0x40001dL) != 0) {
      BindingAdapters.loadImage(imagePicture, mobileBanner, bannerVariant, bannerPlaceholder);
    }
    // textPrice receives the document name. textAction's visibility follows the buy rule here,
    // while its text is set separately under 0x400411.
    if (detailFlags != 0) {
      TextViewBindingAdapter.setText(textTitle, nativeName);
      TextViewBindingAdapter.setText(textSubtitle, shortDescription);
      BindingAdapters.setVisibleOrGone(textAction, buyVisible);
      BindingAdapters.setHtmlText(textSection1, description);
      BindingAdapters.setRatingValue(ratingBar, rateSum);
      TextViewBindingAdapter.setText(textPrice, name);
    }
    // Listeners attach only on full invalidation, which the constructor sets up for the first
    // pass. Routing: imageAction1 to case 3 (back), imageAction2 to 4 (share), layoutAction1 to 5,
    // textAction to 6 (buy), layoutBack to 1, frameLayoutPlay to 7, textSection3 to 8, layoutShare
    // to 2.
    if ((dirtyFlags & 0x400000L) != 0) {
      this.imageAction1.setOnClickListener(clickListener5);
      this.imageAction2.setOnClickListener(clickListener8);
      this.layoutAction1.setOnClickListener(clickListener2);
      this.textAction.setOnClickListener(clickListener4);
      this.layoutBack.setOnClickListener(clickListener1);
      this.frameLayoutPlay.setOnClickListener(clickListener6);
      this.textSection3.setOnClickListener(clickListener7);
      this.layoutShare.setOnClickListener(clickListener3);
    }
    if ((dirtyFlags & 0x400101L) != 0) {
      BindingAdapters.setImageResource(imageAction1, actionIcon);
    }
    if (canViewFlags != 0) {
      BindingAdapters.setVisibleOrGone(layoutAction1, actionVisible);
    }
    if ((dirtyFlags & 0x400411L) != 0) {
      TextViewBindingAdapter.setText(textAction, buyLabel);
    }
    if ((dirtyFlags & 0x402001L) != 0) {
      BindingAdapters.setVisibleOrGone(layoutSection1, section1Visible);
    }
    if ((dirtyFlags & 0x404001L) != 0) {
      BindingAdapters.setVisibleOrGone(layoutSection2, section2Visible);
    }
    if ((dirtyFlags & 0x408001L) != 0) {
      BindingAdapters.setVisibleOrGone(textSection2, section2TextVisible);
    }
    // layoutSection3 and the superclass episodeRecycler switch together on the same value.
    if ((dirtyFlags & 0x410001L) != 0) {
      BindingAdapters.setVisibleOrGone(layoutSection3, episodesVisible);
      BindingAdapters.setVisibleOrGone(episodeRecycler, episodesVisible);
    }
    if ((dirtyFlags & 0x420001L) != 0) {
      BindingAdapters.setVisibleOrGone(layoutSection4, section4Visible);
    }
    if ((dirtyFlags & 0x440001L) != 0) {
      BindingAdapters.setVisibleOrGone(progressBarMain, loading);
    }
    if ((dirtyFlags & 0x480001L) != 0) {
      BindingAdapters.setVisibleOrGone(textSection4, section4TextVisible);
    }
    if ((dirtyFlags & 0x500001L) != 0) {
      BindingAdapters.setVisibleOrGone(layoutSection5, section5Visible);
    }
    if ((dirtyFlags & 0x400021L) != 0) {
      BindingAdapters.setVisibleOrGone(imageBadge, badgeVisible);
      BindingAdapters.setVisibleOrGone(textBadge, badgeVisible);
      BindingAdapters.setVisibleOrGone(progressBarSecondary, badgeLoading);
    }
    if ((dirtyFlags & 0x600001L) != 0) {
      BindingAdapters.setVisibleOrGone(layoutSection6, section6Visible);
    }
    if ((dirtyFlags & 0x4000d1L) != 0) {
      BindingAdapters.loadImage(imagePoster, mainPicture, posterVariant, posterPlaceholder);
    }
    // The progress value and the bar's visibility use separate bits, 0x800 and 0x200, so one can
    // change without re-reading the other.
    if ((dirtyFlags & 0x400801L) != 0) {
      this.progressBar.setProgress(progress);
    }
    if ((dirtyFlags & 0x400201L) != 0) {
      BindingAdapters.setVisibleOrGone(this.progressBar, progressVisible);
    }
    // descriptionRecycler's visibility follows isHasPictures, bit 0x1000.
    if ((dirtyFlags & 0x401001L) != 0) {
      BindingAdapters.setVisibleOrGone(descriptionRecycler, timelineVisible);
    }
  }

    /**
     * Routes the two property ids used by the setters, 60 and 196, and returns false for any other
     * id so the caller knows it was not handled; a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            setFragmentModel((FragmentModel) variable);
        } else if (196 == variableId) {
            setGameInfo((SeriesRequest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
