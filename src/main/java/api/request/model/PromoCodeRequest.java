/*
 * Wraps a single promo code string, with a setter that returns this.
 */
package api.request.model;

public class PromoCodeRequest extends BaseEntity {

    private String promoCode;

    public String getPromoCode() {
        return promoCode;
    }

    public PromoCodeRequest setPromoCode(String promoCode) {
        this.promoCode = promoCode;
        return this;
    }
}
