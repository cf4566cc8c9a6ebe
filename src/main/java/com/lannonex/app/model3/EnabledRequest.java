/*
 * Holds one active flag for binding; setActive stores it, notifies id 174 and returns this.
 */
package com.lannonex.app.model3;

public class EnabledRequest extends BaseModel
{
    private boolean active;

    public boolean getActive()
    {
        return this.active;
    }

    public EnabledRequest setActive(boolean active)
    {
        this.active = active;
        notifyPropertyChanged(174);
        return this;
    }
}
