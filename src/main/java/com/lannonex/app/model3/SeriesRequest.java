/*
 * Holds the display state around one main ItemDocument for data binding: related documents, a
 * banner URL, placeholder and icon resources, a currency string and many visibility and status
 * flags. Most setters store a value, notify one fixed id and return this for chaining. setPreImage
 * and setPreImagePlaceHolder only notify. The visibility call inherited from BaseModel is routed
 * to updateEnabled, which returns this without keeping the flag. Ids are only unique within a
 * class, so the same number can mark different properties here and in EpisodeRequest.
 */
package com.lannonex.app.model3;

import app.model2.ItemDocument;
import app.model2.MediaFile;

import java.util.List;

public class SeriesRequest extends BaseModel
{
    /**
     * itemPlaceHolder, bannerPlaceHolder and favoriteIcon are ints, 0 until set, with no range
     * checks.
     */
    private int itemPlaceHolder;
    private int bannerPlaceHolder;
    private int favoriteIcon;
    /**
     * progress, progressVisible and posterVariant have getters but nothing in this class assigns them, so they
     * keep 0, false and null.
     */
    private int progress;
    private boolean commentsVisible;
    private boolean live;
    private boolean trailer;
    private boolean noFeatures;
    private boolean subscribed;
    /**
     * Starts false and changes only through setFavoriteInProgress, which fires id 2.
     */
    private boolean favoriteInProgress;
    private boolean hasPictures;
    private boolean specificationsVisible;
    private boolean descriptionVisible;
    private boolean progressVisible;
    private String bannerUrl;
    private String currency;
    /**
     * document is null until setDocument, and getDocument returns whatever was last stored.
     */
    private ItemDocument document;
    private List<ItemDocument> relatedDocuments;
    private String posterVariant;

    public boolean isDescriptionVisible()
    {
        return this.descriptionVisible;
    }

    public boolean isProgressVisible()
    {
        return this.progressVisible;
    }

    public boolean isSpecificationsVisible()
    {
        return this.specificationsVisible;
    }

    public SeriesRequest setFavoriteInProgress(boolean favoriteInProgress)
    {
        this.favoriteInProgress = favoriteInProgress;
        notifyPropertyChanged(2);
        return this;
    }

    /**
     * bannerPlaceHolder notifies 15 and itemPlaceHolder 92; ItemRequest.setCount and EpisodeRequest's setDuration
     * and setCount share those ids.
     */
    public SeriesRequest setBannerPlaceHolder(int bannerPlaceHolder)
    {
        this.bannerPlaceHolder = bannerPlaceHolder;
        notifyPropertyChanged(15);
        return this;
    }

    public SeriesRequest setFavoriteIcon(int favoriteIcon)
    {
        this.favoriteIcon = favoriteIcon;
        notifyPropertyChanged(16);
        return this;
    }

    /**
     * live, trailer, subscribed and commentsVisible fire the consecutive ids 34 to 37, in that
     * order.
     */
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

    public SeriesRequest setCommentsVisible(boolean commentsVisible)
    {
        this.commentsVisible = commentsVisible;
        notifyPropertyChanged(37);
        return this;
    }

    public SeriesRequest setCurrency(String currency)
    {
        this.currency = currency;
        notifyPropertyChanged(40);
        return this;
    }

    /**
     * descriptionVisible fires 44 here, while EpisodeRequest fires 37 for its own
     * descriptionVisible, so the id depends on the class and not on the property name.
     */
    public SeriesRequest setDescriptionVisible(boolean descriptionVisible)
    {
        this.descriptionVisible = descriptionVisible;
        notifyPropertyChanged(44);
        return this;
    }

    public SeriesRequest setDocument(ItemDocument document)
    {
        this.document = document;
        notifyPropertyChanged(51);
        return this;
    }

    public boolean isFavoriteInProgress()
    {
        return this.favoriteInProgress;
    }

    /**
     * Returns this for chaining; the enabled argument is not stored in any field.
     */
    public SeriesRequest updateEnabled(boolean enabled)
    {
        return this;
    }

    public int getBannerPlaceHolder() {
        return bannerPlaceHolder;
    }

    public int getFavoriteIcon() {
        return favoriteIcon;
    }

    public boolean getLive()
    {
        return this.live;
    }

    public boolean getTrailer()
    {
        return this.trailer;
    }

    public String getCurrency()
    {
        return this.currency;
    }

    public ItemDocument getDocument() {
        return this.document;
    }

    public int getProgress() {return this.progress;}

    public String getPosterVariant() {return this.posterVariant;}

    public SeriesRequest setItemPlaceHolder(int itemPlaceHolder)
    {
        this.itemPlaceHolder = itemPlaceHolder;
        notifyPropertyChanged(92);
        return this;
    }

    public SeriesRequest setBannerUrl(String bannerUrl)
    {
        this.bannerUrl = bannerUrl;
        notifyPropertyChanged(100);
        return this;
    }

    public int getItemPlaceHolder()
    {
        return itemPlaceHolder;
    }

    public String getBannerUrl()
    {
        return bannerUrl;
    }

    /**
     * The flag is read back through isHasPictures.
     */
    public SeriesRequest setHasPictures(boolean hasPictures)
    {
        this.hasPictures = hasPictures;
        notifyPropertyChanged(124);
        return this;
    }

    public boolean isHasPictures()
    {
        return this.hasPictures;
    }

    /**
     * Stores the caller's list itself; later changes to it show through getRelatedDocuments without a
     * notification.
     */
    public SeriesRequest setRelatedDocuments(List<ItemDocument> relatedDocuments)
    {
        this.relatedDocuments = relatedDocuments;
        notifyPropertyChanged(137);
        return this;
    }

    public List<ItemDocument> getRelatedDocuments()
    {
        return relatedDocuments;
    }

    /**
     * The flag is read back through isNoFeatures.
     */
    public SeriesRequest setNoFeatures(boolean noFeatures)
    {
        this.noFeatures = noFeatures;
        notifyPropertyChanged(162);
        return this;
    }

    public boolean isNoFeatures()
    {
        return this.noFeatures;
    }

    public boolean getSubscribed() {return this.subscribed;}
    public boolean isCommentsVisible() {return this.commentsVisible;}

    public SeriesRequest setSpecificationsVisible(boolean specificationsVisible)
    {
        this.specificationsVisible = specificationsVisible;
        notifyPropertyChanged(163);
        return this;
    }

    // Only notifies; the value is not stored
    public SeriesRequest setPreImage(MediaFile media)
    {
        // media is never read, so a null argument behaves the same as any other value.
        notifyPropertyChanged(193);
        return this;
    }

    // Only notifies; the value is not stored
    public SeriesRequest setPreImagePlaceHolder(int count)
    {
        // count is never read; any int, zero or negative included, gives the same single
        // notification.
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
}
