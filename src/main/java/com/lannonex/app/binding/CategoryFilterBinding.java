/*
 * Binds a search-and-category screen to a TokenRequest model and a CategoryHandler. The setters
 * store each variable, set a bit in dirtyFlags and request a rebind, and model property changes
 * arrive through onFieldChange and set further bits. executeBindings later takes and clears those
 * bits, rereads only the model properties they cover, and pushes them into views: the query text
 * and the visibility of two layouts. Text typed into queryInput flows back to the model through
 * searchTextListener. Clicks on five views reach the handler through onClick, keyed by the id each
 * ClickListener was built with.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.BR;
import com.lannonex.app.R;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.TokenRequest;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.CategoryHandler;
import com.lannonex.app.view.BaseEditText;

public class CategoryFilterBinding extends FragmentDocumentsSearchBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Tells mapBindings to put the views with these two ids at indices 9 and 10 of the array it
     * returns, and the constructor hands those entries to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_gate, 9);
        sViewsWithIds.put(R.id.layout_categories, 10);
    }

    /**
     * Each callback forwards to onClick with the id given in the constructor, not the digit in its
     * field name; mCallback5, for example, carries id 2 and so ends in onClearClick.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback4;
    // fields
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout categoriesLayout;
    @NonNull
    private final ImageView searchIcon;
    @NonNull
    private final LinearLayout sortLayout2;
    @NonNull
    private final LinearLayout filterLayout2;
    // writes the edited query text back into the bound model
    private InverseBindingListener searchTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the watcher installed in executeBindings reports an edit; when no category
            // is bound, the typed text is not stored anywhere.
            String queryTextInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(queryInput);
            TokenRequest category = CategoryFilterBinding.this.category;
            boolean categoryJavaLangObjectNull = (category != null);
            if (categoryJavaLangObjectNull) {
                category.setToken(queryTextInputandroidTextAttrChanged);
            }
        }
    };
    // runtime values
    private long dirtyFlags = -1L;

    public CategoryFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an 11-slot array of the views this layout
        // uses, which the private constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CategoryFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the number of observable slots, matching the single slot 0 that
        // setCategory registers.
        super(bindingComponent, root, 1
                , null
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , null
                , (BaseEditText) bindings[2]
        );
        // Clears the tags mapBindings used to locate each view.
        this.filterLayout.setTag(null);
        this.searchLayout.setTag(null);
        this.clearLayout.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.categoriesLayout = (android.widget.LinearLayout) bindings[1];
        this.categoriesLayout.setTag(null);
        this.searchIcon = (android.widget.ImageView) bindings[3];
        this.searchIcon.setTag(null);
        this.sortLayout2 = (android.widget.LinearLayout) bindings[7];
        this.sortLayout2.setTag(null);
        this.filterLayout2 = (android.widget.LinearLayout) bindings[8];
        this.filterLayout2.setTag(null);
        this.queryInput.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 5);
        mCallback4 = new ClickListener(this, 4);
        // Sets only the 0x20 bit, which every group mask below includes, so the first pass reads
        // all three model properties and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // dirtyFlags is also written from setters and model callbacks, so every read and write of
        // it happens under this lock.
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the 0x20 full-pass bit, means executeBindings still has work to
        // do.
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void setStoreViewModel(@Nullable com.lannonex.app.handler.CategoryHandler StoreViewModel) {
        // onClick reads this field at click time, so a new handler takes effect on the next click
        // even before any rebind.
        this.storeViewModel = StoreViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setCategory(@Nullable com.lannonex.app.model3.TokenRequest Category) {
        // Moves observation slot 0 from the old model to this one so its property changes reach
        // onFieldChange with localFieldId 0, and passing null stops observing.
        updateRegistration(0, Category);
        this.category = Category;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, made in setCategory.
        switch (localFieldId) {
            case 0:
                return onChangeCategory((com.lannonex.app.model3.TokenRequest) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCategory(com.lannonex.app.model3.TokenRequest Category, int fieldId) {
        // Each recognised property id sets its own bit: _all sets 0x1, 90 sets 0x4, 144 sets 0x8
        // and 21 sets 0x10. Returning true asks for a rebind, and an unknown id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 90) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 144) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views update sets
        // fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String CategoryToken = null;
        com.lannonex.app.model3.TokenRequest category = this.category;
        boolean CategoryMainLayoutVisibility = false;
        boolean CategoryBusy = false;

        // 0x3d joins every bit that needs a model read. 0x29 (0x1, 0x8, 0x20) rereads the token,
        // 0x31 (0x1, 0x10, 0x20) the busy flag and 0x25 (0x1, 0x4, 0x20) the layout visibility. A
        // change to field 21, for example, sets only 0x10, so just the busy read and the
        // filterLayout2 update run.
        if ((dirtyFlags & 0x3dL) != 0) {


            if (((dirtyFlags & 0x29L) != 0)) {

                // With no category the token stays null and both booleans stay false, so
                // setVisibleOrGone receives false for both layouts.
                if (category != null) {
                    // read TokenRequest.token
                    CategoryToken = category.getToken();
                }
            }
            if (((dirtyFlags & 0x31L) != 0)) {

                if (category != null) {
                    // read TokenRequest.busy
                    CategoryBusy = category.getBusy();
                }
            }
            if (((dirtyFlags & 0x25L) != 0)) {

                if (category != null) {
                    // read TokenRequest.mainLayoutVisibility
                    CategoryMainLayoutVisibility = category.getMainLayoutVisibility();
                }
            }
        }
        // Listeners and the text watcher depend on no variable, so they are attached only on the
        // 0x20 full pass.
        if ((dirtyFlags & 0x20L) != 0) {

            this.filterLayout.setOnClickListener(mCallback5);
            this.searchLayout.setOnClickListener(mCallback3);
            this.clearLayout.setOnClickListener(mCallback4);
            this.searchIcon.setOnClickListener(mCallback1);
            this.sortLayout2.setOnClickListener(mCallback2);
            // The three nulls leave the before, on and after text hooks unset, so only
            // searchTextListener hears edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.queryInput, null, null
                    , null
                    , searchTextListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            BindingAdapters.setVisibleOrGone(this.categoriesLayout, CategoryMainLayoutVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            BindingAdapters.setVisibleOrGone(this.filterLayout2, CategoryBusy);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The adapter skips the write when the field already shows equal text, so a token that
            // searchTextListener just stored does not rewrite the field being typed in.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.queryInput, CategoryToken);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean completeJavaLangObjectNull;
        // Ids come from the constructor: 2 is filterLayout and runs onClearClick, 3 is
        // searchLayout and runs onApplyClick, 4 is clearLayout and runs onGateClick, and 1 and 5
        // are searchIcon and sortLayout2, which both run onCategoryAction. Each case reads
        // storeViewModel once and does nothing when no handler is set.
        switch (sourceId) {
            case 2: {
                CategoryHandler mStoreViewModelOnClearClick = storeViewModel;
                completeJavaLangObjectNull = (mStoreViewModelOnClearClick != null);
                if (completeJavaLangObjectNull) {
                    mStoreViewModelOnClearClick.onClearClick();
                }
                break;
            }
            case 4: {
                CategoryHandler mStoreViewModelOnGateClick = storeViewModel;
                completeJavaLangObjectNull = (mStoreViewModelOnGateClick != null);
                if (completeJavaLangObjectNull) {
                    mStoreViewModelOnGateClick.onGateClick();
                }
                break;
            }
            case 5: {
                CategoryHandler mStoreViewModelOnCategoryAction = storeViewModel;
                completeJavaLangObjectNull = (mStoreViewModelOnCategoryAction != null);
                if (completeJavaLangObjectNull) {
                    mStoreViewModelOnCategoryAction.onCategoryAction();
                }
                break;
            }
            case 3: {
                CategoryHandler mStoreViewModelOnApplyClick = storeViewModel;
                completeJavaLangObjectNull = (mStoreViewModelOnApplyClick != null);
                if (completeJavaLangObjectNull) {
                    mStoreViewModelOnApplyClick.onApplyClick();
                }
                break;
            }
            case 1: {
                CategoryHandler mStoreViewModelOnCategoryAction = storeViewModel;
                completeJavaLangObjectNull = (mStoreViewModelOnCategoryAction != null);
                if (completeJavaLangObjectNull) {
                    mStoreViewModelOnCategoryAction.onCategoryAction();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Lets generic code set a variable by id: 60 goes to setStoreViewModel and 196 to
        // setCategory. Any other id returns false, and a value of the wrong type fails at the
        // cast.
        boolean variableSet = true;
        if (60 == variableId) {
            setStoreViewModel((com.lannonex.app.handler.CategoryHandler) variable);
        } else if (196 == variableId) {
            setCategory((com.lannonex.app.model3.TokenRequest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
