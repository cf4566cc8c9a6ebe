/*
 * Handles the first remote load of a page that had no cached copy, as started by
 * PageFragment.loadPage. On success it stores the full container in PreferenceStore under the page
 * key. It then builds a filtered copy in which each row keeps only the columns sized for the
 * fragment's device type. Finally it sets a new VitrinAdapter whose row, slider and web listeners
 * all hold this callback to reach the fragment. ThisApplication.tenantConfig is not updated here,
 * and errors retry through ReloadPageRunnable.
 */
package com.lannonex.app.view.document;

import com.google.gson.Gson;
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

// loads a page's vitrin from remote, caches it and shows it
class VitrinLoadCallback implements ApiService.ApiCallback {
    final PageFragment fragment;
    final String pageKey;

    VitrinLoadCallback(PageFragment fragment, String pageKey) {
        this.fragment = fragment;
        this.pageKey = pageKey;
    }

    @Override
    public void onSuccess(Object obj) {
        // Get the VitrinContainer
        ServiceResponse<VitrinContainer> response = (ServiceResponse<VitrinContainer>) obj;
        // The container is cached first, in full, so the cache is kept even if a later step
        // throws; only the adapter below gets the filtered copy.
        VitrinContainer container = response.getData();

        // Save it to cache
        PreferenceStore.getInstance(fragment.getContext()).putString(pageKey, new Gson().toJson(container));

        // copy the container
        int size;
        VitrinLayout layout;
        // keep only the columns that have a size for this device type
        size = container.getVitrin().getRows().size();
        layout = new VitrinLayout();

        List<VitrinRow> rows = new ArrayList<>();
        // Rows keep their count and order even when they are emptied. On a phone, a row whose
        // three columns have getMobileSize() of 2, 0 and 0 becomes a one-column row, and a row
        // with no positive size becomes an empty row.
        for(int i = 0; i < size; i++) {
            VitrinRow newRow = new VitrinRow();
            List<VitrinColumn> cols = new ArrayList<>();

            for(VitrinColumn displayVitrint:container.getVitrin().getRows().get(i).getCols()) {
                // Each column is checked only against the size for the current device type; a null
                // deviceType, or any value other than TV, TABLET or PHONE, keeps no columns.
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
        adapter.setRowListener(new VitrinRowListener(this));
        adapter.setSliderListener(new VitrinItemClickListener(this));
        adapter.setWebListener(new VitrinBannerClickListener(this));

        // The recycler's adapter is replaced outright here, whereas showVitrin reuses an adapter
        // that is already attached.
        fragment.binding.itemsRecycler.setAdapter(adapter);


    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        fragment.addDisposable(disposable);
    }

    // report the error, with a retry of the page load
    @Override
    public void onError(Throwable throwable) {
        fragment.handleError(throwable, null, new ReloadPageRunnable(this), false);
    }
}
