/*
 * Holds a Banner product with a visibility flag, a title and a count, each set through a chaining
 * setter that fires its own id.
 */
package com.lannonex.app.address;

import android.content.Context;

import app.model2.Banner;

public class ProductViewModel extends ViewModelBase {

    /**
     * Defaults to false, so isVisible returns false until setVisible(true) runs.
     */
    private boolean visible;
    private String title;
    private Banner product;
    private int count;

    public boolean isVisible() {
        return visible;
    }

    public String getTitle() {
        return title;
    }

    public Banner getProduct() {
        return product;
    }

    public int getCount() {
        return count;
    }

    public ProductViewModel(Context context) {

    }

    public ProductViewModel setVisible(boolean visible) {
        this.visible = visible;
        notifyPropertyChanged(6);
        return this;
    }

    public ProductViewModel setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(13);
        return this;
    }

    /**
     * The count fires the shared 125, while visible, title and product fire 6, 13 and 14.
     */
    public ProductViewModel setCount(int count) {
        this.count = count;
        notifyPropertyChanged(125);
        return this;
    }

    public ProductViewModel setProduct(Banner product) {
        this.product = product;
        notifyPropertyChanged(14);
        return this;
    }


}
