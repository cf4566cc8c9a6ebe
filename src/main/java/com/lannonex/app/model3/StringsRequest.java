/*
 * Holds three strings for binding. Each has a setter that stores it, notifies its own id (41, 107
 * or 136) and returns this. All three start null, so a view that reads one before its setter runs
 * sees null.
 */
package com.lannonex.app.model3;

public class StringsRequest extends BaseModel
{
    private String primary;
    private String secondary;
    private String tertiary;

    public String getPrimary()
    {
        return primary;
    }

    public String getSecondary()
    {
        return secondary;
    }

    public String getTertiary()
    {
        return tertiary;
    }

    public StringsRequest setPrimary(String primary)
    {
        this.primary = primary;
        notifyPropertyChanged(41);
        return this;
    }

    public StringsRequest setSecondary(String secondary)
    {
        this.secondary = secondary;
        notifyPropertyChanged(107);
        return this;
    }

    public StringsRequest setTertiary(String tertiary)
    {
        this.tertiary = tertiary;
        notifyPropertyChanged(136);
        return this;
    }
}
