package com.lannonex.app.callback;

/**
 * Marker implemented by BaseActivity; nothing in the app calls a member on it.
 */
public interface ActivityCallback {
}
