/*
 * Carries login input as seven strings: username, password, a remember-me value, and the client's
 * device id, operating system, market and app version, plus the inherited id. Each setter returns
 * this, so the request can be built in one chain.
 */
package api.request.model;

public class LoginRequest extends BaseEntity {

    private String appVersion;
    private String deviceId;
    /**
     * This is a plain string here, unlike AppPackage, which types its market as Market.
     */
    private String market;
    private String os;
    private String password;
    /**
     * Held as a string rather than a boolean, so callers pass its text form and nothing here
     * checks it.
     */
    private String rememberMe;
    private String username;

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMarket() {
        return market;
    }

    public String getOs() {
        return os;
    }

    public String getPassword() {
        return password;
    }

    public String getRememberMe() {
        return rememberMe;
    }

    public String getUsername() {
        return username;
    }

    public LoginRequest setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public LoginRequest setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public LoginRequest setMarket(String market) {
        this.market = market;
        return this;
    }

    public LoginRequest setOs(String os) {
        this.os = os;
        return this;
    }

    public LoginRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    public LoginRequest setRememberMe(String rememberMe) {
        this.rememberMe = rememberMe;
        return this;
    }

    public LoginRequest setUsername(String username) {
        this.username = username;
        return this;
    }
}
