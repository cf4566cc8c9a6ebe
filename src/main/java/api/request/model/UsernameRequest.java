/*
 * Wraps a lone username string, with a setter that returns this for chaining.
 */
package api.request.model;

public class UsernameRequest extends BaseEntity {

    private String username;

    public String getUsername() {
        return username;
    }

    public UsernameRequest setUsername(String username) {
        this.username = username;
        return this;
    }
}
