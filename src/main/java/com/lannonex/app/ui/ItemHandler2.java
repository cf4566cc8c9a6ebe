package com.lannonex.app.ui;

import app.model2.CategorySummary;

/**
 * Callbacks that PictureItemBinding2 call on the handler bound to them.
 */
public interface ItemHandler2 {

    void onCategoryClick(CategorySummary categorySummary);
}
