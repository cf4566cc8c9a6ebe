/*
 * Binds a CategoryViewModel to a row with a thumbnail image and a category name, and routes taps
 * to an ItemHandler2. The item is observed through local field 0, so its property changes arrive
 * in onChangeItem and set dirty bits. The handler is only stored, not observed, and is read when a
 * click happens. executeBindings clears the bits, reads the item's sort order, category and title
 * and then the category's picture and name, and updates the image and name text according to its
 * masks.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.ui.ItemHandler2;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.CategoryViewModel;
import com.lannonex.app.view.BaseTextView;

import app.model2.CategorySummary;
import app.model2.MediaFile;

public class PictureItemBinding2 extends PictureItemBaseBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private final View.OnClickListener clickListener;
    private final BaseTextView nameText;
    private final LinearLayout container;
    private final ImageView image;
    /**
     * Bits: 0x1 means the item was replaced or all its properties changed, 0x2 the handler was
     * replaced, 0x4, 0x8 and 0x10 field ids 29, 125 and 30 changed, and 0x20 a full refresh.
     */
    private long dirtyFlags = -1L;

    public PictureItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private PictureItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        image = (ImageView) bindings[1];
        image.setTag(null);
        nameText = (BaseTextView) bindings[2];
        nameText.setTag(null);
        setRootTag(root);

        // The listener reports source id 1 to onClick; it is attached to the container on the
        // first full refresh.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((CategoryViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(CategoryViewModel categoryViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 125) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 30) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(CategoryViewModel Item) {
        // Moves the observer from any earlier item to this one as local field 0.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public void setHandler(ItemHandler2 Handler) {
        this.handler = Handler;
        synchronized (this) {
            // Bit 0x2 appears in no mask in executeBindings, so a new handler triggers a rebind
            // that updates no views; the handler is used at the next click.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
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
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ItemHandler2 handler = this.handler;
        CategoryViewModel item = this.item;

        // Without both a handler and an item the tap is dropped.
        if (handler != null && item != null) {
            handler.onCategoryClick(item.getCategory());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        MediaFile picture = null;
        int itemGetSortOrder = 0;
        String itemGetTitle = null;
        String categoryName = null;
        CategoryViewModel item = this.item;
        CategorySummary itemGetCategory = null;

        // Mask 0x3d is 0x20|0x10|0x8|0x4|0x1, so any item change re-reads the item; 0x31
        // (0x20|0x10|0x1) limits the name to a full refresh, a new item or a field 30 change. For
        // example, a field 125 change sets 0x8: the thumbnail reloads but the name text is left as
        // is.
        if ((dirtyFlags & 0x3dL) != 0) {
            if (item != null) {
                itemGetSortOrder = item.getSortOrder();
                itemGetCategory = item.getCategory();
                itemGetTitle = item.getTitle();
            }
            if (itemGetCategory != null) {
                picture = itemGetCategory.getPicture();
                if ((dirtyFlags & 0x31L) != 0) {
                    categoryName = itemGetCategory.getName();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3dL) != 0) {
            // The picture, title and sort order all go to BindingAdapters.loadThumbnailImage; with
            // a null item they are null, null and 0.
            BindingAdapters.loadThumbnailImage(this.image, picture, itemGetTitle, itemGetSortOrder);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, categoryName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 196 sets the item and id 60 the handler; other ids return false.
        if (196 == variableId) {
            setItem((CategoryViewModel) variable);
        } else if (60 == variableId) {
            setHandler((ItemHandler2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
