/*
 * Binds a filter panel to a PlaybackModel in both directions and forwards its apply, clear and
 * reset clicks to a FilterActions presenter. Model property changes arrive through onFieldChange
 * and set one dirty bit per property. executeBindings then refreshes only the check boxes,
 * visibility toggles, text input and price labels whose masks contain those bits. In the other
 * direction, three InverseBindingListener fields write check-box and text edits back into the
 * model through its setters. Those listeners and the click listeners are attached only during a
 * pass that carries the full-rebind bit 2048, which the constructor sets through invalidateAll.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.android.gms.maps.MapView;
import com.lannonex.app.R;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.ui.FilterActions;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.PlaybackModel;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseCheckBox;
import com.lannonex.app.view.BaseEditText;
import com.lannonex.app.view.BaseTextView;

public class FilterPanelBinding extends ProductShopFilterBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry no binding expression are located by id instead of by tag; the values 12 to
     * 14 are their slots in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final View.OnClickListener clearListener;
    private final View.OnClickListener resetListener;
    private final View.OnClickListener applyListener;
    /**
     * Fires when the first check box is toggled and copies its state into the model's live flag;
     * with no model the edit is dropped.
     */
    private InverseBindingListener firstCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = FilterPanelBinding.this.firstCheckBox.isChecked();
            PlaybackModel model = FilterPanelBinding.this.viewModel;
            if ((model != null ? 1 : 0) != 0) {
                model.setLive(checked);
            }
        }
    };
    /**
     * Works like the first listener, but writes the second box's state into the model's muted
     * flag.
     */
    private InverseBindingListener secondCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = FilterPanelBinding.this.secondCheckBox.isChecked();
            PlaybackModel model = FilterPanelBinding.this.viewModel;
            if ((model != null ? 1 : 0) != 0) {
                model.setMuted(checked);
            }
        }
    };
    /**
     * Copies the input's current text into the model's quality value on each text change, so the
     * value is read from priceInput and written through setQuality.
     */
    private InverseBindingListener priceWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String quality = TextViewBindingAdapter.getTextString(FilterPanelBinding.this.priceInput);
            PlaybackModel model = FilterPanelBinding.this.viewModel;
            if ((model != null ? 1 : 0) != 0) {
                model.setQuality(quality);
            }
        }
    };
    /**
     * Replaced with 2048 by invalidateAll in the constructor before any pass runs.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final LinearLayout resetLayout;
    private final LinearLayout filterLayout;
    private final BaseEditText priceInput;
    private final BaseTextView minPriceText;
    private final BaseTextView maxPriceText;
    private final BaseButton applyButton;
    private final LinearLayout clearLayout;

    static {
        sViewsWithIds.put(R.id.layout_filters, 12);
        sViewsWithIds.put(R.id.layout_seek, 13);
        sViewsWithIds.put(R.id.seek_price, 14);
    }

    public FilterPanelBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 15, sIncludes, sViewsWithIds));
    }

    // Maps a changed property id of the view model to its dirty bit.
    private boolean handleFieldChange(PlaybackModel model, int loopFieldId) {
        // Bits per property id: 0 sets 1, 90 sets 4, 144 sets 8, 99 sets 16, 97 sets 32, 112 sets
        // 64, 111 sets 128, 17 sets 256, 94 sets 512 and 21 sets 1024. Bit 2 is the presenter and
        // 2048 is a full rebind. Unlisted ids return false.
        if (loopFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (loopFieldId == 90) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        } else if (loopFieldId == 144) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        } else if (loopFieldId == 99) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        } else if (loopFieldId == 97) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        } else if (loopFieldId == 112) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            return true;
        } else if (loopFieldId == 111) {
            synchronized (this) {
                dirtyFlags |= 128L;
            }
            return true;
        } else if (loopFieldId == 17) {
            synchronized (this) {
                dirtyFlags |= 256L;
            }
            return true;
        } else if (loopFieldId == 94) {
            synchronized (this) {
                dirtyFlags |= 512L;
            }
            return true;
        } else if (loopFieldId != 21) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 1024L;
            }
            return true;
        }
    }

    @Override
    public void setPresenter(FilterActions presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // No mask in executeBindings contains bit 2, so the new presenter takes effect only
            // when onClick next reads it.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setViewModel(PlaybackModel viewModel) {
        // Moves the slot 0 observation to the new model so its property changes reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    // Marks every binding dirty so the next pass rebinds all views.
    public void invalidateAll() {
        synchronized (this) {
            // 2048 lies in every mask that executeBindings tests, so this single bit refreshes all
            // views and attaches every listener.
            this.dirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int loopId, View loopView) {
        FilterActions presenter;
        // Ids match the ClickListener instances built in the constructor: 1 is the apply button, 2
        // the clear layout and 3 the reset layout. Clicks that arrive with no presenter are
        // ignored.
        switch (loopId) {
            case 1:
                presenter = this.presenter;
                if (presenter != null) {
                    presenter.onApply();
                    return;
                }
                return;
            case 2:
                presenter = this.presenter;
                if (presenter != null) {
                    presenter.onClear();
                    return;
                }
                return;
            case 3:
                presenter = this.presenter;
                if (presenter != null) {
                    presenter.onReset();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long loopFlags;
        // Takes and clears the bits atomically, so changes that land during the pass queue a new
        // one.
        synchronized (this) {
            loopFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlaybackModel model = this.viewModel;
        boolean live = false;
        boolean looping = false;
        boolean muted = false;
        boolean busy = false;
        boolean mainLayoutVisible = false;
        boolean autoPlay = false;
        String quality = null;
        long startTime = 0;
        long endTime = 0;
        // 4093 covers every bit from 1 to 2048 except the presenter bit 2, so a presenter-only
        // change reads nothing from the model.
        if ((loopFlags & 4093) != 0) {
            // Each mask is 2048|1 plus the property's own bit; here 2177 adds 128 (id 111). With a
            // null model every value keeps its default of false, null or 0.
            if ((loopFlags & 2177) == 0 || model == null) {
                looping = false;
            } else {
                looping = model.getLooping();
            }
            // 3073 adds 1024 (id 21), 2053 below adds 4 (id 90), and 2305 adds 256 (id 17).
            if ((loopFlags & 3073) == 0 || model == null) {
                busy = false;
            } else {
                busy = model.getBusy();
            }
            if ((loopFlags & 2053) == 0 || model == null) {
                mainLayoutVisible = false;
            } else {
                mainLayoutVisible = model.getMainLayoutVisibility();
            }
            if ((loopFlags & 2305) == 0 || model == null) {
                live = false;
            } else {
                live = model.getLive();
            }
            // 2057 adds 8 (id 144), 2081 adds 32 (id 97), 2065 adds 16 (id 99), 2113 adds 64 (id
            // 112) and 2561 adds 512 (id 94). For example, flags of 16 alone read and apply only
            // the start time.
            if ((loopFlags & 2057) == 0 || model == null) {
                quality = null;
            } else {
                quality = model.getQuality();
            }
            if ((loopFlags & 2081) == 0 || model == null) {
                endTime = 0;
            } else {
                endTime = model.getEndTime();
            }
            if ((loopFlags & 2065) == 0 || model == null) {
                startTime = 0;
            } else {
                startTime = model.getStartTime();
            }
            if ((loopFlags & 2113) == 0 || model == null) {
                muted = false;
            } else {
                muted = model.getMuted();
            }
            if ((loopFlags & 2561) == 0 || model == null) {
                autoPlay = false;
            } else {
                autoPlay = model.getAutoPlay();
            }
        }
        if ((loopFlags & 2305) != 0) {
            // CompoundButtonBindingAdapter.setChecked leaves the box alone when it already holds
            // the value, so echoing a value that the inverse listener just wrote does not loop.
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, live);
        }
        if ((loopFlags & 2177) != 0) {
            // One model flag drives the visibility of both check boxes.
            BindingAdapters.setVisibleOrGone(this.firstCheckBox, looping);
            BindingAdapters.setVisibleOrGone(this.secondCheckBox, looping);
        }
        if ((loopFlags & 2048) != 0) {
            // The inverse listeners go into the checked-change slot with no other listener. The
            // text watcher has no before, on or after callbacks, so only the model write-back
            // runs.
            CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, this.firstCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null, this.secondCheckListener);
            this.resetLayout.setOnClickListener(this.resetListener);
            TextViewBindingAdapter.setTextWatcher(this.priceInput, null, null, null, this.priceWatcher);
            this.applyButton.setOnClickListener(this.applyListener);
            this.clearLayout.setOnClickListener(this.clearListener);
        }
        if ((loopFlags & 2113) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, muted);
        }
        if ((loopFlags & 2053) != 0) {
            BindingAdapters.setVisibleOrGone(this.leftLayout, mainLayoutVisible);
        }
        if ((loopFlags & 2561) != 0) {
            BindingAdapters.setVisibleOrGone(this.mapView, autoPlay);
            BindingAdapters.setVisibleOrGone(this.applyButton, autoPlay);
        }
        if ((loopFlags & 3073) != 0) {
            BindingAdapters.setVisibleOrGone(this.filterLayout, busy);
        }
        if ((loopFlags & 2057) != 0) {
            // TextViewBindingAdapter.setText skips text equal to the current contents, so the
            // string that priceWatcher has just written back is not set again.
            TextViewBindingAdapter.setText(this.priceInput, quality);
        }
        if ((loopFlags & 2065) != 0) {
            // Start and end times go to the min and max labels through setPrice, and each label is
            // refreshed by its own bit.
            BindingAdapters.setPrice(this.minPriceText, startTime);
        }
        if ((loopFlags & 2081) != 0) {
            BindingAdapters.setPrice(this.maxPriceText, endTime);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return handleFieldChange((PlaybackModel) object, fieldId);
    }

    private FilterPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array has 15 slots: 0 root, 1 left layout, 2 price input, 3 and 4 the min and max
        // labels, 5 and 6 the two check boxes, 7 apply button, 8 map view, 9 clear layout, 10
        // reset layout, 11 filter layout, and 12 to 14 the id-mapped views from the static block.
        super(bindingComponent, root, 1, (BaseCheckBox) bindings[6], (BaseCheckBox) bindings[5], (LinearLayout) bindings[1], (LinearLayout) bindings[12], (LinearLayout) bindings[13], (MapView) bindings[8], (CrystalRangeSeekbar) bindings[14]);
        this.firstCheckBox.setTag(null);
        this.secondCheckBox.setTag(null);
        this.leftLayout.setTag(null);
        this.mapView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags are cleared only for views bound by tag; the id-mapped slots 12 to 14 are left
        // untouched.
        this.rootLayout.setTag(null);
        this.resetLayout = (LinearLayout) bindings[10];
        this.resetLayout.setTag(null);
        this.filterLayout = (LinearLayout) bindings[11];
        this.filterLayout.setTag(null);
        this.priceInput = (BaseEditText) bindings[2];
        this.priceInput.setTag(null);
        this.minPriceText = (BaseTextView) bindings[3];
        this.minPriceText.setTag(null);
        this.maxPriceText = (BaseTextView) bindings[4];
        this.maxPriceText.setTag(null);
        this.applyButton = (BaseButton) bindings[7];
        this.applyButton.setTag(null);
        this.clearLayout = (LinearLayout) bindings[9];
        this.clearLayout.setTag(null);
        setRootTag(root);
        // Each listener carries the id that onClick switches on.
        this.clearListener = new ClickListener(this, 2);
        this.resetListener = new ClickListener(this, 3);
        this.applyListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts ids 60 (presenter) and 196 (view model). If the value has the wrong type, the
        // cast throws ClassCastException.
        if (60 == variableId) {
            setPresenter((FilterActions) variable);
        } else if (196 == variableId) {
            setViewModel((PlaybackModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
