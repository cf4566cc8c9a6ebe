/*
 * Holds a ProductReview banner plus two drawable resource ids for a bound view. Each setter stores
 * its value, fires its own id and returns this for chaining.
 */
package com.lannonex.app.address;

import com.lannonex.app.R;

import app.model2.ProductReview;

public class BannerViewModel extends ViewModelBase {
    private ProductReview banner;
    /**
     * Both drawable ids start as the same resource, so placeholder and icon give the same image
     * until a setter replaces one.
     */
    private int placeholderRes = R.drawable.like_dislike_comment_background;
    private int iconRes = R.drawable.like_dislike_comment_background;

    public int getIconRes() {
        return iconRes;
    }

    public ProductReview getBanner() {
        return banner;
    }

    public int getPlaceholderRes() {
        return placeholderRes;
    }


    /**
     * Ids 47, 83 and 128 here match what ProfileImageViewModel fires for its image, placeholder
     * and profile.
     */
    public BannerViewModel setIconRes(int iconRes) {
        this.iconRes = iconRes;
        notifyPropertyChanged(47);
        return this;
    }

    public BannerViewModel setBanner(ProductReview banner) {
        this.banner = banner;
        notifyPropertyChanged(128);
        return this;
    }

    public BannerViewModel setPlaceholderRes(int placeholderRes) {
        this.placeholderRes = placeholderRes;
        notifyPropertyChanged(83);
        return this;
    }

}
