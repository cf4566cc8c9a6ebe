/*
 * Binds a search screen to a TokenRequest model and a CategoryHandler. setCategory registers the
 * model in slot 0, onChangeSearch maps its property changes to dirty bits, and executeBindings
 * writes the token into queryInput and sets the visibility of layoutA and layoutC. Typing flows
 * back into the model through textWatcherListener. Five click listeners route taps to the handler
 * by id in onClick, and the handler is read only when a click arrives.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.CategoryHandler;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.TokenRequest;
import com.lannonex.app.view.BaseEditText;

public class SearchBinding2 extends FragmentDocumentsSearchBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three views with ids but no binding expression fill slots 9 to 11 of the twelve-slot array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final FrameLayout frameLayout;
    private final LinearLayout layoutA;
    private final LinearLayout layoutB;
    private final LinearLayout layoutC;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener4;
    // Pushes text typed into the query field back into the request model.
    private androidx.databinding.InverseBindingListener textWatcherListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String category = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(queryInput);
            // The local String named category shadows the field, so the model has to be reached
            // through SearchBinding2.this.
            TokenRequest presenter = SearchBinding2.this.category;
            boolean hasCategory = (presenter != null);

            // With no model, the typed text is dropped.
            if (hasCategory) {
                presenter.setToken(category);
            }
        }
    };
    private final View.OnClickListener searchClickListener;
    private final View.OnClickListener clearClickListener;
    /**
     * Bits: 1 whole model, 2 handler, 4 field 90, 8 field 144, 16 field 21, 32 full rebind. All
     * access happens inside synchronized(this).
     */
    private long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.layout_categories, 9);
        sViewsWithIds.put(R.id.recycler_search_result, 10);
        sViewsWithIds.put(R.id.layout_gate, 11);
    }

    public SearchBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SearchBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, which setCategory fills.
        super(bindingComponent, root, 1, (ImageView) bindings[3]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (RecyclerView) bindings[10]
                , (BaseEditText) bindings[2]
        );

        // Provisional value; the invalidateAll() call below sets 32 before any pass runs.
        dirtyFlags = -1L;
        imageView.setTag(null);
        filterLayout.setTag(null);
        searchLayout.setTag(null);
        clearLayout.setTag(null);
        frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        layoutA = (LinearLayout) bindings[1];
        layoutA.setTag(null);
        layoutB = (LinearLayout) bindings[7];
        layoutB.setTag(null);
        layoutC = (LinearLayout) bindings[8];
        layoutC.setTag(null);
        queryInput.setTag(null);
        setRootTag(root);
        // Click ids: 5 layoutB, 3 searchLayout, 4 clearLayout, 1 imageView, 2 filterLayout. Both
        // 1 and 5 lead to onBackClick.
        clickListener1 = new ClickListener(this, 5);
        searchClickListener = new ClickListener(this, 3);
        clearClickListener = new ClickListener(this, 4);
        clickListener3 = new ClickListener(this, 1);
        clickListener4 = new ClickListener(this, 2);

        invalidateAll();
    }

    /**
     * Id 0 sets bit 1, 90 sets 4 (layoutA), 144 sets 8 (query text) and 21 sets 16 (layoutC). A
     * true result makes the base class schedule a rebind, and any other id leaves the result
     * false.
     */
    private boolean onChangeSearch(TokenRequest object, int i) {
        boolean isSearch = false;
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            isSearch = true;
        } else if (i == 90) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            isSearch = true;
        } else if (i == 144) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            isSearch = true;
        } else if (i == 21) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            isSearch = true;
        }
        return isSearch;
    }

    @Override
    public void setStoreViewModel(CategoryHandler storeViewModel) {
        this.storeViewModel = storeViewModel;
        synchronized (this) {
            // Bit 2 is in none of executeBindings()'s masks, because the handler is read only at click time.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setCategory(TokenRequest viewModel) {
        // Swapping the model through updateRegistration stops change events from the previous
        // model.
        updateRegistration(0, viewModel);
        this.category = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Announces variable 196; bit 1 then refreshes every bound view on the next pass.
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits. 32 is in every mask executeBindings() tests.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    // Dispatches clicks by the id given to each ClickListener.
    @Override
    public final void onClick(int event, View localVariable) {
        // Each case reads the handler fresh and does nothing when it is null.
        switch (event) {
            case 1:
                CategoryHandler storeViewModel = this.storeViewModel;
                if (storeViewModel != null) {
                    storeViewModel.onBackClick();
                }
                break;
            case 2:
                CategoryHandler storeViewModel2 = this.storeViewModel;
                if (storeViewModel2 != null) {
                    storeViewModel2.onFilterClick();
                }
                break;
            case 3:
                CategoryHandler storeViewModel3 = this.storeViewModel;
                if (storeViewModel3 != null) {
                    storeViewModel3.onSearchClick();
                }

                break;
            case 4:
                CategoryHandler storeViewModel4 = this.storeViewModel;
                if (storeViewModel4 != null) {
                    storeViewModel4.onClearClick();
                }
                break;
            case 5:
                CategoryHandler storeViewModel5 = this.storeViewModel;
                if (storeViewModel5 != null) {
                    storeViewModel5.onBackClick();
                }
                break;
        }
    }

    /**
     * Takes and clears the bits under the lock. Example: field 144 sets bit 8; 61 & 8 and 41 & 8
     * are non-zero while 49 & 8 and 37 & 8 are zero, so only getToken() is called and only
     * queryInput is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean mainLayout;
        boolean busy;
        String name;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A null model leaves the token null and both visibility flags false.
        TokenRequest presenter = this.category;

        name = null;
        mainLayout = false;
        busy = false;

        // 61 covers every bit except the handler's 2, so a handler change on its own reads
        // nothing.
        if ((61L & dirtyFlags) != 0) {
            if ((dirtyFlags & 41L) != 0) {
                if (presenter != null) {
                    name = presenter.getToken();
                }
            }
            if ((dirtyFlags & 49L) != 0) {
                if (presenter != null) {
                    busy = presenter.getBusy();
                }
            }

            if ((dirtyFlags & 37L) != 0) {
                if (presenter != null) {
                    mainLayout = presenter.getMainLayoutVisibility();
                }
            }

        }

        if ((dirtyFlags & 32L) != 0) {
            this.imageView.setOnClickListener(this.clickListener3);
            this.filterLayout.setOnClickListener(this.clickListener4);
            this.searchLayout.setOnClickListener(this.searchClickListener);
            this.clearLayout.setOnClickListener(this.clearClickListener);
            this.layoutB.setOnClickListener(this.clickListener1);
            // The watcher is attached here, before queryInput's text is set below. On the first
            // full pass that setText can therefore call textWatcherListener and write the token
            // back into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(queryInput, null, null, null, textWatcherListener);
        }
        // getMainLayoutVisibility() drives layoutA and getBusy() drives layoutC. Each is refreshed
        // only when its own bit, bit 1 or bit 32 is set.
        if ((dirtyFlags & 37L) != 0) {
            BindingAdapters.setVisibleOrGone(this.layoutA, mainLayout);
        }
        if ((dirtyFlags & 49L) != 0) {
            BindingAdapters.setVisibleOrGone(this.layoutC, busy);
        }
        if ((dirtyFlags & 41L) != 0) {
            // The adapter's setText skips the view when the text is unchanged, so echoing a token
            // the user just typed does not trigger the watcher again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(queryInput, name);
        }

    }

    /**
     * Returns true while any bit is set, even bit 2 alone, which no view reads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 holds the model registered by setCategory.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSearch((TokenRequest) object, fieldId);
        }
        return false;
    }

    /**
     * Id 60 goes to setStoreViewModel and id 196 to setCategory; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            setStoreViewModel((CategoryHandler) variable);
        } else if (196 == variableId) {
            setCategory((TokenRequest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
