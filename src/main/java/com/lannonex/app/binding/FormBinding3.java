/*
 * Holds a form layout's button, image, title and description texts, progress bar and input field,
 * set once by a subclass constructor and fixed from then on. It also holds the ContentDetails the
 * form shows.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.detail.ContentDetails;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseEditText;
import com.lannonex.app.view.BaseTextView;

public abstract class FormBinding3 extends ViewDataBinding {


    public final BaseButton button;
    public final ImageView image;
    public final BaseTextView titleText;
    public final BaseTextView descriptionText;
    public final ProgressBar progressBar;
    public final BaseEditText inputField;
    protected ContentDetails formData;

    protected FormBinding3(Object bindings, View root, int localFieldCount, BaseButton button, ImageView image, BaseTextView titleText, BaseTextView descriptionText, ProgressBar progressBar, BaseEditText inputField) {
        super(bindings, root, localFieldCount);
        this.button = button;
        this.image = image;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.progressBar = progressBar;
        this.inputField = inputField;
    }


    /**
     * Storing formData is left to each subclass; getFormData only returns the protected field,
     * which stays null until a subclass assigns it.
     */
    public abstract void setFormData(ContentDetails data);

    public ContentDetails getFormData() {
        return formData;
    }

}
