package com.lannonex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Subscriptions (plans and their payment requests), wallet top-up and the marketing network.
 * Plans and promo codes come from seed/subscriptions.json and seed/subscriptionPromoCodes.json;
 * payment requests are kept in subscriptionPayments and creditPayments, unpaid until a test calls
 * {@link #markPaid}; the network is the users' parent links.
 */
public final class MembershipRoutes {

    private MembershipRoutes() {
    }

    static void install(ShopServer server) {
        server.route("POST", "subscriptions/v1/search", call -> server.search("subscriptions", call.json()));
        server.route("POST", "subscriptions/v2/mobile-pay-request", call -> {
            JsonObject user = server.user(call);
            if (user == null) return ShopServer.unauthenticated();
            JsonObject request = call.json();
            JsonObject plan = request.has("id") ? server.find("subscriptions", "id", request.get("id").getAsString()) : null;
            if (plan == null) return error(404, "Not Found", "no such subscription plan");
            double amount = plan.get("price").getAsDouble();
            String code = request.has("promoCode") && !request.get("promoCode").isJsonNull() ? request.get("promoCode").getAsString().trim() : "";
            if (!code.isEmpty()) {
                JsonObject promo = server.find("subscriptionPromoCodes", "code", code);
                if (promo == null) return error(400, "Bad Request", "promo code " + code + " is not valid");
                amount = amount * (100 - promo.get("percent").getAsDouble()) / 100;
            }
            JsonObject payment = payment(user, amount);
            payment.addProperty("token", payment.get("id").getAsString());
            payment.addProperty("planId", plan.get("id").getAsString());
            server.collection("subscriptionPayments").add(payment);
            JsonObject tokenAmount = new JsonObject();
            tokenAmount.addProperty("token", payment.get("token").getAsString());
            tokenAmount.addProperty("amount", amount);
            return tokenAmount;
        });
        server.openRoute("GET", "subscriptions/v1/paypal-redirect-to-bank/{token}", call -> page(server.find("subscriptionPayments", "token", call.params.get(0))));
        server.route("GET", "user-credit/v1/mobile-pay-request/{amount}", call -> {
            JsonObject user = server.user(call);
            if (user == null) return ShopServer.unauthenticated();
            double amount;
            try {
                amount = Double.parseDouble(call.params.get(0));
            } catch (NumberFormatException e) {
                amount = Double.NaN;
            }
            if (!(amount > 0) || Double.isInfinite(amount)) return error(400, "Bad Request", "the amount must be a positive number");
            JsonObject payment = payment(user, amount);
            server.collection("creditPayments").add(payment);
            return payment.get("id").getAsString();
        });
        server.openRoute("GET", "user-credit/v1/paypal-redirect-to-bank/{id}", call -> page(server.find("creditPayments", "id", call.params.get(0))));
        server.route("POST", "marketing/v1/request-marketing-membership", call -> {
            JsonObject user = server.user(call);
            if (user == null) return ShopServer.unauthenticated();
            if ("MARKETER".equals(text(user, "userType"))) return error(400, "Bad Request", "you are already a marketer");
            String code = text(call.json(), "referralCode");
            JsonObject parent = code == null ? null : server.find("users", "code", code.trim());
            if (parent == null || !"MARKETER".equals(text(parent, "userType"))) {
                return error(400, "Bad Request", "no marketer has the referral code " + code);
            }
            JsonObject link = new JsonObject();
            link.addProperty("id", parent.get("id").getAsString());
            user.add("parent", link);
            user.addProperty("parentCode", parent.get("code").getAsString());
            user.addProperty("userType", "MARKETER");
            if (text(user, "code") == null) user.addProperty("code", "M" + user.get("id").getAsString().toUpperCase());
            parent.addProperty("levelOneChildCount", children(server, parent).size());
            return true;
        });
        server.route("POST", "marketing/v1/load-my-network", call -> {
            JsonObject user = server.user(call);
            if (user == null) return ShopServer.unauthenticated();
            JsonObject request = call.json();
            JsonArray filters = request.has("filters") && !request.get("filters").isJsonNull() ? request.getAsJsonArray("filters") : new JsonArray();
            if (filters.size() == 0) {
                // Without a filter the list is the user's own first level.
                JsonObject mine = new JsonObject();
                mine.addProperty("field", "parent.id");
                mine.addProperty("operator", "EQ");
                mine.addProperty("value", user.get("id").getAsString());
                filters.add(mine);
            }
            JsonArray entries = new JsonArray();
            for (JsonObject member : downline(server, user)) {
                JsonObject entry = new JsonObject();
                for (String field : new String[]{"id", "code", "firstName", "lastName", "score", "scoreGained", "userType", "parent"}) {
                    if (member.has(field)) entry.add(field, member.get(field));
                }
                entry.addProperty("userProfileId", member.get("id").getAsString());
                entry.addProperty("childCount", children(server, member).size());
                entries.add(entry);
            }
            request.add("filters", filters);
            return server.search(entries, request);
        });
    }

    /**
     * The billing stand-in's "payment made": marks the subscription or wallet payment with this
     * token or id as paid, then starts the subscription or credits the wallet. Only tests call it.
     */
    public static boolean markPaid(ShopServer server, String tokenOrId) {
        JsonObject payment = server.find("subscriptionPayments", "token", tokenOrId);
        boolean subscription = payment != null;
        if (payment == null) payment = server.find("creditPayments", "id", tokenOrId);
        if (payment == null || payment.get("paid").getAsBoolean()) return false;
        payment.addProperty("paid", true);
        JsonObject user = server.find("users", "id", payment.get("userId").getAsString());
        if (subscription) {
            JsonObject plan = server.find("subscriptions", "id", payment.get("planId").getAsString());
            long days = plan.get("duration").getAsLong() * daysPerUnit(plan.get("durationUnit").getAsString());
            JsonObject active = new JsonObject();
            active.addProperty("id", plan.get("id").getAsString());
            active.addProperty("duration", plan.get("duration").getAsLong());
            active.addProperty("durationUnit", plan.get("durationUnit").getAsString());
            active.addProperty("price", plan.get("price").getAsDouble());
            active.addProperty("expireDate", System.currentTimeMillis() + days * 86_400_000L);
            user.add("activeSubscription", active);
            user.addProperty("hasSub", true);
            user.addProperty("subDays", days);
        } else {
            double wallet = user.has("currentWalletAmount") ? user.get("currentWalletAmount").getAsDouble() : 0;
            user.addProperty("currentWalletAmount", wallet + payment.get("amount").getAsDouble());
        }
        return true;
    }

    /** Whether the user holds a subscription that has not expired: what unlocks canView. */
    public static boolean subscribed(JsonObject user) {
        return user != null && user.has("activeSubscription") && user.get("activeSubscription").isJsonObject()
                && user.getAsJsonObject("activeSubscription").get("expireDate").getAsLong() > System.currentTimeMillis();
    }

    private static JsonObject payment(JsonObject user, double amount) {
        JsonObject payment = new JsonObject();
        payment.addProperty("id", UUID.randomUUID().toString());
        payment.addProperty("userId", user.get("id").getAsString());
        payment.addProperty("amount", amount);
        payment.addProperty("paid", false);
        return payment;
    }

    /** The bank page the browser opens: what is due and whether it is paid. */
    private static Object page(JsonObject payment) {
        if (payment == null) return error(404, "Not Found", "no such payment");
        String state = payment.get("paid").getAsBoolean() ? "paid" : "unpaid";
        String html = "<html><body><h1>Payment</h1><p>Amount: " + payment.get("amount").getAsDouble() + "</p><p>Status: " + state + "</p></body></html>";
        return new ShopServer.Blob("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static List<JsonObject> children(ShopServer server, JsonObject parent) {
        List<JsonObject> children = new ArrayList<>();
        for (JsonElement each : server.collection("users")) {
            JsonObject user = each.getAsJsonObject();
            if (user.has("parent") && parent.get("id").getAsString().equals(ShopServer.values(user, "parent.id").stream().findFirst().orElse(null))) {
                children.add(user);
            }
        }
        return children;
    }

    /** Everyone below the user, level by level. */
    private static List<JsonObject> downline(ShopServer server, JsonObject user) {
        List<JsonObject> all = new ArrayList<>(children(server, user));
        for (int index = 0; index < all.size(); index++) all.addAll(children(server, all.get(index)));
        return all;
    }

    private static long daysPerUnit(String unit) {
        switch (unit) {
            case "YEAR":
                return 365;
            case "MONTH":
                return 30;
            case "WEEK":
                return 7;
            default:
                return 1;
        }
    }

    private static String text(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : null;
    }

    private static ShopServer.Reply error(int code, String title, String detail) {
        return new ShopServer.Reply(code, ShopServer.envelope(null, title, detail));
    }
}
