/*
 * Abstract binding base that keeps a ProgramActions and a ContactViewModel field for subclasses,
 * which implement setActions and setProgram; it holds no views of its own.
 */
package com.lannonex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.presenter.ProgramActions;
import com.lannonex.app.address.ContactViewModel;

public abstract class ProgramDetailBinding extends ViewDataBinding {
    protected ProgramActions actions;
    protected ContactViewModel program;

    protected ProgramDetailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setActions(ProgramActions actions);

    public abstract void setProgram(ContactViewModel program);
}
