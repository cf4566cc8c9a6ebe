/*
 * Retry action that reloads products for the same category id through the callback's fragment.
 */
package com.lannonex.app.view.document;

class CategoryRetryTask implements Runnable {

    final CategorySearchCallback callback;

    CategoryRetryTask(CategorySearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.fragment.loadCategoryProducts(this.callback.categoryId);

    }
}
