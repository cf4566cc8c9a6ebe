package app.model2;

/***
 * Specify current selected token to pay
 * and its monetary price based on currently selected token
 */
public class TokenAmount extends BaseModel {
    /**
     * Amount in the selected token; held as a double and 0.0 until set.
     */
    private double amount;
    /**
     * Null until set.
     */
    private String token;


    public double getAmount() {
        return amount;
    }

    public String getToken() {
        return token;
    }

    public TokenAmount setAmount(double amount) {
        this.amount = amount;
        return this;
    }

    public TokenAmount setToken(String token) {
        this.token = token;
        return this;
    }
}
