/*
 * Holds a CategorySummary with a title and a sort order. Each chaining setter stores its value and
 * fires its own id: 29, 30 or 125.
 */
package com.lannonex.app.address;

import app.model2.CategorySummary;

public class CategoryViewModel extends ViewModelBase {
    private String title;
    private CategorySummary category;
    private int sortOrder;

    public String getTitle() {
        return title;
    }

    public CategorySummary getCategory() {
        return category;
    }

    public int getSortOrder() {
        return sortOrder;
    }


    public CategoryViewModel setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(29);
        return this;
    }

    public CategoryViewModel setCategory(CategorySummary category) {
        this.category = category;
        notifyPropertyChanged(30);
        return this;
    }

    /**
     * Shares id 125 with the int setters of several sibling models.
     */
    public CategoryViewModel setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
        notifyPropertyChanged(125);
        return this;
    }

}
