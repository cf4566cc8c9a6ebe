/*
 * Holds a MediaFile comment, an int rating and a text string. Each chaining setter stores its
 * value and fires a separate id.
 */
package com.lannonex.app.address;

import android.content.Context;

import app.model2.MediaFile;

public class CommentViewModel extends ViewModelBase {
    private MediaFile comment;
    private int rating;
    private String text;

    public MediaFile getComment() {
        return comment;
    }

    public int getRating() {
        return rating;
    }

    public String getText() {
        return text;
    }

    public CommentViewModel(Context context) {

    }

    /**
     * Ids 65 and 91 here match those ContactFormViewModel fires for its form and priority.
     */
    public CommentViewModel setComment(MediaFile comment) {
        this.comment = comment;
        notifyPropertyChanged(65);
        return this;
    }

    public CommentViewModel setRating(int rating) {
        this.rating = rating;
        notifyPropertyChanged(91);
        return this;
    }

    public CommentViewModel setText(String text) {
        this.text = text;
        notifyPropertyChanged(123);
        return this;
    }

}
