package com.lannonex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The catalogue part of the stand-in: categories, brands, features, products, stores, their comments and
 * each user's favourite products. Collections: categories (documentCategories for a content store), brands, features, products, stores,
 * productComments, storeComments, productFavorites ({user, product}). Products name their category by id
 * and belong to it and to its parent; answers carry what is computed for the caller (bookmarked, comment
 * count and rate, the caller's own vote on a comment).
 */
final class CatalogueRoutes {
    private static final Pattern DISTANCE = Pattern.compile("distanceSphere\\(location\\s*,\\s*makePoint\\(([-0-9.]+)\\s*,\\s*([-0-9.]+)\\)\\)");

    private final ShopServer server;

    private CatalogueRoutes(ShopServer server) {
        this.server = server;
    }

    static void install(ShopServer server) {
        CatalogueRoutes routes = new CatalogueRoutes(server);
        // A tenant's categories are of its own kind: products' for ECOMMERCE, documents' for CONTENT_STORE.
        server.route("POST", "categories/v1/search", call -> server.search("CONTENT_STORE".equals(server.tenantType) ? "documentCategories" : "categories", call.json()));
        // Brands list their categories by id, features name theirs by id.
        server.route("POST", "brands/v1/search", call -> server.search("brands", rename(call.json(), "categories.id", "categories")));
        server.route("POST", "features/v1/search", call -> server.search("features", rename(call.json(), "category.id", "category")));
        server.route("POST", "products/v1/search", call -> server.search(routes.products(server.user(call)), rename(call.json(), "category.id", "categoryIds")));
        server.route("GET", "products/v1/load/{id}", call -> {
            JsonObject product = server.find("products", "id", call.params.get(0));
            return product == null ? notFound("product", call) : routes.product(product, server.user(call));
        });
        server.route("GET", "products/v1/related/{id}", call -> {
            JsonObject product = server.find("products", "id", call.params.get(0));
            if (product == null) return notFound("product", call);
            JsonArray related = new JsonArray();
            for (JsonElement other : routes.products(server.user(call))) {
                if (!other.getAsJsonObject().get("id").equals(product.get("id"))
                        && other.getAsJsonObject().get("categoryIds").getAsJsonArray().contains(product.get("category"))) {
                    related.add(other);
                }
            }
            return related;
        });
        server.route("GET", "products/v1/toggle-favorite/{id}", call -> routes.favorite(call, null));
        server.route("GET", "products/v1/add-to-favorite/{id}", call -> routes.favorite(call, true));
        server.route("GET", "products/v1/remove-from-favorite/{id}", call -> routes.favorite(call, false));
        server.route("GET", "products/v1/my-favorites", call -> {
            JsonObject user = server.user(call);
            if (user == null) return ShopServer.unauthenticated();
            JsonArray favorites = new JsonArray();
            for (JsonElement product : routes.products(user)) {
                if (product.getAsJsonObject().get("bookmarked").getAsBoolean()) favorites.add(product);
            }
            return favorites;
        });
        server.route("POST", "stores/v1/search", call -> routes.searchStores(call.json()));
        server.route("GET", "stores/v1/load/{id}", call -> {
            JsonObject store = server.find("stores", "id", call.params.get(0));
            return store == null ? notFound("store", call) : routes.rated(store, "storeComments", "store");
        });
        server.route("GET", "stores/v1/related-products/{id}", call -> {
            if (server.find("stores", "id", call.params.get(0)) == null) return notFound("store", call);
            JsonArray products = new JsonArray();
            for (JsonElement product : routes.products(server.user(call))) {
                if (ShopServer.values(product, "store.id").contains(call.params.get(0))) products.add(product);
            }
            return products;
        });
        server.route("GET", "stores/v1/report-spam/{id}", call -> {
            JsonObject user = server.user(call);
            if (user == null) return ShopServer.unauthenticated();
            JsonObject store = server.find("stores", "id", call.params.get(0));
            if (store == null) return notFound("store", call);
            JsonArray reporters = store.has("spamReporters") ? store.getAsJsonArray("spamReporters") : new JsonArray();
            if (!reporters.contains(user.get("id"))) reporters.add(user.get("id"));
            store.add("spamReporters", reporters);
            store.addProperty("spamReports", reporters.size());
            return true;
        });
        for (String[] kind : new String[][]{{"product", "productComments", "products"}, {"store", "storeComments", "stores"}}) {
            String owner = kind[0];
            String comments = kind[1];
            server.route("POST", owner + "-comments/v1/search", call -> server.search(routes.comments(comments, server.user(call)), call.json()));
            server.route("GET", owner + "-comments/v1/like/{id}", call -> routes.vote(call, comments, 1));
            server.route("GET", owner + "-comments/v1/dislike/{id}", call -> routes.vote(call, comments, -1));
            server.route("POST", owner + "-comments/v1/create", call -> routes.createComment(call, owner, comments, kind[2]));
        }
    }

    /** A copy of the request whose filters on one field name another. */
    static JsonObject rename(JsonObject request, String from, String to) {
        if (request.has("filters") && request.get("filters").isJsonArray()) {
            for (JsonElement filter : request.getAsJsonArray("filters")) {
                if (filter.getAsJsonObject().get("field").getAsString().equals(from)) filter.getAsJsonObject().addProperty("field", to);
            }
        }
        return request;
    }

    private static ShopServer.Reply notFound(String what, ShopServer.Call call) {
        return new ShopServer.Reply(404, ShopServer.envelope(null, "Not Found", "no " + what + " " + call.params.get(0)));
    }

    /** Every product as the user sees it. */
    private JsonArray products(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement product : server.collection("products")) out.add(product(product.getAsJsonObject(), user));
        return out;
    }

    /** A product with its category ids (its own and its parent's), the user's bookmark and its comment count and rate. */
    private JsonObject product(JsonObject stored, JsonObject user) {
        JsonObject product = rated(stored, "productComments", "product");
        JsonArray categoryIds = new JsonArray();
        categoryIds.add(stored.get("category"));
        for (JsonElement top : server.collection("categories")) {
            if (ShopServer.values(top, "children.id").contains(stored.get("category").getAsString())) categoryIds.add(top.getAsJsonObject().get("id"));
        }
        product.add("categoryIds", categoryIds);
        product.addProperty("bookmarked", user != null && isFavorite(user, stored.get("id").getAsString()));
        return product;
    }

    /** A copy of a product or store with comments, numberOfRaters, rateSum and rate from its stored comments. */
    private JsonObject rated(JsonObject stored, String comments, String owner) {
        JsonObject copy = stored.deepCopy();
        int count = 0;
        int sum = 0;
        for (JsonElement comment : server.collection(comments)) {
            if (ShopServer.values(comment, owner + ".id").contains(stored.get("id").getAsString())) {
                count++;
                sum += comment.getAsJsonObject().get("rate").getAsInt();
            }
        }
        copy.addProperty("comments", count);
        copy.addProperty("numberOfRaters", count);
        copy.addProperty("rateSum", sum);
        copy.addProperty("rate", count == 0 ? 0 : (double) sum / count);
        return copy;
    }

    private boolean isFavorite(JsonObject user, String productId) {
        for (JsonElement favorite : server.collection("productFavorites")) {
            if (favorite.getAsJsonObject().get("user").equals(user.get("id")) && favorite.getAsJsonObject().get("product").getAsString().equals(productId)) return true;
        }
        return false;
    }

    /** Adds (true), removes (false) or toggles (null) the product among the user's favourites; answers whether it is one now. */
    private Object favorite(ShopServer.Call call, Boolean wanted) {
        JsonObject user = server.user(call);
        if (user == null) return ShopServer.unauthenticated();
        String productId = call.params.get(0);
        if (server.find("products", "id", productId) == null) return notFound("product", call);
        boolean now = isFavorite(user, productId);
        boolean next = wanted == null ? !now : wanted;
        JsonArray favorites = server.collection("productFavorites");
        if (next && !now) {
            JsonObject favorite = new JsonObject();
            favorite.add("user", user.get("id"));
            favorite.addProperty("product", productId);
            favorites.add(favorite);
        } else if (!next && now) {
            for (int index = favorites.size() - 1; index >= 0; index--) {
                JsonObject favorite = favorites.get(index).getAsJsonObject();
                if (favorite.get("user").equals(user.get("id")) && favorite.get("product").getAsString().equals(productId)) favorites.remove(index);
            }
        }
        return next;
    }

    /** Stores with each distanceSphere(location, makePoint(lat,lng)) filter answered from the store's lat and lng, in metres. */
    private JsonObject searchStores(JsonObject request) {
        JsonArray stores = new JsonArray();
        for (JsonElement store : server.collection("stores")) stores.add(store.deepCopy());
        int index = 0;
        if (request.has("filters") && request.get("filters").isJsonArray()) {
            for (JsonElement element : request.getAsJsonArray("filters")) {
                JsonObject filter = element.getAsJsonObject();
                Matcher point = DISTANCE.matcher(filter.get("field").getAsString());
                if (!point.matches()) continue;
                String field = "distance" + index++;
                for (JsonElement store : stores) {
                    JsonObject s = store.getAsJsonObject();
                    s.addProperty(field, metres(Double.parseDouble(point.group(1)), Double.parseDouble(point.group(2)), s.get("lat").getAsDouble(), s.get("lng").getAsDouble()));
                }
                filter.addProperty("field", field);
            }
        }
        // A store is in each category it sells (its categories), as a product is in its parent category too.
        return server.search(stores, rename(request, "category.id", "categories.id"));
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The comments with the caller's own vote as userLike (1, -1 or 0) and without the votes of others. */
    private JsonArray comments(String collection, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement stored : server.collection(collection)) {
            JsonObject comment = stored.getAsJsonObject().deepCopy();
            JsonObject votes = comment.has("votes") ? comment.getAsJsonObject("votes") : new JsonObject();
            comment.addProperty("userLike", user != null && votes.has(user.get("id").getAsString()) ? votes.get(user.get("id").getAsString()).getAsInt() : 0);
            comment.remove("votes");
            out.add(comment);
        }
        return out;
    }

    /** One vote per user and comment: a like (1) or dislike (-1) replaces the user's earlier vote; like and dislike are recounted. */
    private Object vote(ShopServer.Call call, String collection, int vote) {
        JsonObject user = server.user(call);
        if (user == null) return ShopServer.unauthenticated();
        JsonObject comment = server.find(collection, "id", call.params.get(0));
        if (comment == null) return notFound("comment", call);
        JsonObject votes = comment.has("votes") ? comment.getAsJsonObject("votes") : new JsonObject();
        String userId = user.get("id").getAsString();
        int earlier = votes.has(userId) ? votes.get(userId).getAsInt() : 0;
        if (earlier == 1) comment.addProperty("like", comment.get("like").getAsInt() - 1);
        if (earlier == -1) comment.addProperty("dislike", comment.get("dislike").getAsInt() - 1);
        votes.addProperty(userId, vote);
        comment.add("votes", votes);
        comment.addProperty(vote == 1 ? "like" : "dislike", comment.get(vote == 1 ? "like" : "dislike").getAsInt() + 1);
        return true;
    }

    /** ProductReview{productId,...} or StoreReview{storeId,...} from a logged-in user: a title, a comment and a rate of 1 to 5. */
    private Object createComment(ShopServer.Call call, String owner, String collection, String owners) {
        JsonObject user = server.user(call);
        if (user == null) return ShopServer.unauthenticated();
        JsonObject review = call.json();
        String ownerId = review.has(owner + "Id") && !review.get(owner + "Id").isJsonNull() ? review.get(owner + "Id").getAsString() : "";
        if (server.find(owners, "id", ownerId) == null) {
            return new ShopServer.Reply(404, ShopServer.envelope(null, "Not Found", "no " + owner + " " + ownerId));
        }
        int rate = review.has("rate") ? review.get("rate").getAsInt() : 0;
        if (rate < 1 || rate > 5 || blank(review, "title") || blank(review, "comment")) {
            return new ShopServer.Reply(400, ShopServer.envelope(null, "Bad Request", "a title, a comment and a rate of 1 to 5 are needed"));
        }
        JsonObject comment = new JsonObject();
        String id = owner.charAt(0) + "cm-" + java.util.UUID.randomUUID();
        comment.addProperty("id", id);
        JsonObject of = new JsonObject();
        of.addProperty("id", ownerId);
        comment.add(owner, of);
        JsonObject author = new JsonObject();
        for (String field : new String[]{"id", "firstName", "lastName"}) if (user.has(field)) author.add(field, user.get(field));
        comment.add("user", author);
        comment.add("title", review.get("title"));
        comment.add("comment", review.get("comment"));
        comment.addProperty("rate", rate);
        comment.addProperty("like", 0);
        comment.addProperty("dislike", 0);
        comment.add("votes", new JsonObject());
        comment.addProperty("createdDate", System.currentTimeMillis());
        server.collection(collection).add(comment);
        return id;
    }

    private static boolean blank(JsonObject object, String field) {
        return !object.has(field) || object.get(field).isJsonNull() || object.get(field).getAsString().trim().isEmpty();
    }
}
