/*
 * Holds a mobile top-up order, made up of the target mobile number, an amount and a description,
 * with setters that can be chained.
 */
package api.request.model;

public class MobileTopUp extends BaseEntity {


    /**
     * This is a double, so an amount such as 0.1 is kept in binary floating point and may not be
     * exact. Unset, it reads as 0.0.
     */
    private double amount;

    private String description;

    private String mobileNumber;

    public double getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public MobileTopUp setAmount(double amount) {
        this.amount = amount;
        return this;
    }

    public MobileTopUp setDescription(String description) {
        this.description = description;
        return this;
    }

    public MobileTopUp setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        return this;
    }
}
