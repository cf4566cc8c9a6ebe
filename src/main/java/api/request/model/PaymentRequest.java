/*
 * Describes a payment start request: which PaymentGateway to use and a free-text note.
 */
package api.request.model;

import app.model.PaymentGateway;

public class PaymentRequest extends BaseEntity {

    private PaymentGateway gatewayName;

    private String note;

    /**
     * Fixed at "MOBILE". There is no setter or constructor that changes it, so every instance
     * returns this value from getClientInterface.
     */
    private String clientInterface = "MOBILE";


    public String getClientInterface() {
        return clientInterface;
    }

    public PaymentGateway getGatewayName() {
        return gatewayName;
    }

    public String getNote() {
        return note;
    }

    public PaymentRequest setGatewayName(PaymentGateway gatewayName) {
        this.gatewayName = gatewayName;
        return this;
    }

    public PaymentRequest setNote(String note) {
        this.note = note;
        return this;
    }


}
