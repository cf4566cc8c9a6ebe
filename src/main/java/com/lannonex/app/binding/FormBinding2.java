/*
 * Abstract binding base for a form with three edit fields inside a linear container. It keeps the
 * views as public final fields and holds a TokenModel and a SettingsPresenter for subclasses.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.handler.SettingsPresenter;
import com.lannonex.app.model3.TokenModel;
import com.lannonex.app.view.BaseEditText;

public abstract class FormBinding2 extends ViewDataBinding {
    /**
     * The parameter names describe review fields, but the views are stored under the generic names
     * container and first to third field.
     */
    protected FormBinding2(Object bindingComponent, View root, int localFieldCount
            , LinearLayout reviewContainer, BaseEditText reviewTitleField, BaseEditText commentField
            , BaseEditText reviewRateField) {
        super(bindingComponent, root, localFieldCount);
        this.container = reviewContainer;
        this.firstField = reviewTitleField;
        this.secondField = commentField;
        this.thirdField = reviewRateField;
    }
    public final LinearLayout container;
    public final BaseEditText firstField;
    public final BaseEditText secondField;
    public final BaseEditText thirdField;
    protected TokenModel form;
    protected SettingsPresenter settings;
}
