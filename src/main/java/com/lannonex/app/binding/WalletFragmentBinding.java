/*
 * Keeps a profile screen's views in step with a SettingsModel, its UserProfile2 region and a
 * ProfileHandler. The screen's views include rows, texts, dividers and sections. Changes arrive
 * through setProfile, setListener, setVariable or onFieldChange, and each one ORs a bit into
 * dirtyFlags under the object's lock and asks for a rebind. executeBindings takes a snapshot of
 * those bits and clears them. It then rereads only the model getters and rewrites only the views
 * whose masks match the snapshot. Clicks on 27 views reach onClick with a fixed source id, which
 * calls the matching handler method only when a listener is set.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.R;
import com.lannonex.app.model3.SettingsModel;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.ProfileHandler;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseTextView;

import app.model2.UserProfile2;

/**
 * Fills the container, scrollView, listener and profile fields that it uses from its superclass.
 * It implements ClickListener.ClickHandler so that each ClickListener built with this as target
 * can report back through onClick(int, View).
 */
public class WalletFragmentBinding extends FragmentProfileBinding implements ClickListener.ClickHandler {

    /**
     * A null value here means mapBindings is given no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, for views that mapBindings has to find by id.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // progress_wheel lands in slot 43, the last of the 44 slots, and the private constructor
        // casts that slot to ProgressBar for the superclass.
        sViewsWithIds.put(R.id.progress_wheel, 43);
    }

    /**
     * Bit set of pending work. Bit 0x1 marks the profile object or all of its fields, 0x2 the
     * listener, and 0x4 to 0x800 single model fields. Bit 0x1000 marks a full rebind. The
     * initializer value of -1 is replaced by 0x1000 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    private final LinearLayout rootLayout;
    private final BaseTextView titleText;
    private final View headerDivider;
    private final BaseTextView balanceText;
    private final BaseTextView subscriptionText;
    private final BaseTextView subscriptionDaysText;
    private final BaseTextView subscriptionStatusText;
    private final BaseTextView shopNameText;
    private final BaseTextView shopStatusText;
    private final BaseTextView shopActionText;
    private final LinearLayout walletSection;
    private final LinearLayout subscriptionSection;
    private final BaseTextView walletLabelText;
    private final BaseTextView daysLabelText;
    private final BaseTextView walletAmountText;
    private final BaseTextView walletValueText;
    private final BaseButton upgradeButton;
    private final LinearLayout historyRow;
    private final LinearLayout payoutsRow;
    private final LinearLayout supportRow;
    private final LinearLayout couponRow;
    private final LinearLayout settingsRow;
    private final BaseTextView usernameText;
    private final LinearLayout profileRow;
    private final LinearLayout securityRow;
    private final LinearLayout notificationsRow;
    private final LinearLayout languageRow;
    private final LinearLayout aboutRow;
    private final LinearLayout termsRow;
    private final LinearLayout privacyRow;
    private final LinearLayout logoutRow;
    private final LinearLayout helpRow;
    private final LinearLayout feedbackRow;
    private final View shopDivider;
    private final LinearLayout inviteRow;
    private final LinearLayout rewardsRow;
    private final LinearLayout shopSection;
    private final BaseTextView shopLinkText;
    private final View extraDivider;
    private final LinearLayout extraSection;
    private final BaseTextView footerText;
    private final View.OnClickListener payoutClickListener;
    private final View.OnClickListener historyClickListener;
    private final View.OnClickListener upgradeClickListener;
    private final View.OnClickListener couponClickListener;
    private final View.OnClickListener subscriptionClickListener;
    private final View.OnClickListener supportClickListener;
    private final View.OnClickListener inviteClickListener;
    private final View.OnClickListener balanceClickListener;
    private final View.OnClickListener settingsClickListener;
    private final View.OnClickListener logoutClickListener;
    private final View.OnClickListener profileClickListener;
    private final View.OnClickListener notificationsClickListener;
    private final View.OnClickListener securityClickListener;
    private final View.OnClickListener rewardsClickListener;
    private final View.OnClickListener walletClickListener;
    private final View.OnClickListener payoutsClickListener;
    private final View.OnClickListener helpClickListener;
    private final View.OnClickListener languageClickListener;
    private final View.OnClickListener aboutClickListener;
    private final View.OnClickListener profileRowClickListener;
    private final View.OnClickListener shopClickListener;
    private final View.OnClickListener feedbackClickListener;
    private final View.OnClickListener shopLinkClickListener;
    private final View.OnClickListener privacyClickListener;
    private final View.OnClickListener termsClickListener;
    private final View.OnClickListener inviteRowClickListener;
    private final View.OnClickListener extraClickListener;

    public WalletFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 44 is the size of the bindings array, so slots 0 to 43 are the only valid indices in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    private WalletFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Slot 0 is the one setProfile registers the
        // model in, and the only one onFieldChange handles.
        super(bindingComponent, root, 1, (LinearLayout) bindings[42], (NestedScrollView) bindings[1]
                , (ProgressBar) bindings[43]);
        // Each view's tag is cleared after it is located, so the tag no longer carries lookup data
        // once the view is held in a field.
        this.container.setTag(null);
        this.scrollView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (BaseTextView) bindings[10];
        this.titleText.setTag(null);
        this.headerDivider = (View) bindings[11];
        this.headerDivider.setTag(null);
        this.balanceText = (BaseTextView) bindings[12];
        this.balanceText.setTag(null);
        this.subscriptionText = (BaseTextView) bindings[13];
        this.subscriptionText.setTag(null);
        this.subscriptionDaysText = (BaseTextView) bindings[14];
        this.subscriptionDaysText.setTag(null);
        this.subscriptionStatusText = (BaseTextView) bindings[15];
        this.subscriptionStatusText.setTag(null);
        this.shopNameText = (BaseTextView) bindings[16];
        this.shopNameText.setTag(null);
        this.shopStatusText = (BaseTextView) bindings[17];
        this.shopStatusText.setTag(null);
        this.shopActionText = (BaseTextView) bindings[18];
        this.shopActionText.setTag(null);
        this.walletSection = (LinearLayout) bindings[19];
        this.walletSection.setTag(null);
        this.subscriptionSection = (LinearLayout) bindings[2];
        this.subscriptionSection.setTag(null);
        this.walletLabelText = (BaseTextView) bindings[20];
        this.walletLabelText.setTag(null);
        this.daysLabelText = (BaseTextView) bindings[21];
        this.daysLabelText.setTag(null);
        this.walletAmountText = (BaseTextView) bindings[22];
        this.walletAmountText.setTag(null);
        this.walletValueText = (BaseTextView) bindings[23];
        this.walletValueText.setTag(null);
        this.upgradeButton = (BaseButton) bindings[24];
        this.upgradeButton.setTag(null);
        this.historyRow = (LinearLayout) bindings[25];
        this.historyRow.setTag(null);
        this.payoutsRow = (LinearLayout) bindings[26];
        this.payoutsRow.setTag(null);
        this.supportRow = (LinearLayout) bindings[27];
        this.supportRow.setTag(null);
        this.couponRow = (LinearLayout) bindings[28];
        this.couponRow.setTag(null);
        this.settingsRow = (LinearLayout) bindings[29];
        this.settingsRow.setTag(null);
        this.usernameText = (BaseTextView) bindings[3];
        this.usernameText.setTag(null);
        this.profileRow = (LinearLayout) bindings[30];
        this.profileRow.setTag(null);
        this.securityRow = (LinearLayout) bindings[31];
        this.securityRow.setTag(null);
        this.notificationsRow = (LinearLayout) bindings[32];
        this.notificationsRow.setTag(null);
        this.languageRow = (LinearLayout) bindings[33];
        this.languageRow.setTag(null);
        this.aboutRow = (LinearLayout) bindings[34];
        this.aboutRow.setTag(null);
        this.termsRow = (LinearLayout) bindings[35];
        this.termsRow.setTag(null);
        this.privacyRow = (LinearLayout) bindings[36];
        this.privacyRow.setTag(null);
        this.logoutRow = (LinearLayout) bindings[37];
        this.logoutRow.setTag(null);
        this.helpRow = (LinearLayout) bindings[38];
        this.helpRow.setTag(null);
        this.feedbackRow = (LinearLayout) bindings[39];
        this.feedbackRow.setTag(null);
        this.shopDivider = (View) bindings[4];
        this.shopDivider.setTag(null);
        this.inviteRow = (LinearLayout) bindings[40];
        this.inviteRow.setTag(null);
        this.rewardsRow = (LinearLayout) bindings[41];
        this.rewardsRow.setTag(null);
        this.shopSection = (LinearLayout) bindings[5];
        this.shopSection.setTag(null);
        this.shopLinkText = (BaseTextView) bindings[6];
        this.shopLinkText.setTag(null);
        this.extraDivider = (View) bindings[7];
        this.extraDivider.setTag(null);
        this.extraSection = (LinearLayout) bindings[8];
        this.extraSection.setTag(null);
        this.footerText = (BaseTextView) bindings[9];
        this.footerText.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from the root.
        setRootTag(root);
        // The number given to each ClickListener is the sourceId that onClick switches on. The
        // field name does not always match the handler called: for example, payoutClickListener
        // carries 14, which onClick maps to onCouponClick.
        this.payoutClickListener = new ClickListener(this, 14);
        this.historyClickListener = new ClickListener(this, 2);
        this.upgradeClickListener = new ClickListener(this, 10);
        this.couponClickListener = new ClickListener(this, 22);
        this.subscriptionClickListener = new ClickListener(this, 6);
        this.supportClickListener = new ClickListener(this, 18);
        this.inviteClickListener = new ClickListener(this, 26);
        this.balanceClickListener = new ClickListener(this, 3);
        this.settingsClickListener = new ClickListener(this, 15);
        this.logoutClickListener = new ClickListener(this, 23);
        this.profileClickListener = new ClickListener(this, 11);
        this.notificationsClickListener = new ClickListener(this, 19);
        this.securityClickListener = new ClickListener(this, 7);
        this.rewardsClickListener = new ClickListener(this, 27);
        this.walletClickListener = new ClickListener(this, 4);
        this.payoutsClickListener = new ClickListener(this, 12);
        this.helpClickListener = new ClickListener(this, 24);
        this.languageClickListener = new ClickListener(this, 8);
        this.aboutClickListener = new ClickListener(this, 20);
        this.profileRowClickListener = new ClickListener(this, 16);
        this.shopClickListener = new ClickListener(this, 5);
        this.feedbackClickListener = new ClickListener(this, 25);
        this.shopLinkClickListener = new ClickListener(this, 1);
        this.privacyClickListener = new ClickListener(this, 13);
        this.termsClickListener = new ClickListener(this, 21);
        this.inviteRowClickListener = new ClickListener(this, 9);
        this.extraClickListener = new ClickListener(this, 17);
        // This must come after every field is assigned, because the first rebind dereferences all
        // the views and listeners above. Setting 0x1000 makes every section of executeBindings run
        // on that first pass.
        invalidateAll();
    }

    // marks the bindings that depend on the changed property as dirty
    private boolean onWalletInfoChanged(SettingsModel value, int fieldId) {
        // Field id 0 sets 0x1, the same bit setProfile uses. Every mask in executeBindings
        // contains 0x1, so all profile-dependent reads and views are refreshed.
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
        } else if (fieldId == 187) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 40) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 176) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 109) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 95) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 177) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 102) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 103) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        // Any other field id sets no bit and reports that nothing in this binding depends on it.
        return false;
    }

    @Override
    public void setListener(ProfileHandler Listener) {
        // The handler is read from this field at click time, so a new listener takes effect on the
        // next click without waiting for a rebind.
        this.listener = Listener;
        synchronized (this) {
            // Bit 0x2 is excluded from every mask in executeBindings, so this rebind rewrites no
            // view. It still makes hasPendingBindings return true until the pass runs.
            dirtyFlags |= 0x2L;
        }
        // The 60 is the same id that setVariable accepts for the listener.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setProfile(SettingsModel Profile) {
        // The model must be registered in slot 0 before the field is assigned and the rebind
        // requested. Only then do later changes inside the model reach onFieldChange and set
        // single-field bits.
        updateRegistration(0, Profile);
        this.profile = Profile;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // The 196 is the same id that setVariable accepts for the profile.
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites any pending bits rather than ORing them in, because 0x1000 alone
            // already satisfies every mask.
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step. Changes that arrive while views are
        // being written then set fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean profileMainLayoutVisibility = false;
        boolean profileBusy = false;
        double currentWalletAmount = 0;
        int profileSubDays = 0;
        boolean profileNotifications = false;
        boolean profileAutoRenew = false;
        String stringCurrentWalletAmount = null;
        java.lang.String daysHasSubString = null;
        java.lang.String profileLocale = null;
        boolean profileHasSub = false;
        boolean profileDarkMode = false;
        boolean profileSubtitles = false;
        boolean profileIsShopKeeper = false;
        boolean profileRegionNotNull = false;
        boolean profileRegionNull = false;
        // The profile is read once, so every section in this pass works from the same object even
        // if setProfile runs meanwhile.
        SettingsModel profile = this.profile;
        java.lang.String stringProfileLocaleProfileCurrentWalletAmo = null;
        java.lang.String profileDaysHasSubStringTable = null;
        java.lang.String profileUsername = null;
        boolean profileParentalControl = false;
        boolean profileAdult = false;

        // Mask 0x1ffd is every bit except 0x2, so a pass caused only by setListener skips all
        // getter calls. If the profile is null, every local keeps its default of false, 0 or null.
        if ((dirtyFlags & 0x1ffdL) != 0) {


            // Each getter block tests its own bit together with 0x1 and 0x1000, so a single-field
            // change rereads one value and leaves the rest at their defaults. This is safe because
            // the view sections below use the same masks.
            if ((dirtyFlags & 0x1201L) != 0) {
                if (profile != null) {
                    // read profile.parentalControl
                    profileParentalControl = profile.getParentalControl();
                }
            }
            if ((dirtyFlags & 0x1801L) != 0) {
                if (profile != null) {
                    // read profile.busy
                    profileBusy = profile.getBusy();
                }
            }
            if ((dirtyFlags & 0x1005L) != 0) {
                if (profile != null) {
                    // read profile.mainLayoutVisibility
                    profileMainLayoutVisibility = profile.getMainLayoutVisibility();
                }
            }
            if ((dirtyFlags & 0x1041L) != 0) {
                if (profile != null) {
                    // read profile.subtitles
                    profileSubtitles = profile.getSubtitles();
                }
            }
            if ((dirtyFlags & 0x1019L) != 0) {
                // The region is rereached through the profile on each pass and never cached, so a
                // region replaced inside the model is picked up whenever bit 0x8 or 0x10 is set.
                UserProfile2 profileRegion = null;

                if (profile != null) {
                    // read profile.locale
                    profileLocale = profile.getLocale();
                    // read profile.region
                    profileRegion = profile.getRegion();
                }


                // This inner test is narrower than the enclosing 0x1019. When only 0x10 is
                // pending, the locale and wallet amount are read for the footer, but the region
                // flags, subDays and username stay at their defaults and are not used.
                if ((dirtyFlags & 0x1009L) != 0) {
                    profileRegionNotNull = profileRegion != null;
                    // Both flags are kept because some views show exactly when the region is
                    // missing. With a null profile or null region, profileRegionNull is true and
                    // drives balanceText and supportRow, while every profileRegionNotNull view
                    // gets false.
                    profileRegionNull = profileRegion == null;
                    if (profileRegion != null) {
                        // read profile.region.subDays
                        profileSubDays = profileRegion.getSubDays();
                        // read profile.region.username
                        profileUsername = profileRegion.getUsername();
                        // read profile.region.hasSub
                        profileHasSub = profileRegion.getHasSub();
                        // read profile.region.isShopKeeper
                        profileIsShopKeeper = profileRegion.isShopKeeper();
                    }
                }
                // read String.valueOf(profile.region.subDays)
                java.lang.String stringProfileRegionSubDaysProfileHasSub13Prof = java.lang.String.valueOf(profileSubDays);


                if ((dirtyFlags & 0x1009L) != 0) {

                    if (profileHasSub) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }

                    // read profile.region.hasSub ? @string/has_sub : @string/no_sub
                    daysHasSubString = this.walletLabelText.getResources()
                            .getString(profileHasSub ? R.string.has_sub : R.string.no_sub);

                    // read stringProfileRegionSubDaysProfileHasSub13Prof + " "
                    java.lang.String stringProfileRegionSubDaysProfileHasSub13Prof1 = stringProfileRegionSubDaysProfileHasSub13Prof + " ";

                    // read stringProfileRegionSubDaysProfileHasSub13Prof + " " + @string/days
                    profileDaysHasSubStringTable = stringProfileRegionSubDaysProfileHasSub13Prof1
                            + this.daysLabelText.getResources().getString(R.string.days);

                }
                // With no region the amount stays 0, so Double.toString yields "0.0" for
                // walletValueText and the footer.
                if (profileRegion != null) {
                    // read profile.region.currentWalletAmount
                    currentWalletAmount = profileRegion.getCurrentWalletAmount();
                }

                // read Double.toString(profile.region.currentWalletAmount)
                stringCurrentWalletAmount = java.lang.Double.toString(currentWalletAmount);

                // read profile.locale + Double.toString(profile.region.currentWalletAmount)
                stringProfileLocaleProfileCurrentWalletAmo = profileLocale
                        + stringCurrentWalletAmount;


            }
            if ((dirtyFlags & 0x1021L) != 0) {
                if (profile != null) {
                    // read profile.notifications
                    profileNotifications = profile.getNotifications();
                }
            }
            if ((dirtyFlags & 0x1101L) != 0) {
                if (profile != null) {
                    // read profile.autoRenew
                    profileAutoRenew = profile.getAutoRenew();
                }
            }
            if ((dirtyFlags & 0x1401L) != 0) {
                if (profile != null) {
                    // read profile.adult
                    profileAdult = profile.getAdult();
                }
            }
            if ((dirtyFlags & 0x1081L) != 0) {
                if (profile != null) {
                    // read profile.darkMode
                    profileDarkMode = profile.getDarkMode();
                }
            }
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // The container's visibility follows busy alone, so it is refreshed on a busy change
            // (0x800), a whole-profile change or a full rebind.
            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.container, profileBusy);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            // The scroll view's visibility follows mainLayoutVisibility, matched through bit 0x4.
            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.scrollView, profileMainLayoutVisibility);
        }
        // Only invalidateAll sets 0x1000, so click listeners are attached on the first pass and
        // again only after a later invalidateAll. Profile changes never reattach them.
        if ((dirtyFlags & 0x1000L) != 0) {

            // Each view here is wired to a listener whose source id picks the handler in onClick.
            // For example, titleText carries id 2 and ends in onUpgradeClick, and historyRow
            // carries id 11 and ends in onHistoryClick.
            this.titleText.setOnClickListener(this.historyClickListener);
            this.balanceText.setOnClickListener(this.balanceClickListener);
            this.subscriptionText.setOnClickListener(this.walletClickListener);
            this.subscriptionDaysText.setOnClickListener(this.shopClickListener);
            this.subscriptionStatusText.setOnClickListener(this.subscriptionClickListener);
            this.shopNameText.setOnClickListener(this.securityClickListener);
            this.shopStatusText.setOnClickListener(this.languageClickListener);
            this.shopActionText.setOnClickListener(this.inviteRowClickListener);
            this.upgradeButton.setOnClickListener(this.upgradeClickListener);
            this.historyRow.setOnClickListener(this.profileClickListener);
            this.payoutsRow.setOnClickListener(this.payoutsClickListener);
            this.supportRow.setOnClickListener(this.privacyClickListener);
            this.couponRow.setOnClickListener(this.payoutClickListener);
            this.settingsRow.setOnClickListener(this.settingsClickListener);
            this.profileRow.setOnClickListener(this.profileRowClickListener);
            this.securityRow.setOnClickListener(this.extraClickListener);
            this.notificationsRow.setOnClickListener(this.supportClickListener);
            this.languageRow.setOnClickListener(this.notificationsClickListener);
            this.aboutRow.setOnClickListener(this.aboutClickListener);
            this.termsRow.setOnClickListener(this.termsClickListener);
            this.privacyRow.setOnClickListener(this.couponClickListener);
            this.logoutRow.setOnClickListener(this.logoutClickListener);
            this.helpRow.setOnClickListener(this.helpClickListener);
            this.feedbackRow.setOnClickListener(this.feedbackClickListener);
            this.inviteRow.setOnClickListener(this.inviteClickListener);
            this.rewardsRow.setOnClickListener(this.rewardsClickListener);
            this.shopLinkText.setOnClickListener(this.shopLinkClickListener);
        }
        // This block runs on a whole-profile change, a region change (0x8) or a full rebind. All
        // region-derived texts and visibilities are rewritten together from the locals computed
        // above.
        if ((dirtyFlags & 0x1009L) != 0) {

            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.headerDivider, profileRegionNotNull);
            // balanceText is the one view here, besides supportRow, that is shown only when the
            // region is null. The rows that follow mostly use the opposite flag.
            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.balanceText, profileRegionNull);
            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.subscriptionText, profileRegionNotNull);
            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.subscriptionDaysText, profileRegionNotNull);
            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.subscriptionStatusText, profileRegionNotNull);
            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.shopActionText, profileRegionNotNull);
            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.subscriptionSection, profileRegionNotNull);
            TextViewBindingAdapter.setText(this.walletLabelText, daysHasSubString);
            TextViewBindingAdapter.setText(this.daysLabelText, profileDaysHasSubStringTable);
            // walletAmountText and walletValueText both take currentWalletAmount: the first
            // through setFormattedNumber, the second as plain Double text.
            com.lannonex.app.binding2.BindingAdapters.setFormattedNumber(this.walletAmountText, null, currentWalletAmount);
            TextViewBindingAdapter.setText(this.walletValueText, stringCurrentWalletAmount);
            // supportRow uses profileRegionNull, while couponRow uses profileRegionNotNull.
            // Exactly one of the two gets true on each pass through this block.
            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.supportRow, profileRegionNull);

            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.couponRow, profileRegionNotNull);

            // With no region, profileUsername is null and that null is passed through to the text
            // adapter.
            TextViewBindingAdapter.setText(this.usernameText, profileUsername);
            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.profileRow, profileRegionNotNull);
            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.securityRow, profileRegionNotNull);

            // aboutRow, termsRow and privacyRow follow isShopKeeper. They all get false whenever
            // the region is null, because the flag is then never read.
            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.aboutRow, profileIsShopKeeper);

            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.termsRow, profileIsShopKeeper);

            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.privacyRow, profileIsShopKeeper);

            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.shopDivider, profileRegionNotNull);
            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.rewardsRow, profileRegionNotNull);
            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.shopSection, profileRegionNotNull);
            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.extraDivider, profileRegionNotNull);
            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.extraSection, profileRegionNotNull);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            // walletSection follows the notifications flag from the profile itself, not from its
            // region.
            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.walletSection, profileNotifications);

        }
        if ((dirtyFlags & 0x1041L) != 0) {

            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.historyRow, profileSubtitles);

        }
        if ((dirtyFlags & 0x1081L) != 0) {

            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.payoutsRow, profileDarkMode);

        }
        if ((dirtyFlags & 0x1101L) != 0) {

            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.settingsRow, profileAutoRenew);

        }
        if ((dirtyFlags & 0x1201L) != 0) {

            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.notificationsRow, profileParentalControl);

        }
        if ((dirtyFlags & 0x1401L) != 0) {

            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.languageRow, profileAdult);

        }

        // The footer uses the wider 0x1019 mask, so it is the only view refreshed when just the
        // locale bit 0x10 is set.
        if ((dirtyFlags & 0x1019L) != 0) {

            TextViewBindingAdapter.setText(this.footerText, stringProfileLocaleProfileCurrentWalletAmo);

        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Source ids 1 to 27 each come from one view set up in executeBindings, and any other id
        // does nothing. Several handler methods are reached from two ids: onUpgradeClick from 2
        // and 10, onSecurityClick from 1 and 17, and onSupportClick from 3 and 13.
        switch (sourceId) {
            // Reached from historyRow through profileClickListener.
            case 11: {
                // The listener is copied to a local before the null check, so the checked value is
                // the one called even if setListener runs concurrently. Every case below follows
                // the same pattern.
                ProfileHandler listener = this.listener;

                final boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {


                    listener.onHistoryClick();
                }
                break;
            }
            // Reached from payoutsRow.
            case 12: {
                ProfileHandler listener = this.listener;

                final boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {


                    listener.onPayoutsClick();
                }
                break;
            }
            // Reached from supportRow through privacyClickListener, and it calls the same method
            // as case 3.
            case 13: {
                ProfileHandler listener = this.listener;

                final boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {


                    listener.onSupportClick();
                }
                break;
            }
            // Reached from couponRow through payoutClickListener.
            case 14: {
                ProfileHandler listener = this.listener;

                final boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {


                    listener.onCouponClick();
                }
                break;
            }
            // Reached from settingsRow, and it calls the same method as case 4.
            case 15: {
                ProfileHandler listener = this.listener;

                final boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {


                    listener.onSettingsClick();
                }
                break;
            }
            // Reached from profileRow through profileRowClickListener, and it calls the same
            // method as case 5.
            case 16: {
                ProfileHandler listener = this.listener;

                final boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {


                    listener.onProfileClick();
                }
                break;
            }
            // Reached from securityRow through extraClickListener, and it calls the same method as
            // case 1.
            case 17: {
                ProfileHandler listener = this.listener;

                final boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {


                    listener.onSecurityClick();
                }
                break;
            }
            // Reached from notificationsRow through supportClickListener.
            case 18: {
                ProfileHandler listener = this.listener;

                final boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {


                    listener.onNotificationsClick();
                }
                break;
            }
            // Reached from languageRow through notificationsClickListener.
            case 19: {
                ProfileHandler listener = this.listener;

                final boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {


                    listener.onLanguageClick();
                }
                break;
            }
            // Reached from aboutRow, which is visible only for a shopkeeper region.
            case 20: {
                ProfileHandler listener = this.listener;

                final boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {


                    listener.onAboutClick();
                }
                break;
            }
            // Reached from termsRow, which is visible only for a shopkeeper region.
            case 21: {
                ProfileHandler listener = this.listener;

                final boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {


                    listener.onTermsClick();
                }
                break;
            }
            // Reached from privacyRow through couponClickListener, and visible only for a
            // shopkeeper region.
            case 22: {
                ProfileHandler listener = this.listener;

                final boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {


                    listener.onPrivacyClick();
                }
                break;
            }
            // Reached from logoutRow, and it calls the same method as case 6.
            case 23: {
                ProfileHandler listener = this.listener;

                final boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {

                    listener.onLogoutClick();
                }
                break;
            }
            case 24: {
                ProfileHandler listener = this.listener;

                final boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {


                    listener.onHelpClick();
                }
                break;
            }
            case 25: {
                ProfileHandler listener = this.listener;

                final boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {

                    listener.onFeedbackClick();
                }
                break;
            }
            case 26: {
                ProfileHandler listener = this.listener;

                final boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {


                    listener.onInviteClick();
                }
                break;
            }
            case 27: {
                ProfileHandler listener = this.listener;

                final boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {


                    listener.onRewardsClick();
                }
                break;
            }
            // Reached from shopLinkText through shopLinkClickListener.
            case 1: {
                ProfileHandler listener = this.listener;

                final boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {


                    listener.onSecurityClick();
                }
                break;
            }
            // Reached from titleText through historyClickListener, and it calls the same method as
            // case 10 from upgradeButton.
            case 2: {
                ProfileHandler listener = this.listener;

                final boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {


                    listener.onUpgradeClick();
                }
                break;
            }
            // Reached from balanceText, which is shown only when the region is null.
            case 3: {
                ProfileHandler listener = this.listener;

                final boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {


                    listener.onSupportClick();
                }
                break;
            }
            // Reached from subscriptionText through walletClickListener.
            case 4: {
                ProfileHandler listener = this.listener;

                final boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {


                    listener.onSettingsClick();
                }
                break;
            }
            // Reached from subscriptionDaysText through shopClickListener.
            case 5: {
                ProfileHandler listener = this.listener;

                final boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {


                    listener.onProfileClick();
                }
                break;
            }
            // Reached from subscriptionStatusText through subscriptionClickListener, and it calls
            // the same method as case 23.
            case 6: {
                ProfileHandler listener = this.listener;

                final boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {


                    listener.onLogoutClick();
                }
                break;
            }
            // Reached from shopNameText through securityClickListener, and it calls the same
            // method as case 25.
            case 7: {
                ProfileHandler listener = this.listener;

                final boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {


                    listener.onFeedbackClick();
                }
                break;
            }
            // Reached from shopStatusText through languageClickListener, and it calls the same
            // method as case 26.
            case 8: {
                ProfileHandler listener = this.listener;

                final boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {


                    listener.onInviteClick();
                }
                break;
            }
            // Reached from shopActionText through inviteRowClickListener, and it calls the same
            // method as case 27.
            case 9: {
                ProfileHandler listener = this.listener;

                final boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {


                    listener.onRewardsClick();
                }
                break;
            }
            case 10: {
                ProfileHandler listener = this.listener;

                final boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {

                    listener.onUpgradeClick();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including 0x2 from setListener, so this stays true until
            // executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, by setProfile, so every other slot reports no change and
        // sets no bit.
        switch (localFieldId) {
            case 0:
                return onWalletInfoChanged((SettingsModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The 60 and 196 match the ids that the setters notify. A variable of the wrong type fails
        // the cast with a ClassCastException before any state changes.
        if (60 == variableId) {
            setListener((ProfileHandler) variable);
        } else if (196 == variableId) {
            setProfile((SettingsModel) variable);
        } else {
            // Unknown ids leave the listener, the profile and the flags untouched and report false
            // to the caller.
            variableSet = false;
        }
        return variableSet;
    }
}
