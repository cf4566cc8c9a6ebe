/*
 * Keeps the shop API URL in static state, empty until setApiUrl runs; the web API and website URLs
 * come from system properties or fixed defaults.
 */
package app.config;

public class ApiUrls {

    private static String apiUrl = "";


    public static String getApiUrl() {
        return apiUrl;
    }

    public static void setApiUrl(String apiUrl) {
        // The base should end with a slash, because "api/shop/" is appended to it directly.
        ApiUrls.apiUrl = apiUrl + "api/shop/";
    }

    public static String getWebApiUrl(boolean isDebug) {
        return System.getProperty("lannonex.webApiUrl", "https://api.shop.example/api/web/");
    }

    public static String getWebsiteUrl(boolean isDebug){
        return System.getProperty("lannonex.websiteUrl", "https://shop.example/");
    }

}
