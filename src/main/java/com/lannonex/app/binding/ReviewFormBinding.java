/*
 * Binds a form to an observed AddressModel in both directions. executeBindings writes the item's
 * address comment and title into two edit texts and sets the visibility of the root and a submit
 * container. Two InverseBindingListeners copy text typed by the user back into the address. Clicks
 * on two containers are forwarded to a CommentAddView handler. Item changes set bits in a dirty
 * mask and request a rebind, while the click listeners and text watchers are attached only when
 * the initial-binding bit is set.
 */
package com.lannonex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;
import com.lannonex.app.binding2.BindingAdapters;

import api.request.model.DocumentReview;

public class ReviewFormBinding extends FragmentAddDocumentCommentBinding implements com.lannonex.app.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The rating bar has an id but no binding expression, so it is given slot 7 of the eight
        // mapped views.
        sViewsWithIds.put(R.id.rating_bar, 7);
    }
    // views
    private final android.widget.FrameLayout ratingContainer;
    private final android.widget.LinearLayout commentContainer;
    private final android.widget.LinearLayout titleContainer;
    private final android.widget.LinearLayout submitContainer;
    // listeners
    private final android.view.View.OnClickListener clickListener1;
    private final android.view.View.OnClickListener clickListener2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener commentWatcher = new androidx.databinding.InverseBindingListener(){
        // Runs when the comment text changes, once setTextWatcher has hooked it up during the
        // initial pass.
        @Override
        public void onChange() {
            // Inverse of item.address.comment
            //         is item.address.setComment((java.lang.String) callbackArg_0)
            // item.address != null
            boolean itemAddressJavaLangObjectNull = false;
            // item.address
            DocumentReview ItemAddress = null;
            // callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(commentInput);
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.lannonex.app.model3.AddressModel Item = item;



            // A null item or a null address makes the edit go nowhere; nothing is created to hold
            // it.
            itemJavaLangObjectNull = (Item) != (null);
            if (itemJavaLangObjectNull) {


                ItemAddress = Item.getAddress();

                itemAddressJavaLangObjectNull = (ItemAddress) != (null);
                if (itemAddressJavaLangObjectNull) {


                    ItemAddress.setComment(callbackArg_0);
                }
            }
        }
    };
    /**
     * Follows the same path as commentWatcher, but reads titleInput and writes through setTitle.
     */
    private androidx.databinding.InverseBindingListener titleWatcher = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            // item.address != null
            boolean itemAddressJavaLangObjectNull = false;
            // item.address
            DocumentReview ItemAddress = null;
            // callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleInput);
            // item
            com.lannonex.app.model3.AddressModel Item = item;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (Item) != (null);
            if (itemJavaLangObjectNull) {


                ItemAddress = Item.getAddress();

                itemAddressJavaLangObjectNull = (ItemAddress) != (null);
                if (itemAddressJavaLangObjectNull) {


                    ItemAddress.setTitle(callbackArg_0);
                }
            }
        }
    };

    public ReviewFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReviewFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RatingBar) bindings[7]
            , (com.lannonex.app.view.BaseEditText) bindings[3]
            , (com.lannonex.app.view.BaseEditText) bindings[2]
            );
        // Clearing the tags removes the binding markers left on the layout's views.
        this.root.setTag(null);
        this.ratingContainer = (android.widget.FrameLayout) bindings[0];
        this.ratingContainer.setTag(null);
        this.commentContainer = (android.widget.LinearLayout) bindings[4];
        this.commentContainer.setTag(null);
        this.titleContainer = (android.widget.LinearLayout) bindings[5];
        this.titleContainer.setTag(null);
        this.submitContainer = (android.widget.LinearLayout) bindings[6];
        this.submitContainer.setTag(null);
        this.commentInput.setTag(null);
        this.titleInput.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener1 = new com.lannonex.app.generated.callback.ClickListener(this, 1);
        this.clickListener2 = new com.lannonex.app.generated.callback.ClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough for a full pass because it belongs to every mask tested in
                // executeBindings.
                mDirtyFlags = 0x20L;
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
    public void setHandler(com.lannonex.app.handler.CommentAddView Handler) {
        // The handler is not observed, and bit 0x2 appears in no mask. Clicks read this field when
        // they happen, so a new handler takes effect without rewriting any views.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setItem(com.lannonex.app.model3.AddressModel Item) {
        // Observes the item as local field 0, so its property changes arrive in onFieldChange.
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
                return onChangeItem((com.lannonex.app.model3.AddressModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.lannonex.app.model3.AddressModel Item, int fieldId) {
        // Id 0 means every property changed and marks the item bit. Ids 90, 49 and 21 map to the
        // mainLayoutVisibility, address and busy bits; other ids return false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // A null handler makes either click do nothing.
        switch(callbackId) {
            case 1: {
                // Handler
                com.lannonex.app.handler.CommentAddView Handler = handler;
                // Handler != null
                boolean Handler_JavaLangObjectNull = false;



                Handler_JavaLangObjectNull = (Handler) != (null);
                if (Handler_JavaLangObjectNull) {

                    Handler.onCommentClick();
                }
                break;
            }
            case 2: {
                // Handler
                com.lannonex.app.handler.CommentAddView Handler = handler;
                // Handler != null
                boolean Handler_JavaLangObjectNull = false;



                Handler_JavaLangObjectNull = (Handler) != (null);
                if (Handler_JavaLangObjectNull) {

                    Handler.onTitleClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means bits set by a change during the pass
            // schedule a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemBusy = false;
        java.lang.String itemAddressComment = null;
        java.lang.String itemAddressTitle = null;
        boolean itemMainLayoutVisibility = false;
        DocumentReview itemAddress = null;
        com.lannonex.app.model3.AddressModel Item = item;

        // 0x3d leaves out the handler bit 0x2, so setHandler alone reads nothing and writes
        // nothing.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                if (Item != null) {
                    // read item.busy
                    itemBusy = Item.getBusy();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (Item != null) {
                    // read item.address
                    itemAddress = Item.getAddress();
                }


                // Comment and title share the address bit, so any address change rewrites both
                // inputs. A null item or address writes null to both.
                if (itemAddress != null) {
                    // read item.address.comment
                    itemAddressComment = itemAddress.getComment();
                    // read item.address.title
                    itemAddressTitle = itemAddress.getTitle();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (Item != null) {
                    // read item.mainLayoutVisibility
                    itemMainLayoutVisibility = Item.getMainLayoutVisibility();
                }
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

                // The root gets false when the item is null.
                BindingAdapters.setVisibleOrGone(this.root, itemMainLayoutVisibility);
            }
        // Only the initial bit 0x20 reaches this block, so listeners and watchers are attached at
        // first binding and again after invalidateAll, not on every item change.
        if ((dirtyFlags & 0x20L) != 0) {

                this.commentContainer.setOnClickListener(clickListener1);
                this.titleContainer.setOnClickListener(clickListener2);
                // The inverse watchers receive the edits; the three null arguments mean no
                // before-, on- or after-text-change callbacks.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(commentInput, null, null, null, commentWatcher);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(titleInput, null, null, null, titleWatcher);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                // The submit container receives busy as it is, so a null item gives false.
                BindingAdapters.setVisibleOrGone(this.submitContainer, itemBusy);
        }
        if ((dirtyFlags & 0x29L) != 0) {

                // TextViewBindingAdapter.setText leaves a view untouched when its text already
                // matches, so a value just copied back by a watcher is not written again.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentInput, itemAddressComment);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleInput, itemAddressTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): handler
        flag 2 (0x4L): mainLayoutVisibility
        flag 3 (0x8L): address
        flag 4 (0x10L): busy
        flag 5 (0x20L): initial binding
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 60 goes to setHandler and 196 to setItem, each cast to its type; other ids return
        // false.
        boolean variableSet = true;
        if (60 == variableId) {
            setHandler((com.lannonex.app.handler.CommentAddView) variable);
        } else if (196 == variableId) {
            setItem((com.lannonex.app.model3.AddressModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
