/*
 * Holds session details for binding. Only sessionId has a setter, which notifies id 1 and returns
 * this.
 */
package com.lannonex.app.model3;

public class SessionRequest extends BaseModel
{
    private String sessionId;
    /**
     * deviceId and remember are private with no setter here, so their getters return null and
     * false.
     */
    private String deviceId;
    private boolean remember;

    public String getSessionId() {return sessionId;}
    public String getDeviceId() {return deviceId;}
    public boolean getRemember() {return remember;}

    public SessionRequest setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
        notifyPropertyChanged(1);
        return this;
    }
}
