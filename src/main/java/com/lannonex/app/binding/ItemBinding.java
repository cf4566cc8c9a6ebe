/*
 * Abstract base holding a UserNameViewModel and a NetworkListener, which a subclass binds through
 * the two abstract setters.
 */
package com.lannonex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.address.UserNameViewModel;
import com.lannonex.app.handler.NetworkListener;

public abstract class ItemBinding extends ViewDataBinding{

    protected UserNameViewModel viewModel;
    protected NetworkListener handler;

    public abstract void setHandler(NetworkListener listener);

    public abstract void setViewModel(UserNameViewModel UserNameViewModel);

    /**
     * Arguments go to ViewDataBinding unchanged: the Object is the binding component, the View the
     * root and the int the local field count.
     */
    protected ItemBinding(Object localFieldCount, View view, int component){
        super(localFieldCount, view, component);
    }
}
