/*
 * Tests the Retrofit service that ApiClient builds against a local ShopServer, which is started
 * once for the whole class. The server's URL is passed through a system property before the
 * service is built, and every call blocks until it completes. Two tests check config search with
 * size, filter, order and page. Two others reroute an orders endpoint to check how error replies
 * become HttpException messages.
 */
package app.network.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonPrimitive;
import retrofit2.HttpException;
import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceApi;
import com.lannonex.common.network.service.ServiceResponse;
import com.lannonex.server.ShopServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import api.request.model.FilterCriteria;
import api.request.model.SearchRequest;
import api.request.model.SortOrder;
import app.model.FilterOperator;
import app.model.SettingKey;
import app.model2.ConfigEntry;

public class ApiClientTest {
    private static ShopServer server;
    private static ServiceApi service;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ShopServer().start();
        // This property must be set before getServiceWithHeaders, so that the client points at
        // this server. The guest cookie and the language header are passed in as the client's
        // headers.
        System.setProperty("lannonex.webApiUrl", server.webApiUrl());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Cookie", "guest_token=test-guest");
        headers.put("lng", "en");
        service = ApiClient.getServiceWithHeaders(headers, false);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void signedSearchReturnsTheSeededConfigs() {
        SearchRequest request = new SearchRequest().setSize(1000);
        ServiceResponse<SearchServiceResponse<ConfigEntry>> response = service.searchConfigs(request).blockingGet();
        List<SettingKey> keys = response.getData().getResult().stream().map(ConfigEntry::getConfigKey).collect(Collectors.toList());
        assertTrue(keys.contains(SettingKey.AVM_CONFIG_SERVER_URL));
        assertEquals(server.baseUrl(), response.getData().getResult().get(keys.indexOf(SettingKey.AVM_CONFIG_SERVER_URL)).getConfigValue());
    }

    @Test
    public void searchFiltersOrdersAndPages() {
        // Page size 2 and page 1, with a LIKE filter on the value and a sort on configKey with the
        // false flag. The two expected keys follow from the seeded configs under this filter and
        // order.
        SearchRequest request = new SearchRequest().setSize(2).setPage(1);
        request.addFilter(new FilterCriteria("configValue", "pages", FilterOperator.LIKE));
        request.addOrder(new SortOrder("configKey", false));
        List<ConfigEntry> page = service.searchConfigs(request).blockingGet().getData().getResult();
        assertEquals(2, page.size());
        assertEquals(SettingKey.STATIC_LINK_PRIVACY_POLICY, page.get(0).getConfigKey());
        assertEquals(SettingKey.STATIC_LINK_PAYMENT_RULES, page.get(1).getConfigKey());
    }

    @Test
    public void errorEnvelopeBecomesTheMessage() {
        // The id "titled" gets a 400 with no message field, and any other id gets a 409 with a
        // message. So the message field wins when it is present. Otherwise the text after "HTTP
        // 400" in the title becomes the message, leading space kept.
        server.route("GET", "orders/v1/get-result/{id}", call -> new ShopServer.Reply(
                call.params.get(0).equals("titled") ? 400 : 409,
                ShopServer.envelope(null, "HTTP 400 Bad order", call.params.get(0).equals("titled") ? null : "order is closed")));
        assertEquals("order is closed", httpError(() -> service.loadOrderResult("closed").blockingGet()).message());
        assertEquals(" Bad order", httpError(() -> service.loadOrderResult("titled").blockingGet()).message());
    }

    @Test
    public void badGatewayIsRebuiltWithAnEmptyMessage() {
        // The 502 body is a bare JSON string, not an envelope. The client still gives an
        // HttpException with code 502 and an empty message.
        server.route("GET", "orders/v1/my-order", call -> new ShopServer.Reply(502, new JsonPrimitive("upstream down")));
        HttpException error = httpError(() -> service.loadMyOrder().blockingGet());
        assertEquals(502, error.code());
        assertEquals("", error.message());
    }

    /**
     * Returns the HttpException the call throws. The test fails if the call returns normally, and
     * any other exception passes through unchanged.
     */
    private static HttpException httpError(Runnable call) {
        try {
            call.run();
        } catch (HttpException e) {
            return e;
        }
        throw new AssertionError("no HTTP error");
    }
}
