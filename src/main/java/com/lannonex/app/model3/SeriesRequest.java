package com.lannonex.app.model3;

import app.model2.ItemDocument;
import app.model2.MediaFile;

import java.util.List;

/**
 * Series screen state for binding. Setters store, notify one id and return this; several ids match
 * EpisodeRequest setters of different fields, so renumber across both.
 */
public class SeriesRequest extends BaseModel
{
    private int pageSize;
    private int pageIndex;
    private int total;
    /**
     * rank, featured and description have getters but nothing in this class assigns them, so they
     * keep 0, false and null.
     */
    private int rank;
    private boolean ads;
    private boolean live;
    private boolean trailer;
    private boolean sponsored;
    private boolean subscribed;
    private boolean premium;
    private boolean adult;
    private boolean locked;
    private boolean hidden;
    private boolean featured;
    private String banner;
    private String subtitle;
    private ItemDocument series;
    private List<ItemDocument> episodes;
    private String description;

    public boolean getHidden()
    {
        return this.hidden;
    }

    public boolean getFeatured()
    {
        return this.featured;
    }

    public boolean getLocked()
    {
        return this.locked;
    }

    public SeriesRequest setPremium(boolean premium)
    {
        this.premium = premium;
        notifyPropertyChanged(2);
        return this;
    }

    /**
     * pageIndex notifies 15 and pageSize 92; ItemRequest.setCount and EpisodeRequest's setDuration
     * and setCount share those ids.
     */
    public SeriesRequest setPageIndex(int pageIndex)
    {
        this.pageIndex = pageIndex;
        notifyPropertyChanged(15);
        return this;
    }

    public SeriesRequest setTotal(int total)
    {
        this.total = total;
        notifyPropertyChanged(16);
        return this;
    }

    public SeriesRequest setLive(boolean live)
    {
        this.live = live;
        notifyPropertyChanged(34);
        return this;
    }

    public SeriesRequest setTrailer(boolean trailer)
    {
        this.trailer = trailer;
        notifyPropertyChanged(35);
        return this;
    }

    public SeriesRequest setSubscribed(boolean subscribed)
    {
        this.subscribed = subscribed;
        notifyPropertyChanged(36);
        return this;
    }

    public SeriesRequest setAds(boolean ads)
    {
        this.ads = ads;
        notifyPropertyChanged(37);
        return this;
    }

    public SeriesRequest setSubtitle(String subtitle)
    {
        this.subtitle = subtitle;
        notifyPropertyChanged(40);
        return this;
    }

    public SeriesRequest setHidden(boolean hidden)
    {
        this.hidden = hidden;
        notifyPropertyChanged(44);
        return this;
    }

    public SeriesRequest setSeries(ItemDocument series)
    {
        this.series = series;
        notifyPropertyChanged(51);
        return this;
    }

    public boolean getPremium()
    {
        return this.premium;
    }

    /**
     * Accepts the flag and returns this; no field changes and nothing is notified.
     */
    public SeriesRequest updateEnabled(boolean enabled)
    {
        return this;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getTotal() {
        return total;
    }

    public boolean getLive()
    {
        return this.live;
    }

    public boolean getTrailer()
    {
        return this.trailer;
    }

    public String getSubtitle()
    {
        return this.subtitle;
    }

    public ItemDocument getSeries() {
        return this.series;
    }

    public int getRank() {return this.rank;}

    public String getDescription() {return this.description;}

    public SeriesRequest setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
        notifyPropertyChanged(92);
        return this;
    }

    public SeriesRequest setBanner(String banner)
    {
        this.banner = banner;
        notifyPropertyChanged(100);
        return this;
    }

    public int getPageSize()
    {
        return pageSize;
    }

    public String getBanner()
    {
        return banner;
    }

    public SeriesRequest setAdult(boolean adult)
    {
        this.adult = adult;
        notifyPropertyChanged(124);
        return this;
    }

    public boolean getAdult()
    {
        return this.adult;
    }

    /**
     * Stores the caller's list itself; later changes to it show through getEpisodes without a
     * notification.
     */
    public SeriesRequest setEpisodes(List<ItemDocument> episodes)
    {
        this.episodes = episodes;
        notifyPropertyChanged(137);
        return this;
    }

    public List<ItemDocument> getEpisodes()
    {
        return episodes;
    }

    public SeriesRequest setSponsored(boolean sponsored)
    {
        this.sponsored = sponsored;
        notifyPropertyChanged(162);
        return this;
    }

    public boolean getSponsored()
    {
        return this.sponsored;
    }

    public boolean getSubscribed() {return this.subscribed;}
    public boolean getAds() {return this.ads;}

    public SeriesRequest setLocked(boolean locked)
    {
        this.locked = locked;
        notifyPropertyChanged(163);
        return this;
    }

    // Only notifies; the value is not stored
    public SeriesRequest notifyUpdate(MediaFile media)
    {
        // Id 193 matches EpisodeRequest.setDetails, which takes the same MediaFile type.
        notifyPropertyChanged(193);
        return this;
    }

    // Only notifies; the value is not stored
    public SeriesRequest notifyCount(int count)
    {
        // Id 194 matches EpisodeRequest.setIndex, also an int.
        notifyPropertyChanged(194);
        return this;
    }

    /**
     * Overrides BaseModel so the flag goes to updateEnabled instead of the inherited version; the
     * result is always this.
     */
    @Override
    public BaseModel setMainLayoutVisibility(boolean visible)
    {
        updateEnabled(visible);
        return this;
    }
}
