package com.lannonex.app.callbacks;

import app.model2.CategorySummary;

/**
 * Callbacks that ShopItemBinding call on the handler bound to them.
 */
public interface CategoryClickListener {

    void onCategoryClicked(CategorySummary categorySummary);
}
