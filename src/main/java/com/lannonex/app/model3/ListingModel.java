/*
 * Holds the observable state of a listing screen: a title and subtitle, the item list with a
 * featured item and banner, layout numbers such as columns and page index, and flags such as
 * loaded, refreshing and pinned. Each setter stores its value, raises one change id and returns
 * this, so a screen can update several properties in a single chained expression.
 */
package com.lannonex.app.model3;

import app.model2.ItemDocument;
import app.model2.MediaFile;

import java.util.List;

public class ListingModel extends BaseModel {
    /**
     * hidden and locked have getters but no setter in this class, so both read false unless
     * assigned elsewhere; every other field has a matching setter.
     */
    private boolean hidden;
    private boolean hasMore;
    private String title;
    private String subtitle;
    private int columns;

    private boolean selected;
    private boolean locked;
    private int count;
    private String sortKey;
    private boolean empty;

    private boolean pinned;
    private boolean sorted;
    private MediaFile banner;


    private boolean loaded;
    private ItemDocument featured;
    /**
     * setItems keeps the caller's list, so changes made to it later are seen by getItems yet raise
     * no notification until setItems runs again.
     */
    private List<ItemDocument> items;
    private int pageIndex;
    private boolean refreshing;
    private int position;


    public boolean getPinned() {
        return pinned;
    }
    public boolean getHasMore() {
        return hasMore;
    }

    public boolean getLoaded() {
        return loaded;
    }

    public boolean getHidden() {
        return hidden;
    }


    /**
     * Only stores and announces loaded; refreshing, empty and hasMore are separate flags that
     * callers update themselves, so setting loaded alone does not clear refreshing.
     */
    public ListingModel setLoaded(boolean loaded) {
        this.loaded = loaded;
        notifyPropertyChanged(2);
        return this;
    }

    public ListingModel setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(13);
        return this;
    }

    public ListingModel setColumns(int columns) {
        this.columns = columns;
        notifyPropertyChanged(15);
        return this;
    }



    /**
     * count is independent of items; nothing here recomputes it when the list changes, so callers
     * keep the two in step.
     */
    public ListingModel setCount(int count) {
        this.count = count;
        notifyPropertyChanged(16);
        return this;
    }

    public ListingModel setSortKey(String sortKey) {
        this.sortKey = sortKey;
        notifyPropertyChanged(33);
        return this;
    }

    public ListingModel setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(34);
        return this;
    }
    public ListingModel setSorted(boolean sorted) {
        this.sorted = sorted;
        notifyPropertyChanged(35);
        return this;
    }
    public ListingModel setPinned(boolean pinned) {
        this.pinned = pinned;
        notifyPropertyChanged(36);
        return this;
    }
    public ListingModel setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        notifyPropertyChanged(37);
        return this;
    }
    public ListingModel setFeatured(ItemDocument featured) {
        this.featured = featured;
        notifyPropertyChanged(51);
        return this;
    }
    public ListingModel setEmpty(boolean empty) {
        this.empty = empty;
        notifyPropertyChanged(58);
        return this;
    }

    public ListingModel setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(89);
        return this;
    }


    /**
     * pageIndex is stored as given with no lower bound; a negative value is accepted and announced
     * like any other.
     */
    public ListingModel setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        notifyPropertyChanged(92);
        return this;
    }
    public ListingModel setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        notifyPropertyChanged(124);
        return this;
    }
    public ListingModel setItems(List<ItemDocument> items) {
        this.items = items;
        notifyPropertyChanged(137);
        return this;
    }

    public ListingModel setBanner(MediaFile banner) {
        this.banner = banner;
        notifyPropertyChanged(193);
        return this;
    }

    /**
     * position is not checked against the size of items, so an index past the end is stored
     * unchanged.
     */
    public ListingModel setPosition(int position) {
        this.position = position;
        notifyPropertyChanged(194);
        return this;
    }


    public String getTitle() {
        return title;
    }

    public int getColumns() {
        return columns;
    }

    public int getCount() {
        return count;
    }

    public String getSortKey() {
        return sortKey;
    }

    public boolean getSelected() {
        return selected;
    }
    public boolean getSorted() {
        return sorted;
    }

    public ItemDocument getFeatured() {
        return featured;
    }

    public boolean getEmpty() {
        return empty;
    }

    public boolean getLocked() {
        return locked;
    }

    public String getSubtitle() {
        return subtitle;
    }
    public int getPageIndex() {
        return pageIndex;
    }
    public boolean getRefreshing() {
        return refreshing;
    }
    public List<ItemDocument>  getItems() {
        return items;
    }
    public MediaFile getBanner() {
        return banner;
    }

    public int getPosition() {
        return position;
    }
}
