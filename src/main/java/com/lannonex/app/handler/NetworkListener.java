package com.lannonex.app.handler;

import app.model2.UserProfile;

/**
 * Callbacks that ItemOrderBinding call on the handler bound to them.
 */
public interface NetworkListener {

    void onUserClick(UserProfile userProfile);
}
