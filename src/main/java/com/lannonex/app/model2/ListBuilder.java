/*
 * Chainable holder for a list of category summaries; each setter returns this.
 */
package com.lannonex.app.model2;

import app.model2.CategorySummary;

import java.util.List;

public class ListBuilder {
    private List<CategorySummary> items;

    public ListBuilder setItems(List<CategorySummary> items) {
        this.items = items;
        return this;
    }

    public ListBuilder setLabel(String label) {
        return this;
    }
}
