package com.lannonex.app.address;

import java.util.List;

import app.model2.CategorySummary;

/**
 * There are no setters here, so title and categories stay null.
 */
public class CategoryListViewModel extends ViewModelBase {
    private String title;
    private List<CategorySummary> categories;

    public List<CategorySummary> getCategories() {
        return categories;
    }

    public String getTitle() {
        return title;
    }
}
