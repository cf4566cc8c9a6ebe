package com.lannonex.app.handler;

/**
 * Callbacks that CategoryFilterBinding, SearchBinding2 call on the handler bound to them.
 */
public interface CategoryHandler {

    void onApplyClick();

    void onBackClick();

    void onCategoryAction();

    void onClearClick();

    void onFilterClick();

    void onGateClick();

    void onSearchClick();
}
