/*
 * Holds one token string; setToken stores it, notifies id 144 and returns this for chaining.
 */
package com.lannonex.app.model3;

public class TokenRequest extends BaseModel
{
    private String token;

    public String getToken() {return this.token;}

    public TokenRequest setToken(String token)
    {
        this.token = token;
        notifyPropertyChanged(144);
        return this;
    }
}
