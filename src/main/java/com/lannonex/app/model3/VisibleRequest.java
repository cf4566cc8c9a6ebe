/*
 * Holds one visible flag, starting false. setVisible notifies id 174, the same id
 * EnabledRequest.setActive uses.
 */
package com.lannonex.app.model3;

public class VisibleRequest extends BaseModel
{
    private boolean visible = false;

    public boolean getVisible()
    {
        return visible;
    }

    public VisibleRequest setVisible(boolean visible)
    {
        this.visible = visible;
        notifyPropertyChanged(174);
        return this;
    }
}
