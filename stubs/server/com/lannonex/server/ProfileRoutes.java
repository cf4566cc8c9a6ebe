package com.lannonex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Stand-in endpoints of the profile hub and settings: profile update, postal addresses with their
 * provinces and cities, contact-us messages and the static links of configs/v1/fast-load.
 */
public class ProfileRoutes {

    private static final String[] PROFILE_FIELDS = {"firstName", "lastName", "mobileNumber", "email", "birthDate", "birthMonth", "birthYear", "gender"};
    private static final String[] ADDRESS_FIELDS = {"name", "address", "firstName", "lastName", "phoneNumber", "postalCode"};

    private ProfileRoutes() {
    }

    static void install(ShopServer server) {
        server.route("GET", "configs/v1/fast-load/{configKey}", call -> {
            JsonObject config = server.find("configs", "configKey", call.params.get(0));
            return config == null ? new ShopServer.Reply(404, ShopServer.envelope(null, "Not Found", "no config " + call.params.get(0))) : config.get("configValue");
        });
        server.route("POST", "account/v1/my-update", call -> {
            JsonObject user = server.user(call);
            if (user == null) return ShopServer.unauthenticated();
            JsonObject request = call.json();
            for (String field : PROFILE_FIELDS) {
                if (request.has(field) && !request.get(field).isJsonNull()) user.add(field, request.get(field));
            }
            JsonObject profile = user.deepCopy();
            profile.remove("password");
            return profile;
        });
        server.route("POST", "provinces/v1/search", call -> server.search("provinces", call.json()));
        server.route("POST", "cities/v1/search", call -> server.search("cities", call.json()));
        server.route("POST", "address/v1/search", call -> {
            JsonObject user = server.user(call);
            if (user == null) return ShopServer.unauthenticated();
            JsonObject request = call.json();
            JsonArray filters = request.has("filters") && request.get("filters").isJsonArray() ? request.getAsJsonArray("filters") : new JsonArray();
            JsonObject owner = new JsonObject();
            owner.addProperty("field", "userId");
            owner.addProperty("operator", "EQ");
            owner.addProperty("value", user.get("id").getAsString());
            JsonArray scoped = new JsonArray();
            scoped.add(owner);
            // The owner filter comes first and every filter of the app's request is joined to it with AND.
            for (JsonElement filter : filters) {
                JsonObject and = filter.getAsJsonObject().deepCopy();
                and.remove("or");
                scoped.add(and);
            }
            request.add("filters", scoped);
            return server.search("addresses", request);
        });
        server.route("POST", "address/v1/create", call -> {
            JsonObject user = server.user(call);
            if (user == null) return ShopServer.unauthenticated();
            JsonObject address = new JsonObject();
            address.addProperty("id", UUID.randomUUID().toString());
            address.addProperty("userId", user.get("id").getAsString());
            ShopServer.Reply refused = fill(server, address, call.json());
            if (refused != null) return refused;
            server.collection("addresses").add(address);
            return true;
        });
        server.route("POST", "address/v1/update", call -> {
            JsonObject user = server.user(call);
            if (user == null) return ShopServer.unauthenticated();
            JsonObject request = call.json();
            JsonObject address = own(server, user, request.has("id") && !request.get("id").isJsonNull() ? request.get("id").getAsString() : null);
            if (address == null) return new ShopServer.Reply(404, ShopServer.envelope(null, "Not Found", "no such address"));
            ShopServer.Reply refused = fill(server, address, request);
            return refused != null ? refused : true;
        });
        server.route("GET", "address/v1/delete/{id}", call -> {
            JsonObject user = server.user(call);
            if (user == null) return ShopServer.unauthenticated();
            JsonObject address = own(server, user, call.params.get(0));
            if (address == null) return new ShopServer.Reply(404, ShopServer.envelope(null, "Not Found", "no such address"));
            server.collection("addresses").remove(address);
            return true;
        });
        server.route("POST", "contact-us/v1/create", call -> {
            JsonObject request = call.json();
            for (String field : new String[]{"name", "email", "description"}) {
                if (!request.has(field) || request.get(field).isJsonNull() || request.get(field).getAsString().trim().isEmpty()) {
                    return new ShopServer.Reply(400, ShopServer.envelope(null, "Bad Request", field + " is required"));
                }
            }
            JsonObject message = new JsonObject();
            message.addProperty("id", UUID.randomUUID().toString());
            for (String field : new String[]{"name", "email", "description"}) message.add(field, request.get(field));
            JsonObject user = server.user(call);
            if (user != null) message.add("userId", user.get("id"));
            server.collection("contactMessages").add(message);
            return true;
        });
    }

    /** The user's own address with that id, or null. */
    private static JsonObject own(ShopServer server, JsonObject user, String id) {
        for (JsonElement item : server.collection("addresses")) {
            JsonObject address = item.getAsJsonObject();
            if (address.get("id").getAsString().equals(id) && address.get("userId").equals(user.get("id"))) return address;
        }
        return null;
    }

    /** Copies a ShippingAddress request into a stored address; its city id becomes the city with its province. */
    private static ShopServer.Reply fill(ShopServer server, JsonObject address, JsonObject request) {
        JsonObject city = request.has("city") && !request.get("city").isJsonNull() ? server.find("cities", "id", request.get("city").getAsString()) : null;
        if (city == null) return new ShopServer.Reply(400, ShopServer.envelope(null, "Bad Request", "unknown city"));
        for (String field : ADDRESS_FIELDS) {
            if (request.has(field)) address.add(field, request.get(field));
        }
        address.add("city", city.deepCopy());
        address.add("province", city.get("province").deepCopy());
        return null;
    }
}
