/*
 * Shows a list of postal addresses in a RecyclerView, and each row is bound to a new ItemViewModel
 * for its address. Tapping a row's value text posts a PUSH_FRAGMENT event to the Analytics bus,
 * carrying an AddAddressFragment for that address and addressed to MainActivity by its simple
 * class name. Tapping the title text opens a two-button confirmation dialog, and one of its
 * buttons hands the address to the listener given through setListener. The adapter also implements
 * AddressListener itself, and it is set as the layout's viewModel variable.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.address.ItemViewModel;
import com.lannonex.app.binding.ItemSummaryBinding;
import com.lannonex.app.handler.AddressListener;
import com.lannonex.app.event.ModalType;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.dialog.AppDialog;
import com.lannonex.app.view.document.AddAddressFragment;

import app.model2.PostalAddress;

import androidx.databinding.DataBindingUtil;

import shared.messaging.bus.Analytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> implements AddressListener {
    private List<PostalAddress> addresses;
    private Context context;
    /**
     * Receives removal requests from the confirmation dialog. It stays null until setListener is
     * called, so setListener must run before a user can confirm a removal.
     */
    private AddressListener listener;


    public class AddressViewHolder extends RecyclerView.ViewHolder {
        private ItemSummaryBinding binding;

        public AddressViewHolder(ItemSummaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public AddressAdapter (Context context, List<PostalAddress> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with a null parent and attachToRoot false, so the root starts
        // without RecyclerView layout params. The lines below set match-parent width and
        // wrap-content height explicitly.
        ItemSummaryBinding itemSummaryBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_address, null, false);
        View view = itemSummaryBinding.getRoot();
        // The adapter itself becomes the layout's viewModel variable, so any AddressListener
        // callbacks bound in the layout reach this class's empty onRemoveAddress.
        itemSummaryBinding.setViewModel(this);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new AddressViewHolder(itemSummaryBinding);
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        ItemSummaryBinding summaryBinding = holder.binding;
        // A fresh view model is made on every bind, so a recycled holder never keeps the previous
        // row's address.
        ItemViewModel viewModel = new ItemViewModel();
        viewModel.setItem(addresses.get(position));
        summaryBinding.setSummary(viewModel);
        // The click listeners are replaced on each bind. The anonymous classes capture the
        // position given to this bind and read the address from the list only when tapped.
        holder.binding.valueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Map<UiEvent, Object> containerMap = new HashMap<>();
                containerMap.put(UiEvent.PUSH_FRAGMENT,  AddAddressFragment.newInstance(addresses.get(position)));
                Analytics.getInstance().post(containerMap, MainActivity.class.getSimpleName());
            }
        });
        holder.binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler passed to setCancelListener forwards the address to the listener and
                // then dismisses the dialog. The handler passed to setPositiveListener only
                // dismisses it.
                final AppDialog dialog = AppDialog.create(context, ModalType.SUBMIT_CANCEL_BUTTON);
                dialog.setDescription(context.getString(R.string.attentation));
                dialog.setMessage(context.getString(R.string.are_you_sure_you_want_to_remove_address));
                dialog.setSubtitle(context.getString(R.string.yes));
                dialog.setTitleText(context.getString(R.string.no));
                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onRemoveAddress(addresses.get(position));
                        dialog.dismiss();
                    }
                });
                dialog.setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    public void setListener(AddressListener listener) {
        this.listener = listener;
    }

    /**
     * This is left empty, so the adapter's own AddressListener role does nothing on removal.
     * Removal requests go out only through the listener field.
     */
    @Override
    public void onRemoveAddress(PostalAddress address) {

    }
}
