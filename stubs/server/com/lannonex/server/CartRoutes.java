/*
 * Registers cart, checkout, order and invoice routes on ShopServer, changing its JSON collections
 * in place; every cart read goes through cart(), which finds or makes the open order and reprices
 * it with total(), so returned carts carry fresh amounts. A checkout or invoice payment only
 * records a payments entry and returns its token; the redirect pages report that entry's paid
 * flag, and markPaid alone sets it, marks the order PAID and takes the quantities from stock.
 */
package com.lannonex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;

/**
 * Cart, checkout, orders and store invoices of the stand-in (issue 9). Carts are the orders whose
 * status is NEW or PENDING_ONLINE_PAYMENT; a guest's cart follows the guest_token cookie and
 * passes to the account that logs in with it. Totals, discounts and stock come from the
 * collections: products (productConfigs), discountCodes, addresses, paymentGateways, orders,
 * storeInvoices and payments. The bank pages answer unpaid; only {@link #markPaid} pays.
 */
public final class CartRoutes {

    private final ShopServer server;

    private CartRoutes(ShopServer server) {
        this.server = server;
    }

    static void install(ShopServer server) {
        CartRoutes cart = new CartRoutes(server);
        server.route("GET", "orders/v1/my-order", call -> cart.cart(call, false));
        server.route("POST", "orders/v1/add-to-cart", cart::addToCart);
        server.route("GET", "orders/v1/remove-line-item/{id}", call -> {
            JsonObject order = cart.cart(call, false);
            if (order == null) return cart.error(400, "your cart is empty");
            JsonArray lines = order.getAsJsonArray("lineItems");
            for (int i = lines.size() - 1; i >= 0; i--) {
                if (cart.configId(lines.get(i)).equals(call.params.get(0))) lines.remove(i);
            }
            return cart.total(order);
        });
        server.route("GET", "orders/v1/add-discount-code-mobile/{code}", call -> {
            JsonObject order = cart.cart(call, false);
            if (order == null) return cart.error(400, "your cart is empty");
            JsonObject code = server.find("discountCodes", "code", call.params.get(0));
            if (code == null) {
                order.remove("discountCode");
                order.addProperty("discountCodeMessage", "The discount code " + call.params.get(0) + " is not valid");
            } else {
                order.addProperty("discountCode", code.get("code").getAsString());
                order.addProperty("discountCodeMessage", code.get("message").getAsString());
            }
            return cart.total(order);
        });
        server.route("GET", "orders/v1/set-address/{id}", call -> {
            JsonObject user = server.user(call);
            if (user == null) return ShopServer.unauthenticated();
            JsonObject address = server.find("addresses", "id", call.params.get(0));
            JsonObject order = cart.cart(call, false);
            if (address == null || !address.get("userId").equals(user.get("id"))) return cart.error(404, "no such address");
            if (order == null) return cart.error(400, "your cart is empty");
            JsonObject shipping = address.deepCopy();
            shipping.remove("userId");
            shipping.addProperty("addressId", address.get("id").getAsString());
            shipping.addProperty("postingMethodName", "Post");
            shipping.addProperty("postingMethodDescription", "Delivered by post");
            order.add("shipping", shipping);
            return cart.total(order);
        });
        server.route("GET", "orders/v1/payment-gateways", call -> {
            JsonArray names = new JsonArray();
            for (JsonElement gateway : server.collection("paymentGateways")) names.add(gateway.getAsJsonObject().get("name"));
            return names;
        });
        server.route("POST", "orders/v1/checkout", cart::checkout);
        server.route("GET", "orders/v1/get-result/{id}", call -> {
            JsonObject user = server.user(call);
            if (user == null) return ShopServer.unauthenticated();
            JsonObject order = server.find("orders", "id", call.params.get(0));
            if (order == null || !user.get("id").equals(order.get("userId"))) return cart.error(404, "no such order");
            return cart.summary(order, user);
        });
        server.route("POST", "orders/v1/order-history", call -> {
            JsonObject user = server.user(call);
            if (user == null) return ShopServer.unauthenticated();
            JsonObject request = cart.own(call.json(), "userId", user);
            request.getAsJsonArray("filters").add(cart.filter("orderStatus", "IN", "PAID,CONFIRMED,SENT,CANCELED,PROCESSING,REFUND"));
            return server.search("orders", request);
        });
        for (String path : new String[]{"store-invoices/v1/search-my-invoices", "stores/v1/search-my-invoices"}) {
            server.route("POST", path, call -> {
                JsonObject user = server.user(call);
                return user == null ? ShopServer.unauthenticated() : server.search("storeInvoices", cart.own(call.json(), "user.id", user));
            });
        }
        server.route("POST", "store-invoices/v1/pay-invoice", call -> {
            JsonObject user = server.user(call);
            if (user == null) return ShopServer.unauthenticated();
            JsonObject invoice = server.find("storeInvoices", "id", call.json().get("storeInvoiceId").getAsString());
            if (invoice == null || !user.get("id").equals(invoice.getAsJsonObject("user").get("id"))) return cart.error(404, "no such invoice");
            if ("PAID".equals(invoice.get("status").getAsString())) return cart.error(400, "this invoice is already paid");
            return cart.payment("invoice", invoice.get("id").getAsString());
        });
        for (String path : new String[]{"orders/v1/redirect-to-bank/{token}", "store-invoices/v1/redirect-to-bank/{token}"}) {
            server.openRoute("GET", path, call -> {
                JsonObject payment = server.find("payments", "token", call.params.get(0));
                String text = payment == null ? "Unknown payment." : payment.get("paid").getAsBoolean() ? "This payment is complete." : "Waiting for the bank: this payment has not been made.";
                return new ShopServer.Blob("text/html; charset=utf-8", ("<html><body><h1>Bank</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            });
        }
    }

    /** The billing side: marks the payment with this token as made (tests only; nothing in the app reaches it). */
    public static void markPaid(ShopServer server, String token) {
        JsonObject payment = server.find("payments", "token", token);
        payment.addProperty("paid", true);
        if (payment.get("kind").getAsString().equals("order")) {
            JsonObject order = server.find("orders", "id", payment.get("target").getAsString());
            order.addProperty("orderStatus", "PAID");
            for (JsonElement line : order.getAsJsonArray("lineItems")) {
                JsonObject config = new CartRoutes(server).config(line.getAsJsonObject().getAsJsonObject("productConfig").get("id").getAsString());
                // Stock is reduced only here, on payment, not when items are added to the cart.
                config.addProperty("stock", config.get("stock").getAsInt() - line.getAsJsonObject().get("quantity").getAsInt());
            }
        } else {
            server.find("storeInvoices", "id", payment.get("target").getAsString()).addProperty("status", "PAID");
        }
    }

    /** The token of the newest payment started for an order or an invoice id. */
    public static String paymentToken(ShopServer server, String target) {
        String token = null;
        for (JsonElement payment : server.collection("payments")) {
            if (payment.getAsJsonObject().get("target").getAsString().equals(target)) token = payment.getAsJsonObject().get("token").getAsString();
        }
        return token;
    }

    private Object addToCart(ShopServer.Call call) {
        JsonObject item = call.json();
        JsonObject config = config(item.get("productConfigId").getAsString());
        if (config == null) return error(404, "no such product configuration");
        int quantity = item.get("quantity").getAsInt();
        // A quantity of 0 or less counts as 1, both for this stock check and for the stored
        // quantity.
        if (config.get("stock").getAsInt() < Math.max(quantity, 1)) return error(400, "this product is out of stock");
        JsonObject order = cart(call, true);
        JsonObject line = null;
        for (JsonElement each : order.getAsJsonArray("lineItems")) {
            if (configId(each).equals(config.get("id").getAsString())) line = each.getAsJsonObject();
        }
        if (line == null) {
            JsonObject product = server.find("products", "id", config.get("product").getAsString());
            JsonObject summary = new JsonObject();
            for (String field : new String[]{"id", "name", "slug", "minimumQuantity", "mainPicture"}) {
                if (product.has(field)) summary.add(field, product.get(field));
            }
            line = new JsonObject();
            line.addProperty("id", "line-" + config.get("id").getAsString());
            line.add("product", summary);
            if (product.has("mainPicture")) line.add("mainPicture", product.get("mainPicture"));
            order.getAsJsonArray("lineItems").add(line);
        }
        line.add("productConfig", config.deepCopy());
        // The new quantity replaces the line's earlier one instead of adding to it.
        line.addProperty("quantity", Math.max(quantity, 1));
        return total(order);
    }

    private Object checkout(ShopServer.Call call) {
        JsonObject user = server.user(call);
        if (user == null) return ShopServer.unauthenticated();
        JsonObject order = cart(call, false);
        if (order == null || order.getAsJsonArray("lineItems").size() == 0) return error(400, "your cart is empty");
        if (!order.has("shipping")) return error(400, "please choose an address");
        JsonElement gateway = call.json().get("gatewayName");
        if (gateway == null || gateway.isJsonNull() || server.find("paymentGateways", "name", gateway.getAsString()) == null) return error(400, "please choose a gateway");
        order.add("gatewayName", gateway);
        // A PENDING_ONLINE_PAYMENT order still counts as a cart in cart(), so it can be read and
        // changed until markPaid sets it PAID.
        order.addProperty("orderStatus", "PENDING_ONLINE_PAYMENT");
        return payment("order", order.get("id").getAsString());
    }

    private String payment(String kind, String target) {
        JsonObject payment = new JsonObject();
        payment.addProperty("token", java.util.UUID.randomUUID().toString());
        payment.addProperty("kind", kind);
        payment.addProperty("target", target);
        payment.addProperty("paid", false);
        server.collection("payments").add(payment);
        return payment.get("token").getAsString();
    }

    /** The open cart of the account (taking over the guest cart of the cookie) or of the guest; made when asked. */
    private JsonObject cart(ShopServer.Call call, boolean make) {
        JsonObject user = server.user(call);
        String guest = guestToken(call);
        JsonObject found = null;
        for (JsonElement element : server.collection("orders")) {
            JsonObject order = element.getAsJsonObject();
            String status = order.get("orderStatus").getAsString();
            if (!status.equals("NEW") && !status.equals("PENDING_ONLINE_PAYMENT")) continue;
            // A signed-in user matches on userId; a guest matches only orders with no userId and
            // the same guestToken; the last match in the collection wins.
            if (user != null ? user.get("id").equals(order.get("userId")) : !order.has("userId") && guest != null && order.has("guestToken") && guest.equals(order.get("guestToken").getAsString())) {
                found = order;
            }
        }
        // A user with no open cart takes over the cookie's NEW guest order by stamping it with the
        // user's id.
        if (found == null && user != null && guest != null) {
            for (JsonElement element : server.collection("orders")) {
                JsonObject order = element.getAsJsonObject();
                if (!order.has("userId") && order.get("orderStatus").getAsString().equals("NEW") && order.has("guestToken") && guest.equals(order.get("guestToken").getAsString())) found = order;
            }
            if (found != null) found.add("userId", user.get("id"));
        }
        if (found == null && make) {
            found = new JsonObject();
            found.addProperty("id", "order-" + (server.collection("orders").size() + 1));
            found.addProperty("orderStatus", "NEW");
            found.addProperty("createdDate", System.currentTimeMillis());
            if (guest != null) found.addProperty("guestToken", guest);
            if (user != null) found.add("userId", user.get("id"));
            found.add("lineItems", new JsonArray());
            server.collection("orders").add(found);
        }
        return found == null ? null : total(found);
    }

    /** Works out line and order amounts from the configurations and the discount code. */
    private JsonObject total(JsonObject order) {
        double total = 0;
        for (JsonElement element : order.getAsJsonArray("lineItems")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject config = config(configId(line));
            // For example, price 1000 with discount 15 gives ceil(1000 * 85 / 100) = 850, always
            // rounded up to a whole unit.
            double price = Math.ceil(config.get("price").getAsDouble() * (100 - (config.has("discount") ? config.get("discount").getAsDouble() : 0)) / 100);
            line.addProperty("price", price);
            line.addProperty("maxQuantity", config.get("stock").getAsInt());
            int stock = config.get("stock").getAsInt();
            line.addProperty("status", stock == 0 ? "OUT_OFF_STOCK" : stock < line.get("quantity").getAsInt() ? "OVER_STOCK" : "CONFIRM");
            line.addProperty("totalPrice", price * line.get("quantity").getAsInt());
            total += price * line.get("quantity").getAsInt();
        }
        JsonObject code = order.has("discountCode") ? server.find("discountCodes", "code", order.get("discountCode").getAsString()) : null;
        // The code's percent applies to the summed line totals and rounds down: 15% of 1999 is
        // floor(299.85) = 299.
        double discount = code == null ? 0 : Math.floor(total * code.get("percent").getAsDouble() / 100);
        double shipping = order.has("shipping") && order.getAsJsonObject("shipping").has("cost") ? order.getAsJsonObject("shipping").get("cost").getAsDouble() : 0;
        order.addProperty("totalPrice", total);
        order.addProperty("discountPrice", discount);
        order.addProperty("discountCodeAmount", discount);
        order.addProperty("shippingPrice", shipping);
        order.addProperty("finalPriceWithoutShipping", total - discount);
        order.addProperty("finalPrice", total - discount + shipping);
        return order;
    }

    private JsonObject summary(JsonObject order, JsonObject user) {
        boolean paid = order.get("orderStatus").getAsString().equals("PAID");
        JsonObject summary = new JsonObject();
        summary.add("id", order.get("id"));
        summary.addProperty("fullName", user.get("firstName").getAsString() + " " + user.get("lastName").getAsString());
        summary.addProperty("orderNumber", order.get("id").getAsString());
        summary.addProperty("orderDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(order.get("createdDate").getAsLong())));
        summary.addProperty("paymentType", order.has("gatewayName") ? order.get("gatewayName").getAsString() : "");
        // The final price is cut to a whole number, so 849.0 becomes "849".
        summary.addProperty("price", String.valueOf((long) order.get("finalPrice").getAsDouble()));
        summary.addProperty("status", order.get("orderStatus").getAsString());
        summary.addProperty("message", paid ? "Your payment was received." : "The bank has not confirmed the payment.");
        return summary;
    }

    /** The product configuration with this id, from the products collection, or null. */
    private JsonObject config(String id) {
        for (JsonElement product : server.collection("products")) {
            JsonArray configs = product.getAsJsonObject().getAsJsonArray("productConfigs");
            if (configs == null) continue;
            for (JsonElement config : configs) {
                if (config.getAsJsonObject().get("id").getAsString().equals(id)) return config.getAsJsonObject();
            }
        }
        return null;
    }

    private String configId(JsonElement line) {
        return line.getAsJsonObject().getAsJsonObject("productConfig").get("id").getAsString();
    }

    /** The request with a last filter (joined by AND) keeping the user's own items. */
    private JsonObject own(JsonObject request, String field, JsonObject user) {
        if (!request.has("filters") || request.get("filters").isJsonNull()) request.add("filters", new JsonArray());
        request.getAsJsonArray("filters").add(filter(field, "EQ", user.get("id").getAsString()));
        return request;
    }

    private JsonObject filter(String field, String operator, String value) {
        JsonObject filter = new JsonObject();
        filter.addProperty("field", field);
        filter.addProperty("operator", operator);
        filter.add("value", new JsonPrimitive(value));
        return filter;
    }

    /**
     * Returns the value after guest_token= in the Cookie header, so "a=1; guest_token=xyz" gives
     * xyz; null when the header or the cookie is absent.
     */
    static String guestToken(ShopServer.Call call) {
        String cookie = call.header("Cookie");
        if (cookie == null) return null;
        for (String part : cookie.split(";")) {
            if (part.trim().startsWith("guest_token=")) return part.trim().substring("guest_token=".length());
        }
        return null;
    }

    private ShopServer.Reply error(int code, String detail) {
        return new ShopServer.Reply(code, ShopServer.envelope(null, code == 404 ? "Not Found" : "Bad Request", detail));
    }
}
