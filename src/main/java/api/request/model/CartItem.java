/*
 * Holds one cart line, a product configuration id and a quantity, with setters that can be
 * chained.
 */
package api.request.model;

public class CartItem extends BaseEntity {


    private String productConfigId;

    /**
     * This is a primitive int with no bounds check, so it defaults to 0 and accepts negative
     * values.
     */
    private int quantity;

    public String getProductConfigId() {
        return productConfigId;
    }

    public int getQuantity() {
        return quantity;
    }

    public CartItem setProductConfigId(String productConfigId) {
        this.productConfigId = productConfigId;
        return this;
    }

    public CartItem setQuantity(int quantity) {
        this.quantity = quantity;
        return this;
    }
}
