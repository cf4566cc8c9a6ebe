/*
 * Holds shop-wide defaults as static members; DEFAULT_MARKET is GENERAL, a constant that callers
 * read directly without creating an instance.
 */
package app.config;

import app.model.CalendarType;
import app.model.LanguageType;
import app.model.Market;
import app.model.StoreType;

public class ShopConfig {
    public static final Market DEFAULT_MARKET = Market.GENERAL;

    static {
        CalendarType defaultTransactionDateType = CalendarType.JALALI;
        LanguageType defaultLanguage = LanguageType.PERSIAN;
        StoreType storeType = StoreType.CONTENT_PROVIDER;
    }
}
