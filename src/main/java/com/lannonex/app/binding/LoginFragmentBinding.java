/*
 * Declares the typed view handles and the variables for the fragment_login layout, and inflates
 * that layout through data binding. A subclass supplies the setters that store the LoginRequest
 * view model and the LoginPresenter and apply them to the views. inflate uses the default binding
 * component. inflateWithComponent casts whatever inflateInternal returns to this type, so the
 * layout must bind to a LoginFragmentBinding.
 */
package com.lannonex.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannonex.app.R;
import com.lannonex.app.presenter.LoginPresenter;
import com.lannonex.app.model3.LoginRequest;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseEditText;

public abstract class LoginFragmentBinding extends ViewDataBinding {
    public final BaseButton loginButton;
    public final LinearLayout contentLayout;
    public final BaseEditText usernameInput;
    public final BaseEditText passwordInput;
    protected LoginRequest viewModel;
    protected LoginPresenter presenter;

    protected LoginFragmentBinding(Object bindingComponent, View root, int localFieldCount, BaseButton loginButton, BaseButton button1, ImageView imageView, LinearLayout contentLayout, BaseEditText usernameInput, BaseEditText passwordInput) {
        // localFieldCount tells the base class how many observable slots the subclass will
        // register through updateRegistration.
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.contentLayout = contentLayout;
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
    }

    public static LoginFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginFragmentBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (LoginFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }

    /**
     * The field stays null until a subclass assigns it.
     */
    public LoginRequest getViewModel() {
        return this.viewModel;
    }

    public abstract void setPresenter(LoginPresenter presenter);

    public abstract void setViewModel(LoginRequest viewModel);
}
