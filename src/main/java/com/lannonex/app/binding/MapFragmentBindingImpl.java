/*
 * Binds a map screen: a MapView from the base class, a footer that forwards taps to a
 * SettingsModel, and a progress bar whose visibility follows the busy flag of a ProfileRequest.
 * The request is observed in slot 0, so whole-object changes and property 21 set bits in
 * dirtyFlags, and executeBindings reads and clears those bits to refresh the progress bar. The
 * footer listener is attached only in the setup pass, which bit 8 marks.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.google.android.gms.maps.MapView;
import com.lannonex.app.BR;
import com.lannonex.app.R;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.ProfileRequest;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.controller.SettingsModel;

public class MapFragmentBindingImpl extends MapFragmentBinding implements com.lannonex.app.generated.callback.ClickListener.ClickHandler {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The map has an id rather than a binding tag, so it goes to slot 3, after the three
        // tagged views at 0 to 2.
        viewsWithIds.put(R.id.map, 3);
    }

    // Bit set of pending changes; the highest bit marks the one-time setup.
    private long dirtyFlags = -1;
    private final LinearLayout container;
    private final LinearLayout footer;
    private final View.OnClickListener clickListener;
    private final ProgressBar progressBar;

    public MapFragmentBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, includes, viewsWithIds));
    }

    private MapFragmentBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (MapView)bindings[3]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.footer = (LinearLayout) bindings[1];
        this.footer.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0:
                return onChangeItemModel((ProfileRequest) object, fieldId);
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the setup bit here, and both masks in executeBindings contain it.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        ProfileRequest model = mapViewModel;
        boolean flag = false;
        // 13 is 8|4|1, covering the setup, a new request and property 21; when the request is
        // null, the flag stays false.
        if ((dirty & 13) != 0 && model != null)
            flag = model.getBusy();
        if ((dirty & 8) != 0L)
            footer.setOnClickListener(this.clickListener);
        // 0xD equals 13, the same mask as above, so the progress bar is updated exactly when the
        // busy flag was read.
        if((dirty & 0xDL) != 0)
            BindingAdapters.setVisibleOrGone(progressBar, flag);
    }

    @Override
    public final void onClick(int position, View view) {
        // Reads settingsModel at tap time; when it is null, the tap is ignored.
        SettingsModel model = settingsModel;
        if (model != null)
            model.onFooterClick();
    }

    private boolean onChangeItemModel(ProfileRequest request, int func) {
        // Whole-object changes set bit 1 and property 21 sets bit 4, and both bits fall within
        // mask 13; other ids return false.
        if (func == BR._all) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        if (func == 21) {
            synchronized(this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value, so no setter is reached through
        // setVariable.
        return true;
    }
}
