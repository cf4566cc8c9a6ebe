/*
 * Holds one shipping address: the address text, city and postal code, the recipient's first and
 * last name, a phone number and a separate name field, plus the inherited id. Setters store values
 * unchanged and return this for chaining.
 */
package api.request.model;

public class ShippingAddress extends BaseEntity {


    private String address;

    private String city;

    private String firstName;

    private String lastName;

    /**
     * Separate from firstName and lastName. Nothing here derives one from the others, so each must
     * be set on its own.
     */
    private String name;

    private String phoneNumber;

    /**
     * Because this is a string, leading zeros in a postal code are kept.
     */
    private String postalCode;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public ShippingAddress setAddress(String address) {
        this.address = address;
        return this;
    }

    public ShippingAddress setCity(String city) {
        this.city = city;
        return this;
    }

    public ShippingAddress setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public ShippingAddress setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public ShippingAddress setName(String name) {
        this.name = name;
        return this;
    }

    public ShippingAddress setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public ShippingAddress setPostalCode(String postalCode) {
        this.postalCode = postalCode;
        return this;
    }
}
