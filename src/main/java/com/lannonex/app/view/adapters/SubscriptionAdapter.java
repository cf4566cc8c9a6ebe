/*
 * Shows Pricing plans and highlights the one last tapped. Each bind resets the row's frame to the
 * plain drawable and switches to the selected drawable only for the position that matches
 * selectedPosition. A tap asks for a full rebind, passes the plan to the listener given through
 * setListener, and records the position, so the next layout pass moves the highlight. The adapter
 * is also each row's handler, and its onSubscriptionClick forwards to that same listener.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.binding.CategoryBinding;
import com.lannonex.app.handler.PlanSelectListener;
import com.lannonex.app.address.ReviewViewModel;

import app.model2.Pricing;
import app.model.SettingKey;

import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder> implements PlanSelectListener {

    private final List<Pricing> subscriptions;
    private final Context context;
    /**
     * A value of -1 means no plan is selected, so no row is highlighted. After a tap it holds that
     * row's adapter position.
     */
    private int selectedPosition = -1;

    public SubscriptionAdapter(Context context, List<Pricing> subscriptions) {
        this.context = context;
        this.subscriptions = subscriptions;
    }

    public class SubscriptionViewHolder extends RecyclerView.ViewHolder {

        private final CategoryBinding binding;

        public SubscriptionViewHolder(CategoryBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    @NonNull
    @Override
    public SubscriptionAdapter.SubscriptionViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int itemType) {

        // Inflating with a null parent makes the root's layout_width and layout_height attributes
        // be ignored. The LayoutManager supplies default layout params when the row is attached.
        final CategoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_subscription, null, false);
        final View view = binding.getRoot();
        binding.setHandler(this);
        return new SubscriptionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SubscriptionAdapter.SubscriptionViewHolder holder, final int position) {
        final CategoryBinding binding = holder.binding;
        ReviewViewModel reviewViewModel = new ReviewViewModel();
        reviewViewModel.setReview(subscriptions.get(position));
        reviewViewModel.setRating(R.drawable.category_place_holder);
        reviewViewModel.setComment(ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_DOCUMENT_MAIN_IMAGE) + "");
        binding.setViewModel(reviewViewModel);
        // Reset on every bind, so a recycled row that was once highlighted shows the plain frame
        // unless its position is the selected one.
        binding.container.setBackground(context.getResources().getDrawable(R.drawable.subscription_item_frame));

        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // notifyDataSetChanged only schedules the rebinding for a later layout pass, so
                // selectedPosition is already updated when the rows bind again. Example: tapping
                // row 2 after row 0 gives row 0 the plain frame and row 2 the selected one.
                notifyDataSetChanged();
                // Uses the position captured at this bind. setListener must be called before the
                // first tap, since this call forwards to that listener.
                onSubscriptionClick(subscriptions.get(position));
                selectedPosition = position;
            }
        });
        if (position == selectedPosition) {
            binding.container.setBackground(context.getResources().getDrawable(R.drawable.selected_subscription_item_frame));
            selectedPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return subscriptions.size();
    }

    public void setListener(PlanSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the item id. RecyclerView uses item ids only when stable ids are
        // turned on.
        return position;
    }

    /**
     * Set through setListener. onSubscriptionClick forwards every plan it receives to this
     * listener, whether the call comes from a row tap or from the layout's handler.
     */
    private PlanSelectListener listener;

    @Override
    public void onSubscriptionClick(Pricing subscription) {
        listener.onSubscriptionClick(subscription);
    }

}
