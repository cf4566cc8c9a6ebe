/*
 * Binds one product row by watching a PaymentFormViewModel and filling the row's icon, title,
 * price, discount and thumbnail views from the model's payment method. Every change, whether a
 * setter call, an observed field change or invalidateAll, sets a bit in dirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits and updates only the views their masks
 * select. Two ClickListener instances send taps on the icon and the footer into onClick, which
 * passes the payment method to the DetailPresenter held in handler. All flag access is guarded by
 * the object's monitor.
 */
package com.lannonex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.PaymentFormViewModel;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.DetailPresenter;
import com.lannonex.app.view.BaseTextView;

import app.model2.MediaFile;
import app.model2.Product2;
import app.model.AvailabilityStatus;

public class ProductItemBinding2 extends IconTitleBinding  implements ClickListener.ClickHandler{

    /**
     * Both are null: the layout has no included layouts and no id-only views, so all eight views
     * come from the binding tags that mapBindings reads.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final BaseTextView discountView;
    // listeners
    private final View.OnClickListener secondClickListener;
    /**
     * Listener 1 is set on the footer and listener 2 on the icon; each carries its number into
     * onClick, so one method serves both.
     */
    private final View.OnClickListener firstClickListener;
    /**
     * Bits: 0x1 means the model was replaced or fully changed, 0x2 the handler, 0x4, 0x8 and 0x10
     * model fields 89, 125 and 130, and 0x20 a full rebind. Higher bits are added only to
     * executeBindings' local copy, to steer derived values within one pass. The starting value of
     * all ones is overwritten by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    /**
     * The 8 passed to mapBindings is the size of the array it fills, matching the indices 0
     * through 7 used below.
     */
    public ProductItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ProductItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (BaseTextView) bindings[5]
                , (LinearLayout) bindings[2]
                , (BaseTextView) bindings[6]
                , (BaseTextView) bindings[7]
                , (LinearLayout) bindings[0]
        );
        this.iconImage.setTag(null);
        this.arrowImage.setTag(null);
        this.titleView.setTag(null);
        this.buttonsLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        this.discountView = (BaseTextView) bindings[3];
        this.discountView.setTag(null);
        this.footerLayout.setTag(null);
        // Tags the root with this binding so DataBindingUtil can look the binding up from the root
        // view.
        setRootTag(root);
        // listeners
        secondClickListener = new ClickListener(this, 2);
        firstClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * True while a change has been recorded but not yet applied by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Slot 0 is the only observed object, the model registered in setViewModel, so only its
     * changes are handled.
     */
    @Override
    protected boolean onFieldChange(int i, Object o, int fieldId) {
        switch (i) {
            case 0:
                return onChangeProduct((PaymentFormViewModel) o, fieldId);
        }
        return false;
    }


    /**
     * Maps each observed field id to its own bit; id 0 means the whole object changed and is
     * treated like a new model. Returning false for any other id tells the framework that no
     * rebind is needed.
     */
    private boolean onChangeProduct(PaymentFormViewModel Product, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // Setters
    @Override
    public void setHandler(DetailPresenter Handler) {
        this.handler = Handler;
        // No mask in executeBindings tests 0x2. The click paths read handler at tap time, so
        // nothing on screen is recomputed from it. The id 60 below matches the one setVariable
        // uses for the handler.
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setViewModel(PaymentFormViewModel Product) {
        // Moves the slot 0 observation to the new model, so its later field changes reach
        // onFieldChange.
        updateRegistration(0, Product);
        this.item = Product;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 196 is the same id that setVariable accepts for this model.
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is the number given to each ClickListener: 1 for the footer, 2 for the icon.
        switch(sourceId) {
            case 1: {
                // handler
                DetailPresenter handler = this.handler;
                // viewModel
                PaymentFormViewModel Product = this.item;
                // viewModel != null
                boolean ProductJavaLangObjectNull = false;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                // A tap that comes before both handler and model are set is dropped without any
                // call.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    ProductJavaLangObjectNull = (Product) != (null);
                    if (ProductJavaLangObjectNull) {

                        // Passes the model's payment method, not the model itself.
                        handler.onProductClick(Product.getPaymentMethod());
                    }
                }
                break;
            }
            // Uses the same null checks as case 1 but reports a bookmark tap.
            case 2: {
                // handler
                DetailPresenter handler = this.handler;
                // viewModel
                PaymentFormViewModel Product = this.item;
                // viewModel != null
                boolean ProductJavaLangObjectNull = false;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    ProductJavaLangObjectNull = (Product) != (null);
                    if (ProductJavaLangObjectNull) {

                        handler.onBookmarkClick(Product.getPaymentMethod());
                    }
                }
                break;
            }
        }
    }
    /**
     * Runs on each rebind. The flags are copied and cleared inside the lock, so a change arriving
     * during the pass sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        PaymentFormViewModel Product = this.item;
        // price shown struck through, 0 when there is none
        double strikethroughPrice = 0.0;
        boolean hasOldPrice = false;
        String viewModelNoteString;
        int viewModelAmount;
        double viewModelPaymentMethodPriceDouble;
        double viewModelPaymentMethodDiscountPercentDouble;
        AvailabilityStatus viewModelPaymentMethodState;
        String viewModelPaymentMethodNameString;
        // viewModel.getPaymentMethod().getState() != AvailabilityStatus.OUT_OF_STOCK
        boolean viewModelPaymentMethodInStock;
        Drawable bookmarkDrawable;
        // viewModel.getPaymentMethod().getMainPicture()
        MediaFile viewModelPaymentMethodMainPicture;

        // 0x3d covers every source except the handler. When only field 89 or 125 changed, the 0x31
        // branch is skipped and the price values fall back to defaults, but the views that use
        // them are left untouched because their updates also need 0x31.
        if ((dirtyFlags & 0x3dL) != 0) {
            // viewModel.getPaymentMethod()
            Product2 viewModelPaymentMethod;
            // A null model gives null text, amount 0 and no payment method, and the null checks
            // below carry that through.
            if (Product != null) {
                viewModelNoteString = Product.getNote();
                viewModelAmount = Product.getAmount();
                viewModelPaymentMethod = Product.getPaymentMethod();
            } else {
                viewModelPaymentMethod = null;
                viewModelNoteString = null;
                viewModelAmount = 0;
            }
            // Only a new model, field 130 or a full rebind reaches the bookmark, name, state,
            // price and discount reads.
            if ((dirtyFlags & 0x31L) != 0) {
                // viewModel.getPaymentMethod().getBookmarked()
                Boolean viewModelPaymentMethodBookmarked;
                if (viewModelPaymentMethod != null) {
                    viewModelPaymentMethodBookmarked = viewModelPaymentMethod.getBookmarked();
                    // read viewModel.getPaymentMethod().getFinalPrice()
                    viewModelPaymentMethodPriceDouble = viewModelPaymentMethod.getFinalPrice();
                    // read viewModel.getPaymentMethod().getState()
                    viewModelPaymentMethodState = viewModelPaymentMethod.getState();
                    // read viewModel.getPaymentMethod().getName()
                    viewModelPaymentMethodNameString = viewModelPaymentMethod.getName();
                    // read viewModel.getPaymentMethod().getDiscountPercent()
                    viewModelPaymentMethodDiscountPercentDouble = viewModelPaymentMethod.getDiscountPercent();
                } else {
                    viewModelPaymentMethodPriceDouble = 0.0;
                    viewModelPaymentMethodDiscountPercentDouble = 0.0;
                    viewModelPaymentMethodState = null;
                    viewModelPaymentMethodBookmarked = null;
                    viewModelPaymentMethodNameString = null;
                }

                // safeUnbox turns a null Boolean into false, so an unknown bookmark state shows
                // the add-bookmark icon.
                boolean bookmarked = ViewDataBinding.safeUnbox(viewModelPaymentMethodBookmarked);
                // A null state counts as in stock, so a missing payment method is treated as
                // available, with discount 0 and therefore no discount shown.
                viewModelPaymentMethodInStock = (viewModelPaymentMethodState) != (AvailabilityStatus.OUT_OF_STOCK);
                // These bits record the branch taken: 0x200 or 0x100 for bookmarked or not, 0x8000
                // or 0x4000 for in stock or not. 0x8000 is read just below to gate the discount.
                if((dirtyFlags & 0x31L) != 0) {
                    if(bookmarked) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelPaymentMethodInStock) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // bookmarked ? @drawable/ic_bookmarked : @drawable/ic_add_bookmark
                bookmarkDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconImage.getContext(), bookmarked ? R.drawable.ic_bookmarked : R.drawable.ic_add_bookmark);
            } else {
                // Only fields 89 or 125 changed; these defaults are never applied to views in this
                // pass.
                viewModelPaymentMethodPriceDouble = 0.0;
                viewModelPaymentMethodDiscountPercentDouble = 0.0;
                bookmarkDrawable = null;
                viewModelPaymentMethodState = null;
                viewModelPaymentMethodNameString = null;
                viewModelPaymentMethodInStock = false;
            }

            // The picture is read whenever 0x3d applies, so it follows every model change,
            // including fields 89 and 125.
            viewModelPaymentMethodMainPicture = viewModelPaymentMethod != null ? viewModelPaymentMethod.getMainPicture() : null;
        } else {
            viewModelPaymentMethodPriceDouble = 0.0;
            viewModelPaymentMethodDiscountPercentDouble = 0.0;
            viewModelPaymentMethodMainPicture = null;
            bookmarkDrawable = null;
            viewModelNoteString = null;
            viewModelPaymentMethodState = null;
            viewModelPaymentMethodNameString = null;
            viewModelPaymentMethodInStock = false;
            viewModelAmount = 0;
        }

        // a discount is shown only for an item in stock with a positive discount
        boolean periodDiscount = ((dirtyFlags & 0x8000L) != 0) && ((viewModelPaymentMethodDiscountPercentDouble) > (0.0));
        boolean discountVisible;
        if ((dirtyFlags & 0x31L) != 0) {
            if (!viewModelPaymentMethodInStock) {
                periodDiscount = false;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (periodDiscount) {
                    // 0x80|0x800 mark a shown discount, and 0x800 is what permits the price check
                    // that follows.
                    dirtyFlags |= 0x80L | 0x800L;
                }
                else {
                    dirtyFlags |= 0x40L | 0x400L;
                }
            }
            discountVisible = periodDiscount;
        }
        else {
            discountVisible = false;
            periodDiscount = false;
        }
        // Example: discount 20 with final price 50 gives hasOldPrice true and strikethroughPrice
        // 50; price 0, or no shown discount, leaves strikethroughPrice at 0.
        boolean pricePositive = ((dirtyFlags & 0x800L) != 0) && ((viewModelPaymentMethodPriceDouble) > (0.0));
        if ((dirtyFlags & 0x31L) != 0) {
            if (periodDiscount) {
                hasOldPrice = pricePositive;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (hasOldPrice) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        if (((dirtyFlags & 0x31L) != 0) && hasOldPrice) {
            strikethroughPrice = viewModelPaymentMethodPriceDouble;
        }
        // Listeners are attached only on a full rebind. Because onClick reads handler and item at
        // tap time, later setter calls need no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            this.iconImage.setOnClickListener(secondClickListener);
            this.footerLayout.setOnClickListener(firstClickListener);
        }
        // The six views fed from the payment method update together; buttonsLayout visibility and
        // the percent text both follow the same discount decision.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, bookmarkDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelPaymentMethodNameString);
            BindingAdapters.setVisibleOrGone(this.buttonsLayout, discountVisible);
            BindingAdapters.setStrikethroughPrice(this.subtitleView, strikethroughPrice);
            // detailView gets the raw final price, discount and state, and the adapter does the
            // formatting.
            BindingAdapters.setProductPrice(this.detailView, viewModelPaymentMethodPriceDouble, viewModelPaymentMethodDiscountPercentDouble, viewModelPaymentMethodState);
            BindingAdapters.setPercentText(this.discountView, viewModelPaymentMethodDiscountPercentDouble);
        }
        // The thumbnail combines the picture with the model's note and amount, so any observed
        // model change redraws it.
        if ((dirtyFlags & 0x3dL) != 0) {
            BindingAdapters.loadThumbnailImage(this.arrowImage, viewModelPaymentMethodMainPicture, viewModelNoteString, viewModelAmount);
        }
    }

    /**
     * Accepts only id 60 for the handler and id 196 for the model. Any other id returns false, so
     * the caller knows nothing was set. A value of the wrong type fails its cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            setHandler((DetailPresenter) variable);
        } else if (196 == variableId) {
            setViewModel((PaymentFormViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
