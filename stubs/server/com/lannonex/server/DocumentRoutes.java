package com.lannonex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;

/**
 * Digital documents in the stand-in: search, load, related, likes, favourites, comments and the
 * single-document web payment. Per-user state lives on each document (buyers, favoriteOf, likedBy,
 * dislikedBy) and each comment (likedBy, dislikedBy); a payment is a "documentPayments" entry that
 * stays unpaid unless a test calls {@link #markPaid}.
 */
public final class DocumentRoutes {

    private static final String[] HIDDEN = {"buyers", "favoriteOf", "likedBy", "dislikedBy", "subItemIds", "parentId"};

    private DocumentRoutes() {
    }

    static void install(ShopServer server) {
        server.route("POST", "documents/v1/search", call -> {
            JsonObject found = server.search("documents", onePaged(call.json()));
            found.add("result", views(server, found.getAsJsonArray("result"), server.user(call)));
            return found;
        });
        server.route("GET", "documents/v1/load/{id}", call -> load(server, server.find("documents", "id", call.params.get(0)), call));
        server.route("GET", "documents/v1/load-by-slug/{slug}", call -> load(server, server.find("documents", "slug", call.params.get(0)), call));
        server.route("GET", "documents/v1/related-documents/{id}/{size}", call -> {
            JsonObject document = server.find("documents", "id", call.params.get(0));
            if (document == null) return notFound(call.params.get(0));
            JsonArray related = new JsonArray();
            for (JsonElement other : server.collection("documents")) {
                if (related.size() < Integer.parseInt(call.params.get(1)) && other != document && !other.getAsJsonObject().has("parentId")
                        && ShopServer.values(other, "category.id").equals(ShopServer.values(document, "category.id"))) {
                    related.add(other);
                }
            }
            return views(server, related, server.user(call));
        });
        server.route("GET", "documents/v1/my-favorites", call -> {
            JsonObject user = server.user(call);
            if (user == null) return ShopServer.unauthenticated();
            JsonArray favorites = new JsonArray();
            for (JsonElement document : server.collection("documents")) {
                if (has(document.getAsJsonObject(), "favoriteOf", user)) favorites.add(document);
            }
            return views(server, favorites, user);
        });
        server.route("GET", "documents/v1/toggle-favorite/{id}", call -> toggle(server, "documents", call, "favoriteOf", null));
        server.route("GET", "documents/v1/like/{id}", call -> vote(server, "documents", call, "likedBy", "dislikedBy"));
        server.route("GET", "documents/v1/dislike/{id}", call -> vote(server, "documents", call, "dislikedBy", "likedBy"));
        server.route("POST", "document-comments/v1/search", call -> {
            JsonObject found = server.search("documentComments", onePaged(call.json()));
            JsonObject user = server.user(call);
            JsonArray result = new JsonArray();
            for (JsonElement comment : found.getAsJsonArray("result")) result.add(commentView(comment.getAsJsonObject(), user));
            found.add("result", result);
            return found;
        });
        server.route("GET", "document-comments/v1/like/{id}", call -> toggle(server, "documentComments", call, "likedBy", "dislikedBy"));
        server.route("GET", "document-comments/v1/dislike/{id}", call -> toggle(server, "documentComments", call, "dislikedBy", "likedBy"));
        server.route("POST", "document-comments/v1/create", call -> {
            JsonObject user = server.user(call);
            if (user == null) return ShopServer.unauthenticated();
            JsonObject review = call.json();
            JsonObject document = review.has("documentId") ? server.find("documents", "id", review.get("documentId").getAsString()) : null;
            if (document == null) return notFound(String.valueOf(review.get("documentId")));
            if (!review.has("comment") || review.get("comment").getAsString().trim().isEmpty()) {
                return new ShopServer.Reply(400, ShopServer.envelope(null, "Bad Request", "the comment is empty"));
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", "dc-" + java.util.UUID.randomUUID());
            JsonObject about = new JsonObject();
            about.addProperty("id", document.get("id").getAsString());
            comment.add("document", about);
            comment.add("title", review.get("title"));
            comment.add("comment", review.get("comment"));
            comment.add("rate", review.get("rate"));
            JsonObject author = new JsonObject();
            author.add("firstName", user.get("firstName"));
            author.add("lastName", user.get("lastName"));
            comment.add("user", author);
            comment.addProperty("createdDate", System.currentTimeMillis());
            comment.add("likedBy", new JsonArray());
            comment.add("dislikedBy", new JsonArray());
            server.collection("documentComments").add(comment);
            return comment.get("id").getAsString();
        });
        server.route("GET", "documents/v1/web-pay-request/{id}", call -> {
            JsonObject user = server.user(call);
            if (user == null) return ShopServer.unauthenticated();
            JsonObject document = server.find("documents", "id", call.params.get(0));
            if (document == null) return notFound(call.params.get(0));
            JsonObject payment = new JsonObject();
            payment.addProperty("code", java.util.UUID.randomUUID().toString());
            payment.addProperty("documentId", document.get("id").getAsString());
            payment.addProperty("userId", user.get("id").getAsString());
            payment.addProperty("amount", document.get("finalPrice").getAsDouble());
            payment.addProperty("paid", false);
            server.collection("documentPayments").add(payment);
            return payment.get("code").getAsString();
        });
        server.openRoute("GET", "documents/v1/paypal-redirect-to-bank/{code}", call -> {
            JsonObject payment = server.find("documentPayments", "code", call.params.get(0));
            String text = payment == null ? "No such payment."
                    : payment.get("paid").getAsBoolean() ? "Payment received. Return to the app." : "Payment not completed.";
            return new ShopServer.Blob("text/html; charset=utf-8", ("<html><body><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        });
        server.openRoute("GET", "/games/{slug}/{page}", call -> {
            JsonObject game = server.find("documents", "slug", call.params.get(0));
            if (game == null || !"HTML_GAME".equals(game.get("documentType").getAsString())) return notFound(call.params.get(0));
            String page = "games/" + call.params.get(0) + "/" + call.params.get(1);
            boolean main = ShopServer.values(game, "mainFile.metadata.link").contains(page);
            if (!main && !ShopServer.values(game, "mainPreviewFile.metadata.link").contains(page)) return notFound(page);
            String html = "<html><body><h1>" + game.get("name").getAsString() + (main ? "" : " (demo)") + "</h1><canvas id=\"game\"></canvas></body></html>";
            return new ShopServer.Blob("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The billing stand-in: a test marks a payment as made, which makes its user a buyer of the document. */
    public static void markPaid(ShopServer server, String code) {
        JsonObject payment = server.find("documentPayments", "code", code);
        payment.addProperty("paid", true);
        JsonObject document = server.find("documents", "id", payment.get("documentId").getAsString());
        document.getAsJsonArray("buyers").add(payment.get("userId").getAsString());
    }

    /** The app counts pages from 1; the shared search counts them from 0. */
    private static JsonObject onePaged(JsonObject request) {
        if (request.has("page")) request.addProperty("page", Math.max(request.get("page").getAsInt() - 1, 0));
        return request;
    }

    private static ShopServer.Reply notFound(String what) {
        return new ShopServer.Reply(404, ShopServer.envelope(null, "Not Found", "no document " + what));
    }

    private static Object load(ShopServer server, JsonObject document, ShopServer.Call call) {
        if (document == null) return notFound(call.params.get(0));
        return view(server, document, server.user(call));
    }

    private static JsonArray views(ShopServer server, JsonArray documents, JsonObject user) {
        JsonArray views = new JsonArray();
        for (JsonElement document : documents) views.add(view(server, document.getAsJsonObject(), user));
        return views;
    }

    /** A document as this user sees it: canView when it is free, or for a buyer or an active subscriber; the episodes in subItems. */
    private static JsonObject view(ShopServer server, JsonObject document, JsonObject user) {
        JsonObject view = document.deepCopy();
        for (String field : HIDDEN) view.remove(field);
        boolean subscriber = user != null && user.has("activeSubscription") && !user.get("activeSubscription").isJsonNull();
        boolean free = document.has("price") && document.get("price").getAsDouble() == 0;
        view.addProperty("canView", free || has(document, "buyers", user) || subscriber);
        view.addProperty("favorite", has(document, "favoriteOf", user));
        if (document.has("subItemIds")) {
            JsonArray subItems = new JsonArray();
            for (JsonElement id : document.getAsJsonArray("subItemIds")) {
                subItems.add(view(server, server.find("documents", "id", id.getAsString()), user));
            }
            view.add("subItems", subItems);
        }
        return view;
    }

    private static JsonObject commentView(JsonObject comment, JsonObject user) {
        JsonObject view = comment.deepCopy();
        view.remove("likedBy");
        view.remove("dislikedBy");
        view.addProperty("like", comment.getAsJsonArray("likedBy").size());
        view.addProperty("dislike", comment.getAsJsonArray("dislikedBy").size());
        view.addProperty("userLike", has(comment, "likedBy", user) ? 1 : has(comment, "dislikedBy", user) ? -1 : 0);
        return view;
    }

    private static boolean has(JsonObject item, String field, JsonObject user) {
        return user != null && item.getAsJsonArray(field).contains(user.get("id"));
    }

    /** Adds or removes the user in one list (and drops them from the opposite one); answers true. */
    private static Object toggle(ShopServer server, String collection, ShopServer.Call call, String field, String opposite) {
        JsonObject user = server.user(call);
        if (user == null) return ShopServer.unauthenticated();
        JsonObject item = server.find(collection, "id", call.params.get(0));
        if (item == null) return notFound(call.params.get(0));
        JsonPrimitive id = user.get("id").getAsJsonPrimitive();
        if (!item.getAsJsonArray(field).remove(id)) item.getAsJsonArray(field).add(id);
        if (opposite != null) item.getAsJsonArray(opposite).remove(id);
        return true;
    }

    /** A like or dislike of a document: the user's vote moves to this side; answers the new count of this side. */
    private static Object vote(ShopServer server, String collection, ShopServer.Call call, String field, String opposite) {
        JsonObject user = server.user(call);
        if (user == null) return ShopServer.unauthenticated();
        JsonObject item = server.find(collection, "id", call.params.get(0));
        if (item == null) return notFound(call.params.get(0));
        item.getAsJsonArray(opposite).remove(user.get("id"));
        if (!item.getAsJsonArray(field).contains(user.get("id"))) item.getAsJsonArray(field).add(user.get("id"));
        return String.valueOf(item.getAsJsonArray(field).size());
    }
}
