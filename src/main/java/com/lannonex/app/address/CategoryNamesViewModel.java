/*
 * Keeps a Store, a position and a label for a bound view. When the store is set, its category
 * names are joined into one display string that the view reads through getCategoryNames.
 */
package com.lannonex.app.address;

import android.content.Context;

import app.model2.Store;

public class CategoryNamesViewModel extends ViewModelBase {
    /**
     * Starts empty, so the getter returns "" rather than null before setProduct runs.
     */
    private String categoryNames = "";
    private int position;
    private String label;
    private Store product;

    public String getCategoryNames() {
        return categoryNames;
    }

    public int getPosition() {
        return position;
    }

    public String getLabel() {
        return label;
    }

    public Store getProduct() {
        return product;
    }

    public CategoryNamesViewModel(Context context) {

    }

    public CategoryNamesViewModel setPosition(int position) {
        this.position = position;
        notifyPropertyChanged(125);
        return this;
    }

    public CategoryNamesViewModel setLabel(String label) {
        this.label = label;
        notifyPropertyChanged(172);
        return this;
    }

    public CategoryNamesViewModel setProduct(Store product) {
        this.product = product;
        // Reset before joining, so a second call does not append to the previous store's names.
        categoryNames = "";
        // A null or empty category list gives "-"; a null product throws here.
        if (product.getCategories() != null && !product.getCategories().isEmpty()) {
            for (int i = 0; i < product.getCategories().size(); i++) {
                // Only the last name gets no separator, so names A, B and C join as A، B، C with
                // nothing after C.
                if (i == product.getCategories().size()-1) //No need for adding , for last item
                    categoryNames += product.getCategories().get(i).getName();
                else
                    categoryNames += product.getCategories().get(i).getName() + "،" + " ";
            }
        }
        else
            categoryNames = "-";
        notifyPropertyChanged(173);
        return this;
    }
}
