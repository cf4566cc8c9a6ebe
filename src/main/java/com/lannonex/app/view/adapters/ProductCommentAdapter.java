/*
 * Shows product reviews with like and dislike controls. onBindViewHolder first fills in missing
 * author name parts on the review's user. It then binds a new ProfileImageViewModel and picks two
 * drawables from the review's userLike state: 1 liked, -1 disliked, 0 neither. Taps on layoutBody
 * and layoutHeader register a like or dislike only while userLike is 0. The tap reports it to the
 * listener from setListener, updates the counts on the review in place and restyles the row. The
 * adapter also binds itself as the layout handler, but its own onLike and onDislike are empty.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.address.ProfileImageViewModel;
import com.lannonex.app.binding.DocumentItemBinding;
import com.lannonex.app.handler.CommentListener2;

import app.model2.Review2;

import java.util.List;

public class ProductCommentAdapter extends RecyclerView.Adapter<ProductCommentAdapter.ProductCommentViewHolder> implements CommentListener2 {
  private Context context;
  private List<Review2> items;
  private CommentListener2 listener;

  public ProductCommentAdapter(Context context, List<Review2> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public void onBindViewHolder(ProductCommentViewHolder holder, int  position) {
     // Fill in missing name parts so the author line always has text
     if (items.get(position).getUser().getFirstName() == null && items.get(position).getUser().getLastName() == null) {
       items.get(position).getUser().setFirstName(context.getString(R.string.unknown));
       items.get(position).getUser().setLastName("");
    }else if (items.get(position).getUser().getFirstName() == null && items.get(position).getUser().getLastName() != null) {
       items.get(position).getUser().setFirstName("");
     }else if (items.get(position).getUser().getFirstName() != null && items.get(position).getUser().getLastName() == null) {
      items.get(position).getUser().setLastName("");
    }

    DocumentItemBinding binding = holder.binding;
    ProfileImageViewModel profileImageViewModel = new ProfileImageViewModel();
    profileImageViewModel.setProfile(items.get(position));
    binding.setItem(profileImageViewModel);
    // Any value other than 1 or -1 sets nothing and leaves the new model's drawables as they are.
    int userLike = items.get(position).getUserLike();
    switch (userLike) {
      case -1:
        // Disliked: the same two drawables as the liked case, with placeholder and image swapped.
        holder.binding.getItem().setPlaceholderRes(R.drawable.disable_like_dislike_comment_background);
        holder.binding.getItem().setImageRes(R.drawable.liked_comment_background);
        break;
      case 0:
        break;
      case 1:
        holder.binding.getItem().setPlaceholderRes(R.drawable.liked_comment_background);
        holder.binding.getItem().setImageRes(R.drawable.disable_like_dislike_comment_background);
        break;
    }
    // Body tap means like. The userLike check makes it one vote only: after a like or dislike,
    // further taps do nothing. Example: like 4, userLike 0 gives onLike, userLike 1, like 5.
    // setProfile then pushes the review again so the count shows.
    holder.binding.layoutBody.setOnClickListener(new View.OnClickListener() {
      @Override

      public void onClick(View v) {
        if (items.get(position).getUserLike() == 0) {
          // listener must already be set through setListener before the first tap.
          listener.onLike(items.get(position));
          items.get(position).setUserLike(1);
          items.get(position).setLike(items.get(position).getLike() + 1);
          holder.binding.getItem().setProfile(items.get(position));
          holder.binding.getItem().setPlaceholderRes(R.drawable.liked_comment_background);
          holder.binding.getItem().setImageRes(R.drawable.disable_like_dislike_comment_background);
        }
      }
    });


    holder.binding.layoutHeader.setOnClickListener(new View.OnClickListener() {
      @Override

      public void onClick(View v) {
        if (items.get(position).getUserLike() == 0) {
          listener.onDislike(items.get(position));
          // The count is made positive before adding one, so a stored -3 becomes 4 and a stored 2
          // becomes 3.
          items.get(position).setDislike(Math.abs(items.get(position).getDislike()) + 1);
          items.get(position).setUserLike(-1);
          holder.binding.getItem().setProfile(items.get(position));
          holder.binding.getItem().setPlaceholderRes(R.drawable.disable_like_dislike_comment_background);
          holder.binding.getItem().setImageRes(R.drawable.liked_comment_background);
        }
      }
    });
  }

  @Override
  public ProductCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    DocumentItemBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_product_comment, parent, false);
    binding.setHandler(this);

    return new ProductCommentViewHolder(binding);
  }

  /**
   * Returns this so it chains onto construction, as in new ProductCommentAdapter(context,
   * list).setListener(l).
   */
  public ProductCommentAdapter setListener(CommentListener2 listener) {
    this.listener = listener;
    return this;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Empty; the row's click listeners send votes to the listener field, not here.
   */
  @Override
  public void onLike(Review2 review) {

  }

  @Override
  public void onDislike(Review2 review) {

  }

  public class ProductCommentViewHolder extends RecyclerView.ViewHolder {
    private DocumentItemBinding binding;

    public ProductCommentViewHolder(DocumentItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
