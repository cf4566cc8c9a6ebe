/*
 * Holds one order summary as seven String fields, with getters and chaining setters. Even price
 * and orderDate are text, so no arithmetic, sorting or date comparison can be done on them without
 * first parsing them.
 */
package app.model2;

/***
 * Summary of user order
 */
public class OrderSummary extends BaseModel  {

    private String fullName;
    private String message;
    /**
     * Stored as text, so ordering by this field follows its string form rather than real time.
     */
    private String orderDate;
    private String orderNumber;

    private String paymentType;
    /**
     * Price is a String, so comparing as text puts "100" before "20"; parse it before summing or
     * comparing.
     */
    private String price;
    private String status;


    public String getFullName() {
        return fullName;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Setters return this, so a summary can be filled in one chained expression.
     */
    public OrderSummary setFullName(String fullName) {
        this.fullName = fullName;
        return this;
    }

    public OrderSummary setMessage(String message) {
        this.message = message;
        return this;
    }

    public OrderSummary setOrderDate(String orderDate) {
        this.orderDate = orderDate;
        return this;
    }

    public OrderSummary setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
        return this;
    }

    public OrderSummary setPaymentType(String paymentType) {
        this.paymentType = paymentType;
        return this;
    }

    public OrderSummary setPrice(String price) {
        this.price = price;
        return this;
    }

    public OrderSummary setStatus(String status) {
        this.status = status;
        return this;
    }
}
