/*
 * Retry action handed to handleError; it reissues the category request for the callback's stored
 * categoryId.
 */
package com.lannonex.app.view.document;

class RetryLoadRunnable implements Runnable
{
    final CategoryLoadCallback callback;

    RetryLoadRunnable(CategoryLoadCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.loadCategory(callback.categoryId);
    }
}
