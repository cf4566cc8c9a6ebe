/*
 * Holds a current and a new password; each setter returns this, so calls chain, as in
 * setCurrentPassword(a).setNewPassword(b).
 */
package api.request.model;

public class ChangePasswordRequest extends BaseEntity {

    private String currentPassword;

    private String newPassword;

    public ChangePasswordRequest setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
        return this;
    }

    public ChangePasswordRequest setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        return this;
    }
}
