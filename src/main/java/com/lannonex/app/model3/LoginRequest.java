/*
 * Carries an email and password pair, and Gson serializes both fields under the keys email and
 * password. Each setter notifies its own id and returns this.
 */
package com.lannonex.app.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest extends BaseModel
{
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("password")
    private String password;

    public String getEmail() {return this.email;}
    public String getPassword() {return this.password;}

    public LoginRequest setEmail(String email)
    {
        this.email = email;
        notifyPropertyChanged(54);
        return this;
    }

    public LoginRequest setPassword(String password)
    {
        this.password = password;
        notifyPropertyChanged(121);
        return this;
    }
}
