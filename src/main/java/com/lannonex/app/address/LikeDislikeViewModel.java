/*
 * Holds a Review reaction plus like and dislike drawable resource ids, each set through a setter
 * that returns this for chaining.
 */
package com.lannonex.app.address;

import com.lannonex.app.R;

import app.model2.Review;

public class LikeDislikeViewModel extends ViewModelBase {
    /**
     * Both icons start as the same drawable until a setter replaces one.
     */
    private int likeIcon = R.drawable.like_dislike_comment_background;
    private int dislikeIcon = R.drawable.like_dislike_comment_background;
    private Review reaction;

    public int getDislikeIcon() {
        return dislikeIcon;
    }

    public int getLikeIcon() {
        return likeIcon;
    }

    public Review getReaction() {
        return reaction;
    }


    /**
     * Dislike fires 47 and like fires 83, the ids that the banner and profile image models use for
     * their image and placeholder.
     */
    public LikeDislikeViewModel setDislikeIcon(int dislikeIcon) {
        this.dislikeIcon = dislikeIcon;
        notifyPropertyChanged(47);
        return this;
    }

    public LikeDislikeViewModel setLikeIcon(int likeIcon) {
        this.likeIcon = likeIcon;
        notifyPropertyChanged(83);
        return this;
    }

    public LikeDislikeViewModel setReaction(Review reaction) {
        this.reaction = reaction;
        notifyPropertyChanged(168);
        return this;
    }

}
