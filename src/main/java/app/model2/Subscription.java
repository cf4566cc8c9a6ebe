/*
 * A subscription's duration, unit, expiry time and price, all boxed so that null marks a missing
 * value.
 */
package app.model2;

import app.model.TimeUnit2;

public class Subscription extends BaseModel {
    /**
     * Unboxing a null getter result, as in long d = getDuration(), throws NullPointerException, so
     * check for null first.
     */
    private Long duration;
    private TimeUnit2 durationUnit;
    private Long expireDate;
    private Double price;

    public Long getDuration() {
        return duration;
    }

    public TimeUnit2 getDurationUnit() {
        return durationUnit;
    }

    public Long getExpireDate() {
        return expireDate;
    }

    public Double getPrice() {
        return price;
    }

    public Subscription setDuration(Long duration) {
        this.duration = duration;
        return this;
    }

    public Subscription setDurationUnit(TimeUnit2 durationUnit) {
        this.durationUnit = durationUnit;
        return this;
    }

    public Subscription setExpireDate(Long expireDate) {
        this.expireDate = expireDate;
        return this;
    }

    public Subscription setPrice(Double price) {
        this.price = price;
        return this;
    }
}
