package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.handler.NetworkHandler;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.CheckoutModel;
import com.lannonex.app.view.BaseTextView;

import app.model2.UserProfile;
import app.model2.UserProfile2;

/**
 * Binds a CheckoutModel to a referral summary, preferring the payment profile over the delivery
 * profile for the shared text rows. Bits up to 0x80 come from the setters, field changes and
 * invalidateAll. Higher bits are set only on the local copy inside executeBindings, to pick
 * branches.
 */
public class ReferralSummaryBinding extends MyNetworkFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rowOne;
    private final LinearLayout rowTwo;
    private final BaseTextView nameView;
    private final BaseTextView codeView;
    private final BaseTextView subsetCountView;
    private final BaseTextView referralCodeView;
    private final LinearLayout rowSeven;
    private final FrameLayout container;
    private final BaseTextView scoreView;
    private final BaseTextView scoreSumView;

    public ReferralSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // The layout maps 11 views, and the indexes used below must stay within that count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ReferralSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 8 is the RecyclerView held by the superclass; every other index from 0 to 10 is
        // kept in a field here.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[8]
            );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.rowOne = (LinearLayout) bindings[1];
        this.rowOne.setTag(null);
        this.rowTwo = (LinearLayout) bindings[10];
        this.rowTwo.setTag(null);
        this.scoreView = (BaseTextView) bindings[2];
        this.scoreView.setTag(null);
        this.nameView = (BaseTextView) bindings[3];
        this.nameView.setTag(null);
        this.codeView = (BaseTextView) bindings[4];
        this.codeView.setTag(null);
        this.scoreSumView = (BaseTextView) bindings[5];
        this.scoreSumView.setTag(null);
        this.subsetCountView = (BaseTextView) bindings[6];
        this.subsetCountView.setTag(null);
        this.referralCodeView = (BaseTextView) bindings[7];
        this.referralCodeView.setTag(null);
        this.rowSeven = (LinearLayout) bindings[9];
        this.rowSeven.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is in every mask tested in executeBindings, so this forces a full rebind. It
            // replaces any pending bits rather than adding to them.
            mDirtyFlags = 1L << 7;
        }
        requestRebind();
    }

    // field ids are the generated BR values
    private boolean onUserFieldChanged(CheckoutModel item, int fieldId) {
        // Each match sets one bit and returns true so a rebind follows; an unmatched id returns
        // false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 90) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 156) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == 104) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == 21) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        if (fieldId == 42) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(NetworkHandler handler) {
    }

    @Override
    public void setItem(CheckoutModel item) {
        // Registers the new item as local field 0, so its property changes arrive in onFieldChange
        // case 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            // 0x1 is in every mask, so replacing the item recomputes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even one that no mask in executeBindings reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUserFieldChanged((CheckoutModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock. Changes that arrive during the pass set
            // fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckoutModel item = this.item;
        boolean recyclerViewVisible = true;
        boolean emptyRowVisible;
        boolean notBusy;
        UserProfile2 item_payment;
        String referralCodeText;
        boolean hasPayment;
        boolean item_busy;
        boolean item_mainLayoutVisibility;
        int item_dataCount;
        // 0xfd covers 0x1 and 0x4 through 0x80; 0x2 is never set in this class.
        if ((dirtyFlags & 0xfdL) != 0) {
            // 0xc1 = 0x80 | 0x40 (field 42) | 0x1; only these reach the data count.
            if ((dirtyFlags & 0xc1L) != 0) {
                // read item.dataCount
                item_dataCount = (item != null) ? item.getDataCount() : 0;
                // read item.dataCount == 0
                emptyRowVisible = item_dataCount == 0;
            } else {
                item_dataCount = 0;
                emptyRowVisible = false;
            }
            // 0xe1 adds 0x20 (field 21) to the count bits, because list visibility depends on both
            // busy and count.
            if ((dirtyFlags & 0xe1L) != 0) {
                // read item.busy
                item_busy = (item != null) ? item.getBusy() : false;
                notBusy = !item_busy;
                if (notBusy) {
                    // 0x2000 records "not busy" for the list visibility test further down.
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            } else {
                item_busy = false;
                notBusy = false;
            }
            // 0x85 = 0x80 | 0x4 (field 90) | 0x1.
            if ((dirtyFlags & 0x85L) != 0 && item != null) {
                // read item.mainLayoutVisibility
                item_mainLayoutVisibility = item.getMainLayoutVisibility();
            } else {
                item_mainLayoutVisibility = false;
            }
            // 0x99 = 0x80 | 0x10 (field 104) | 0x8 (field 156) | 0x1; any of these refreshes the
            // shared text rows.
            if ((dirtyFlags & 0x99L) != 0) {
                // read item.payment
                item_payment = (item != null) ? item.getPayment() : null;
                // 0x89 leaves out 0x10, so a change to field 104 alone does not rebuild the
                // referral code text.
                if ((dirtyFlags & 0x89L) != 0) {
                    String item_payment_parentCode = (item_payment != null) ? item_payment.getParentCode() : null;
                    // A null parent code is concatenated as the text "null".
                    referralCodeText = this.referralCodeView.getResources().getString(R.string.referral_code) + ":" + item_payment_parentCode;
                } else {
                    referralCodeText = null;
                }
                hasPayment = item_payment != null;
                if (hasPayment) {
                    // These bits select the payment variant of each shared text, and the else
                    // branch selects the delivery variant. Only one set is built per pass.
                    dirtyFlags = dirtyFlags | 0x200L | 0x800L | 0x8000L | 0x20000L | 0x80000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L | 0x4000L | 0x10000L | 0x40000L;
                }
            } else {
                referralCodeText = null;
                item_payment = null;
                hasPayment = false;
            }
        } else {
            referralCodeText = null;
            item_payment = null;
            hasPayment = false;
            item_dataCount = 0;
            emptyRowVisible = false;
            item_busy = false;
            item_mainLayoutVisibility = false;
            notBusy = false;
        }
        String paymentScoreSumText;
        if ((dirtyFlags & 0x8000L) != 0) {
            int scoreGained = (item_payment != null) ? item_payment.getScoreGained() : 0;
            paymentScoreSumText = this.scoreSumView.getResources().getString(R.string.score_sum) + ":" + scoreGained;
        } else {
            paymentScoreSumText = null;
        }
        // Read only on the payment branch (0x20000); without a payment profile it is replaced by
        // deliveryScore below.
        int score = ((dirtyFlags & 0x20000L) != 0 && item_payment != null) ? item_payment.getScore() : 0;
        int deliveryScore;
        String deliveryNameText;
        String deliveryCodeText;
        String deliveryChildCountText;
        String scoreSumText;
        // 0x54500 is exactly the five bits set when there is no payment profile, so the delivery
        // profile is read only then.
        if ((dirtyFlags & 0x54500L) != 0) {
            // read item.delivery
            UserProfile item_delivery = (item != null) ? item.getDelivery() : null;
            deliveryScore = ((dirtyFlags & 0x10000L) != 0 && item_delivery != null) ? item_delivery.getScore() : 0;
            if ((dirtyFlags & 0x40000L) != 0) {
                String lastName;
                String firstName;
                if (item_delivery != null) {
                    lastName = item_delivery.getLastName();
                    firstName = item_delivery.getFirstName();
                } else {
                    firstName = null;
                    lastName = null;
                }
                // A missing profile yields the label followed by "null null".
                deliveryNameText = this.nameView.getResources().getString(R.string.first_name) + ":" + firstName + " " + lastName;
            } else {
                deliveryNameText = null;
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                int scoreGained = (item_delivery != null) ? item_delivery.getScoreGained() : 0;
                scoreSumText = this.scoreSumView.getResources().getString(R.string.score_sum) + ":" + scoreGained;
            } else {
                scoreSumText = null;
            }
            if ((dirtyFlags & 0x100L) != 0) {
                int childCount = (item_delivery != null) ? item_delivery.getChildCount() : 0;
                deliveryChildCountText = this.subsetCountView.getResources().getString(R.string.subset_count) + ":" + childCount;
            } else {
                deliveryChildCountText = null;
            }
            if ((dirtyFlags & 0x400L) != 0) {
                String code = (item_delivery != null) ? item_delivery.getCode() : null;
                deliveryCodeText = this.codeView.getResources().getString(R.string.marketer_code) + ":" + code;
            } else {
                deliveryCodeText = null;
            }
        } else {
            deliveryChildCountText = null;
            deliveryCodeText = null;
            scoreSumText = null;
            deliveryNameText = null;
            deliveryScore = 0;
        }
        // the list is shown only when not busy and there is data
        if ((dirtyFlags & 0x2000L) == 0 || ((item != null) ? item.getDataCount() : item_dataCount) <= 0) {
            recyclerViewVisible = false;
        }
        String paymentChildCountText;
        if ((dirtyFlags & 0x200L) != 0) {
            int levelOneChildCount = (item_payment != null) ? item_payment.getLevelOneChildCount() : 0;
            paymentChildCountText = this.subsetCountView.getResources().getString(R.string.subset_count) + ":" + levelOneChildCount;
        } else {
            paymentChildCountText = null;
        }
        String nameText;
        if ((dirtyFlags & 0x80000L) != 0) {
            String lastName;
            String firstName;
            if (item_payment != null) {
                lastName = item_payment.getLastName();
                firstName = item_payment.getFirstName();
            } else {
                lastName = null;
                firstName = null;
            }
            nameText = this.nameView.getResources().getString(R.string.first_name) + ":" + firstName + " " + lastName;
        } else {
            nameText = null;
        }
        String codeText;
        if ((dirtyFlags & 0x800L) != 0) {
            String item_payment_code = (item_payment != null) ? item_payment.getCode() : null;
            codeText = this.codeView.getResources().getString(R.string.marketer_code) + ":" + item_payment_code;
        } else {
            codeText = null;
        }
        long paymentFlags = dirtyFlags & 0x99L;
        String childCountText;
        // the payment profile wins over the delivery profile when present
        if (paymentFlags != 0) {
            childCountText = hasPayment ? paymentChildCountText : deliveryChildCountText;
            if (!hasPayment) {
                codeText = deliveryCodeText;
            }
            if (hasPayment) {
                scoreSumText = paymentScoreSumText;
            }
            if (!hasPayment) {
                score = deliveryScore;
            }
            if (!hasPayment) {
                nameText = deliveryNameText;
            }
        } else {
            // These nulls are never applied, because the text views are written only when
            // paymentFlags is nonzero.
            nameText = null;
            codeText = null;
            scoreSumText = null;
            childCountText = null;
            score = 0;
        }
        long busyFlags = dirtyFlags & 0xe1L;
        // With no busy or count bit set, this stays false but is also not applied.
        boolean showRecyclerView = (busyFlags != 0 && notBusy) ? recyclerViewVisible : false;

        if ((dirtyFlags & 0x85L) != 0) {
            BindingAdapters.setVisibleOrGone(this.rowOne, item_mainLayoutVisibility);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // 0xa1 = 0x80 | 0x20 | 0x1; this row is visible only while busy.
            BindingAdapters.setVisibleOrGone(this.rowTwo, item_busy);
        }
        if (paymentFlags != 0) {
            BindingAdapters.setNumberText(this.scoreView, score);
            TextViewBindingAdapter.setText(this.nameView, nameText);
            TextViewBindingAdapter.setText(this.codeView, codeText);
            TextViewBindingAdapter.setText(this.scoreSumView, scoreSumText);
            TextViewBindingAdapter.setText(this.subsetCountView, childCountText);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.referralCodeView, referralCodeText);
            // The referral code row is gone whenever there is no payment profile.
            BindingAdapters.setVisibleOrGone(this.referralCodeView, hasPayment);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // An absent item counts as 0 entries, so this row shows.
            BindingAdapters.setVisibleOrGone(this.rowSeven, emptyRowVisible);
        }
        if (busyFlags != 0) {
            BindingAdapters.setVisibleOrGone(this.recyclerView, showRecyclerView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (196 == variableId) {
            setItem((CheckoutModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
