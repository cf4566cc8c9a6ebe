/*
 * Holds a tag string and a selected flag for binding. setTag notifies id 73 and setSelected
 * notifies id 198, and both return this.
 */
package com.lannonex.app.model3;

public class TagRequest extends BaseModel
{
    private String tag;
    /**
     * selected starts false, and the tag starts null.
     */
    private boolean selected;

    public String getTag() {return this.tag;}
    public boolean getSelected() {return this.selected;}

    public TagRequest setTag(String tag)
    {
        this.tag = tag;
        notifyPropertyChanged(73);
        return this;
    }

    public TagRequest setSelected(boolean selected)
    {
        this.selected = selected;
        notifyPropertyChanged(198);
        return this;
    }
}
