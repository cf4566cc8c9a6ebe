/*
 * Binds a list view model's data count, busy flag and main layout visibility to a row, a footer
 * and a recycler view through setVisibleOrGone, and forwards clicks on a detail layout to an
 * address-screen presenter. Setting either variable, or an observed property change, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings snapshots and clears the bits and recomputes
 * only the values they touch. The click listener is attached only on a pass that follows
 * invalidateAll.
 */
package com.lannonex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class StoreListBinding extends AddressesFragmentBinding implements com.lannonex.app.generated.callback.ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all five views are located by binding tag; slot 1, the recycler view, goes
     * to the superclass.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.FrameLayout layoutRoot;
    private final android.widget.LinearLayout layoutRow;
    private final android.widget.LinearLayout layoutDetail;
    private final android.widget.LinearLayout layoutFooter;
    private final android.view.View.OnClickListener mOnClickListener;

    public StoreListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StoreListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.layoutRoot = (android.widget.FrameLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutRow = (android.widget.LinearLayout) bindings[2];
        this.layoutRow.setTag(null);
        this.layoutDetail = (android.widget.LinearLayout) bindings[3];
        this.layoutDetail.setTag(null);
        this.layoutFooter = (android.widget.LinearLayout) bindings[4];
        this.layoutFooter.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The single listener uses source id 1, but onClick ignores the id, so any click reaching
        // it goes to the presenter.
        mOnClickListener = new com.lannonex.app.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every read mask and is also the only bit that attaches the
                // detail click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.lannonex.app.model3.PlaceholderModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    public void setPresenter(com.lannonex.app.screen.AddressScreen Presenter) {
        // The presenter is not registered for callbacks, and its bit 0x2 is in no executeBindings
        // mask; onClick reads the field when a click happens.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lannonex.app.model3.PlaceholderModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property 90 sets 0x4 (main layout visibility), 42 sets 0x8 (data count) and 21 sets 0x10
     * (busy), matching masks 0x2d, 0x29 and 0x31. Id 0 reuses 0x1, and other ids return false.
     */
    private boolean onChangeViewModel(com.lannonex.app.model3.PlaceholderModel ViewModel, int fieldId) {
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
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelBusy = false;
        boolean viewModelDataCountEqualsDecimal0 = false;
        boolean viewModelDataCountGreaterThanDecimal0 = false;
        boolean viewModelMainLayoutVisibilityViewModelDataCountGreaterThanDecimal0 = false;
        int viewModelDataCount = 0;
        // The PlaceholderModel passed to setViewModel is read here through the BaseModel type,
        // which provides the getters used below.
        com.lannonex.app.model3.BaseModel ViewModel = this.viewModel;
        boolean viewModelMainLayoutVisibility = false;

        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    // read viewModel.dataCount
                    if (ViewModel != null) {
                    viewModelDataCount = ViewModel.getDataCount();
                }

                    // read viewModel.dataCount == 0
                    viewModelDataCountEqualsDecimal0 = (viewModelDataCount) == (0);
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.busy
                    if (ViewModel != null) {
                    viewModelBusy = ViewModel.getBusy();
                }
            }

            // A change to the count alone (0x8) also falls in this mask, because the recycler
            // view's value depends on both the layout flag and the count.
            if ((dirtyFlags & 0x2dL) != 0) {

                    // read viewModel.mainLayoutVisibility
                    if (ViewModel != null) {
                    viewModelMainLayoutVisibility = ViewModel.getMainLayoutVisibility();
                }

                // the data count is only compared while the main layout is visible
                if(viewModelMainLayoutVisibility) {
                        // Bits 0x80 and 0x40 are set only on the local copy to choose a branch.
                        // 0x80 makes the count comparison below run only when the main layout is
                        // visible.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        if ((dirtyFlags & 0x80L) != 0) {

                // read viewModel.dataCount > 0
                viewModelDataCountGreaterThanDecimal0 = ((ViewModel != null) ? ViewModel.getDataCount() : viewModelDataCount) > (0);
        }
        if ((dirtyFlags & 0x2dL) != 0) {

                // read viewModel.mainLayoutVisibility ? viewModel.dataCount > 0 : false
                viewModelMainLayoutVisibilityViewModelDataCountGreaterThanDecimal0 = ((viewModelMainLayoutVisibility) ? viewModelDataCountGreaterThanDecimal0 : false);
        }

        if ((dirtyFlags & 0x29L) != 0) {

            // With a null view model the count is 0, so the row is passed true while the footer
            // and the recycler view are passed false.
            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.layoutRow, viewModelDataCountEqualsDecimal0);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.layoutDetail.setOnClickListener(mOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.layoutFooter, viewModelBusy);
        }
        if ((dirtyFlags & 0x2dL) != 0) {

            com.lannonex.app.binding2.BindingAdapters.setVisibleOrGone(this.recyclerView, viewModelMainLayoutVisibilityViewModelDataCountGreaterThanDecimal0);
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        com.lannonex.app.screen.AddressScreen presenter1 = presenter;
        boolean presenterJavaLangObjectNull = false;
        // A null presenter makes the click do nothing.
        presenterJavaLangObjectNull = (presenter1) != (null);
        if (presenterJavaLangObjectNull) {
            presenter1.onDetailClick();
        }
    }
    // pending rebind flags, one bit per variable or observed property
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (196 == variableId) {
            setViewModel((com.lannonex.app.model3.PlaceholderModel) variable);
        } else if (60 == variableId) {
            setPresenter((com.lannonex.app.screen.AddressScreen) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
