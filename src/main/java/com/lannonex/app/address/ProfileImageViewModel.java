/*
 * Holds a Review2 profile with image and placeholder drawable resource ids, each set through a
 * setter that returns this for chaining.
 */
package com.lannonex.app.address;

import com.lannonex.app.R;

import app.model2.Review2;

public class ProfileImageViewModel extends ViewModelBase {
    private Review2 profile;
    /**
     * Both ids start as the same drawable until a setter replaces one.
     */
    private int placeholderRes = R.drawable.like_dislike_comment_background;
    private int imageRes = R.drawable.like_dislike_comment_background;

    public int getImageRes() {
        return imageRes;
    }

    public int getPlaceholderRes() {
        return placeholderRes;
    }

    public Review2 getProfile() {
        return profile;
    }

    /**
     * Ids 47, 83 and 128 here are the same ones BannerViewModel fires for its icon, placeholder
     * and banner.
     */
    public ProfileImageViewModel setImageRes(int imageRes) {
        this.imageRes = imageRes;
        notifyPropertyChanged(47);
        return this;
    }

    public ProfileImageViewModel setPlaceholderRes(int placeholderRes) {
        this.placeholderRes = placeholderRes;
        notifyPropertyChanged(83);
        return this;
    }


    public ProfileImageViewModel setProfile(Review2 profile) {
        this.profile = profile;
        notifyPropertyChanged(128);
        return this;
    }

}
