/*
 * Holds the display state built around one episode ItemDocument for data binding: its MediaFile
 * details, a list of other documents, text such as comment, description and banner, integer
 * resources and many flags. Each setter stores its value, notifies one fixed id and returns this,
 * so a caller can build the whole state in one chained expression. The visibility call inherited
 * from BaseModel is routed to updateEnabled. Getters mix the is and get prefixes, so a binding
 * must use the exact name shown.
 */
package com.lannonex.app.model3;

import app.model2.ItemDocument;
import app.model2.MediaFile;

import java.util.List;

public class EpisodeRequest extends BaseModel
{
    /**
     * episode and details start null, and their setters accept null; the getters hand back
     * whatever was last stored.
     */
    private ItemDocument episode;
    private int index;
    /**
     * duration, placeHolderImage, bookmarkIcon and index are ints, 0 until set, with no range checks.
     */
    private int duration;
    private int placeHolderImage;
    private int bookmarkIcon;
    private MediaFile details;
    /**
     * comment, currencySign, banner and description are null until set, and no setter trims or
     * checks them.
     */
    private String comment;
    private String currencySign;
    private String banner;
    private boolean adult;
    private boolean locked;
    private boolean premium;
    private boolean specificationsVisible;
    private boolean live;
    private boolean subscribed;
    private boolean descriptionVisible;
    private boolean watched;
    private boolean favorite;
    private String description;
    /**
     * setItems keeps the caller's list itself, so later changes to that list show through getItems
     * without any notification.
     */
    private List<ItemDocument> items;

    public boolean getLocked()
    {
        return this.locked;
    }
    public boolean isDescriptionVisible()
    {
        return this.descriptionVisible;
    }
    public boolean getPremium()
    {
        return this.premium;
    }
    public boolean isSpecificationsVisible()
    {
        return this.specificationsVisible;
    }
    public EpisodeRequest setWatched(boolean watched)
    {
        this.watched = watched;
        // Ids are only unique within a class: watched fires 2 here, while SeriesRequest fires 2
        // for favoriteInProgress.
        notifyPropertyChanged(2);
        return this;
    }

    public EpisodeRequest setDuration(int duration)
    {
        this.duration = duration;
        notifyPropertyChanged(15);
        return this;
    }

    public EpisodeRequest setBookmarkIcon(int bookmarkIcon)
    {
        this.bookmarkIcon = bookmarkIcon;
        notifyPropertyChanged(16);
        return this;
    }

    public EpisodeRequest setComment(String comment)
    {
        this.comment = comment;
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

    public EpisodeRequest setDescriptionVisible(boolean descriptionVisible)
    {
        this.descriptionVisible = descriptionVisible;
        notifyPropertyChanged(37);
        return this;
    }

    public EpisodeRequest setCurrencySign(String currencySign)
    {
        this.currencySign = currencySign;
        notifyPropertyChanged(40);
        return this;
    }

    public EpisodeRequest setPremium(boolean premium)
    {
        this.premium = premium;
        notifyPropertyChanged(44);
        return this;
    }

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

    public EpisodeRequest setPlaceHolderImage(int placeHolderImage)
    {
        this.placeHolderImage = placeHolderImage;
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

    public EpisodeRequest setSpecificationsVisible(boolean specificationsVisible)
    {
        this.specificationsVisible = specificationsVisible;
        notifyPropertyChanged(163);
        return this;
    }

    /**
     * details fires 193 and index fires 194; SeriesRequest's setPreImage and
     * setPreImagePlaceHolder fire the same two ids without storing anything.
     */
    public EpisodeRequest setDetails(MediaFile details)
    {
        this.details = details;
        notifyPropertyChanged(193);
        return this;
    }

    public EpisodeRequest setIndex(int index)
    {
        this.index = index;
        notifyPropertyChanged(194);
        return this;
    }

    /**
     * Overrides without calling super, so the inherited behaviour does not run; the flag goes to
     * updateEnabled and this is returned typed as BaseModel.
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

    public int getBookmarkIcon()
    {
        return bookmarkIcon;
    }

    public String getComment()
    {
        return comment;
    }

    public boolean getSubscribed()
    {
        return this.subscribed;
    }

    public boolean getLive()
    {
        return this.live;
    }

    public String getCurrencySign()
    {
        return this.currencySign;
    }

    public ItemDocument getEpisode() {
        return this.episode;
    }

    public String getDescription()
    {
        return this.description;
    }

    public int getPlaceHolderImage()
    {
        return placeHolderImage;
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
     * Returns this for chaining; the enabled argument is not stored in any field of this class.
     */
    public EpisodeRequest updateEnabled(boolean enabled)
    {
        return this;
    }
}
