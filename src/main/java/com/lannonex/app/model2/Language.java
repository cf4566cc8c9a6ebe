package com.lannonex.app.model2;

/**
 * A language the app can switch to: its code (e.g. "en") and the name shown for it.
 */
public class Language {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
