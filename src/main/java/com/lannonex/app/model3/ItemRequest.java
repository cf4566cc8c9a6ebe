/*
 * Holds a label, a code, an ItemDocument entry and a count for binding. Each setter stores its
 * argument, notifies one id and returns this for chaining.
 */
package com.lannonex.app.model3;

import app.model2.ItemDocument;

public class ItemRequest extends BaseModel
{
    private String label;
    private String code;
    private ItemDocument entry;
    /**
     * count starts at 0 and setCount accepts any int, including negatives.
     */
    private int count;

    public int getCount()
    {
        return count;
    }

    public String getCode()
    {
        return code;
    }


    public ItemDocument getEntry()
    {
        return entry;
    }

    public String getLabel()
    {
        return label;
    }

    public ItemRequest setCount(int count)
    {
        this.count = count;
        notifyPropertyChanged(15);
        return this;
    }

    public ItemRequest setCode(String code)
    {
        this.code = code;
        notifyPropertyChanged(33);
        return this;
    }

    /**
     * The parameter named media is stored as entry and read back by getEntry; null is accepted.
     */
    public ItemRequest setEntry(ItemDocument media)
    {
        this.entry = media;
        notifyPropertyChanged(51);
        return this;
    }

    public ItemRequest setLabel(String label)
    {
        this.label = label;
        notifyPropertyChanged(100);
        return this;
    }
}
