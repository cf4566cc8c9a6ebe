/*
 * Carries a contact message as three free-text strings (name, email and description) plus the
 * inherited id. Each setter returns this for chaining.
 */
package api.request.model;

public class Contact extends BaseEntity {


    private String description;

    /**
     * The value is stored as given, and nothing here checks its format.
     */
    private String email;

    private String name;

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public Contact setDescription(String description) {
        this.description = description;
        return this;
    }

    public Contact setEmail(String email) {
        this.email = email;
        return this;
    }

    public Contact setName(String name) {
        this.name = name;
        return this;
    }
}
