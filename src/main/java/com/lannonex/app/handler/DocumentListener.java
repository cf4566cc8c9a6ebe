package com.lannonex.app.handler;

import app.model2.ItemDocument;

/**
 * Callbacks that CardItemBindingImpl, ChannelItemBinding, ItemCardBinding, ProductCardBinding3,
 * RoundedItemBinding call on the handler bound to them.
 */
public interface DocumentListener {

    void onDocumentClick(ItemDocument itemDocument);

    void onItemAction(ItemDocument itemDocument);

    void onItemClick(ItemDocument itemDocument);

    void onItemClicked(ItemDocument itemDocument);

    void onItemFooterClicked(ItemDocument itemDocument);

    void openItem(ItemDocument itemDocument);
}
