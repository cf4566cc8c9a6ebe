/*
 * Holds a duration, a timestamp and a token for binding. Each setter stores its value, notifies
 * one id and returns this.
 */
package com.lannonex.app.model3;

public class TimedRequest extends BaseModel
{
    /**
     * Both values are longs, 0 until set, with no unit or range checks here.
     */
    private long duration;
    private long timestamp;
    private String token;

    public long getTimestamp() {return this.timestamp;}
    public long getDuration() {return this.duration;}
    public String getToken() {return this.token;}

    public TimedRequest setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
        notifyPropertyChanged(97);
        return this;
    }

    public TimedRequest setDuration(long duration)
    {
        this.duration = duration;
        notifyPropertyChanged(99);
        return this;
    }

    /**
     * Notifies 144, the same id that TokenRequest.setToken uses.
     */
    public TimedRequest setToken(String token)
    {
        this.token = token;
        notifyPropertyChanged(144);
        return this;
    }
}
