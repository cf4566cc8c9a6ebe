/*
 * Retry action passed to the fragment's error handler; running it repeats the feature search for
 * the callback's category.
 */
package com.lannonex.app.view.document;

class RetryCategoryTask implements Runnable {

           final CategoryCallback callback;

           RetryCategoryTask(CategoryCallback callback) {
               this.callback = callback;
           }

           @Override
           public void run() {
               callback.fragment.loadFeatures(callback.category);
           }
       }
