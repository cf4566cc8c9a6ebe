/*
 * Shows cart line items with plus, minus and remove controls, and each bind sets a new
 * ProfileViewModel holding the item and a placeholder drawable. A quantity tap changes the
 * LineItem in the shared list at once and updates the visible count. The listener's onCartUpdate
 * is then called after a one-second pause, while a remove tap calls onRemoveItem right away. The
 * context must be an Activity, because the delayed reports run through runOnUiThread. Row taps
 * bound by the layout reach onCartItemClick, which posts a ProductDetailFragment for the item's
 * product id.
 */
package com.lannonex.app.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.address.ProfileViewModel;
import com.lannonex.app.binding.PosterItemBinding;
import com.lannonex.app.listeners.CartItemListener;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.view.activities.MainActivity;
import com.lannonex.app.view.document.ProductDetailFragment;

import app.model2.LineItem;

import androidx.databinding.DataBindingUtil;

import shared.messaging.bus.Analytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingListAdapter extends RecyclerView.Adapter<ShoppingListAdapter.ShoppingViewHolder> implements CartItemListener {
    public class ShoppingViewHolder extends RecyclerView.ViewHolder {
        private PosterItemBinding binding;

        public ShoppingViewHolder(PosterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private List<LineItem> items;
    private Context context;
    private CartItemListener listener;
    /**
     * Holds only the most recently created binding. Binding always works from the holder's own
     * binding instead.
     */
    private PosterItemBinding binding;

    public ShoppingListAdapter(Context context, List<LineItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ShoppingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_shopping_list_item, null, false);
        binding.setHandler(this);
        return new ShoppingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ShoppingViewHolder holder, final int position) {
        PosterItemBinding binding = holder.binding;
        ProfileViewModel profileViewModel = new ProfileViewModel(context);
        profileViewModel.setProfile(items.get(position));
        profileViewModel.setBadgeCount(R.drawable.product_place_holder);
        binding.setViewModel(profileViewModel);

        // Quantity changes are reported to the listener one second after the last click
        final Handler handler = new Handler();
        // Each bind makes its own Handler on the current thread's looper, so the delay applies per
        // bound row. A rebind creates new handlers, and reports still pending on the old ones are
        // not cancelled.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                listener.onCartUpdate(items.get(position));
            }
        };
        // The handler already runs this on its looper. runOnUiThread needs context to be an
        // Activity, or the cast throws ClassCastException.
        final Runnable uiRunnable = new Runnable() {
            @Override
            public void run() {
                ((Activity)context).runOnUiThread(runnable);
            }
        };

        // The minus control has its own handler, so a plus tap does not cancel a pending minus
        // report. Tapping plus and then minus within a second sends two reports.
        final Handler minusHandler = new Handler();
        Runnable minusRunnable = new Runnable() {
            @Override
            public void run() {
                listener.onCartUpdate(items.get(position));
            }
        };
        final Runnable minusUiRunnable = new Runnable() {
            @Override
            public void run() {
                ((Activity)context).runOnUiThread(minusRunnable);
            }
        };
        holder.binding.centerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getMaxQuantity is the upper bound, and a tap at the bound leaves the quantity as
                // it is but still restarts the timer. Example: with quantity 4 and max 5, the
                // first tap makes it 5 and the second keeps it at 5. One report is sent about a
                // second after the second tap.
                if ( items.get(position).getQuantity() < items.get(position).getMaxQuantity() ) {
                    items.get(position).setQuantity(items.get(position).getQuantity() + 1);

                    holder.binding.titleText.setText(String.valueOf(items.get(position).getQuantity()));
                }
                // Clearing every pending message from this handler means a run of taps less than a
                // second apart produces a single onCartUpdate call.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(uiRunnable, 1000);
            }
        });

        holder.binding.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lower bound is the product's minimum quantity, so getProduct() must be
                // non-null for this check.
                if ( items.get(position).getQuantity() > items.get(position).getProduct().getMinimumQuantity() ) {
                    items.get(position).setQuantity(items.get(position).getQuantity() - 1);

                    holder.binding.titleText.setText(String.valueOf(items.get(position).getQuantity()));
                }

                minusHandler.removeCallbacksAndMessages(null);
                minusHandler.postDelayed(minusUiRunnable, 1000);
            }
        });

        holder.binding.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removal is reported at once, with no dialog or delay, and needs the listener to
                // be set.
                listener.onRemoveItem(items.get(position));
            }
        });

    }

    public void setListener(CartItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onCartItemClick(LineItem item) {
        Map<UiEvent, Object> containerMap = new HashMap<>();
        // The detail screen is opened for the line item's product, looked up by its id.
        containerMap.put(UiEvent.PUSH_FRAGMENT,  ProductDetailFragment.newInstance(ProductDetailFragment.LookupType.PRODUCT_ID, item.getProduct().getId()));
        Analytics.getInstance().post(containerMap, MainActivity.class.getSimpleName());
    }

    /**
     * The adapter's own CartItemListener callbacks do nothing. Updates and removals reach the
     * outside only through the listener field.
     */
    @Override
    public void onRemoveItem(LineItem item) {

    }

    @Override
    public void onCartUpdate(LineItem item) {

    }
}
