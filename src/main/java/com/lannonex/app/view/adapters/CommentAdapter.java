/*
 * Lists Review items in view_holder_store_comment rows and lets the user cast one like or one
 * dislike per comment. The vote updates the counts and icons in place. onBindViewHolder sets icons
 * from getUserLike (1 liked, -1 disliked, 0 not voted). It also attaches click listeners to the
 * row's two layouts, and these report the vote to the listener given through setListener. The
 * adapter's own CommentItemListener methods are empty, so votes reach the outside world only
 * through those click listeners.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.binding.HeaderBinding2;
import com.lannonex.app.ui.CommentItemListener;
import com.lannonex.app.address.LikeDislikeViewModel;
import app.model2.Review;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> implements CommentItemListener {

    private Context context;
    private List<Review> items;
    /**
     * Outside receiver of votes; set through setListener, and it must be set before a row is
     * tapped because the click handlers call it directly.
     */
    private CommentItemListener listener;

    public CommentAdapter(Context context, List<Review> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final CommentViewHolder holder, final int position) {
        LikeDislikeViewModel viewModel = new LikeDislikeViewModel();
        // setReaction hands the whole Review to the view model, so counts shown in the row come
        // from the item's current like and dislike values.
        viewModel.setReaction(items.get(position));
        holder.binding.setModel(viewModel);
        // For a user vote of 0 neither branch runs, and both icons stay at the view model's
        // defaults.
        if (items.get(position).getUserLike() == -1) {
            holder.binding.getModel().setLikeIcon(R.drawable.disable_like_dislike_comment_background);
            holder.binding.getModel().setDislikeIcon(R.drawable.liked_comment_background);
        } else if (items.get(position).getUserLike() == 1) {
            holder.binding.getModel().setLikeIcon(R.drawable.liked_comment_background);
            holder.binding.getModel().setDislikeIcon(R.drawable.disable_like_dislike_comment_background);
        }
        // secondLayout is the like target. The listener is told first, then the local item is
        // changed: userLike becomes 1 and the like count rises by one, for example 4 to 5. Because
        // userLike is no longer 0, further taps on either layout do nothing for this comment.
        holder.binding.secondLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a comment the user has not voted on yet can be liked
                if (items.get(position).getUserLike() == 0) {
                    listener.onLike(items.get(position));
                    items.get(position).setUserLike(1);
                    items.get(position).setLike(items.get(position).getLike() + 1);
                    // Setting the reaction again pushes the updated count into the bound view
                    // model so the row refreshes without a full rebind.
                    holder.binding.getModel().setReaction(items.get(position));
                    holder.binding.getModel().setLikeIcon(R.drawable.liked_comment_background);
                    holder.binding.getModel().setDislikeIcon(R.drawable.disable_like_dislike_comment_background);
                }
            }
        });
        // firstLayout is the dislike target, mirroring the like handler, with the dislike icon
        // marked and the like icon disabled.
        holder.binding.firstLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a comment the user has not voted on yet can be disliked
                if (items.get(position).getUserLike() == 0) {
                    listener.onDislike(items.get(position));

                    // The stored dislike count is taken as an absolute value before adding one, so
                    // a stored -3 or 3 both become 4.
                    items.get(position).setDislike(Math.abs(items.get(position).getDislike()) + 1);
                    // Marking the vote as -1 blocks any later like or dislike tap on this item.
                    items.get(position).setUserLike(-1);
                    holder.binding.getModel().setReaction(items.get(position));
                    holder.binding.getModel().setLikeIcon(R.drawable.disable_like_dislike_comment_background);
                    holder.binding.getModel().setDislikeIcon(R.drawable.liked_comment_background);
                }
            }
        });
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HeaderBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_store_comment, parent, false);
        // The binding gets this adapter as its action handler, and the adapter's onLike and
        // onDislike below are empty.
        binding.setActions(this);
        return new CommentViewHolder(binding);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public CommentAdapter setListener(CommentItemListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Does nothing; votes are forwarded to the outside listener inside the click handlers set in
     * onBindViewHolder.
     */
    @Override
    public void onLike(Review review) {

    }


    /**
     * Does nothing, for the same reason as onLike.
     */
    @Override
    public void onDislike(Review review) {

    }


    /**
     * Keeps the binding so click handlers can reach firstLayout, secondLayout and the current view
     * model.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        private HeaderBinding2 binding;

        public CommentViewHolder(HeaderBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
