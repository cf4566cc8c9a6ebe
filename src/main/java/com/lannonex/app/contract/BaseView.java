package com.lannonex.app.contract;

/**
 * What every screen fragment (BaseFragment) answers: the result of a permission request.
 */
public interface BaseView {

    void onPermissionResult(String permission, boolean granted);
}
