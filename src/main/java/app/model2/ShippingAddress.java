/*
 * Holds one delivery record: recipient names and phone, address text and id, a ProvinceSelection
 * city, postal code, coordinates and cost. It also holds an order string and the name and
 * description of a posting method. Every setter stores its argument and returns this for chaining,
 * and none checks formats or ranges.
 */
package app.model2;

public class ShippingAddress extends BaseModel {
    /**
     * The address text and addressId are separate strings, and setting one does not update the
     * other.
     */
    private String address;
    private String addressId;
    private ProvinceSelection city;
    /**
     * Defaults to 0.0, so an unset cost and a stored 0.0 read the same.
     */
    private double cost;
    private String firstName;
    private String lastName;
    /**
     * lat and lng default to 0.0, so coordinates that were never set read as the point 0,0. No
     * check keeps lat within -90..90 or lng within -180..180.
     */
    private double lat;
    private double lng;
    /**
     * A String, not a linked object.
     */
    private String order;
    private String phoneNumber;
    /**
     * postalCode and phoneNumber are Strings, so leading zeros and any formatting are kept as
     * given.
     */
    private String postalCode;
    private String postingMethodDescription;
    private String postingMethodName;

    public String getAddress() {
        return address;
    }

    public String getAddressId() {
        return addressId;
    }

    public ProvinceSelection getCity() {
        return city;
    }

    public double getCost() {
        return cost;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getOrder() {
        return order;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getPostingMethodDescription() {
        return postingMethodDescription;
    }

    public String getPostingMethodName() {
        return postingMethodName;
    }

    public ShippingAddress setAddress(String address) {
        this.address = address;
        return this;
    }

    public ShippingAddress setAddressId(String addressId) {
        this.addressId = addressId;
        return this;
    }

    public ShippingAddress setCity(ProvinceSelection city) {
        this.city = city;
        return this;
    }

    public ShippingAddress setCost(double cost) {
        this.cost = cost;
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

    public ShippingAddress setLat(double lat) {
        this.lat = lat;
        return this;
    }

    public ShippingAddress setLng(double lng) {
        this.lng = lng;
        return this;
    }

    public ShippingAddress setOrder(String order) {
        this.order = order;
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

    public ShippingAddress setPostingMethodDescription(String postingMethodDescription) {
        this.postingMethodDescription = postingMethodDescription;
        return this;
    }

    public ShippingAddress setPostingMethodName(String postingMethodName) {
        this.postingMethodName = postingMethodName;
        return this;
    }
}
