/*
 * Carries the three inputs of a password reset (the username, a key and the new password) as
 * strings, with chainable setters.
 */
package api.request.model;

public class PasswordResetRequest extends BaseEntity {

    /**
     * Kept as given, with no length or format check here.
     */
    private String key;

    private String newPassword;

    private String username;

    public String getKey() {
        return key;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getUsername() {
        return username;
    }

    public PasswordResetRequest setKey(String key) {
        this.key = key;
        return this;
    }

    public PasswordResetRequest setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        return this;
    }

    public PasswordResetRequest setUsername(String username) {
        this.username = username;
        return this;
    }
}
