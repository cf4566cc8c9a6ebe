package com.lannonex.app.model3;

import app.model2.ItemDocument;
import app.model2.MediaFile;

import java.util.List;

/**
 * Episode screen state for binding. Each setter stores, notifies one id and returns this; ids are
 * distinct within the class but reused by SeriesRequest for other fields.
 */
public class EpisodeRequest extends BaseModel
{
    private ItemDocument episode;
    private int index;
    /**
     * duration, count, total and index are ints, 0 until set, with no range checks.
     */
    private int duration;
    private int count;
    private int total;
    /**
     * details, the strings and items stay null until set; the setters accept null.
     */
    private MediaFile details;
    private String title;
    private String subtitle;
    private String banner;
    private boolean adult;
    private boolean locked;
    private boolean premium;
    private boolean sponsored;
    private boolean live;
    private boolean subscribed;
    private boolean trailer;
    private boolean watched;
    private boolean favorite;
    private String description;
    private List<ItemDocument> items;

    public boolean getLocked()
    {
        return this.locked;
    }
    public boolean getTrailer()
    {
        return this.trailer;
    }
    public boolean getPremium()
    {
        return this.premium;
    }
    public boolean getSponsored()
    {
        return this.sponsored;
    }
    /**
     * Id 2 is also SeriesRequest.setPremium's id; setPremium here uses 44, which is
     * SeriesRequest.setHidden's.
     */
    public EpisodeRequest setWatched(boolean watched)
    {
        this.watched = watched;
        notifyPropertyChanged(2);
        return this;
    }

    public EpisodeRequest setDuration(int duration)
    {
        this.duration = duration;
        notifyPropertyChanged(15);
        return this;
    }

    public EpisodeRequest setTotal(int total)
    {
        this.total = total;
        notifyPropertyChanged(16);
        return this;
    }

    public EpisodeRequest setTitle(String title)
    {
        this.title = title;
        notifyPropertyChanged(33);
        return this;
    }

    public EpisodeRequest setSubscribed(boolean subscribed)
    {
        this.subscribed = subscribed;
        notifyPropertyChanged(34);
        return this;
    }

    public EpisodeRequest setLive(boolean live)
    {
        this.live = live;
        notifyPropertyChanged(35);
        return this;
    }

    public EpisodeRequest setLocked(boolean locked)
    {
        this.locked = locked;
        notifyPropertyChanged(36);
        return this;
    }

    public EpisodeRequest setTrailer(boolean trailer)
    {
        this.trailer = trailer;
        notifyPropertyChanged(37);
        return this;
    }

    public EpisodeRequest setSubtitle(String subtitle)
    {
        this.subtitle = subtitle;
        notifyPropertyChanged(40);
        return this;
    }

    public EpisodeRequest setPremium(boolean premium)
    {
        this.premium = premium;
        notifyPropertyChanged(44);
        return this;
    }

    /**
     * Id 51 is shared with SeriesRequest.setSeries and ItemRequest.setEntry.
     */
    public EpisodeRequest setEpisode(ItemDocument episode)
    {
        this.episode = episode;
        notifyPropertyChanged(51);
        return this;
    }

    public EpisodeRequest setDescription(String description)
    {
        this.description = description;
        notifyPropertyChanged(89);
        return this;
    }

    public EpisodeRequest setCount(int count)
    {
        this.count = count;
        notifyPropertyChanged(92);
        return this;
    }

    public EpisodeRequest setBanner(String banner)
    {
        this.banner = banner;
        notifyPropertyChanged(100);
        return this;
    }

    public EpisodeRequest setFavorite(boolean favorite)
    {
        this.favorite = favorite;
        notifyPropertyChanged(124);
        return this;
    }

    /**
     * Stores the caller's list itself; later edits to it appear through getItems without any
     * notification.
     */
    public EpisodeRequest setItems(List<ItemDocument> items)
    {
        this.items = items;
        notifyPropertyChanged(137);
        return this;
    }

    public EpisodeRequest setAdult(boolean adult)
    {
        this.adult = adult;
        notifyPropertyChanged(162);
        return this;
    }

    public EpisodeRequest setSponsored(boolean sponsored)
    {
        this.sponsored = sponsored;
        notifyPropertyChanged(163);
        return this;
    }

    /**
     * Id 193 pairs with SeriesRequest.notifyUpdate, which takes a MediaFile too but stores
     * nothing.
     */
    public EpisodeRequest setDetails(MediaFile details)
    {
        this.details = details;
        notifyPropertyChanged(193);
        return this;
    }

    /**
     * Id 194 pairs with SeriesRequest.notifyCount; here the int is kept and readable through
     * getIndex.
     */
    public EpisodeRequest setIndex(int index)
    {
        this.index = index;
        notifyPropertyChanged(194);
        return this;
    }

    /**
     * Routes visibility to updateEnabled rather than running the inherited version; always returns
     * this.
     */
    @Override
    public BaseModel setMainLayoutVisibility(boolean visible)
    {
        updateEnabled(visible);
        return this;
    }

    public boolean getWatched()
    {
        return this.watched;
    }

    public int getDuration()
    {
        return duration;
    }

    public int getTotal()
    {
        return total;
    }

    public String getTitle()
    {
        return title;
    }

    public boolean getSubscribed()
    {
        return this.subscribed;
    }

    public boolean getLive()
    {
        return this.live;
    }

    public String getSubtitle()
    {
        return this.subtitle;
    }

    public ItemDocument getEpisode() {
        return this.episode;
    }

    public String getDescription()
    {
        return this.description;
    }

    public int getCount()
    {
        return count;
    }

    public String getBanner()
    {
        return banner;
    }

    public boolean getFavorite()
    {
        return favorite;
    }

    public List<ItemDocument> getItems()
    {
        return items;
    }

    public boolean getAdult()
    {
        return adult;
    }

    public MediaFile getDetails()
    {
        return details;
    }

    public int getIndex()
    {
        return index;
    }

    /**
     * Returns this without changing a field or notifying; the flag is ignored.
     */
    public EpisodeRequest updateEnabled(boolean enabled)
    {
        return this;
    }
}
