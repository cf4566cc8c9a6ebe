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

    protected d.o.a.c_2 swipeRefresh = null;
    private BroadcastReceiver networkReceiver;
    protected h.a.m.a disposables = null;

    private void disposeAll() {
        if (disposables != null) {
            disposables.g();
        }
    }

    @Override
    public void C1() {
        super.C1();
    }

    @Override
    public void N1() {
        super.N1();

        if (D0() != null) {
            D0().unregisterReceiver(networkReceiver);
        }
    }

    protected void reload() {
        onLoadData();
    }

    @Override
    public void S1() {
        super.S1();

        if (D0() != null) {
            D0().registerReceiver(networkReceiver, new IntentFilter("NETWORK_OK"));
        }
    }

    protected void refresh() {
        reload();
    }

    protected View rootView;

    public boolean isLoading() {
        return false;
    }

    protected void bindViews() {
        LinearLayout layout_all = rootView.findViewById(R.id.layout_all);
        LinearLayout layout_progress = rootView.findViewById(R.id.layout_progress);
        ImageView img_message = rootView.findViewById(R.id.img_message);
        TextView lbl_message = rootView.findViewById(R.id.lbl_message);

    }

    @Override
    public void V1() {
        super.V1();
        disposeAll();
    }

    public void restoreContent() {
        onLoadData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean firstLaunch = rootView == null;

        rootView = view;
        bindViews();

        if (firstLaunch) {
            reload();
        } else {
            restoreContent();
        }

        setupRefresh();

        this.networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (ConnectivityHelper.getInstance(K0()).isNetworkAvailable()) {
                    refresh();
                }
            }
        };
    }

    protected void setupRefresh() {

        if (this.swipeRefresh != null) {

            this.swipeRefresh.setOnRefreshListener(new d.o.a.c_2.c_3() {
            });

        }
    }

    public void onLoadData() {
    }

}
