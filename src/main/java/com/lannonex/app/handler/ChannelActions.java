package com.lannonex.app.handler;

import app.model2.ItemDocument;

/**
 * Callbacks that CardItemBinding, ChannelItemBinding3, ItemImageBindingImpl, ProgramItemBinding
 * call on the handler bound to them.
 */
public interface ChannelActions {

    void onDocumentClick(ItemDocument itemDocument);

    void onItemClick(ItemDocument itemDocument);
}
