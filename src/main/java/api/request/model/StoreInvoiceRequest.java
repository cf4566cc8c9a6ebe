/*
 * Asks to pay a store invoice, giving the invoice id and the PaymentGateway to use. It has the
 * shape of PaymentRequest but without a note.
 */
package api.request.model;

import app.model.PaymentGateway;

public class StoreInvoiceRequest extends BaseEntity {

    private PaymentGateway gatewayName;

    private String storeInvoiceId;

    /**
     * getClientInterface always returns "MOBILE", since no setter or constructor changes this
     * field.
     */
    private String clientInterface = "MOBILE";


    public String getClientInterface() {
        return clientInterface;
    }

    public PaymentGateway getGatewayName() {
        return gatewayName;
    }

    public String getStoreInvoiceId() {
        return storeInvoiceId;
    }

    public StoreInvoiceRequest setGatewayName(PaymentGateway gatewayName) {
        this.gatewayName = gatewayName;
        return this;
    }

    public StoreInvoiceRequest setStoreInvoiceId(String storeInvoiceId) {
        this.storeInvoiceId = storeInvoiceId;
        return this;
    }
}
