/*
 * Lists UserProfile entries and lets a tap drill down into a user's children. Each bind wraps the
 * user at that position in a new UserNameViewModel built with the context, while the adapter hands
 * itself to every binding as its NetworkListener. onUserClick builds a NetworkListFragment for the
 * tapped user and posts it under PUSH_FRAGMENT to the bus, addressed by MainActivity's simple
 * class name. Users with no children post nothing, so tapping them has no effect.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.address.UserNameViewModel;
import com.lannonex.app.binding.ItemBinding;
import com.lannonex.app.handler.NetworkListener;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.document.NetworkListFragment;

import app.model2.UserProfile;

import shared.messaging.bus.Analytics;

import java.util.HashMap;
import java.util.List;

public class NetworkAdapter extends RecyclerView.Adapter<NetworkAdapter.NetworkViewHolder> implements  NetworkListener {
    private Context context;
    private List<UserProfile> items;

    public NetworkAdapter(Context context, List<UserProfile> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull NetworkViewHolder holder, int position) {
        ItemBinding vm = holder.binding;
        // The view model gets the context, and a new one is made on each bind, so recycled rows
        // never keep a previous user.
        UserNameViewModel model = new UserNameViewModel(context);
        model.setUser(items.get(position));
        vm.setViewModel(model);
    }

    @NonNull
    @Override
    public NetworkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_my_network, parent, false);
        // Every row shares this adapter as its handler, so all taps arrive at onUserClick with the
        // row's own user.
        binding.setHandler(this);
        return new NetworkViewHolder(binding);
    }

    @Override
    public void onUserClick(UserProfile user) {

        // A child count of zero or less skips the post entirely; only users with at least one
        // child open a new list.
        if(user.getChildCount() > 0){
            HashMap<UiEvent, Object> map = new HashMap<>();
            // The fragment is created at tap time, so each tap pushes a new instance built from
            // that user.
            map.put(UiEvent.PUSH_FRAGMENT, NetworkListFragment.newInstanceFromUserModel(user));
            Analytics.getInstance().post(map, MainActivity.class.getSimpleName());
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class NetworkViewHolder extends RecyclerView.ViewHolder {
        private ItemBinding binding;

        public NetworkViewHolder(@NonNull ItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
