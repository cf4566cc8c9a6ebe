/*
 * Retry action passed to the fragment's error handler; running it repeats the brand search for the
 * callback's category id.
 */
package com.lannonex.app.view.document;

class RetrySearchTask implements Runnable {

           final SearchCallback callback;

           RetrySearchTask(SearchCallback callback) {
               this.callback = callback;
           }

           @Override
           public void run() {
               callback.fragment.loadBrands(callback.query);
           }
       }
