/*
 * Holds one title string; setTitle stores it, notifies id 197 and returns this for chaining.
 */
package com.lannonex.app.model3;

public class TitleRequest extends BaseModel
{
    private String title;

    public String getTitle() {return this.title;}

    public TitleRequest setTitle(String title)
    {
        this.title = title;
        notifyPropertyChanged(197);
        return this;
    }
}
