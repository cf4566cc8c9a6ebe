/*
 * Holds observable state for a detail view: a code, a label, a content item and an untyped
 * payload. Setters store values as given, notify bound views and return this for chaining.
 */
package com.lannonex.app.state;

import com.lannonex.app.handler.ContentItem;

public class DetailState extends BaseState {
    /**
     * ready has a getter but no setter here, so it reads false unless assigned elsewhere.
     */
    private boolean ready;
    private String code;
    /**
     * Typed Object, so callers must cast on read, and a wrong cast fails only at that point.
     */
    private Object payload;
    private ContentItem item;
    private String label;


    public boolean getReady() {
        return ready;
    }

    public String getCode() {
        return code;
    }

    public Object getPayload() {
        return payload;
    }

    public ContentItem getItem() {
        return item;
    }

    public String getLabel() {
        return label;
    }


    public DetailState setCode(String code) {
        this.code = code;
        notifyPropertyChanged(142);
        return this;
    }

    public DetailState setPayload(Object payload) {
        this.payload = payload;
        notifyPropertyChanged(191);
        return this;
    }

    public DetailState setItem(ContentItem item) {
        this.item = item;
        notifyPropertyChanged(192);
        return this;
    }

    public DetailState setLabel(String label) {
        this.label = label;
        notifyPropertyChanged(195);
        return this;
    }
}
