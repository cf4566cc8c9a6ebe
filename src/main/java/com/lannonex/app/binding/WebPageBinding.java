/*
 * Binds a page to a TagRequest profile. executeBindings shows a busy container and loads the web
 * view from getTag(), toggles a progress bar from getSelected(), and shows either a title view or
 * a RecyclerView depending on whether getDataCount() is zero. setProfile registers the profile for
 * property callbacks. onFieldChanged marks 0x4, 0x8 and 0x10 for field ids 42, 73 and 198, 0x1
 * covers a new profile or field id 0, and 0x20 a full rebind; each group of views is touched only
 * when one of its bits is set.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.handler.FormPresenter;
import com.lannonex.app.model3.TagRequest;

public  class WebPageBinding extends MainPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These two views have ids but no binding expressions, so mapBindings finds them by id and
        // puts them in slots 6 and 7, which the constructor passes first to the superclass.
        sViewsWithIds.put(R.id.layout_main, 6);
        sViewsWithIds.put(R.id.layout_busy, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout busyContainer;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    private final com.lannonex.app.view.BaseTextView titleView;

    private long mDirtyFlags = -1L;

    public WebPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns eight slots: the root, the RecyclerView, the busy container, the
        // WebView, the progress bar, the title view, and the two id-only layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (RecyclerView) bindings[1]
            , (android.webkit.WebView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.busyContainer = (android.widget.FrameLayout) bindings[2];
        this.busyContainer.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.titleView = (com.lannonex.app.view.BaseTextView) bindings[5];
        this.titleView.setTag(null);
        this.itemsRecycler.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is in every mask (0x3d, 0x31, 0x29, 0x25), so a full rebind refreshes every
            // bound view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public void setProfile(@Nullable TagRequest Profile) {
        // Moves the property subscription to the new profile under local field id 0, which
        // onFieldChange relies on; 196 is the id setVariable routes here.
        updateRegistration(0, Profile);
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public  void setHandler(@Nullable FormPresenter formPresenter) {
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChanged((TagRequest) object, fieldId);
        }
        return false;
    }
    /**
     * For example, field id 73 sets 0x8, which only 0x3d and 0x29 test, so only the tag is reread,
     * the busy container is toggled and loadWebPage is called. 198 sets 0x10 and reaches only the
     * progress bar, and 42 sets 0x4 and reaches only the title and list switch. Unknown ids return
     * false.
     */
    private boolean onFieldChanged(TagRequest profile, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 42: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 73: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 198: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes during this pass set fresh
        // bits and schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean tagIsNotNull = false;
        java.lang.String tagValue = null;
        boolean selectedValue = false;
        int eVisible = 0;
        boolean eVisibleBoolean = false;
        boolean eVisibleBoolean1 = false;
        com.lannonex.app.model3.TagRequest profile = this.mProfile;

        // 0x3d is the union of 0x31, 0x29 and 0x25, so nothing is read when no relevant bit is
        // set.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (profile != null) {
                    // read profile.selected
                    selectedValue = profile.getSelected();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                // A null profile or null tag gives false for the busy container and passes null to
                // loadWebPage.
                if (profile != null) {
                    // read profile.tag
                    tagValue = profile.getTag();
                }
                // read profile.tag != null
                tagIsNotNull = (tagValue) != (null);
            }
            // For example, with a count of 0 titleView gets true and itemsRecycler false, and with
            // a count of 3 titleView gets false and itemsRecycler true. A null profile counts as
            // 0.
            if ((dirtyFlags & 0x25L) != 0) {
                if (profile != null) {
                    // read profile.itemCount
                    eVisible = profile.getDataCount();
                }
                // read profile.itemCount == 0
                eVisibleBoolean = (eVisible) == (0);
                if((dirtyFlags & 0x25L) != 0) {
                    if(eVisibleBoolean) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // read !(profile.itemCount == 0)
                eVisibleBoolean1 = !eVisibleBoolean;
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
                BindingAdapters.setVisibleOrGone(this.busyContainer, tagIsNotNull);
                // loadWebPage runs on every pass that selects 0x29, including a full rebind, with
                // whatever tag is current.
                BindingAdapters.loadWebPage(this.webView, tagValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                BindingAdapters.setVisibleOrGone(this.progressBar, selectedValue);
        }
        if ((dirtyFlags & 0x25L) != 0) {
                // The two views always get opposite flags, since one value is the negation of the
                // other.
                BindingAdapters.setVisibleOrGone(this.titleView, eVisibleBoolean);
                BindingAdapters.setVisibleOrGone(this.itemsRecycler, eVisibleBoolean1);
        }
    }

    /**
     * Only id 196 is accepted and routed to setProfile; any other id returns false, and a value of
     * the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (196 == variableId) {
            setProfile((TagRequest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
