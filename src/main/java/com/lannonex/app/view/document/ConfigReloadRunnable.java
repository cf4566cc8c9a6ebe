/*
 * Retry action that ConfigSaveCallback hands to handleError; running it sends the cache refresh
 * request again for the same page key.
 */
package com.lannonex.app.view.document;

// retries refreshing the cached page
class ConfigReloadRunnable implements Runnable {
    final ConfigSaveCallback configCallback;

    ConfigReloadRunnable(ConfigSaveCallback configCallback) {
        this.configCallback = configCallback;
    }

    @Override
    public void run() {
        configCallback.fragment.refreshPage(configCallback.pageKey);
    }
}
