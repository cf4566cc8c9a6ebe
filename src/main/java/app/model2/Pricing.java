/*
 * One price option: amount, currency sign, icon and a duration counted in durationUnit units.
 */
package app.model2;

import app.model.TimeUnit2;

public class Pricing extends BaseModel {
    /**
     * The currency sign is kept apart from price, which stays a bare double with no formatting.
     */
    private String currencySign;
    /**
     * duration is a plain count and only makes sense together with durationUnit; they read 0 and
     * null when never set.
     */
    private int duration;
    private TimeUnit2 durationUnit;
    private MediaFile icon;
    private double price;

    public String getCurrencySign() {
        return currencySign;
    }

    public int getDuration() {
        return duration;
    }

    public TimeUnit2 getDurationUnit() {
        return durationUnit;
    }

    public MediaFile getIcon() {
        return icon;
    }

    public double getPrice() {
        return price;
    }

    public Pricing setCurrencySign(String currencySign) {
        this.currencySign = currencySign;
        return this;
    }

    public Pricing setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public Pricing setDurationUnit(TimeUnit2 durationUnit) {
        this.durationUnit = durationUnit;
        return this;
    }

    public Pricing setIcon(MediaFile icon) {
        this.icon = icon;
        return this;
    }

    public Pricing setPrice(double price) {
        this.price = price;
        return this;
    }
}
