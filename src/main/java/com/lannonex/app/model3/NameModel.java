/*
 * Holds one name and notifies bound views when setName replaces it.
 */
package com.lannonex.app.model3;

public class NameModel extends BaseModel {
    private String name;

    public String getName() {
        return name;
    }

    public NameModel setName(String name) {
        this.name = name;
        notifyPropertyChanged(144);
        return this;
    }
}
