/*
 * Holds the fields shown for one content item and publishes changes to them through Android data
 * binding. Each setter stores its argument as given, with no check or copy, then raises one change
 * id so views bound to the matching getter re-read it. Getters return the stored values unchanged.
 * Most setters return this, so several values can be set in one chained expression.
 */
package com.lannonex.app.detail;

import androidx.databinding.BaseObservable;

import app.model2.MediaFile;

/**
 * Extends BaseObservable directly rather than BaseModel, so it has none of the busy,
 * main-layout-visibility or data-count state that the model3 classes share.
 */
public class ContentDetails extends BaseObservable {
    private String title;
    private String imageUrl;
    private String posterUrl;
    private String category;
    private String releaseDate;
    private MediaFile badge;
    private int duration;
    private int position;
    private double price;
    private String summary;
    private double rating;

    private String subtitle;
    /**
     * The three flags start false explicitly; the numeric and text fields keep Java defaults (0,
     * 0.0, null) until their setters run.
     */
    private boolean watched = false;
    private boolean favorite = false;
    private boolean downloaded = false;

    // The numbers passed to notifyPropertyChanged are generated data-binding property ids.
    public ContentDetails setPosition(int position) {
        this.position = position;
        notifyPropertyChanged(79);
        return this;
    }
    public ContentDetails setWatched(boolean watched) {
        this.watched = watched;
        notifyPropertyChanged(82);
        return this;
    }
    public ContentDetails setPrice(double price) {
        this.price = price;
        notifyPropertyChanged(108);
        return this;
    }
    public ContentDetails setSummary(String summary) {
        this.summary = summary;
        notifyPropertyChanged(110);
        return this;
    }
    public ContentDetails setFavorite(boolean favorite) {
        this.favorite = favorite;
        notifyPropertyChanged(113);
        return this;
    }
    public ContentDetails setRating(double rating) {
        this.rating = rating;
        notifyPropertyChanged(115);
        return this;
    }
    public ContentDetails setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
        notifyPropertyChanged(133);
        return this;
    }

    public String getTitle() {
        return title;
    }
    public String getImageUrl() {
        return imageUrl;
    }
    public String getPosterUrl() {
        return posterUrl;
    }
    public String getCategory() {
        return category;
    }
    public String getReleaseDate() {
        return releaseDate;
    }
    public MediaFile getBadge() {
        return badge;
    }
    public int getDuration() {
        return duration;
    }
    public int getPosition() {
        return position;
    }
    public double getPrice() {
        return price;
    }
    public String getSummary() {
        return summary;
    }
    public double getRating() {
        return rating;
    }


    public String getSubtitle() {
        return subtitle;
    }
    public boolean getWatched() {
        return watched;
    }
    public boolean getFavorite() {
        return favorite;
    }
    public boolean getDownloaded() {
        return downloaded;
    }



    /**
     * The parameter named heading is stored as the title; passing null clears it and still raises
     * the notification.
     */
    public ContentDetails setTitle(String heading) {
        this.title = heading;
        notifyPropertyChanged(18);
        return this;
    }

    public ContentDetails setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        notifyPropertyChanged(19);
        return this;
    }

    public ContentDetails setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
        notifyPropertyChanged(20);
        return this;
    }

    /**
     * Returns void, unlike most setters here, so it cannot appear in the middle of a chain; call
     * it as its own statement.
     */
    public void setCategory(String category) {
        this.category = category;
        notifyPropertyChanged(39);
    }

    public ContentDetails setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
        notifyPropertyChanged(40);
        return this;
    }

    public ContentDetails setBadge(MediaFile badge) {
        this.badge = badge;
        notifyPropertyChanged(71);
        return this;
    }

    public ContentDetails setDuration(int duration) {
        this.duration = duration;
        notifyPropertyChanged(72);
        return this;
    }


    /**
     * Also returns void, so it must end any chain or stand alone; the argument named heading is
     * what getSubtitle later returns.
     */
    public void setSubtitle(String heading) {
        this.subtitle = heading;
        notifyPropertyChanged(186);
    }


}
