/*
 * Binds a checkout summary layout of 52 views to a PlayerSettings item and routes its clicks to a
 * CartViewModel2. Property changes on the item arrive through onFieldChange, which sets one bit in
 * mDirtyFlags per property; setListItem, setViewModel and invalidateAll also set bits and ask for
 * a rebind. executeBindings then takes and clears the flags under the lock. It reads from the item
 * only the values whose bits are set and pushes them into visibility, text, price and icon
 * adapters. Click listeners and the discount-code text watcher are attached only on a full rebind,
 * and each click reaches onClick with a numeric id that picks the action.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.PlayerSettings;
import com.lannonex.app.event.CheckoutStep;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseEditText;
import com.lannonex.app.view.BaseTextView;
import com.lannonex.app.handler.CartViewModel2;

import app.model2.Order;
import app.model2.OrderSummary;
import app.model2.ShippingAddress;

public class CartSummaryFragmentBindingImpl extends FragmentShoppingListBinding implements com.lannonex.app.generated.callback.ClickListener.ClickHandler {

    /**
     * No included layouts are used, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the views that are found by resource id rather than by binding tag; the static block
     * puts the recycler in slot 50 and the spinner in slot 51 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    // Writes the discount code typed by the user back to the item.
    private InverseBindingListener discountCodeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of discountCodeEditText through the watcher attached in
            // executeBindings. It reads the field's current text and stores it on listItem, so the
            // item holds the code rather than this binding. When no item is set, the typed text is
            // dropped.
            String discountCode = TextViewBindingAdapter.getTextString(CartSummaryFragmentBindingImpl.this.discountCodeEditText);
            PlayerSettings item = CartSummaryFragmentBindingImpl.this.listItem;
            if (item != null) {
                item.setDiscountCode(discountCode);
            }
        }
    };
    /**
     * Bit set of pending changes: bit 0 (1) for the item being replaced or wholly changed, bit 1
     * (2) for the view model, bits 2 to 20 for single item properties, and bit 21 (2097152) for a
     * full rebind. It starts at -1 with every bit set, and the constructor's invalidateAll narrows
     * it to bit 21 before the first pass. Every read and write happens while holding this object's
     * lock.
     */
    private long mDirtyFlags = -1L;
    /**
     * Views not exposed by the superclass, each taken from a fixed slot of the bindings array in
     * the constructor; the slot numbers must match the layout's binding indexes.
     */
    private final FrameLayout rootLayout;
    private final LinearLayout containerLayout;
    private final BaseTextView subtotalText;
    private final BaseTextView subtotalDiscountText;
    private final LinearLayout checkoutRow;
    private final LinearLayout cancelRow;
    private final LinearLayout gateRow;
    private final BaseTextView shippingNameText;
    private final BaseTextView shippingAddressText;
    private final BaseTextView shippingPostalCodeText;
    private final BaseTextView shippingPhoneText;
    private final ImageView shippingIcon;
    private final BaseTextView postingMethodNameText;
    private final BaseTextView postingMethodDescriptionText;
    private final LinearLayout setAddressRow;
    private final LinearLayout payRow;
    private final LinearLayout discountRow;
    private final BaseButton applyDiscountButton;
    private final BaseEditText discountCodeEditText;
    private final ImageView discountIcon;
    private final LinearLayout discountInputRow;
    private final BaseTextView discountMessageText;
    private final BaseTextView totalPriceText;
    private final BaseTextView discountPriceText;
    private final LinearLayout priceRow;
    private final BaseTextView finalPriceText;
    private final BaseTextView shippingPriceText;
    private final BaseTextView taxPriceText;
    private final BaseTextView removeDiscountText;
    private final ImageView locationIcon;
    private final LinearLayout shippingMethodRow;
    private final LinearLayout trackingRow;
    private final BaseTextView orderNumberText;
    private final BaseTextView orderDateText;
    private final BaseTextView orderStatusText;
    private final BaseTextView paymentTypeText;
    private final BaseTextView orderPriceText;
    private final LinearLayout couponRow;
    private final ImageView couponIcon;
    private final BaseTextView shippingTotalText;
    private final BaseTextView shippingDiscountText;
    private final LinearLayout shippingInfoRow;
    /**
     * Each listener carries the numeric id it was built with, and onClick switches on that id, so
     * the id decides the action. For example, backClickListener has id 1 and moves forward to
     * CheckoutStep.SET_ADDRESS.
     */
    private final android.view.View.OnClickListener gateClickListener;
    private final android.view.View.OnClickListener trackingClickListener;
    private final android.view.View.OnClickListener cancelClickListener;
    private final android.view.View.OnClickListener payClickListener;
    private final android.view.View.OnClickListener setAddressClickListener;
    private final android.view.View.OnClickListener applyDiscountClickListener;
    private final android.view.View.OnClickListener removeDiscountClickListener;
    private final android.view.View.OnClickListener cartClickListener;
    private final android.view.View.OnClickListener backClickListener;
    private final android.view.View.OnClickListener shippingClickListener;
    private final android.view.View.OnClickListener addressClickListener;

    public CartSummaryFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills an array of 52 slots, placing tagged views
        // by their binding index and the recycler and spinner through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }

    private CartSummaryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets one observable slot, used for the item, and ten views in a fixed
        // order: eight LinearLayouts from slots 39, 15, 6, 48, 24, 25, 26 and 42, then the
        // RecyclerView from slot 50 and the Spinner from slot 51.
        super(bindingComponent, root, 1, (LinearLayout) bindings[39], (LinearLayout) bindings[15], (LinearLayout) bindings[6], (LinearLayout) bindings[48], (LinearLayout) bindings[24], (LinearLayout) bindings[25], (LinearLayout) bindings[26], (LinearLayout) bindings[42], (RecyclerView) bindings[50], (Spinner) bindings[51]);
        // Clearing each tag removes the binding marker that mapBindings used to locate the view,
        // once the view is held in a field.
        this.headerLayout.setTag(null);
        this.itemsLayout.setTag(null);
        this.totalLayout.setTag(null);
        this.emptyLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.sortLayout.setTag(null);
        this.filterLayout.setTag(null);
        this.clearLayout.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.subtotalText = (BaseTextView) bindings[10];
        this.subtotalText.setTag(null);
        this.subtotalDiscountText = (BaseTextView) bindings[11];
        this.subtotalDiscountText.setTag(null);
        this.checkoutRow = (LinearLayout) bindings[12];
        this.checkoutRow.setTag(null);
        this.cancelRow = (LinearLayout) bindings[13];
        this.cancelRow.setTag(null);
        this.gateRow = (LinearLayout) bindings[14];
        this.gateRow.setTag(null);
        this.shippingNameText = (BaseTextView) bindings[16];
        this.shippingNameText.setTag(null);
        this.shippingAddressText = (BaseTextView) bindings[17];
        this.shippingAddressText.setTag(null);
        this.shippingPostalCodeText = (BaseTextView) bindings[18];
        this.shippingPostalCodeText.setTag(null);
        this.shippingPhoneText = (BaseTextView) bindings[19];
        this.shippingPhoneText.setTag(null);
        this.shippingIcon = (ImageView) bindings[2];
        this.shippingIcon.setTag(null);
        this.postingMethodNameText = (BaseTextView) bindings[20];
        this.postingMethodNameText.setTag(null);
        this.postingMethodDescriptionText = (BaseTextView) bindings[21];
        this.postingMethodDescriptionText.setTag(null);
        this.setAddressRow = (LinearLayout) bindings[22];
        this.setAddressRow.setTag(null);
        this.payRow = (LinearLayout) bindings[23];
        this.payRow.setTag(null);
        this.discountRow = (LinearLayout) bindings[27];
        this.discountRow.setTag(null);
        this.applyDiscountButton = (BaseButton) bindings[28];
        this.applyDiscountButton.setTag(null);
        this.discountCodeEditText = (BaseEditText) bindings[29];
        this.discountCodeEditText.setTag(null);
        this.discountIcon = (ImageView) bindings[3];
        this.discountIcon.setTag(null);
        this.discountInputRow = (LinearLayout) bindings[30];
        this.discountInputRow.setTag(null);
        this.discountMessageText = (BaseTextView) bindings[31];
        this.discountMessageText.setTag(null);
        this.totalPriceText = (BaseTextView) bindings[32];
        this.totalPriceText.setTag(null);
        this.discountPriceText = (BaseTextView) bindings[33];
        this.discountPriceText.setTag(null);
        this.priceRow = (LinearLayout) bindings[34];
        this.priceRow.setTag(null);
        this.finalPriceText = (BaseTextView) bindings[35];
        this.finalPriceText.setTag(null);
        this.shippingPriceText = (BaseTextView) bindings[36];
        this.shippingPriceText.setTag(null);
        this.taxPriceText = (BaseTextView) bindings[37];
        this.taxPriceText.setTag(null);
        this.removeDiscountText = (BaseTextView) bindings[38];
        this.removeDiscountText.setTag(null);
        this.locationIcon = (ImageView) bindings[4];
        this.locationIcon.setTag(null);
        this.shippingMethodRow = (LinearLayout) bindings[40];
        this.shippingMethodRow.setTag(null);
        this.trackingRow = (LinearLayout) bindings[41];
        this.trackingRow.setTag(null);
        this.orderNumberText = (BaseTextView) bindings[43];
        this.orderNumberText.setTag(null);
        this.orderDateText = (BaseTextView) bindings[44];
        this.orderDateText.setTag(null);
        this.orderStatusText = (BaseTextView) bindings[45];
        this.orderStatusText.setTag(null);
        this.paymentTypeText = (BaseTextView) bindings[46];
        this.paymentTypeText.setTag(null);
        this.orderPriceText = (BaseTextView) bindings[47];
        this.orderPriceText.setTag(null);
        this.couponRow = (LinearLayout) bindings[49];
        this.couponRow.setTag(null);
        this.couponIcon = (ImageView) bindings[5];
        this.couponIcon.setTag(null);
        this.shippingTotalText = (BaseTextView) bindings[7];
        this.shippingTotalText.setTag(null);
        this.shippingDiscountText = (BaseTextView) bindings[8];
        this.shippingDiscountText.setTag(null);
        this.shippingInfoRow = (LinearLayout) bindings[9];
        this.shippingInfoRow.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to its
        // binding.
        this.setRootTag(root);
        // Listener ids run from 1 to 11 and each is used once; onClick has exactly one case per
        // id.
        this.gateClickListener = new com.lannonex.app.generated.callback.ClickListener(this, 2);
        this.trackingClickListener = new com.lannonex.app.generated.callback.ClickListener(this, 10);
        this.cancelClickListener = new com.lannonex.app.generated.callback.ClickListener(this, 6);
        this.payClickListener = new com.lannonex.app.generated.callback.ClickListener(this, 3);
        this.setAddressClickListener = new com.lannonex.app.generated.callback.ClickListener(this, 11);
        this.applyDiscountClickListener = new com.lannonex.app.generated.callback.ClickListener(this, 7);
        this.removeDiscountClickListener = new com.lannonex.app.generated.callback.ClickListener(this, 8);
        this.cartClickListener = new com.lannonex.app.generated.callback.ClickListener(this, 4);
        this.backClickListener = new com.lannonex.app.generated.callback.ClickListener(this, 1);
        this.shippingClickListener = new com.lannonex.app.generated.callback.ClickListener(this, 9);
        this.addressClickListener = new com.lannonex.app.generated.callback.ClickListener(this, 5);
        // Must come after every field assignment, because the first executeBindings pass writes to
        // every view and attaches every listener created above.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or property change until the next executeBindings, which resets the
        // flags to 0.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        // Only the "all bindings dirty" bit is set; it forces a full rebind.
        synchronized (this) {
            // Overwriting any other pending bits loses nothing, since bit 21 is part of every mask
            // tested in executeBindings and so refreshes every value.
            this.mDirtyFlags = 2097152L;
        }

        // Schedules executeBindings rather than running it now, so several changes made before it
        // runs are bound in one pass.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, the item from setListItem; any other slot is
        // ignored and reports no change.
        if (localFieldId != 0) {
            return false;
        } else {
            // The cast holds because only setListItem registers anything, and only in slot 0.
            return this.onChangeViewModel((PlayerSettings) object, fieldId);
        }
    }

    private boolean onChangeViewModel(PlayerSettings item, int fieldId) {
        // Maps each property id of the item to its own dirty bit and returns true so a rebind
        // follows; an unknown id returns false and nothing is rebound. Id 0 sets bit 0, the same
        // bit as replacing the item, so every item value is refreshed. For example, id 62 sets
        // 8192, and only mask 2105345 (2097152 + 8192 + 1) contains that bit, so only sortLayout's
        // visibility is recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 90) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 119) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == 75) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }

            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }

            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }

            return true;
        } else if (fieldId == 105) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }

            return true;
        } else if (fieldId == 25) {
            synchronized (this) {
                mDirtyFlags |= 512L;
            }

            return true;
        } else if (fieldId == 148) {
            synchronized (this) {
                mDirtyFlags |= 1024L;
            }

            return true;
        } else if (fieldId == 153) {
            synchronized (this) {
                mDirtyFlags |= 2048L;
            }

            return true;
        } else if (fieldId == 76) {
            synchronized (this) {
                mDirtyFlags |= 4096L;
            }

            return true;
        } else if (fieldId == 62) {
            synchronized (this) {
                mDirtyFlags |= 8192L;
            }

            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 16384L;
            }

            return true;
        } else if (fieldId == 46) {
            synchronized (this) {
                mDirtyFlags |= 32768L;
            }

            return true;
        } else if (fieldId == 45) {
            synchronized (this) {
                mDirtyFlags |= 65536L;
            }

            return true;
        } else if (fieldId == 179) {
            synchronized (this) {
                mDirtyFlags |= 131072L;
            }

            return true;
        } else if (fieldId == 117) {
            synchronized (this) {
                mDirtyFlags |= 262144L;
            }

            return true;
        } else if (fieldId == 61) {
            synchronized (this) {
                mDirtyFlags |= 524288L;
            }

            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                mDirtyFlags |= 1048576L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(CartViewModel2 viewModel) {
        // The view model is not registered as an observable. Its bit 2 is left out of the 4194301
        // mask in executeBindings and appears in no view mask, so the rebind requested here
        // updates no views. onClick reads this field at click time, so a replaced view model takes
        // effect on the next click.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        // 60 is the same id that setVariable accepts for the view model.
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setListItem(PlayerSettings listItem) {
        // Moves the observer in slot 0 from the previous item to the new one before storing it, so
        // property changes of a replaced item stop reaching onFieldChange.
        this.updateRegistration(0, listItem);
        this.listItem = listItem;
        synchronized (this) {
            // Bit 0 is in every item mask, so a new item causes every item-derived value to be
            // read again.
            this.mDirtyFlags |= 1L;
        }

        // 196 is the same id that setVariable accepts for the list item.
        this.notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Locals keep their defaults of false, 0 or null when item is null. Every layout is then
        // hidden and every text cleared, except discountInputRow, whose flag is the negation of
        // false and so shows.
        long dirtyFlags;
        PlayerSettings item;
        boolean sortVisible = false;
        int couponIconResource = 0;
        boolean couponRowVisible = false;
        boolean containerVisible = false;
        String discountCode = null;
        boolean gateRowVisible = false;
        boolean footerVisible = false;
        int locationIconResource = 0;
        String orderStatus = null;
        String orderDate = null;
        String orderPrice = null;
        String orderNumber = null;
        String paymentType = null;
        boolean filterVisible = false;
        double finalAmount = 0.0D;
        double shippingAmount = 0.0D;
        double discountAmount = 0.0D;
        double totalAmount = 0.0D;
        double taxAmount = 0.0D;
        String discountCodeMessage = null;
        boolean hasTax = false;
        int shippingIconResource = 0;
        boolean emptyVisible = false;
        boolean totalVisible = false;
        boolean itemsVisible = false;
        boolean discountApplied = false;
        boolean discountInputVisible = false;
        int discountIconResource = 0;
        String shippingFullName = null;
        String shippingZipCode = null;
        String shippingPhoneNumber = null;
        String shippingAddress = null;
        String postingMethodName = null;
        String postingMethodDescription = null;
        boolean clearVisible = false;

        // Snapshot and clear under the lock, so changes that arrive while views are being written
        // set fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        item = this.listItem;
        // Mask 4194301 covers bits 0 to 21 except bit 1, so a pass caused only by setViewModel
        // skips the item entirely. Each inner mask is bit 21, plus bit 0, plus the one property
        // bit for that value, and the same mask gates the matching view write further down.
        if ((4194301L & dirtyFlags) != 0L) {
            if ((2105345L & dirtyFlags) != 0L) {
                if (item != null) {
                    sortVisible = item.isFanavacardVisible();
                }
            }

            if ((2097217L & dirtyFlags) != 0L) {
                if (item != null) {
                    couponIconResource = item.getCartStatusIcon();
                }
            }

            // Mask 3145729 is 2097152 + 1048576 + 1, so property id 21 (bit 20) on its own
            // refreshes only couponRow.
            if ((3145729L & dirtyFlags) != 0L) {
                if (item != null) {
                    couponRowVisible = item.getBusy();
                }
            }

            if ((2097157L & dirtyFlags) != 0L) {
                if (item != null) {
                    containerVisible = item.getMainLayoutVisibility();
                }
            }

            // This value feeds the editable field, which in turn writes back through
            // discountCodeTextListener.
            if ((2162689L & dirtyFlags) != 0L) {
                if (item != null) {
                    discountCode = item.getDiscountCode();
                }
            }

            if ((2097665L & dirtyFlags) != 0L) {
                if (item != null) {
                    gateRowVisible = item.isFailureVisible();
                }
            }

            if ((2101249L & dirtyFlags) != 0L) {
                if (item != null) {
                    footerVisible = item.isGateVisible();
                }
            }

            if ((2097185L & dirtyFlags) != 0L) {
                if (item != null) {
                    locationIconResource = item.getAddressStatusIcon();
                }
            }

            // If there is no item or no OrderSummary, all five order texts stay null.
            if ((2359297L & dirtyFlags) != 0L) {
                OrderSummary orderInfo = null;
                if (item != null) {
                    orderInfo = item.getOrderSummary();
                }

                if (orderInfo != null) {
                    orderDate = orderInfo.getOrderDate();
                    orderPrice = orderInfo.getPrice();
                    orderNumber = orderInfo.getOrderNumber();
                    paymentType = orderInfo.getPaymentType();
                    orderStatus = orderInfo.getStatus();
                }
            }

            if ((2113537L & dirtyFlags) != 0L) {
                if (item != null) {
                    filterVisible = item.isBaazarVisible();
                }
            }

            // Without an order, all five amounts stay 0.0 and the message stays null.
            if ((2097409L & dirtyFlags) != 0L) {
                Order invoice = null;
                if (item != null) {
                    invoice = item.getOrder();
                }

                if (invoice != null) {
                    finalAmount = invoice.getFinalPrice();
                    shippingAmount = invoice.getShippingPrice();
                    discountAmount = invoice.getDiscountPrice();
                    totalAmount = invoice.getTotalPrice();
                    taxAmount = invoice.getTaxPrice();
                    discountCodeMessage = invoice.getDiscountCodeMessage();
                }

                // Tax decides two rows. For taxAmount 0.0, which is also the value when no order
                // exists, priceRow and shippingInfoRow are gone; for 1.5, both show.
                hasTax = taxAmount > 0.0D;
            }

            if ((2097161L & dirtyFlags) != 0L) {
                if (item != null) {
                    shippingIconResource = item.getOrderStatusIcon();
                }
            }

            if ((2621441L & dirtyFlags) != 0L) {
                if (item != null) {
                    emptyVisible = item.isEmptyVisible();
                }
            }

            if ((2097281L & dirtyFlags) != 0L) {
                if (item != null) {
                    totalVisible = item.isCartVisible();
                }
            }

            if ((2098177L & dirtyFlags) != 0L) {
                if (item != null) {
                    itemsVisible = item.isAddressVisible();
                }
            }

            if ((2129921L & dirtyFlags) != 0L) {
                if (item != null) {
                    discountApplied = item.isDiscountInputVisible();
                }

                // The item's flag shows discountRow and its negation shows discountInputRow, so
                // exactly one of the two rows is visible at a time.
                discountInputVisible = !discountApplied;
            }

            if ((2097169L & dirtyFlags) != 0L) {
                if (item != null) {
                    discountIconResource = item.getGateStatusIcon();
                }
            }

            if ((2099201L & dirtyFlags) != 0L) {
                // Two null checks guard the chain from item to shipping order to shipping address.
                // A break at any link leaves the address, postal code, phone and both posting
                // method texts null.
                Order shippingInvoice = null;
                if (item != null) {
                    shippingInvoice = item.getShippingOrder();
                }

                ShippingAddress shipping = null;
                if (shippingInvoice != null) {
                    shipping = shippingInvoice.getShipping();
                }

                String lastName = null;
                String firstName = null;
                if (shipping != null) {
                    lastName = shipping.getLastName();
                    shippingZipCode = shipping.getPostalCode();
                    firstName = shipping.getFirstName();
                    shippingPhoneNumber = shipping.getPhoneNumber();
                    postingMethodName = shipping.getPostingMethodName();
                    postingMethodDescription = shipping.getPostingMethodDescription();
                    shippingAddress = shipping.getAddress();
                }

                shippingFullName = firstName + " " + lastName;
            }

            if ((2228225L & dirtyFlags) != 0L) {
                if (item != null) {
                    clearVisible = item.isResultVisible();
                }
            }
        }

        // Bit 21 is set only through invalidateAll, so listeners and the text watcher are attached
        // on the first pass and on each full rebind, not on property changes. Ids wired here:
        // headerLayout 9, sortLayout 5, filterLayout 6, checkoutRow 1, cancelRow 2, setAddressRow
        // 3, payRow 4, applyDiscountButton 7, removeDiscountText 8, shippingMethodRow 10 and
        // trackingRow 11.
        if ((dirtyFlags & 2097152L) != 0L) {
            this.headerLayout.setOnClickListener(this.shippingClickListener);
            this.sortLayout.setOnClickListener(this.addressClickListener);
            this.filterLayout.setOnClickListener(this.cancelClickListener);
            this.checkoutRow.setOnClickListener(this.backClickListener);
            this.cancelRow.setOnClickListener(this.gateClickListener);
            this.setAddressRow.setOnClickListener(this.payClickListener);
            this.payRow.setOnClickListener(this.cartClickListener);
            this.applyDiscountButton.setOnClickListener(this.applyDiscountClickListener);
            // Only the after-change slot is filled, with discountCodeTextListener, so each edit of
            // the field is written to the item.
            TextViewBindingAdapter.setTextWatcher(this.discountCodeEditText, null, null, null, this.discountCodeTextListener);
            this.removeDiscountText.setOnClickListener(this.removeDiscountClickListener);
            this.shippingMethodRow.setOnClickListener(this.trackingClickListener);
            this.trackingRow.setOnClickListener(this.setAddressClickListener);
        }

        // Each visibility write uses the same mask that computed its flag, so a single property
        // change touches only its own view.
        if ((2098177L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleOrGone(this.itemsLayout, itemsVisible);
        }

        if ((2097281L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleOrGone(this.totalLayout, totalVisible);
        }

        if ((2621441L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleOrGone(this.emptyLayout, emptyVisible);
        }

        if ((2101249L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleOrGone(this.footerLayout, footerVisible);
        }

        if ((2105345L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleOrGone(this.sortLayout, sortVisible);
        }

        if ((2113537L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleOrGone(this.filterLayout, filterVisible);
        }

        if ((2228225L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleOrGone(this.clearLayout, clearVisible);
        }

        if ((2097157L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleOrGone(this.containerLayout, containerVisible);
        }

        // Each amount goes to two text views: taxAmount to subtotalText and finalPriceText,
        // finalAmount to subtotalDiscountText and taxPriceText, totalAmount to totalPriceText and
        // shippingTotalText, and discountAmount to discountPriceText and shippingDiscountText.
        if ((2097409L & dirtyFlags) != 0L) {
            BindingAdapters.setPrice(this.subtotalText, taxAmount);
            BindingAdapters.setPrice(this.subtotalDiscountText, finalAmount);
            TextViewBindingAdapter.setText(this.discountMessageText, discountCodeMessage);
            BindingAdapters.setPrice(this.totalPriceText, totalAmount);
            BindingAdapters.setPrice(this.discountPriceText, discountAmount);
            BindingAdapters.setVisibleOrGone(this.priceRow, hasTax);
            BindingAdapters.setPrice(this.finalPriceText, taxAmount);
            BindingAdapters.setPrice(this.shippingPriceText, shippingAmount);
            BindingAdapters.setPrice(this.taxPriceText, finalAmount);
            BindingAdapters.setPrice(this.shippingTotalText, totalAmount);
            BindingAdapters.setPrice(this.shippingDiscountText, discountAmount);
            BindingAdapters.setVisibleOrGone(this.shippingInfoRow, hasTax);
        }

        if ((2097665L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleOrGone(this.gateRow, gateRowVisible);
        }

        if ((2099201L & dirtyFlags) != 0L) {
            // All six shipping texts change together, because they come from one ShippingAddress
            // and share one mask.
            TextViewBindingAdapter.setText(this.shippingNameText, shippingFullName);
            TextViewBindingAdapter.setText(this.shippingAddressText, shippingAddress);
            TextViewBindingAdapter.setText(this.shippingPostalCodeText, shippingZipCode);
            TextViewBindingAdapter.setText(this.shippingPhoneText, shippingPhoneNumber);
            TextViewBindingAdapter.setText(this.postingMethodNameText, postingMethodName);
            TextViewBindingAdapter.setText(this.postingMethodDescriptionText, postingMethodDescription);
        }

        if ((2097161L & dirtyFlags) != 0L) {
            BindingAdapters.setDrawableResource(this.shippingIcon, shippingIconResource);
        }

        if ((2129921L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleOrGone(this.discountRow, discountApplied);
            BindingAdapters.setVisibleOrGone(this.discountInputRow, discountInputVisible);
        }

        // Completes the two-way link: typing stores the code on the item through the watcher, and
        // a change of property id 45 sets bit 16 and pushes the item's code back here.
        if ((2162689L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.discountCodeEditText, discountCode);
        }

        if ((2097169L & dirtyFlags) != 0L) {
            BindingAdapters.setDrawableResource(this.discountIcon, discountIconResource);
        }

        if ((2097185L & dirtyFlags) != 0L) {
            BindingAdapters.setDrawableResource(this.locationIcon, locationIconResource);
        }

        // All five order texts share mask 2359297 (2097152 + 262144 + 1), so property id 117
        // refreshes them together.
        if ((2359297L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.orderNumberText, orderNumber);
            TextViewBindingAdapter.setText(this.orderDateText, orderDate);
            TextViewBindingAdapter.setText(this.orderStatusText, orderStatus);
            TextViewBindingAdapter.setText(this.paymentTypeText, paymentType);
            TextViewBindingAdapter.setText(this.orderPriceText, orderPrice);
        }

        if ((3145729L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleOrGone(this.couponRow, couponRowVisible);
        }

        if ((2097217L & dirtyFlags) != 0L) {
            BindingAdapters.setDrawableResource(this.couponIcon, couponIconResource);
        }
    }

    @Override
    public final void onClick(int layoutId, View view) {
        boolean viewModelPaymentMethod = false;
        CartViewModel2 cartViewModel;
        switch (layoutId) {
            case 1:
                cartViewModel = this.viewModel;
                viewModelPaymentMethod = cartViewModel != null;
                if (viewModelPaymentMethod) {
                    cartViewModel.goToStep(CheckoutStep.SET_ADDRESS);
                }
                break;
            case 2:
                cartViewModel = this.viewModel;
                viewModelPaymentMethod = cartViewModel != null;
                if (viewModelPaymentMethod) {
                    cartViewModel.goBackToStep(CheckoutStep.CANCEL);
                }
                break;
            case 3:
                cartViewModel = this.viewModel;
                viewModelPaymentMethod = cartViewModel != null;
                if (viewModelPaymentMethod) {
                    cartViewModel.goToStep(CheckoutStep.GATE);
                }
                break;
            case 4:
                cartViewModel = this.viewModel;
                viewModelPaymentMethod = cartViewModel != null;
                if (viewModelPaymentMethod) {
                    cartViewModel.goBackToStep(CheckoutStep.CART);
                }
                break;
            case 5:
                cartViewModel = this.viewModel;
                viewModelPaymentMethod = cartViewModel != null;
                if (viewModelPaymentMethod) {
                    cartViewModel.onSortClick();
                }
                break;
            case 6:
                cartViewModel = this.viewModel;
                viewModelPaymentMethod = cartViewModel != null;
                if (viewModelPaymentMethod) {
                    cartViewModel.onFilterClick();
                }
                break;
            case 7:
                cartViewModel = this.viewModel;
                viewModelPaymentMethod = cartViewModel != null;
                if (viewModelPaymentMethod) {
                    cartViewModel.applyDiscountCode();
                }
                break;
            case 8:
                cartViewModel = this.viewModel;
                viewModelPaymentMethod = cartViewModel != null;
                if (viewModelPaymentMethod) {
                    cartViewModel.removeDiscountCode();
                }
                break;
            case 9:
                cartViewModel = this.viewModel;
                viewModelPaymentMethod = cartViewModel != null;
                if (viewModelPaymentMethod) {
                    cartViewModel.onHeaderClick();
                }
                break;
            case 10:
                cartViewModel = this.viewModel;
                viewModelPaymentMethod = cartViewModel != null;
                if (viewModelPaymentMethod) {
                    cartViewModel.goToStep(CheckoutStep.PAY);
                }
                break;
            case 11:
                cartViewModel = this.viewModel;
                viewModelPaymentMethod = cartViewModel != null;
                if (viewModelPaymentMethod) {
                    cartViewModel.goBackToStep(CheckoutStep.SET_ADDRESS);
                }
        }

    }

    static {
        // Only these two views are looked up by id. Slots 50 and 51 are the ones passed to the
        // superclass as the RecyclerView and the Spinner.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_shopping_list, 50);
        sViewsWithIds.put(R.id.spinner_addresses, 51);
        sIncludes = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 60 and 196 match those sent by the two setters through notifyPropertyChanged. Any
        // other id returns false, telling the caller the variable is not part of this layout. A
        // value of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (60 == variableId) {
            setViewModel((CartViewModel2) variable);
        } else if (196 == variableId) {
            setListItem((PlayerSettings) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
