/*
 * Base fragment that loads its content when its view is created and reloads it when told the
 * network is back. While resumed, it listens for the NETWORK_OK broadcast. On receipt it checks
 * connectivity and, if the network is available, runs refresh, which goes through reload to the
 * onLoadData hook. The first view creation calls reload and later ones call restoreContent, and
 * both reach onLoadData by default. Subscriptions collected in disposables are disposed when the
 * fragment stops.
 */
package com.lannonex.app.view.document;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lannonex.app.R;
import com.lannonex.app.utils.ConnectivityHelper;

public abstract class NetworkAwareFragment extends Fragment {

    protected androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh = null;
    private BroadcastReceiver networkReceiver;
    /**
     * Null by default, in which case disposeAll skips it. Once disposed, an RxJava
     * CompositeDisposable disposes anything later added to it.
     */
    protected io.reactivex.disposables.CompositeDisposable disposables = null;

    private void disposeAll() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (getActivity() != null) {
            // Matches the registration in onResume, so the receiver hears broadcasts only while
            // the fragment is resumed.
            getActivity().unregisterReceiver(networkReceiver);
        }
    }

    protected void reload() {
        onLoadData();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null) {
            // From API 33 an app-only receiver must say so, or targetSdk 34 refuses it.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                getActivity().registerReceiver(networkReceiver, new IntentFilter("NETWORK_OK"), Context.RECEIVER_NOT_EXPORTED);
            else getActivity().registerReceiver(networkReceiver, new IntentFilter("NETWORK_OK"));
        }
    }

    protected void refresh() {
        reload();
    }

    protected View rootView;

    public boolean isLoading() {
        return false;
    }

    /**
     * Reads views from rootView, so it must run after rootView is assigned, as it is in
     * onViewCreated. A subclass can override it to set swipeRefresh before setupRefresh runs.
     */
    protected void bindViews() {
        LinearLayout layout_all = rootView.findViewById(R.id.layout_all);
        LinearLayout layout_progress = rootView.findViewById(R.id.layout_progress);
        ImageView img_message = rootView.findViewById(R.id.img_message);
        TextView lbl_message = rootView.findViewById(R.id.lbl_message);

    }

    @Override
    public void onStop() {
        super.onStop();
        disposeAll();
    }

    public void restoreContent() {
        onLoadData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is null only on the first call, so a recreated view calls restoreContent
        // instead of reload.
        boolean firstLaunch = rootView == null;

        rootView = view;
        bindViews();

        if (firstLaunch) {
            reload();
        } else {
            restoreContent();
        }

        setupRefresh();

        // Created here, before onResume registers it, so the receiver exists by the time it is
        // registered.
        this.networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The broadcast alone is not enough; connectivity is checked again before
                // refreshing.
                if (ConnectivityHelper.getInstance(getContext()).isNetworkAvailable()) {
                    refresh();
                }
            }
        };
    }

    protected void setupRefresh() {

        // swipeRefresh stays null unless a subclass sets it before onViewCreated reaches this
        // call. When it is set, pulling down runs refresh.
        if (this.swipeRefresh != null) {

            this.swipeRefresh.setOnRefreshListener(new androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refresh();
                }
            });

        }
    }

    /**
     * Hook reached by reload, restoreContent and refresh; empty here.
     */
    public void onLoadData() {
    }

}
