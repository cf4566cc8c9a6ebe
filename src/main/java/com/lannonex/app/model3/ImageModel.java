/*
 * Holds the display data for an image: caption, alt text, a media record and three renditions
 * (thumbnail, poster, banner), each with a Uri, width and badge. Only caption and alt text have
 * setters, which notify bound views and return this; the other fields are read through getters
 * only.
 */
package com.lannonex.app.model3;

import android.net.Uri;

import app.model2.MediaFile;
import api.request.model.StoreDetails;

public class ImageModel extends BaseModel {
    private String caption;
    private String altText;
    private StoreDetails media;

    /**
     * No method in this class writes the media or rendition fields, so their getters return null
     * or 0 unless a subclass or reflection assigns them.
     */
    private Uri thumbnailUri;
    private int thumbnailWidth;
    private MediaFile thumbnailBadge;

    private MediaFile posterBadge;
    private Uri posterUri;
    private int posterWidth;

    private MediaFile bannerBadge;
    private Uri bannerUri;
    private int bannerWidth;


    public String getAltText() {
        return altText;
    }

    public int getPosterWidth() {
        return posterWidth;
    }
    public MediaFile getPosterBadge() {
        return posterBadge;
    }
    public Uri getPosterUri() {
        return posterUri;
    }


    public String getCaption() {
        return caption;
    }



    public int getThumbnailWidth() {
        return thumbnailWidth;
    }

    public MediaFile getThumbnailBadge() {
        return thumbnailBadge;
    }

    public Uri getThumbnailUri() {
        return thumbnailUri;
    }


    public StoreDetails getMedia() {
        return media;
    }

    public int getBannerWidth() {
        return bannerWidth;
    }


    public MediaFile getBannerBadge() {
        return bannerBadge;
    }

    public Uri getBannerUri() {
        return bannerUri;
    }

    public ImageModel setAltText(String altText) {
        this.altText = altText;
        notifyPropertyChanged(96);
        return this;
    }


    public ImageModel setCaption(String caption) {
        this.caption = caption;
        notifyPropertyChanged(98);
        return this;
    }
}
