package com.lannonex.app.generated.callback;

import android.view.View;

/**
 * The data-binding click listener: every binding creates one per clickable view with its own
 * source id and gets the tap back through {@link ClickHandler#onClick(int, View)}.
 */
public final class ClickListener implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public ClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View callbackArg_0);
    }
}
