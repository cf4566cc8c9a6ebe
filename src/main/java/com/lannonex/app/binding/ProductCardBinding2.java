/*
 * Binds a product card to a PaymentFormViewModel detail and a DetailPresenter. Setting the detail,
 * or a change on one of its observed properties, sets dirty bits. executeBindings reads the card's
 * payment-method product, derives the bookmark icon, stock, discount and price values, and writes
 * only the views whose mask bits are set. During that pass, bits from 0x40 up are ORed into the
 * local copy to record which way each derived value went. Two clickable views forward the current
 * product to the presenter.
 */
package com.lannonex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.MediaFile;
import app.model2.Product2;
import app.model.AvailabilityStatus;

import com.lannonex.app.R;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.DetailPresenter;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.PaymentFormViewModel;
import com.lannonex.app.view.BaseTextView;

public class ProductCardBinding2 extends ProductDetailBinding6 implements ClickListener.ClickHandler {

    /**
     * Both tables are null, so each of the eight views is found by its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;


    /**
     * B has source id 2 and is attached to imageMain; A has id 1 and is attached to
     * actionContainer.
     */
    private final android.view.View.OnClickListener callbackClickB;


    private final android.view.View.OnClickListener callbackClickA;

    /**
     * Maps property ids to bits 0x4, 0x8 and 0x10. Together with 0x1 (detail replaced), 0x2
     * (presenter) and 0x20 (full rebind), these are the only bits the setters and change callbacks
     * put on the field.
     */
    private boolean onChangeProductCard(PaymentFormViewModel ProductCard, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        } else if (fieldId == 89) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        } else if (fieldId == 125) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        } else if (fieldId == 130) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private final BaseTextView discountText;

    private long dirtyFlags = -1L;

    public ProductCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * The presenter is stored without observable registration, and bit 0x2 is outside every mask,
     * so it is used only when a click arrives.
     */
    @Override
    public void setViewModel(DetailPresenter ViewModel) {

        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Slot 0 follows the new detail so its property changes arrive in onFieldChange.
     * notifyPropertyChanged(196) uses the same id that setVariable maps to this setter.
     */
    @Override
    public void setDetail(PaymentFormViewModel ProductCard) {
        updateRegistration(0, ProductCard);
        this.detail = ProductCard;


        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }


    /**
     * Sets only the full-rebind bit. That bit falls inside every mask and is the one case that
     * attaches the click listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32;
        }
        requestRebind();
    }

    /**
     * Both branches require a non-null presenter and detail. The product from getPaymentMethod is
     * passed as is without a null check. Id 1 calls onProductClick and id 2 calls onBookmarkClick.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        boolean handlerJavaLangObjectNull = false;


        switch (sourceId) {
            case 1: {
                DetailPresenter viewModel = this.viewModel;
                PaymentFormViewModel productCard = this.detail;

                handlerJavaLangObjectNull = (viewModel) != (null);
                boolean itmJavaLangObjectNull = false;


                itmJavaLangObjectNull = (productCard) != (null);
                if ((handlerJavaLangObjectNull) && (itmJavaLangObjectNull)) {


                    viewModel.onProductClick(productCard.getPaymentMethod());
                }
                break;
            }
            case 2: {
                DetailPresenter viewModel = this.viewModel;
                PaymentFormViewModel productCard = this.detail;

                handlerJavaLangObjectNull = (viewModel) != (null);
                boolean itmJavaLangObjectNull = false;


                itmJavaLangObjectNull = (productCard) != (null);
                if ((handlerJavaLangObjectNull) && (itmJavaLangObjectNull)) {


                    viewModel.onBookmarkClick(productCard.getPaymentMethod());
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits ORed in further down change only this local copy, so they never carry over into
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaymentFormViewModel ProductCard = this.detail;
        double pOldPrice = 0;
        MediaFile pMainPicture = null;
        boolean pShowOldPrice = false;
        java.lang.String pNote;
        int pAmount;
        double pFinalPrice;
        double pDiscountPercent;
        AvailabilityStatus pState;
        boolean pInStock;
        Drawable bookmarkDrawable;
        java.lang.String pName;


        // Mask 0x3D covers 0x1, 0x4, 0x8, 0x10 and 0x20, while 0x31 narrows it to 0x1, 0x10 and
        // 0x20. A change reported with id 89 or 125 therefore reloads only the thumbnail and
        // leaves the name, price and bookmark views as they are.
        if ((dirtyFlags & 0x3DL) != 0) {
            Product2 pProduct;

            if (ProductCard != null) {
                pNote = ProductCard.getNote();
                pAmount = ProductCard.getAmount();
                pProduct = ProductCard.getPaymentMethod();
            } else {
                pProduct = null;
                pNote = null;
                pAmount = 0;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                java.lang.Boolean pBookmarked;

                if (pProduct != null) {
                    pBookmarked = pProduct.getBookmarked();
                    pFinalPrice = pProduct.getFinalPrice();
                    pState = pProduct.getState();
                    pName = pProduct.getName();
                    pDiscountPercent = pProduct.getDiscountPercent();
                } else {
                    pFinalPrice = 0;
                    pDiscountPercent = 0;
                    pState = null;
                    pBookmarked = null;
                    pName = null;
                }

                // A null bookmarked value unboxes to false. A null state counts as in stock,
                // because only OUT_OF_STOCK is excluded.
                boolean pIsBookmarked = ViewDataBinding.safeUnbox(pBookmarked);
                pInStock = (pState) != (AvailabilityStatus.OUT_OF_STOCK);
                // 0x200 or 0x100 records bookmarked or not, and 0x8000 or 0x4000 records in stock
                // or not. The pShowDiscount line further down reads the 0x8000 bit.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (pIsBookmarked) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (pInStock) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // imageMain shows this bookmark icon, and its click (id 2) calls onBookmarkClick.
                bookmarkDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageMain.getContext(), pIsBookmarked ? R.drawable.ic_bookmarked : R.drawable.ic_add_bookmark);
            } else {
                pFinalPrice = 0;
                pDiscountPercent = 0;
                bookmarkDrawable = null;
                pState = null;
                pName = null;
                pInStock = false;
            }
            pMainPicture = null;
            if (pProduct != null) {
                pMainPicture = pProduct.getMainPicture();
            }
        } else {
            // When nothing under 0x3D is dirty, every value falls back to zero or null, but none
            // of the guarded view writes below run.
            pFinalPrice = 0;
            pDiscountPercent = 0;
            bookmarkDrawable = null;
            pNote = null;
            pState = null;
            pName = null;
            pInStock = false;
            pAmount = 0;
        }

        // A discount is only shown for products that are in stock
        boolean pShowDiscount = (dirtyFlags & 0x8000L) != 0 && pDiscountPercent > 0;
        boolean pDiscountVisible;
        // Worked case: in stock, discountPercent 15, finalPrice 85. 0x8000 is set, so
        // pShowDiscount is true and 0x80|0x800 are added. pHasPrice is then true, pShowOldPrice
        // becomes true (0x2000), and pOldPrice takes 85. If the product is out of stock instead,
        // 0x4000 is set, pShowDiscount is false, the info container receives false, and pOldPrice
        // stays 0.
        if ((dirtyFlags & 0x31L) != 0) {
            if (!pInStock) {
                pShowDiscount = false;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (pShowDiscount) {
                    dirtyFlags |= 0x80L | 0x800L;
                } else {
                    dirtyFlags |= 0x40L | 0x400L;
                }
            }
            pDiscountVisible = pShowDiscount;
        } else {
            pDiscountVisible = false;
            pShowDiscount = false;
        }
        // The old price is only shown next to a discount
        boolean pHasPrice = (dirtyFlags & 0x800L) != 0 && pFinalPrice > 0;
        // pShowOldPrice starts false and changes only when a discount is shown, so without a
        // discount the strikethrough receives 0.
        if ((dirtyFlags & 0x31L) != 0) {
            if (pShowDiscount) {
                pShowOldPrice = pHasPrice;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (pShowOldPrice) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0 && pShowOldPrice) {
            pOldPrice = pFinalPrice;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are only attached on a full rebind
            this.imageMain.setOnClickListener(this.callbackClickB);
            this.actionContainer.setOnClickListener(this.callbackClickA);


        }
        // All product-derived views are written together under 0x31. A detail change reported with
        // id 130 refreshes the icon, name, discount box, both prices and the percentage at once.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageMain, bookmarkDrawable);
            TextViewBindingAdapter.setText(this.titleText, pName);
            BindingAdapters.setVisibleOrGone(this.infoContainer, pDiscountVisible);
            BindingAdapters.setStrikethroughPrice(this.priceText, pOldPrice);
            BindingAdapters.setProductPrice(this.descriptionText, pFinalPrice, pDiscountPercent, pState);
            BindingAdapters.setPercentText(this.discountText, pDiscountPercent);
        }
        // The thumbnail also uses the detail's note and amount, which is why any bit in 0x3D
        // reloads it.
        if ((dirtyFlags & 0x3DL) != 0) {
            BindingAdapters.loadThumbnailImage(this.imageThumb, pMainPicture, pNote, pAmount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProductCard((PaymentFormViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * mapBindings returned eight views. Seven go to the superclass, and index 3, the discount
     * text, is held here.
     */
    private ProductCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (BaseTextView) bindings[5]
                , (LinearLayout) bindings[2]
                , (BaseTextView) bindings[6]
                , (BaseTextView) bindings[7]
                , (LinearLayout) bindings[0]
                );
        this.imageMain.setTag(null);
        this.imageThumb.setTag(null);
        this.titleText.setTag(null);
        this.infoContainer.setTag(null);
        this.priceText.setTag(null);
        this.descriptionText.setTag(null);
        this.discountText = (BaseTextView) bindings[3];
        this.discountText.setTag(null);
        this.actionContainer.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll so the first full pass can attach them.
        this.callbackClickB = new ClickListener(this, 2);
        this.callbackClickA = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Id 60 routes to setViewModel and 196 to setDetail; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            setViewModel((DetailPresenter) variable);
        } else if (196 == variableId) {
            setDetail((PaymentFormViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
