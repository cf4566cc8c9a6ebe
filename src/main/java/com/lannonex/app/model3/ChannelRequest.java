/*
 * Wraps a Store channel with display flags, a list position and a badge for data binding. Every
 * setter stores its value, notifies fixed ids and returns this, so calls chain. setChannel also
 * rebuilds categoryNames from the channel's categories. That joined string has no setter of its
 * own, so it changes only when setChannel runs again.
 */
package com.lannonex.app.model3;

import app.model2.Store;

public class ChannelRequest extends BaseModel
{
    private Store channel;
    private boolean hd;
    private boolean favorite;
    /**
     * position defaults to 0 and takes any int, negatives included.
     */
    private int position;
    private boolean watched;
    private boolean locked;
    private boolean available;
    private String badge;
    /**
     * Starts empty, so getCategoryNames returns an empty string, not "-", until setChannel is
     * first called.
     */
    private String categoryNames = "";

    /**
     * channel must not be null, because its categories are read right away.
     */
    public ChannelRequest setChannel(Store channel)
    {
        this.channel = channel;
        // Category names are joined with an Arabic comma; "-" when there are none
        categoryNames = "";
        // The reset above keeps a second call from appending to the previous channel's names.
        // Example: categories named A, B and C give "A، B، C", and a single category gives just
        // "A".
        if (channel.getCategories() != null && !channel.getCategories().isEmpty())
        {
            for (int i = 0; i < channel.getCategories().size(); i++)
            {
                // Only the last index gets no separator, so the string never ends with a comma. A
                // null name is appended as the text "null" by string concatenation.
                if (i == channel.getCategories().size() - 1)
                    categoryNames += channel.getCategories().get(i).getName();
                else
                    categoryNames += channel
                            .getCategories().get(i).getName() + "، ";
            }
        }
        else
        {
            categoryNames = "-";
        }
        // Both ids fire only after categoryNames is final, so a listener reading it sees the
        // finished string.
        notifyPropertyChanged(173);
        notifyPropertyChanged(28);
        return this;
    }

    public String getCategoryNames() {
        return categoryNames;
    }
    public boolean getAvailable() {return this.available; }
    public boolean getLocked()
    {
        return this.locked;
    }
    public int getPosition() { return position; }
    public String getBadge() { return badge; }
    public Store getChannel()
    {
        return this.channel;
    }
    public boolean getWatched()
    {
        return this.watched;
    }
    public boolean getHd()
    {
        return this.hd;
    }
    public boolean getFavorite()
    {
        return this.favorite;
    }
    public ChannelRequest setAvailable(boolean available)
    {
        this.available = available;
        notifyPropertyChanged(34);
        return this;
    }

    public ChannelRequest setLocked(boolean locked)
    {
        this.locked = locked;
        notifyPropertyChanged(35);
        return this;
    }

    public ChannelRequest setWatched(boolean watched)
    {
        this.watched = watched;
        notifyPropertyChanged(37);
        return this;
    }

    public ChannelRequest setHd(boolean hd)
    {
        this.hd = hd;
        notifyPropertyChanged(86);
        return this;
    }

    public ChannelRequest setPosition(int position)
    {
        this.position = position;
        notifyPropertyChanged(91);
        return this;
    }

    public ChannelRequest setBadge(String badge)
    {
        this.badge = badge;
        notifyPropertyChanged(93);
        return this;
    }

    public ChannelRequest setFavorite(boolean favorite)
    {
        this.favorite = favorite;
        notifyPropertyChanged(138);
        return this;
    }
}
