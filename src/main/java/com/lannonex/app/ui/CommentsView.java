package com.lannonex.app.ui;

/**
 * Callbacks that SectionListBinding call on the handler bound to them.
 */
public interface CommentsView {

    void onActionClick();
}
