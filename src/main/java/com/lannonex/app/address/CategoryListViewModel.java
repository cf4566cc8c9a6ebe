package com.lannonex.app.address;

import java.util.List;

import app.model2.CategorySummary;

/**
 * A titled list of categories. Title and categories fire 186 and 31, the ids its binding listens to.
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

    public CategoryListViewModel setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(186);
        return this;
    }

    public CategoryListViewModel setCategories(List<CategorySummary> categories) {
        this.categories = categories;
        notifyPropertyChanged(31);
        return this;
    }
}
