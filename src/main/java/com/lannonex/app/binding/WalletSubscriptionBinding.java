/*
 * Drives a profile and wallet screen from a SettingsModel and forwards taps on its rows to a
 * ProfileHandler. setProfile registers the model as observed field 0 and sets bit 1; each observed
 * property change sets one of bits 4 to 512, and invalidateAll sets 1024. executeBindings takes
 * and clears those bits under the lock, recomputes only the values whose mask is hit, then applies
 * each value to its views under the same mask. Click listeners are attached only on a full rebind
 * and call onClick with a fixed source id, which reads the current listener when the tap happens.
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
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.ProfileHandler;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.SettingsModel;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseTextView;

import app.model2.UserProfile2;

public class WalletSubscriptionBinding extends FragmentProfileBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor replaces it with 1024 through invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout layoutTop;
    private final NestedScrollView scrollView2;
    private final LinearLayout layoutAddFunds;
    private final LinearLayout layoutSubscribe;
    private final LinearLayout layoutRedeem;
    private final LinearLayout layoutUpgrade;
    private final LinearLayout layoutGift;
    private final LinearLayout layoutHistory;
    private final LinearLayout layoutSupport;
    private final LinearLayout layoutTerms;
    private final LinearLayout layoutPayments;
    private final LinearLayout layoutInvite;
    private final LinearLayout layoutPrivacy;
    private final LinearLayout layoutProfile;
    private final LinearLayout layoutLogout;
    private final LinearLayout layoutSettings;
    private final LinearLayout layoutHelp;
    private final LinearLayout layoutFaq;
    private final LinearLayout layoutReferral;
    private final LinearLayout layoutAbout;
    private final LinearLayout layoutLanguage;
    private final BaseTextView balanceLabel;
    private final BaseTextView daysLabel;
    private final LinearLayout layoutSubDays;
    private final BaseTextView walletAmountText;
    private final BaseTextView currencyText;
    private final BaseTextView walletAmountLabel;
    private final BaseButton actionButton;
    /**
     * The constructor builds each listener with this binding and a source id from 1 to 19 that
     * onClick switches on; executeBindings decides which view gets which listener.
     */
    private final View.OnClickListener onFundsClick;
    private final View.OnClickListener onDetailsClick;
    private final View.OnClickListener onVerifyClick;
    private final View.OnClickListener onHistoryClick;
    private final View.OnClickListener onRedeemClick;
    private final View.OnClickListener onRewardsClick;
    private final View.OnClickListener onSupportClick;
    private final View.OnClickListener onLanguageClick;
    private final View.OnClickListener onAboutClick;
    private final View.OnClickListener onFeedbackClick;
    private final View.OnClickListener onBackClick;
    private final View.OnClickListener onShareClick;
    private final View.OnClickListener onRateClick;
    private final View.OnClickListener onHelpClick;
    private final View.OnClickListener onLogoutClick;
    private final View.OnClickListener onProfileClick;
    private final View.OnClickListener onSettingsClick;
    private final View.OnClickListener onTermsClick;
    private final View.OnClickListener onInviteClick;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the progress view is found by id, into slot 29; the constructor reads slots 0 to 28
        // as the tagged views.
        sViewsWithIds.put(R.id.progress_wheel, 29);
    }

    public WalletSubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, includedLayouts, sViewsWithIds));
    }

    // propId values are the generated BR ids of the profile's bindable properties
    private boolean handleFieldChange(SettingsModel profile, int propId) {
        // Each recognised propId sets one bit that a single mask in executeBindings tests: 90 sets
        // 4 for main layout visibility, 176 sets 8 for notifications, 187 sets 16 for the region,
        // 109 sets 32 for subtitles, 95 sets 64 for dark mode, 102 sets 128 for parental control,
        // 103 sets 256 for adult and 21 sets 512 for busy. propId 0 sets bit 1, which every mask
        // except 0x400 includes, so all profile values are recomputed. Any other propId returns
        // false and leaves the flags unchanged.
        if (propId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else if (propId == 90) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else if (propId == 176) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else if (propId == 187) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }

            return true;
        } else if (propId == 109) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }

            return true;
        } else if (propId == 95) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }

            return true;
        } else if (propId == 102) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }

            return true;
        } else if (propId == 103) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }

            return true;
        } else if (propId == 21) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets bit 2, which no mask in executeBindings tests, so no view is rebound. onClick reads the
     * listener field at tap time, so the new handler is used from the next tap on. 60 is the id
     * that setVariable routes here.
     */
    @Override
    public void setListener(ProfileHandler listener) {
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Registers the new model as local field 0 before storing it, so its property changes reach
     * onFieldChange. Bit 1 then makes every profile-derived value be recomputed on the next
     * rebind. 196 is the id that setVariable routes here.
     */
    @Override
    public void setProfile(SettingsModel profile) {
        this.updateRegistration(0, profile);
        this.profile = profile;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(196);
        super.requestRebind();
    }

    /**
     * Bit 1024 is in every mask, so a full rebind recomputes all values and also attaches the
     * click listeners, which only the 0x400 mask covers.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1024L;
        }

        this.requestRebind();
    }

    /**
     * Dispatches a tap by the source id its ClickListener was built with. The listener is read
     * into a local once per tap, so a null listener turns the tap into a no-op. Ids outside 1 to
     * 19 match no case and do nothing.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        boolean hasListener = false;
        ProfileHandler handler;
        switch (sourceId) {
            // Id 1 comes from onBackClick, which executeBindings attaches to the action button.
            case 1:
                handler = this.listener;
                if (handler != null) {
                    hasListener = true;
                }

                if (hasListener) {
                    handler.onBackClick();
                }
                break;
            case 2:
                handler = this.listener;
                if (handler != null) {
                    hasListener = true;
                }

                if (hasListener) {
                    handler.onProfileClick();
                }
                break;
            case 3:
                handler = this.listener;
                if (handler != null) {
                    hasListener = true;
                }

                if (hasListener) {
                    handler.onFundsClick();
                }
                break;
            case 4:
                handler = this.listener;
                if (handler != null) {
                    hasListener = true;
                }

                if (hasListener) {
                    handler.onLogoutClick();
                }
                break;
            case 5:
                handler = this.listener;
                if (handler != null) {
                    hasListener = true;
                }

                if (hasListener) {
                    handler.onTermsClick();
                }
                break;
            case 6:
                handler = this.listener;
                if (handler != null) {
                    hasListener = true;
                }

                if (hasListener) {
                    handler.onHistoryClick();
                }
                break;
            case 7:
                handler = this.listener;
                if (handler != null) {
                    hasListener = true;
                }

                if (hasListener) {
                    handler.onTermsClick();
                }
                break;
            case 8:
                handler = this.listener;
                if (handler != null) {
                    hasListener = true;
                }

                if (hasListener) {
                    handler.onRateClick();
                }
                break;
            case 9:
                handler = this.listener;
                if (handler != null) {
                    hasListener = true;
                }

                if (hasListener) {
                    handler.onShareClick();
                }
                break;
            case 10:
                handler = this.listener;
                if (handler != null) {
                    hasListener = true;
                }

                if (hasListener) {
                    handler.onSettingsClick();
                }
                break;
            case 11:
                handler = this.listener;
                if (handler != null) {
                    hasListener = true;
                }

                if (hasListener) {
                    handler.onDetailsClick();
                }
                break;
            case 12:
                handler = this.listener;
                if (handler != null) {
                    hasListener = true;
                }

                if (hasListener) {
                    handler.onRewardsClick();
                }
                break;
            case 13:
                handler = this.listener;
                if (handler != null) {
                    hasListener = true;
                }

                if (hasListener) {
                    handler.onFeedbackClick();
                }
                break;
            case 14:
                handler = this.listener;
                if (handler != null) {
                    hasListener = true;
                }

                if (hasListener) {
                    handler.onRedeemClick();
                }
                break;
            case 15:
                handler = this.listener;
                if (handler != null) {
                    hasListener = true;
                }

                if (hasListener) {
                    handler.onAboutClick();
                }
                break;
            case 16:
                handler = this.listener;
                if (handler != null) {
                    hasListener = true;
                }

                if (hasListener) {
                    handler.onHelpClick();
                }
                break;
            case 17:
                handler = this.listener;
                if (handler != null) {
                    hasListener = true;
                }

                if (hasListener) {
                    handler.onInviteClick();
                }
                break;
            case 18:
                handler = this.listener;
                if (handler != null) {
                    hasListener = true;
                }

                if (hasListener) {
                    handler.onVerifyClick();
                }
                break;
            case 19:
                handler = this.listener;
                if (handler != null) {
                    hasListener = true;
                }

                if (hasListener) {
                    handler.onLanguageClick();
                }
        }

    }

    /**
     * Snapshots and clears the flags under the lock, so a change made while binding sets fresh
     * bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SettingsModel profile = this.profile;
        boolean containerVisible;
        double currentWalletAmount;
        boolean paymentsVisible;
        String subDaysText;
        String subStatusText;
        boolean inviteVisible;
        boolean addFundsVisible;
        boolean privacyVisible;
        boolean shopKeeper;
        boolean noUserProfile;
        String walletAmountString;
        boolean hasUserProfile;
        String currencySign;
        boolean subscribeVisible;
        boolean contentVisible;
        // 0x7fd is every bit from 1 to 1024 except 2, the listener bit, so a listener change alone
        // skips all value work. Each value below is read only when its own bit, bit 1 or bit 1024
        // is set; for example 0x481 is 1024 | 128 | 1, so parental control is reread on a full
        // rebind, on a new profile or on propId 102.
        if ((dirty & 0x7fdL) != 0L) {
            if ((dirty & 0x481L) != 0L && profile != null) {
                paymentsVisible = profile.getParentalControl();
            } else {
                paymentsVisible = false;
            }

            // Busy state drives the container through 0x601, which is 1024 | 512 | 1.
            containerVisible = (dirty & 0x601L) != 0L && profile != null ? profile.getBusy() : false;
            if ((dirty & 0x405L) != 0L && profile != null) {
                contentVisible = profile.getMainLayoutVisibility();
            } else {
                contentVisible = false;
            }

            if ((dirty & 0x421L) != 0L && profile != null) {
                addFundsVisible = profile.getSubtitles();
            } else {
                addFundsVisible = false;
            }

            if ((dirty & 0x409L) != 0L && profile != null) {
                privacyVisible = profile.getNotifications();
            } else {
                privacyVisible = false;
            }

            // The region's user profile feeds every wallet and subscription view, and all of them
            // are rebound together under 0x411, which is 1024 | 16 | 1.
            long userProfileDirty = dirty & 0x411L;
            if (userProfileDirty != 0L) {
                UserProfile2 userProfile;
                if (profile != null) {
                    userProfile = profile.getRegion();
                } else {
                    userProfile = null;
                }

                // With no profile or no region, noUserProfile is true, so layoutRedeem gets true
                // and every view tied to hasUserProfile gets false.
                hasUserProfile = userProfile != null;
                noUserProfile = userProfile == null;
                int subDays;
                boolean hasSub;
                if (userProfile != null) {
                    currentWalletAmount = userProfile.getCurrentWalletAmount();
                    subDays = userProfile.getSubDays();
                    currencySign = userProfile.getCurrencySign();
                    hasSub = userProfile.getHasSub();
                    shopKeeper = userProfile.isShopKeeper();
                } else {
                    // For a missing region, the amount text becomes "0.0" and the days text
                    // becomes "0 " followed by the days string.
                    currentWalletAmount = 0.0D;
                    shopKeeper = false;
                    subDays = 0;
                    currencySign = null;
                    hasSub = false;
                }

                if (userProfileDirty != 0L) {
                    dirty |= hasSub ? 4096L : 2048L;
                }

                // For an amount of 12.5, Double.toString gives "12.5"; a subDays value of 30 gives
                // "30 " followed by the days string resource.
                walletAmountString = Double.toString(currentWalletAmount);
                String subDaysValue = String.valueOf(subDays);
                // Each string is looked up through the resources of the view it ends up in, and
                // hasSub picks one of the two status strings.
                subStatusText = this.balanceLabel.getResources().getString(hasSub ? R.string.has_sub : R.string.no_sub);
                String subDaysPrefix = subDaysValue + " ";
                subDaysText = subDaysPrefix + this.daysLabel.getResources().getString(R.string.days);
            } else {
                // These values are not written, because the 0x411 block below is skipped when the
                // region bits are clear.
                currentWalletAmount = 0.0D;
                subDaysText = null;
                subStatusText = null;
                shopKeeper = false;
                noUserProfile = false;
                walletAmountString = null;
                hasUserProfile = false;
                currencySign = null;
            }

            if ((dirty & 0x501L) != 0L && profile != null) {
                inviteVisible = profile.getAdult();
            } else {
                inviteVisible = false;
            }

            if ((dirty & 0x441L) != 0L && profile != null) {
                subscribeVisible = profile.getDarkMode();
            } else {
                subscribeVisible = false;
            }
        } else {
            // When no value bit is set, every later mask test fails as well, so these defaults
            // never reach a view.
            contentVisible = false;
            currentWalletAmount = 0.0D;
            addFundsVisible = false;
            containerVisible = false;
            hasUserProfile = false;
            shopKeeper = false;
            subscribeVisible = false;
            noUserProfile = false;
            paymentsVisible = false;
            inviteVisible = false;
            privacyVisible = false;
            subDaysText = null;
            subStatusText = null;
            walletAmountString = null;
            currencySign = null;
        }

        // Each apply step repeats the mask of the value it uses, so a view is touched only when
        // its input may have changed.
        if ((dirty & 0x601L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.container, containerVisible);
        }

        if ((dirty & 0x405L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.scrollView2, contentVisible);
        }

        // Only a full rebind attaches the click listeners; no other path here clears them, and
        // each one forwards its source id to onClick.
        if ((dirty & 0x400L) != 0L) {
            this.layoutAddFunds.setOnClickListener(this.onProfileClick);
            this.layoutSubscribe.setOnClickListener(this.onFundsClick);
            this.layoutRedeem.setOnClickListener(this.onLogoutClick);
            this.layoutUpgrade.setOnClickListener(this.onTermsClick);
            this.layoutGift.setOnClickListener(this.onHistoryClick);
            this.layoutHistory.setOnClickListener(this.onSupportClick);
            this.layoutSupport.setOnClickListener(this.onRateClick);
            this.layoutTerms.setOnClickListener(this.onShareClick);
            this.layoutPayments.setOnClickListener(this.onSettingsClick);
            this.layoutInvite.setOnClickListener(this.onDetailsClick);
            this.layoutProfile.setOnClickListener(this.onRewardsClick);
            this.layoutLogout.setOnClickListener(this.onFeedbackClick);
            this.layoutSettings.setOnClickListener(this.onRedeemClick);
            this.layoutHelp.setOnClickListener(this.onAboutClick);
            this.layoutFaq.setOnClickListener(this.onHelpClick);
            this.layoutReferral.setOnClickListener(this.onInviteClick);
            this.layoutAbout.setOnClickListener(this.onVerifyClick);
            this.layoutLanguage.setOnClickListener(this.onLanguageClick);
            this.actionButton.setOnClickListener(this.onBackClick);
        }

        if ((dirty & 0x421L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.layoutAddFunds, addFundsVisible);
        }

        if ((dirty & 0x441L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.layoutSubscribe, subscribeVisible);
        }

        // layoutRedeem follows noUserProfile, shopKeeper controls three rows, and the other rows
        // follow hasUserProfile; the text views get the status, days, currency and amount strings
        // computed above.
        if ((dirty & 0x411L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.layoutRedeem, noUserProfile);
            BindingAdapters.setVisibleOrGone(this.layoutUpgrade, hasUserProfile);
            BindingAdapters.setVisibleOrGone(this.layoutSupport, hasUserProfile);
            BindingAdapters.setVisibleOrGone(this.layoutTerms, hasUserProfile);
            BindingAdapters.setVisibleOrGone(this.layoutProfile, shopKeeper);
            BindingAdapters.setVisibleOrGone(this.layoutLogout, shopKeeper);
            BindingAdapters.setVisibleOrGone(this.layoutSettings, shopKeeper);
            BindingAdapters.setVisibleOrGone(this.layoutHelp, hasUserProfile);
            BindingAdapters.setVisibleOrGone(this.layoutLanguage, hasUserProfile);
            TextViewBindingAdapter.setText(this.balanceLabel, subStatusText);
            TextViewBindingAdapter.setText(this.daysLabel, subDaysText);
            BindingAdapters.setVisibleOrGone(this.layoutSubDays, hasUserProfile);
            // The raw amount goes to setFormattedNumber, while walletAmountLabel gets the plain
            // Double.toString text.
            BindingAdapters.setFormattedNumber(this.walletAmountText, null, currentWalletAmount);
            TextViewBindingAdapter.setText(this.currencyText, currencySign);
            TextViewBindingAdapter.setText(this.walletAmountLabel, walletAmountString);
        }

        // 0x481, 0x501 and 0x409 add bits 128, 256 and 8 to 1024 | 1, for parental control, adult
        // and notifications.
        if ((dirty & 0x481L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.layoutPayments, paymentsVisible);
        }

        if ((dirty & 0x501L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.layoutInvite, inviteVisible);
        }

        if ((dirty & 0x409L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.layoutPrivacy, privacyVisible);
        }

    }

    /**
     * True from any flag change, including a listener-only one, until executeBindings clears the
     * word.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Only local field 0, the profile, is observed; any other field id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return localFieldId != 0 ? false : this.handleFieldChange((SettingsModel) object, fieldId);
    }

    /**
     * Reads slots 0 to 27 into their view fields and clears each view's tag. The superclass gets
     * slot 28, a null view and the progress view in slot 29, with 1 observed local field.
     * Listeners are built after the views, and invalidateAll runs last, once every field is
     * assigned.
     */
    private WalletSubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[28], null, (ProgressBar) bindings[29]);
        this.container.setTag((Object) null);
        this.layoutTop = (LinearLayout) bindings[0];
        this.layoutTop.setTag((Object) null);
        this.scrollView2 = (NestedScrollView) bindings[1];
        this.scrollView2.setTag((Object) null);
        this.layoutAddFunds = (LinearLayout) bindings[10];
        this.layoutAddFunds.setTag((Object) null);
        this.layoutSubscribe = (LinearLayout) bindings[11];
        this.layoutSubscribe.setTag((Object) null);
        this.layoutRedeem = (LinearLayout) bindings[12];
        this.layoutRedeem.setTag((Object) null);
        this.layoutUpgrade = (LinearLayout) bindings[13];
        this.layoutUpgrade.setTag((Object) null);
        this.layoutGift = (LinearLayout) bindings[14];
        this.layoutGift.setTag((Object) null);
        this.layoutHistory = (LinearLayout) bindings[15];
        this.layoutHistory.setTag((Object) null);
        this.layoutSupport = (LinearLayout) bindings[16];
        this.layoutSupport.setTag((Object) null);
        this.layoutTerms = (LinearLayout) bindings[17];
        this.layoutTerms.setTag((Object) null);
        this.layoutPayments = (LinearLayout) bindings[18];
        this.layoutPayments.setTag((Object) null);
        this.layoutInvite = (LinearLayout) bindings[19];
        this.layoutInvite.setTag((Object) null);
        this.layoutPrivacy = (LinearLayout) bindings[2];
        this.layoutPrivacy.setTag((Object) null);
        this.layoutProfile = (LinearLayout) bindings[20];
        this.layoutProfile.setTag((Object) null);
        this.layoutLogout = (LinearLayout) bindings[21];
        this.layoutLogout.setTag((Object) null);
        this.layoutSettings = (LinearLayout) bindings[22];
        this.layoutSettings.setTag((Object) null);
        this.layoutHelp = (LinearLayout) bindings[23];
        this.layoutHelp.setTag((Object) null);
        this.layoutFaq = (LinearLayout) bindings[24];
        this.layoutFaq.setTag((Object) null);
        this.layoutReferral = (LinearLayout) bindings[25];
        this.layoutReferral.setTag((Object) null);
        this.layoutAbout = (LinearLayout) bindings[26];
        this.layoutAbout.setTag((Object) null);
        this.layoutLanguage = (LinearLayout) bindings[27];
        this.layoutLanguage.setTag((Object) null);
        this.balanceLabel = (BaseTextView) bindings[3];
        this.balanceLabel.setTag((Object) null);
        this.daysLabel = (BaseTextView) bindings[4];
        this.daysLabel.setTag((Object) null);
        this.layoutSubDays = (LinearLayout) bindings[5];
        this.layoutSubDays.setTag((Object) null);
        this.walletAmountText = (BaseTextView) bindings[6];
        this.walletAmountText.setTag((Object) null);
        this.currencyText = (BaseTextView) bindings[7];
        this.currencyText.setTag((Object) null);
        this.walletAmountLabel = (BaseTextView) bindings[8];
        this.walletAmountLabel.setTag((Object) null);
        this.actionButton = (BaseButton) bindings[9];
        this.actionButton.setTag((Object) null);
        this.setRootTag(root);
        // These source ids must match the cases in onClick; changing one means changing both.
        this.onFundsClick = new ClickListener(this, 3);
        this.onDetailsClick = new ClickListener(this, 11);
        this.onVerifyClick = new ClickListener(this, 18);
        this.onHistoryClick = new ClickListener(this, 6);
        this.onRedeemClick = new ClickListener(this, 14);
        this.onRewardsClick = new ClickListener(this, 12);
        this.onSupportClick = new ClickListener(this, 7);
        this.onLanguageClick = new ClickListener(this, 19);
        this.onAboutClick = new ClickListener(this, 15);
        this.onFeedbackClick = new ClickListener(this, 13);
        this.onBackClick = new ClickListener(this, 1);
        this.onShareClick = new ClickListener(this, 9);
        this.onRateClick = new ClickListener(this, 8);
        this.onHelpClick = new ClickListener(this, 16);
        this.onLogoutClick = new ClickListener(this, 4);
        this.onProfileClick = new ClickListener(this, 2);
        this.onSettingsClick = new ClickListener(this, 10);
        this.onTermsClick = new ClickListener(this, 5);
        this.onInviteClick = new ClickListener(this, 17);
        this.invalidateAll();
    }

    /**
     * Returns true for the two ids this binding accepts, 60 for the listener and 196 for the
     * profile, and returns false for any other id without changing state. The variable is cast
     * without a type check, so a value of another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            setListener((ProfileHandler) variable);
        } else if (196 == variableId) {
            setProfile((SettingsModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
