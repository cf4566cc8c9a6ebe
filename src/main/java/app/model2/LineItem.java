/*
 * One entry of an order's line-item list: product, chosen configuration, picture, unit price,
 * quantity, quantity limit, status and total. Values are stored exactly as given; nothing ties
 * them together.
 */
package app.model2;

import app.model.ItemStatus;

public class LineItem extends BaseModel {
    private MediaFile mainPicture;
    /**
     * maxQuantity is a separate number; setQuantity does not compare against it, so quantity 7
     * with maxQuantity 5 is kept as is.
     */
    private int maxQuantity;
    private double price;
    private Product2 product;
    private ProductConfig productConfig;
    private int quantity;
    private ItemStatus status;
    /**
     * totalPrice is not derived: setting price 2.5 and quantity 3 leaves totalPrice at whatever
     * was last set, 0.0 if never set, rather than 7.5.
     */
    private double totalPrice;

    public MediaFile getMainPicture() {
        return mainPicture;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public double getPrice() {
        return price;
    }

    public Product2 getProduct() {
        return product;
    }

    public ProductConfig getProductConfig() {
        return productConfig;
    }

    public int getQuantity() {
        return quantity;
    }

    public ItemStatus getStatus() {
        return status;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public LineItem setMainPicture(MediaFile mainPicture) {
        this.mainPicture = mainPicture;
        return this;
    }

    public LineItem setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
        return this;
    }

    public LineItem setPrice(double price) {
        this.price = price;
        return this;
    }

    public LineItem setProduct(Product2 product) {
        this.product = product;
        return this;
    }

    public LineItem setProductConfig(ProductConfig productConfig) {
        this.productConfig = productConfig;
        return this;
    }

    public LineItem setQuantity(int quantity) {
        this.quantity = quantity;
        return this;
    }

    public LineItem setStatus(ItemStatus status) {
        this.status = status;
        return this;
    }

    public LineItem setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
        return this;
    }
}
