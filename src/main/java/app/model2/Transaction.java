/*
 * A payment record: amount, creation time, description, payment status, and the store and user
 * attached to it.
 */
package app.model2;

import app.model.PaymentStatus;

public class Transaction extends BaseModel {
    /**
     * amount is a primitive double, so an unset amount reads 0.0; status, store and user read null
     * until set.
     */
    private double amount;
    private long createdDate;
    private String description;
    private PaymentStatus status;
    /**
     * store and user are held as full Store and UserProfile2 objects by reference, not as ids, so
     * changes to those objects show through this transaction.
     */
    private Store store;
    private UserProfile2 user;

    public double getAmount() {
        return amount;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getDescription() {
        return description;
    }

    public PaymentStatus getStatus() {
        return status;
    }

    public Store getStore() {
        return store;
    }

    public UserProfile2 getUser() {
        return user;
    }

    public Transaction setAmount(double amount) {
        this.amount = amount;
        return this;
    }

    public Transaction setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
        return this;
    }

    public Transaction setDescription(String description) {
        this.description = description;
        return this;
    }

    public Transaction setStatus(PaymentStatus status) {
        this.status = status;
        return this;
    }

    public Transaction setStore(Store store) {
        this.store = store;
        return this;
    }

    public Transaction setUser(UserProfile2 user) {
        this.user = user;
        return this;
    }
}
