/*
 * Holds one name string; setName stores it, notifies id 134 and returns this.
 */
package com.lannonex.app.model3;

public class NameRequest extends BaseModel
{
    private String name;

    public String getName() {return this.name;}

    public NameRequest setName(String name)
    {
        this.name = name;
        notifyPropertyChanged(134);
        return this;
    }
}
