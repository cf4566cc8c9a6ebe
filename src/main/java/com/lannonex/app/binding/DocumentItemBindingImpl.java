/*
 * Binds an icon row to an IconViewModel item and an IconActions handler, showing the item's
 * drawable in the image and the name of the item's icon in the text view. The setters flag changes
 * in dirtyFlags and request a rebind, and executeBindings takes and clears the flags and refreshes
 * only the views whose masks match. The item is observed in slot 0, so its property changes come
 * through onFieldChange, while the handler is read only when the container is tapped.
 */
package com.lannonex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.BaseModel;

import com.lannonex.app.BR;
import com.lannonex.app.address.IconViewModel;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.IconActions;
import com.lannonex.app.view.BaseTextView;

public class DocumentItemBindingImpl extends ImageItemBinding implements com.lannonex.app.generated.callback.ClickListener.ClickHandler {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    // Bit set of pending changes; the highest bit marks the one-time setup.
    private long dirtyFlags = -1;
    /**
     * These views have no public field in the base binding, so they are kept here from the mapped
     * array: index 0 is the container and index 2 is the name text.
     */
    private final LinearLayout container;
    private final BaseTextView nameView;
    private final View.OnClickListener clickListener;

    public DocumentItemBindingImpl(DataBindingComponent component, View root) {
        // Three views are mapped: the container at 0, the icon image at 1 and the name text at 2.
        this(component, root, mapBindings(component, root, 3, includes, viewsWithIds));
    }

    private DocumentItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super (component, root, 1, (ImageView) bindings[1]);
        this.iconImage.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameView = (BaseTextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        // Called last so that the first pass finds clickListener already built when it sets it on
        // the container.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object object, int fieldId) {
        switch (i) {
            case 0:
                return onChangeItemModel((IconViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(IconActions iconViewModel) {
        this.mViewModel = iconViewModel;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setItem(IconViewModel item) {
        // Switches observation in slot 0 to the new item, so its property notifications 77 and 106
        // set bits 4 and 8.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mask;
        synchronized (this) {
            mask = dirtyFlags;
            dirtyFlags = 0;
        }
        String documentDescription = null;
        IconViewModel item = mItem;
        Drawable drawable = null;
        // 29 is 16|8|4|1, the union of the two masks below, so the item is read only when some
        // dependent view needs it.
        if ((mask & 29L) != 0) {
            BaseModel document = null;
            // 25 is 16|8|1, so the name depends on the setup, a new item and property 106 only;
            // with a null item or a null icon, the text is set to null.
            if ((mask & 25) != 0 && item != null) {
                document = item.getIcon();
            }
            if (document != null) {
                documentDescription = document.getName();
            }
            // 21 is 16|4|1, so the drawable depends on the setup, a new item and property 77.
            // Example: property 77 fires and sets bit 4; 4 & 21 is nonzero, so the image updates,
            // while 4 & 25 is zero, so the text is kept.
            if ((mask & 21) != 0 && item != null) {
                drawable = item.getDrawable();
            }
        }
        if ((mask & 21L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, drawable);
        }
        // Bit 16 is set only by invalidateAll, so the click listener is installed once per full
        // invalidation.
        if ((mask & 16L) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
        if ((mask & 25L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, documentDescription);
        }
    }

    @Override
    public final void onClick(int viewId, View view) {
        // Both the handler and the item must be set at tap time; the handler receives the item's
        // icon model, the same object whose name is shown.
        IconActions iconViewModel = mViewModel;
        IconViewModel avatarViewModel = mItem;
        boolean nullityCheck = iconViewModel != null;
        boolean nullityCheck1 = avatarViewModel != null;
        if (nullityCheck) {
            if (nullityCheck1) {
                iconViewModel.onIconClick(avatarViewModel.getIcon());
            }
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // 16 is the setup bit here and is contained in every mask of executeBindings, so the
            // next pass refreshes all views.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    private boolean onChangeItemModel(IconViewModel model, int func) {
        // Maps item notifications to bits: a change to all properties sets 1, as a new item would,
        // 77 sets 4 for the drawable and 106 sets 8 for the name; other ids return false and cause
        // no rebind.
        if (func == BR._all) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        if (func == 77) {
            synchronized(this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        if (func == 106) {
            synchronized(this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches by id to the two setters; any other id returns false, so the caller learns
        // that the variable does not belong to this layout.
        if (60 == variableId) {
            setViewModel((IconActions) variable);
        } else if (196 == variableId) {
            setItem((IconViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
