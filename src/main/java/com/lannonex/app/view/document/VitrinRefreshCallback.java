/*
 * Handles the background update that PageFragment.loadPage starts after showing a cached vitrin.
 * On success it sets ThisApplication.tenantConfig to the fresh container. It filters each row's
 * columns by the fragment's device type in the same way as VitrinLoadCallback. It then installs a
 * new adapter whose listeners are the Refresh variants bound to this callback, and only after that
 * writes the container to PreferenceStore. Errors retry through RefreshReloadRunnable.
 */
package com.lannonex.app.view.document;

import com.google.gson.Gson;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.event.DeviceType;
import com.lannonex.app.utils.PreferenceStore;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.adapters.VitrinAdapter;
import com.lannonex.common.network.service.ServiceResponse;

import app.model2.VitrinColumn;
import app.model2.VitrinContainer;
import app.model2.VitrinLayout;
import app.model2.VitrinRow;

import java.util.ArrayList;
import java.util.List;

// refreshes the loaded vitrin from remote and caches it
class VitrinRefreshCallback implements ApiService.ApiCallback {
    final PageFragment fragment;
    final String pageKey;

    VitrinRefreshCallback(PageFragment fragment, String pageKey) {
        this.fragment = fragment;
        this.pageKey = pageKey;
    }

    @Override
    public void onSuccess(Object obj) {
        // Get the VitrinContainer
        ServiceResponse<VitrinContainer> response = (ServiceResponse<VitrinContainer>) obj;
        VitrinContainer container = response.getData();

        // tenantConfig gets the full, unfiltered container, while the adapter below shows the
        // filtered copy.
        ThisApplication.tenantConfig = container;

        // copy the container
        int size;
        VitrinLayout layout;
        // keep only the columns that have a size for this device type
        size = container.getVitrin().getRows().size();

        layout = new VitrinLayout();

        List<VitrinRow> rows = new ArrayList<>();
        // Rows are never dropped. If a response has two rows and the second row's only column has
        // a positive getTvSize(), then on a tablet the second row is kept with no columns.
        for(int i = 0; i < size; i++) {
            VitrinRow newRow = new VitrinRow();
            List<VitrinColumn> cols = new ArrayList<>();

            for(VitrinColumn displayVitrint:container.getVitrin().getRows().get(i).getCols()) {
                if (fragment.deviceType == DeviceType.TV && displayVitrint.getTvSize()  > 0) {
                    cols.add(displayVitrint);
                }
                else if (fragment.deviceType == DeviceType.TABLET && displayVitrint.getTabletSize()  > 0) {
                    cols.add(displayVitrint);
                }
                else if (fragment.deviceType == DeviceType.PHONE && displayVitrint.getMobileSize()  > 0) {
                    cols.add(displayVitrint);
                }
            }

            newRow.setCols(cols);
            rows.add(newRow);
        }

        layout.setRows(rows);

        VitrinAdapter adapter = new VitrinAdapter(fragment.getContext(), MainActivity.getScreenWidth(),
                ((MainActivity) fragment.getActivity()).getSideNavWidth());
        adapter.setVitrin(layout);
        adapter.setProductListener(new RelatedProductListener(fragment));
        adapter.setRowListener(new VitrinRefreshRowListener(this));
        adapter.setSliderListener(new RefreshItemClickListener(this));
        adapter.setWebListener(new RefreshBannerClickListener(this));
        // This replaces the adapter that showVitrin set up, or updated, from the cached copy.
        fragment.binding.itemsRecycler.setAdapter(adapter);

        // The cache is written last, after the adapter is set; if any earlier step throws, the
        // previously cached copy stays in place.
        PreferenceStore.getInstance(fragment.getContext()).putString(pageKey, new Gson().toJson(container));
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        fragment.addDisposable(disposable);
    }

    // report the error, with a retry of the page load
    @Override
    public void onError(Throwable throwable) {
        fragment.handleError(throwable, null, new RefreshReloadRunnable(this), true);
    }
}
