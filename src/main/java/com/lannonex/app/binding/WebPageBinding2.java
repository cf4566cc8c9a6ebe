/*
 * Loads a web view from an observed CouponViewModel's code and forwards clicks on that view to a
 * CartViewModel handler. setItem and item change notifications set bits in a dirty mask and
 * request a rebind. executeBindings reads the code and hands it to BindingAdapters.loadWebPage,
 * and on the initial pass it also attaches the click listener. A click passes the item's coupon to
 * the handler.
 */
package com.lannonex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.binding2.BindingAdapters;

public class WebPageBinding2 extends ViewHolderWebViewBinding implements com.lannonex.app.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is mapped by id alone.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout container;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public WebPageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: the container in slot 0 and the web view in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WebPageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.webkit.WebView) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new com.lannonex.app.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the initial bit and is present in both masks tested in executeBindings,
                // so it reloads the page and reattaches the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(com.lannonex.app.callback.CartViewModel Handler) {
        // The handler is not observed, and bit 0x2 is in neither mask, so changing it neither
        // reloads the page nor resets the listener; onClick reads the field at click time.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setItem(com.lannonex.app.address.CouponViewModel Item) {
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.lannonex.app.address.CouponViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.lannonex.app.address.CouponViewModel Item, int fieldId) {
        // Id 0, meaning all properties, counts as a new item. Property 64 sets 0x4, which is in
        // the 0xd mask, so the page reloads. Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // Handler
        com.lannonex.app.callback.CartViewModel Handler = handler;
        // Item
        com.lannonex.app.address.CouponViewModel Item = item;
        // Handler != null
        boolean Handler_JavaLangObjectNull = false;
        com.lannonex.app.address.CouponViewModel ItemRetryClickListener = null;
        // Item != null
        boolean Item_JavaLangObjectNull = false;



        // callbackId is not checked because only one listener exists; the click is dropped unless
        // both handler and item are set.
        Handler_JavaLangObjectNull = (Handler) != (null);
        Item_JavaLangObjectNull = (Item) != (null);
        if (Handler_JavaLangObjectNull) {
            if (Item_JavaLangObjectNull) {




                ItemRetryClickListener = Item;

                Handler.onItemClick(ItemRetryClickListener.getCoupon());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemCode = null;
        com.lannonex.app.address.CouponViewModel Item = item;

        // 0xd combines 0x8, 0x4 and 0x1, so the code is read on the first pass, on a new item and
        // on property 64. A null item leaves the code null, and that null is passed to
        // loadWebPage.
        if ((dirtyFlags & 0xdL) != 0) {



                if (Item != null) {
                    // read Item.code
                    itemCode = Item.getCode();
                }
        }
        // The listener is attached only on the initial pass, since the listener object never
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.webView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.loadWebPage(this.webView, itemCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): handler
        flag 2 (0x4L): item property 64
        flag 3 (0x8L): initial binding
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 60 goes to setHandler and 196 to setItem; other ids return false.
        boolean variableSet = true;
        if (60 == variableId) {
            setHandler((com.lannonex.app.callback.CartViewModel) variable);
        } else if (196 == variableId) {
            setItem((com.lannonex.app.address.CouponViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
