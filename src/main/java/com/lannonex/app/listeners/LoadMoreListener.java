package com.lannonex.app.listeners;

/**
 * Callbacks that CommentAdapter2, DocumentAdapter, SingleGridDocumentAdapter call on the handler
 * bound to them.
 */
public interface LoadMoreListener {

    void onLoadMore();
}
