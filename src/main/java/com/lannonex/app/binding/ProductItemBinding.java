/*
 * Binds a product list item to a PaymentViewModel and a NextShoppingListener. The item is observed
 * in slot 0, and its property changes set dirty bits. executeBindings reads the item's payment
 * product and updates the thumbnail, name and price only where the matching mask bits are set. Two
 * clickable views forward the current product to the listener, which is read at click time rather
 * than bound to views.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.MediaFile;
import app.model2.Product2;

import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.NextShoppingListener;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.PaymentViewModel;
import com.lannonex.app.view.BaseTextView;

public class ProductItemBinding extends ProductBannerBinding implements ClickListener.ClickHandler {

    /**
     * Both tables are null, so each of the five views is found by its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final ImageView imageView;
    private final BaseTextView nameView;
    private final BaseTextView priceView;

    /**
     * C carries source id 1 and is attached to container; B carries id 2 and is attached to
     * imageView.
     */
    private final android.view.View.OnClickListener callbackClickC;

    private final android.view.View.OnClickListener callbackClickB;

    /**
     * Bits: 0x1 is item replaced or field 0, 0x2 listener, 0x4 field 130, 0x8 field 93, 0x10 field
     * 125, and 0x20 full rebind.
     */
    private long dirtyFlags = -1L;

    public ProductItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private boolean onChangeProductInfo(PaymentViewModel ProductInfo, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        } else if (fieldId == 130) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        } else if (fieldId == 93) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        } else if (fieldId == 125) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }


    /**
     * Bit 0x2 lies outside every mask, so a new listener causes a pass that writes no views; the
     * listener is read only in onClick.
     */
    @Override
    public void setViewModel(NextShoppingListener ViewModel) {

        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Re-registering slot 0 moves observation to the new item before it is stored.
     */
    @Override
    public void setItem(PaymentViewModel ProductInfo) {
        updateRegistration(0, ProductInfo);
        this.item = ProductInfo;


        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    /**
     * Leaves only the 0x20 bit. Every mask includes it, and it alone attaches the click listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32;
        }
        requestRebind();
    }

    /**
     * Both ids require a non-null listener and item. Id 1 calls onProductClick and id 2 calls
     * onIconClick, each with getPayment(), which is not null-checked.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        boolean handlerJavaLangObjectNull = false;


        switch (sourceId) {
            case 1: {
                NextShoppingListener viewModel = this.viewModel;
                PaymentViewModel productInfo = this.item;

                handlerJavaLangObjectNull = (viewModel) != (null);
                boolean itmJavaLangObjectNull = false;


                itmJavaLangObjectNull = (productInfo) != (null);
                if ((handlerJavaLangObjectNull) && (itmJavaLangObjectNull)) {


                    viewModel.onProductClick(productInfo.getPayment());
                }
                break;
            }
            case 2: {
                NextShoppingListener viewModel = this.viewModel;
                PaymentViewModel productInfo = this.item;

                handlerJavaLangObjectNull = (viewModel) != (null);
                boolean itmJavaLangObjectNull = false;


                itmJavaLangObjectNull = (productInfo) != (null);
                if ((handlerJavaLangObjectNull) && (itmJavaLangObjectNull)) {


                    viewModel.onIconClick(productInfo.getPayment());
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        double pFinalPrice = 0;
        java.lang.String pName = null;
        java.lang.String pReference = null;
        MediaFile pMainPicture = null;
        Product2 pProduct = null;
        int pAmount = 0;
        PaymentViewModel ProductInfo = this.item;


        // Mask 0x3D covers 0x1, 0x4, 0x8, 0x10 and 0x20, and the inner mask 0x25 drops 0x8 and
        // 0x10. A change reported with id 93 or 125 reloads only the thumbnail, while id 130 also
        // rewrites the name and price.
        if ((dirtyFlags & 0x3DL) != 0) {


            pReference = null;

            if (ProductInfo != null) {
                pReference = ProductInfo.getReference();
                pAmount = ProductInfo.getAmount();
                pProduct = ProductInfo.getPayment();
            }
            pMainPicture = null;
            if (pProduct != null) {
                pMainPicture = pProduct.getMainPicture();
            }


            pFinalPrice = 0;

            // With a null item or product, the name stays null and the price stays 0, and both are
            // still written below.
            if ((dirtyFlags & 0x25L) != 0) {

                if (pProduct != null) {
                    pFinalPrice = pProduct.getFinalPrice();
                    pName = pProduct.getName();
                }
            }
        }

        // The thumbnail takes the product picture together with the item's reference and amount.
        if ((dirtyFlags & 0x3DL) != 0) {
            BindingAdapters.loadThumbnailImage(this.icon, pMainPicture, pReference, pAmount);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are only attached on a full rebind

            this.imageView.setOnClickListener(this.callbackClickB);
            this.container.setOnClickListener(this.callbackClickC);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, pName);
            BindingAdapters.setPrice(this.priceView, pFinalPrice);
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
                return onChangeProductInfo((PaymentViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Indices 4 and 0 go to the superclass, and 1 to 3 are held here, matching the count of five
     * given to mapBindings.
     */
    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[0]
                );
        this.icon.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.nameView = (BaseTextView) bindings[2];
        this.nameView.setTag(null);
        this.priceView = (BaseTextView) bindings[3];
        this.priceView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // The listeners exist before invalidateAll so the first full pass can attach them.
        this.callbackClickC = new ClickListener(this, 1);
        this.callbackClickB = new ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Id 60 routes to setViewModel and 196 to setItem. Any other id returns false, and a value of
     * the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            setViewModel((NextShoppingListener) variable);
        } else if (196 == variableId) {
            setItem((PaymentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
