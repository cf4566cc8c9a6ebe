/*
 * Holds the login form's username, PIN, device id and remember-me flag as observable fields. Each
 * setter stores the value as typed, raises one change id and returns this, so a form can be filled
 * in one chain. No validation happens here; an empty or null username is stored like any other.
 */
package com.lannonex.app.model3;

public class LoginModel extends BaseModel {
    private String deviceId;
    private boolean rememberMe;
    private String pin;
    private String username;


    public String getUsername() {
        return username;
    }

    public boolean getRememberMe() {
        return rememberMe;
    }
    public String getPin() {
        return pin;
    }
    public String getDeviceId() {
        return deviceId;
    }


    public LoginModel setUsername(String username) {
        this.username = username;
        notifyPropertyChanged(1);
        return this;
    }
    public LoginModel setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
        notifyPropertyChanged(56);
        return this;
    }

    public LoginModel setPin(String pin) {
        this.pin = pin;
        notifyPropertyChanged(121);
        return this;
    }
    public LoginModel setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        notifyPropertyChanged(136);
        return this;
    }
}
