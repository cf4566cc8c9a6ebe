/*
 * Wraps a single referral code string. setReferralCode returns this, so the call can be chained.
 */
package api.request.model;

public class ReferralRequest extends BaseEntity {

    private String referralCode;

    public String getReferralCode() {
        return referralCode;
    }

    public ReferralRequest setReferralCode(String referralCode) {
        this.referralCode = referralCode;
        return this;
    }
}
