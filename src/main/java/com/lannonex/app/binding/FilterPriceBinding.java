/*
 * Binds a TimedRequest and a FilterPresenter to a price-filter layout through one dirty-bit word.
 * The setters and the field-change callbacks fill that word, and executeBindings() empties it.
 * setFilter() and setHandler() store their variable, set its bit and request a rebind, while
 * onChangeFilter() maps each observed field id of the filter to its own bit. executeBindings()
 * snapshots and clears the bits, calls only the getters whose mask matched, and pushes the values
 * to the category row, the price field, the min and max price labels and the seek layout. Edits in
 * the price field flow back into the filter's token through priceWatcher, and the two click areas
 * reach the presenter through onClick().
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.lannonex.app.R;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.handler.FilterPresenter;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.TimedRequest;
import com.lannonex.app.view.BaseEditText;
import com.lannonex.app.view.BaseTextView;

public class FilterPriceBinding extends DocumentFilterBinding implements ClickListener.ClickHandler   {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag. Each value is the bindings slot that
     * mapBindings() fills, so slots 8, 9 and 10 reach the superclass constructor as the filters
     * layout, the seek layout and the seek bar.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_filters, 8);
        sViewsWithIds.put(R.id.layout_seek, 9);
        sViewsWithIds.put(R.id.seek_price, 10);
    }
    // views
    private final LinearLayout rootLayout;
    private final BaseEditText priceEditText;
    private final BaseTextView minPriceText;
    private final BaseTextView maxPriceText;
    private final LinearLayout decreaseLayout;
    private final LinearLayout increaseLayout;
    private final LinearLayout seekLayout;
    // listeners
    @Override
    public final void onClick(int id, View view) {
        // Each id is the one given to a ClickListener in the constructor: 1 for the decrease area
        // and 2 for the increase area.
        switch(id) {
            case 2:
            {
                // The handler is read at click time, so a handler set later takes effect without a
                // rebind. Clicks before any handler is set do nothing.
                FilterPresenter handler = this.handler;
                if (handler != null) {

                    handler.onIncreaseClick();
                }
                break;
            }
            case 1:
            {
                FilterPresenter handler = this.handler;
                if (handler != null) {

                    handler.onDecreaseClick();
                }
                break;
            }
        }
    }

    private final View.OnClickListener decreaseListener;
    private final View.OnClickListener increaseListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener priceWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // This is the view-to-model half of the two-way binding. It runs after each text
            // change in the price field and writes the text into the current filter's token. With
            // no filter set, the edit is dropped.
            String value = TextViewBindingAdapter.getTextString(priceEditText);

            TimedRequest currentFilter = filter;

            if (currentFilter != null) {

                currentFilter.setToken(value);
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll() replaces it with 0x80
     * before the first pass.
     */
    private long mDirtyFlags = -1L;

    public FilterPriceBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings() walks the inflated tree into an 11-slot array. Tagged views go in by their
        // tag index, and the three ids of sViewsWithIds go into slots 8 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FilterPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Local field 0 is the filter, which
        // setFilter() registers.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (CrystalRangeSeekbar) bindings[10]
            );
        // The views were located through their binding tags, and each tag is cleared once its view
        // is held in a field.
        this.categoryRow.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceEditText = (BaseEditText) bindings[2];
        this.priceEditText.setTag(null);
        this.minPriceText = (BaseTextView) bindings[3];
        this.minPriceText.setTag(null);
        this.maxPriceText = (BaseTextView) bindings[4];
        this.maxPriceText.setTag(null);
        this.decreaseLayout = (LinearLayout) bindings[5];
        this.decreaseLayout.setTag(null);
        this.increaseLayout = (LinearLayout) bindings[6];
        this.increaseLayout.setTag(null);
        this.seekLayout = (LinearLayout) bindings[7];
        this.seekLayout.setTag(null);

        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can return
        // it.
        setRootTag(root);
        // These ids must match the cases in onClick(); swapping them would swap increase and
        // decrease.
        this.decreaseListener = new ClickListener(this, 1);
        this.increaseListener = new ClickListener(this, 2);

        // Sets the full-rebind bit, so the first pass pushes every value and attaches the watcher
        // and both click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, including the handler bit 0x2 that no view mask
            // reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the full-rebind bit. It is part of every mask in executeBindings(), and it is the only bit
            // that attaches the listeners.
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the filter registered by setFilter(). No other local id is
                // observed here, so any other id reports no change.
                return onChangeFilter((TimedRequest) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilter(TimedRequest Filter, int fieldId) {
        // Field id 0 means the whole object changed and sets 0x1, which is in every value mask.
        // Each other id sets one bit read by one mask: for example, 99 sets 0x10, which matches
        // only 0x91, so only the min price label is refreshed. Returning true tells the base class
        // that a rebind is needed.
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
        else if (fieldId == 144) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(FilterPresenter Handler) {
        // Only bit 0x2 is set, and no mask in executeBindings() contains it, so no view is
        // rewritten. onClick() picks up the new handler on the next tap.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 60 is the same variable id that setVariable() routes to setHandler().
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setFilter(TimedRequest Filter) {
        // Moves the change listener from the previous filter to this one, or drops it for null. As
        // a result, field callbacks come only from the current filter.
        updateRegistration(0, Filter);
        this.filter = Filter;
        synchronized(this) {
            // 0x1 lies in every value mask, so a new filter refreshes all five bound values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared under the lock. A change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TimedRequest filter = this.filter;

        // These defaults are what a null filter pushes: false for both visibility calls, null text
        // and 0 for both prices.
        boolean filter_showFilter = false;
        boolean filter_showCategory = false;
        long filter_maxPrice = 0L;
        long filter_minPrice = 0L;
        String filterToken = null;

        // 0xfd covers every bit except the handler bit 0x2, so a handler-only change skips every
        // getter.
        long changedBindings = dirtyFlags & 0x000000fdL; if (changedBindings != 0) {


            // Mask 0x89 combines the full-rebind bit 0x80, the token bit 0x8 (field 144) and the
            // object bit 0x1. Each other mask follows the same pattern with its own field bit.
            if ((dirtyFlags & 0x00000089L) != 0) {
                if (filter != null) {

                    // filter.token
                    filterToken = filter.getToken();
                }
            }
            if ((dirtyFlags & 0x000000c1L) != 0) {
                if (filter != null) {

                    // filter.loadingVisible
                    filter_showFilter = filter.getBusy();
                }
            }
            if ((dirtyFlags & 0x00000085L) != 0) {
                if (filter != null) {

                    // filter.contentVisible
                    filter_showCategory = filter.getMainLayoutVisibility();
                }
            }
            if ((dirtyFlags & 0x000000a1L) != 0) {
                if (filter != null) {

                    // The max label takes getTimestamp() under bit 0x20 (field 97), and the min
                    // label takes getDuration() under bit 0x10 (field 99).
                    filter_maxPrice = filter.getTimestamp();
                }
            }
            if ((dirtyFlags & 0x00000091L) != 0) {
                if (filter != null) {

                    filter_minPrice = filter.getDuration();
                }
            }
        }
        if ((dirtyFlags & 0x00000085L) != 0) {

            BindingAdapters.setVisibleOrGone(this.categoryRow, filter_showCategory);
        }
        if ((dirtyFlags & 0x00000089L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the contents already
            // match. A token that was just typed and stored through priceWatcher therefore comes
            // back without resetting the text.
            TextViewBindingAdapter.setText(this.priceEditText, filterToken);
        }
        // setTextWatcher removes the watcher it attached before, so repeated full rebinds do not
        // stack watchers.
        if ((dirtyFlags & 0x00000080L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.priceEditText, null, null, null, priceWatcher);
            this.decreaseLayout.setOnClickListener(decreaseListener);
            this.increaseLayout.setOnClickListener(increaseListener);
        }
        if ((dirtyFlags & 0x00000091L) != 0) {

            BindingAdapters.setPrice(this.minPriceText, filter_minPrice);
        }
        if ((dirtyFlags & 0x000000a1L) != 0) {

            BindingAdapters.setPrice(this.maxPriceText, filter_maxPrice);
        }
        if ((dirtyFlags & 0x000000c1L) != 0) {

            BindingAdapters.setVisibleOrGone(this.seekLayout, filter_showFilter);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 60 or 196 returns false, which tells the caller that this layout has
        // no such variable.
        if (60 == variableId) {
            setHandler((FilterPresenter) variable);
        } else if (196 == variableId) {
            setFilter((TimedRequest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
