/*
 * Holds one observable title; setTitle returns void, so it cannot be chained.
 */
package com.lannonex.app.state;

public class TitleState extends BaseState {
    private String title;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(186);
    }

}
