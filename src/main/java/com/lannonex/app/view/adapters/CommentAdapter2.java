/*
 * Shows ProductReview rows with like and dislike panels, and asks for more data when the last row
 * is bound while hasMore is true. Binding fills in missing reviewer names directly on the model,
 * then picks the two panel drawables from getUserLike. Each bind attaches click listeners to
 * centerPanel and leftPanel. For a logged-in user whose vote is 0, a tap records the vote on the
 * model, raises the count and swaps the drawables; a logged-out user is sent to LoginActivity. The
 * adapter is also the binding's handler, but vote callbacks go to the separate listener given
 * through setCommentListener.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.binding.ToolbarBinding;
import com.lannonex.app.handler.CommentListener;
import com.lannonex.app.listeners.LoadMoreListener;
import com.lannonex.app.address.BannerViewModel;
import com.lannonex.app.view.activities.LoginActivity;

import app.model2.ProductReview;

import java.util.List;

public class CommentAdapter2 extends RecyclerView.Adapter<CommentAdapter2.CommentViewHolder> implements CommentListener {

    private Context context;
    private List<ProductReview> comments;
    /**
     * Only the constructor sets this, so whether the last row triggers loading is fixed for this
     * adapter's life.
     */
    private boolean hasMore;
    /**
     * Must be set through setLoadMoreListener before the last row is bound while hasMore is true,
     * because that bind calls onLoadMore on it.
     */
    private LoadMoreListener loadMoreListener;
    /**
     * Receives the like and dislike taps from the panels. It is separate from this adapter's own
     * CommentListener methods, which the binding's handler reaches. It must be set before a
     * logged-in user taps a panel.
     */
    private CommentListener commentListener;

    public CommentAdapter2(Context context, List<ProductReview> comments, boolean hasMore) {
        this.context = context;
        this.comments = comments;
        this.hasMore = hasMore;
    }

    @Override
    public void onCommentLike(ProductReview comment) {
        Log.d("asd", "asd");
    }

    @Override
    public void onCommentDislike(ProductReview comment) {
        Log.d("asd", "asd");
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        private ToolbarBinding binding;

        public CommentViewHolder(ToolbarBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final ToolbarBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_comment, parent, false);
        // The adapter is the layout's handler, so handler calls from the layout land in
        // onCommentLike and onCommentDislike above, not in commentListener.
        binding.setHandler(this);
        CommentViewHolder categoryViewHolder = new CommentViewHolder(binding);
        return categoryViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final CommentViewHolder holder, final int position) {
        if (hasMore) {
            // Example: with five comments, binding position 4 calls onLoadMore. The call repeats
            // each time that row is bound again while hasMore stays true.
            if (position == (comments.size() - 1)) {
                loadMoreListener.onLoadMore();
            }
        }

        // Fills in missing names on the model so the layout can show both parts. If both are null,
        // the first name becomes the "unknown" string and the last name empty; if only one is
        // null, it becomes an empty string. A null user is left unchanged.
        if (comments.get(position).getUser() != null) {
            if (comments.get(position).getUser().getFirstName() == null && comments.get(position).getUser().getLastName() == null) {
                comments.get(position).getUser().setFirstName(context.getString(R.string.unknown));
                comments.get(position).getUser().setLastName("");
            } else if (comments.get(position).getUser().getFirstName() == null) {
                if (comments.get(position).getUser().getLastName() != null) {
                    comments.get(position).getUser().setFirstName("");
                }
            } else if (comments.get(position).getUser().getLastName() == null) {
                if (comments.get(position).getUser().getFirstName() != null) {
                    comments.get(position).getUser().setLastName("");
                }
            }
        }

        final ToolbarBinding binding = holder.binding;
        BannerViewModel bannerViewModel = new BannerViewModel();
        bannerViewModel.setBanner(comments.get(position));
        binding.setViewModel(bannerViewModel);

        // 1 = liked, -1 = disliked
        int userLike = comments.get(position).getUserLike();
        // A value of 1 sets the liked pair and -1 sets the reversed pair. For any other value,
        // including 0, neither resource is set on the fresh view model.
        if (userLike != -1) {
            if (userLike == 1) {
                binding.getViewModel().setPlaceholderRes(R.drawable.liked_comment_background);
                binding.getViewModel().setIconRes(R.drawable.disable_like_dislike_comment_background);
            }
        } else {
            binding.getViewModel().setPlaceholderRes(R.drawable.disable_like_dislike_comment_background);
            binding.getViewModel().setIconRes(R.drawable.liked_comment_background);
        }

        if (binding.centerPanel != null) {
            // The listener captures the position from this bind. Each bind replaces the listener,
            // so the captured index matches the item the row was last bound to.
            binding.centerPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ThisApplication.isLoggedIn()) {
                        // Only a review with no vote (0) accepts a like, so a second tap, or a tap
                        // after a dislike, does nothing. The callback receives the review before
                        // its vote and count change.
                        if (comments.get(position).getUserLike() == 0) {
                            commentListener.onCommentLike(comments.get(position));
                            binding.getViewModel().setBanner(comments.get(position));
                            comments.get(position).setUserLike(1);
                            // Example: a like count of 3 becomes 4, and userLike becomes 1, which
                            // blocks further votes.
                            comments.get(position).setLike(comments.get(position).getLike() + 1);
                            binding.getViewModel().setPlaceholderRes(R.drawable.liked_comment_background);
                            binding.getViewModel().setIconRes(R.drawable.disable_like_dislike_comment_background);
                        }
                    } else {
                        // A logged-out tap records no vote. It starts LoginActivity with the
                        // OPEN_LOGIN_FRAGMENT_FLAG extra set to true.
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("OPEN_LOGIN_FRAGMENT_FLAG", true);
                        context.startActivity(intent);
                    }
                }
            });
        }

        if (binding.leftPanel != null) {
            binding.leftPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ThisApplication.isLoggedIn()) {
                        if (comments.get(position).getUserLike() == 0) {
                            commentListener.onCommentDislike(comments.get(position));
                            // Math.abs takes the stored count's magnitude before adding one, so
                            // both -2 and 2 become 3.
                            comments.get(position).setDislike(Math.abs(comments.get(position).getDislike()) + 1);
                            comments.get(position).setUserLike(-1);
                            binding.getViewModel().setBanner(comments.get(position));
                            binding.getViewModel().setPlaceholderRes(R.drawable.disable_like_dislike_comment_background);
                            binding.getViewModel().setIconRes(R.drawable.liked_comment_background);
                        }
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("OPEN_LOGIN_FRAGMENT_FLAG", true);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Swaps the list reference without notifying RecyclerView, so the caller must send a notify
     * call before the rows show the new list.
     */
    public CommentAdapter2 setComments(List<ProductReview> comments) {
        this.comments = comments;
        return this;
    }

    public CommentAdapter2 setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
        return this;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }
}
