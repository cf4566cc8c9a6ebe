package com.lannonex.app.handler;

/**
 * Callbacks that ChannelItemBinding2, ItemListBinding call on the handler bound to them.
 */
public interface ChannelActions2 {

    void onActionClick();

    void onSubmitClick();
}
