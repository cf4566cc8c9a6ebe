/*
 * Registers the account routes on ShopServer, reading and changing its users, resetKeys and
 * configs collections; successful logins answer with an id_token from server.issueToken, and
 * failures with a ShopServer.envelope error.
 */
package com.lannonex.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

/**
 * Sign-in and account access: log in with a password or a Google ID token, register, reset a
 * forgotten password with a key the stand-in issues, and change the password. Users live in the
 * "users" collection, reset keys in "resetKeys" ({userId, key}).
 */
public final class AccountRoutes {

    private AccountRoutes() {
    }

    static void install(ShopServer server) {
        server.route("POST", "authenticate/v1/login", call -> {
            JsonObject request = call.json();
            JsonObject user = byUsername(server, text(request, "username"));
            if (user == null || !text(request, "password").equals(text(user, "password"))) {
                return new ShopServer.Reply(401, ShopServer.envelope(null, "Unauthorized", "Wrong username or password"));
            }
            return token(server, user);
        });
        server.route("POST", "authenticate/v1/google-login", call -> {
            // The whole body is the raw token; an unknown Google email gets a new account, named
            // from the token's given_name and family_name.
            JsonObject claims = googleClaims(server, call.body.trim());
            if (claims == null) {
                return new ShopServer.Reply(401, ShopServer.envelope(null, "Unauthorized", "Invalid Google token"));
            }
            JsonObject user = byUsername(server, text(claims, "email"));
            if (user == null) {
                user = newUser(server, text(claims, "email"), null);
                user.addProperty("firstName", text(claims, "given_name"));
                user.addProperty("lastName", text(claims, "family_name"));
            }
            return token(server, user);
        });
        server.route("POST", "account/v1/register-light", call -> {
            JsonObject request = call.json();
            String email = text(request, "email").trim();
            if (email.isEmpty() || text(request, "password").isEmpty()) {
                return new ShopServer.Reply(400, ShopServer.envelope(null, "Bad Request", "Email and password are required"));
            }
            if (byUsername(server, email) != null) {
                return new ShopServer.Reply(400, ShopServer.envelope(null, "Bad Request", "This email is already registered"));
            }
            return newUser(server, email, text(request, "password")).get("id").getAsString();
        });
        server.route("POST", "account/v1/reset-password/init", call -> {
            String username = text(call.json(), "username").trim();
            JsonObject user = byUsername(server, username);
            if (user == null) {
                return new ShopServer.Reply(404, ShopServer.envelope(null, "Not Found", "No account with this username"));
            }
            JsonObject reset = new JsonObject();
            reset.addProperty("userId", text(user, "id"));
            // A six-digit zero-padded key, so 42 becomes 000042; each init call adds a key rather
            // than replacing one, and resetKey picks the last.
            reset.addProperty("key", String.format("%06d", new java.security.SecureRandom().nextInt(1000000)));
            server.collection("resetKeys").add(reset);
            return username.contains("@") ? "EMAIL" : "MOBILE";
        });
        server.route("POST", "account/v1/reset-password-mobile/finish", call -> {
            JsonObject request = call.json();
            JsonObject user = byUsername(server, text(request, "username"));
            JsonObject reset = user == null ? null : resetKey(server, text(user, "id"));
            if (reset == null || !text(reset, "key").equals(text(request, "key"))) {
                return new ShopServer.Reply(400, ShopServer.envelope(null, "Bad Request", "The code is not valid"));
            }
            server.collection("resetKeys").remove(reset);
            user.addProperty("password", text(request, "newPassword"));
            return true;
        });
        server.route("POST", "account/v1/change-my-password", call -> {
            JsonObject user = server.user(call);
            if (user == null) return ShopServer.unauthenticated();
            JsonObject request = call.json();
            if (!text(request, "currentPassword").equals(text(user, "password"))) {
                return new ShopServer.Reply(400, ShopServer.envelope(null, "Bad Request", "The current password is wrong"));
            }
            user.addProperty("password", text(request, "newPassword"));
            return true;
        });
    }

    /** The newest reset key issued to the user, or null: what the stand-in would have sent by mail or SMS. */
    public static JsonObject resetKey(ShopServer server, String userId) {
        JsonObject found = null;
        for (JsonElement item : server.collection("resetKeys")) {
            if (userId.equals(text(item.getAsJsonObject(), "userId"))) found = item.getAsJsonObject();
        }
        return found;
    }

    private static JsonObject byUsername(ShopServer server, String username) {
        // An account is matched by login, then username, email and mobileNumber, so a mobile
        // number sent as the username also finds it.
        for (String field : new String[]{"login", "username", "email", "mobileNumber"}) {
            JsonObject user = server.find("users", field, username);
            if (user != null) return user;
        }
        return null;
    }

    private static JsonObject newUser(ShopServer server, String email, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("id", "u-" + UUID.randomUUID());
        user.addProperty("login", email);
        user.addProperty("username", email);
        user.addProperty("email", email);
        if (password != null) user.addProperty("password", password);
        user.addProperty("userType", "REGULAR");
        user.addProperty("currentWalletAmount", 0.0);
        server.collection("users").add(user);
        return user;
    }

    private static JsonObject token(ShopServer server, JsonObject user) {
        JsonObject token = new JsonObject();
        token.addProperty("id_token", server.issueToken(user));
        return token;
    }

    /**
     * The claims of a Google ID token (header.payload.signature, base64url JSON) issued for this
     * shop's client id (config GOOGLE_LOGIN_TOKEN) and not expired; null otherwise. Google's keys
     * are not at hand, so the signature is not checked.
     */
    private static JsonObject googleClaims(ShopServer server, String idToken) {
        String[] parts = idToken.split("\\.");
        JsonObject config = server.find("configs", "configKey", "GOOGLE_LOGIN_TOKEN");
        if (parts.length != 3 || config == null) return null;
        try {
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            boolean fresh = claims.has("exp") && claims.get("exp").getAsLong() > System.currentTimeMillis() / 1000;
            return fresh && text(config, "configValue").equals(text(claims, "aud")) && !text(claims, "email").isEmpty() ? claims : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String text(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }
}
