/*
 * Binds a CategoryNamesViewModel and a CategoryHandler2 to a store card. The view model's
 * categoryNames becomes the title, and its product supplies the name, address, working hours, two
 * icon visibilities, rating and picture; the label and position go with the picture to the
 * thumbnail loader. The view model is observed on local slot 0, and each of its five notified
 * fields owns a dirty bit, so executeBindings rewrites only the views fed by the changed field. A
 * tap on the card layout reaches onClick, which passes the product to the handler.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.MediaFile;
import app.model2.Store;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.address.CategoryNamesViewModel;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.CategoryHandler2;
import com.lannonex.app.view.BaseTextView;

public class StoreItemBinding extends CategoryItemBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;
    // views
    private final BaseTextView nameView;
    private final BaseTextView titleView;
    private final BaseTextView addressView;
    private final BaseTextView timeOfWorkView;
    private final ImageView brandsIcon;
    private final ImageView offsaleIcon;
    private final RatingBar ratingBar;
    // listeners
    private final View.OnClickListener onCardClick;

    public StoreItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills nine slots from view tags. Slot 8 goes to the superclass as image and
        // slot 0 as layout; slots 1 to 7 are kept here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private StoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[0]
        );
        this.image.setTag(null);
        this.nameView = (BaseTextView) bindings[1];
        this.nameView.setTag(null);
        this.titleView = (BaseTextView) bindings[2];
        this.titleView.setTag(null);
        this.addressView = (BaseTextView) bindings[3];
        this.addressView.setTag(null);
        this.timeOfWorkView = (BaseTextView) bindings[4];
        this.timeOfWorkView.setTag(null);
        this.brandsIcon = (ImageView) bindings[5];
        this.brandsIcon.setTag(null);
        this.offsaleIcon = (ImageView) bindings[6];
        this.offsaleIcon.setTag(null);
        this.ratingBar = (RatingBar) bindings[7];
        this.ratingBar.setTag(null);
        this.layout.setTag(null);
        setRootTag(root);
        // listeners
        onCardClick = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Field id 0 (the whole object) sets 0x1, 173 sets 0x4, 28 sets 0x8, 172 sets 0x10 and 91 sets
     * 0x20; other ids return false. setHandler uses 0x2, so the full-refresh bit is 0x40.
     */
    private boolean onItemChanged(CategoryNamesViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        } else if (fieldId == 173) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        } else if (fieldId == 28) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        } else if (fieldId == 172) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        } else if (fieldId == 91) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((CategoryNamesViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setHandler(CategoryHandler2 handler) {
        // The handler is not observed, and bit 0x2 appears in no mask in executeBindings, so a new
        // handler changes no views. onClick reads the field at tap time.
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setCategory(CategoryNamesViewModel category) {
        // Registering on slot 0 moves change notifications from any previous view model to this
        // one. Bit 0x1 is in every data mask, so all data-driven views refresh.
        updateRegistration(0, category);
        this.category = category;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask, including the one that attaches the click listener, so the
            // first pass after construction binds everything.
            mDirtyFlags = 0x40;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so notifications that arrive during
            // this pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String productName = null;
        String productTimeOfWork = null;
        String productAddress = null;
        double productRate = 0.0;
        int categoryNamesPosition = 0;
        Store product = null;
        boolean productSellingBrands = false;
        String categoryNamesCategoryNames = null;
        MediaFile productMainPicture = null;
        boolean productOffsale = false;
        String categoryNamesLabel = null;
        CategoryNamesViewModel category = this.category;

        if ((dirtyFlags & 0x7dL) != 0) {


            // Mask 0x49 (a new model, field 28 or a full refresh) reads categoryNames, which feeds
            // only the title.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (category != null) {
                        // read category.categoryNames
                        categoryNamesCategoryNames = category.getCategoryNames();
                    }
            }


            // Mask 0x75 adds fields 172 and 91 to the triggers of field 173. The label, product
            // and position are read here because the thumbnail needs them, and the product is also
            // needed by the 0x45 block.
            if ((dirtyFlags & 0x75L) != 0) {

                    if (category != null) {
                        // read category.label
                        categoryNamesLabel = category.getLabel();
                        // read category.product
                        product = category.getProduct();
                        // read category.position
                        categoryNamesPosition = category.getPosition();
                    }


                // Mask 0x45 (a new model, field 173 or a full refresh) is a subset of 0x75, so the
                // product has already been read whenever the detail fields are needed.
                if ((dirtyFlags & 0x45L) != 0) {

                        if (product != null) {
                            // read category.product.timeOfWork
                            productTimeOfWork = product.getTimeOfWork();
                            // read category.product.address
                            productAddress = product.getAddress();
                            // read category.product.sellingBrands
                            productSellingBrands = product.getSellingBrands();
                            // read category.product.name
                            productName = product.getName();
                            // read category.product.offsale
                            productOffsale = product.getOffsale();
                            // read category.product.rate
                            productRate = product.getRate();
                        }
                }


                // A null view model or product leaves the picture null, the label null and the
                // position 0, and these defaults still go to the loader.
                if (product != null) {
                    // read category.product.mainPicture
                    productMainPicture = product.getMainPicture();
                }
            }
        }
        if ((dirtyFlags & 0x75L) != 0) {

            // For example, a change of field 91 sets only 0x20, which matches 0x75 alone, so just
            // the thumbnail reloads. A change of field 28 rewrites only the title.
            BindingAdapters.loadThumbnailImage((this.image), productMainPicture, categoryNamesLabel, categoryNamesPosition);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText((this.nameView), productName);
            TextViewBindingAdapter.setText((this.addressView), productAddress);
            TextViewBindingAdapter.setText((this.timeOfWorkView), productTimeOfWork);
            // Each ternary yields its flag unchanged, so each icon receives the product's flag,
            // and a null product passes false for both.
            BindingAdapters.setVisibleOrGone((this.brandsIcon), (productSellingBrands)?(true):(false));
            BindingAdapters.setVisibleOrGone((this.offsaleIcon), (productOffsale)?(true):(false));
            // The rating is passed as a double, which is 0.0 when the product is null.
            BindingAdapters.setRatingValue((this.ratingBar), productRate);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText((this.titleView), categoryNamesCategoryNames);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.layout.setOnClickListener(onCardClick);
        }
    }

    @Override
    public final void onClick(int viewId, View callbackArg_0) {
        // localize variables for thread safety
        // category.product
        Store categoryProduct = null;
        // category != null
        boolean categoryJavaLangObjectNull = false;
        // handler
        CategoryHandler2 handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // category
        CategoryNamesViewModel category = this.category;


        // The handler is called only when both it and the view model are set. The product returned
        // by getProduct is passed on without a null check.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            categoryJavaLangObjectNull = (category) != (null);
            if (categoryJavaLangObjectNull) {


                categoryProduct = category.getProduct();

                handler.onStoreClicked(categoryProduct);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 60 supplies the handler and 196 supplies the view model; other ids return
        // false.
        if (60 == variableId) {
            setHandler((CategoryHandler2) variable);
        } else if (196 == variableId) {
            setCategory((CategoryNamesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
