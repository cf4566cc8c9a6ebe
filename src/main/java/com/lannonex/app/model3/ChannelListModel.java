/*
 * Holds the observable state of a paged channel list: the loaded channels, the selected channel,
 * paging numbers, a query and sort key, and status flags such as refreshing, failed and offline.
 * Each setter stores its value, raises one change id and returns this for chaining. Two refresh
 * methods raise ids without storing anything. An override that ignores its argument leaves main
 * layout visibility unchanged.
 */
package com.lannonex.app.model3;

import app.model2.ItemDocument;
import app.model2.MediaFile;

import java.util.List;

public class ChannelListModel extends BaseModel {
    /**
     * Every field here has both a getter and a setter; all start at Java defaults (false, 0,
     * null), because none is initialized.
     */
    private boolean paging;
    private boolean expanded;
    private String sortKey;
    private int pageSize;
    private int count;
    private int page;
    private int total;
    private boolean loaded;


    private String selectedTab;
    private ItemDocument channel;
    private boolean empty;
    /**
     * setChannels stores the caller's list reference, so edits made to that list afterwards raise
     * no notification.
     */
    private List<ItemDocument> channels;


    private String query;
    private boolean refreshing;

    private boolean failed;
    private boolean offline;

    private boolean complete;
    private boolean filtered;
    private boolean sorted;


    public boolean getPaging() {
        return paging;
    }
    public boolean getLoaded() {
        return loaded;
    }
    public boolean getExpanded() {
        return expanded;
    }


    public ChannelListModel setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        notifyPropertyChanged(2);
        return this;
    }
    public ChannelListModel setSortKey(String sortKey) {
        this.sortKey = sortKey;
        notifyPropertyChanged(13);
        return this;
    }
    public ChannelListModel setPageSize(int pageSize) {
        this.pageSize = pageSize;
        notifyPropertyChanged(15);
        return this;
    }
    /**
     * Stores total and count independently; nothing here checks that count, page or pageSize agree
     * with total.
     */
    public ChannelListModel setTotal(int total) {
        this.total = total;
        notifyPropertyChanged(16);
        return this;
    }


    public ChannelListModel setFailed(boolean failed) {
        this.failed = failed;
        notifyPropertyChanged(34);
        return this;
    }
    public ChannelListModel setOffline(boolean offline) {
        this.offline = offline;
        notifyPropertyChanged(35);
        return this;
    }


    public ChannelListModel setComplete(boolean complete) {
        this.complete = complete;
        notifyPropertyChanged(36);
        return this;
    }

    public ChannelListModel setFiltered(boolean filtered) {
        this.filtered = filtered;
        notifyPropertyChanged(37);
        return this;
    }

    /**
     * A new query is stored without resetting page, channels or any status flag; callers that
     * start a fresh search set those themselves.
     */
    public ChannelListModel setQuery(String query) {
        this.query = query;
        notifyPropertyChanged(40);
        return this;
    }

    public ChannelListModel setPaging(boolean paging) {
        this.paging = paging;
        notifyPropertyChanged(44);
        return this;
    }


    public ChannelListModel setChannel(ItemDocument channel) {
        this.channel = channel;
        notifyPropertyChanged(51);
        return this;
    }


    public ChannelListModel setCount(int count) {
        this.count = count;
        notifyPropertyChanged(52);
        return this;
    }
    public ChannelListModel setPage(int page) {
        this.page = page;
        notifyPropertyChanged(92);
        return this;
    }
    public ChannelListModel setSelectedTab(String selectedTab) {
        this.selectedTab = selectedTab;
        notifyPropertyChanged(93);
        return this;
    }
    public ChannelListModel setEmpty(boolean empty) {
        this.empty = empty;
        notifyPropertyChanged(124);
        return this;
    }

    public ChannelListModel setLoaded(boolean loaded) {
        this.loaded = loaded;
        notifyPropertyChanged(133);
        return this;
    }
    public ChannelListModel setChannels(List<ItemDocument> channels) {
        this.channels = channels;
        notifyPropertyChanged(137);
        return this;
    }

    public ChannelListModel setSorted(boolean sorted) {
        this.sorted = sorted;
        notifyPropertyChanged(162);
        return this;
    }

    public ChannelListModel setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyPropertyChanged(163);
        return this;
    }


    // Only raises the change notification; the value is not stored.
    public ChannelListModel refreshBadge(MediaFile badge) {
        // The badge argument is ignored, so every call has the same effect whatever is passed,
        // including null.
        notifyPropertyChanged(193);
        return this;
    }

    // Only raises the change notification; the value is not stored.
    public ChannelListModel refreshFooter(int count) {
        // Likewise the count argument is ignored; in particular it does not update the count field
        // or what getCount returns.
        notifyPropertyChanged(194);
        return this;
    }

    // The main layout visibility is not changed for this model.
    @Override
    public BaseModel setMainLayoutVisibility(boolean mainLayoutVisibility) {
        // Since super is never called, mainLayoutVisibility keeps BaseModel's initial true (or a
        // deserialized value) and id 90 is not raised from here. The return type is BaseModel, so
        // a chain continuing after this call sees only BaseModel methods.
        applyVisibility(mainLayoutVisibility);
        return this;
    }

    /**
     * Returns this without reading value; it is the only call the override above makes.
     */
    public ChannelListModel applyVisibility(boolean value) {
        return this;
    }



    public boolean getRefreshing() {
        return refreshing;
    }

    public String getSortKey() {
        return sortKey;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public boolean getFailed() {
        return failed;
    }
    public boolean getOffline() {
        return offline;
    }

    public String getQuery() {
        return query;
    }
    public ItemDocument getChannel() {
        return channel;
    }

    public int getCount() {
        return count;
    }
    public int getPage() {
        return page;
    }

    public String getSelectedTab() {
        return selectedTab;
    }
    public boolean getEmpty() {
        return empty;
    }
    public List<ItemDocument>  getChannels() {
        return channels;
    }

    public boolean getSorted() {
        return sorted;
    }
    public boolean getComplete() {
        return complete;
    }
    public boolean getFiltered() {
        return filtered;
    }
}
