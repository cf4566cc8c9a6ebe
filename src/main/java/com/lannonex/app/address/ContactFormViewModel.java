/*
 * Holds a MediaFile form, an int priority and an email string, each set through a chaining setter
 * that fires its own id.
 */
package com.lannonex.app.address;

import android.content.Context;

import app.model2.MediaFile;

public class ContactFormViewModel extends ViewModelBase {
    private MediaFile form;
    private int priority;
    private String email;

    public MediaFile getForm() {
        return form;
    }

    public int getPriority() {
        return priority;
    }

    public String getEmail() {
        return email;
    }

    public ContactFormViewModel(Context context) {

    }

    public ContactFormViewModel setForm(MediaFile form) {
        this.form = form;
        notifyPropertyChanged(65);
        return this;
    }

    public ContactFormViewModel setPriority(int priority) {
        this.priority = priority;
        notifyPropertyChanged(91);
        return this;
    }

    /**
     * Fires 132; the form and priority setters reuse ids 65 and 91 from CommentViewModel's
     * matching setters.
     */
    public ContactFormViewModel setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(132);
        return this;
    }

}
