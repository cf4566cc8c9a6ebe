/*
 * Carries a single token string that is read from and written to JSON.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class AuthToken extends BaseModel {
    /**
     * The annotation maps the JSON key id_token onto this camel-case field for Gson.
     */
    @SerializedName("id_token")
    private String idToken;

    public String getIdToken() {
        return idToken;
    }

    public AuthToken setIdToken(String idToken) {
        this.idToken = idToken;
        return this;
    }
}
