/*
 * A delivery address: street text, city, province, recipient name, phone and postal code, stored
 * as given with chaining setters.
 */
package app.model2;

public class PostalAddress extends BaseModel {
    private String address;
    /**
     * city is typed ProvinceSelection and province EmptyModel; the setters accept those types
     * directly and do no lookup or matching between them.
     */
    private ProvinceSelection city;
    private String firstName;
    private String lastName;
    /**
     * Phone and postal code are strings, so leading zeros and separators survive and no format is
     * checked.
     */
    private String phoneNumber;
    private String postalCode;
    private EmptyModel province;

    public String getAddress() {
        return address;
    }

    public ProvinceSelection getCity() {
        return city;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public EmptyModel getProvince() {
        return province;
    }

    public PostalAddress setAddress(String address) {
        this.address = address;
        return this;
    }

    public PostalAddress setCity(ProvinceSelection city) {
        this.city = city;
        return this;
    }

    public PostalAddress setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public PostalAddress setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public PostalAddress setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public PostalAddress setPostalCode(String postalCode) {
        this.postalCode = postalCode;
        return this;
    }

    public PostalAddress setProvince(EmptyModel province) {
        this.province = province;
        return this;
    }
}
