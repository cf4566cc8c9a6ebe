/*
 * Binds a DeliveryViewModel item and a DocumentListener handler to a row with a thumbnail, a title
 * and a clickable content layout. setItem, setHandler and item property changes set bits in
 * mDirtyFlags and request a rebind. executeBindings takes those bits and, by mask, reloads the
 * thumbnail through BindingAdapters.loadThumbnailImage, sets the title from the delivery's name,
 * or attaches the click listener. A click travels through ClickListener to onClick, which reports
 * the item's delivery to the handler.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.ItemDocument;
import app.model2.MediaFile;

import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.DeliveryViewModel;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.DocumentListener;
import com.lannonex.app.view.BaseTextView;

public class ChannelItemBinding extends DetailBaseBinding implements ClickListener.ClickHandler{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The only click listener, built with id 1; onClick does not look at the id.
     */
    private final View.OnClickListener callback;
    /**
     * Bits: 1 means the item was replaced, 2 means the handler was set, 4, 8 and 16 each mark one
     * item property, and 32 means full invalidation. The initial -1 is replaced by 32 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ChannelItemBinding(DataBindingComponent bindingComponent, View view){
        // mapBindings collects three views, which the private constructor reads by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings(){
        long j;
        synchronized(this){
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int i = 0;
        DeliveryViewModel deliveryViewModel = this.item;
        MediaFile mediaFile = null;
        // 61 = 32+16+8+4+1, every bit but 2. If only field 93 fires, j is 4: note, days and
        // delivery are read and the thumbnail reloaded, but 49&4 is zero, so the name is not read
        // and the title is left as it is.
        long imageDirtyFlags = j & 61;
        String note;
        String name;
        if(imageDirtyFlags != 0){
            ItemDocument delivery;
            // A null item yields a null delivery and note and zero days, so loadThumbnailImage
            // then receives a null MediaFile.
            if(deliveryViewModel != null){
                delivery = deliveryViewModel.getDelivery();
                note = deliveryViewModel.getNote();
                i = deliveryViewModel.getDays();
            }else{
                delivery = null;
                note = null;
                i = 0;
            }
            // The name is read only when the title is about to be set, under mask 49 = 32+16+1.
            name = (j & 49) != 0 && delivery != null ? delivery.getName() : null;
            if(delivery != null){
                mediaFile = delivery.getMainPicture();
            }
        }else{
            note = null;
            name = null;
        }
        if(imageDirtyFlags != 0){
            // The picture, note and days go in together, so a change to any of them reloads the
            // image; the view held as rootView is cast to ImageView for this call.
            BindingAdapters.loadThumbnailImage((ImageView) this.rootView, mediaFile, note, i);
        }
        if((j & 49) != 0){
            TextViewBindingAdapter.setText(this.titleText, name);
        }
        // Bit 32 comes only from invalidateAll, so the listener is attached on the first pass;
        // onClick reads handler and item at click time, so later setters need no reattach.
        if((j & 32) != 0){
            this.contentLayout.setOnClickListener(this.callback);
        }
    }

    @Override
    public void setHandler(DocumentListener documentListener){
        this.handler = documentListener;
        synchronized(this){
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setItem(DeliveryViewModel deliveryViewModel){
        updateRegistration(0, deliveryViewModel);
        this.item = deliveryViewModel;
        synchronized(this){
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    public void invalidateAll(){
        // 32 is in every mask, so the next pass updates image and title and attaches the listener.
        synchronized(this){
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int viewId, View view){
        DocumentListener documentListener = this.handler;
        DeliveryViewModel deliveryViewModel = this.item;
        if(!(documentListener == null || deliveryViewModel == null)){
            documentListener.onDocumentClick(deliveryViewModel.getDelivery());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId){
        switch(localFieldId){
            case 0:
                return onChangeItem((DeliveryViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private ChannelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // bindings[1] becomes rootView, [2] titleText and [0] contentLayout; each tag is cleared
        // once the view is mapped.
        super(bindingComponent, root, 1, (View) bindings[1], (BaseTextView) bindings[2], (LinearLayout) bindings[0]);
        this.rootView.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        this.callback = new ClickListener(this, 1);
        invalidateAll();
    }

    // Sets the dirty bit belonging to the changed property of the item
    private boolean onChangeItem(DeliveryViewModel DeliveryViewModel, int localFieldId){
        // Field ids map to bits: 0 to 1, 93 to 4, 125 to 8 and 51 to 16. Any other id returns
        // false and requests no rebind.
        if(localFieldId == 0){
            synchronized(this){
                this.mDirtyFlags |= 1;
            }
            return true;
        }else if(localFieldId == 93){
            synchronized(this){
                this.mDirtyFlags |= 4;
            }
            return true;
        }else if(localFieldId == 125){
            synchronized(this){
                this.mDirtyFlags |= 8;
            }
            return true;
        }else if(localFieldId != 51){
            return false;
        }else{
            synchronized(this){
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings(){
        synchronized(this){
            if(this.mDirtyFlags != 0){
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            setHandler((DocumentListener) variable);
        } else if (196 == variableId) {
            setItem((DeliveryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
