package com.lannonex.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the shop backend (not the real server): an in-process HTTP server on 127.0.0.1 that
 * keeps its data in memory, seeded from seed/*.json, and computes every answer from it. It answers in
 * the ServiceResponse envelope {data, error:{title,detail}, status}, honours SearchRequest filters,
 * order, page and size, and refuses requests whose signature headers do not match.
 */
public class ShopServer {

    public static final String SIGNING_SECRET = "YOUR_SIGNING_SECRET";

    /** What a route answers: the envelope's data, or a full reply through {@link Reply}. */
    public interface Route {
        Object answer(Call call) throws Exception;
    }

    /** One request as a route sees it. */
    public static class Call {
        public final String method;
        public final String path;
        public final String body;
        public final List<String> params = new ArrayList<>();
        public final HttpExchange exchange;

        Call(HttpExchange exchange, String path, String body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = path;
            this.body = body;
        }

        public JsonObject json() {
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    /** A reply with its own status code and body, sent as it is. */
    public static class Reply {
        final int code;
        final JsonElement body;

        public Reply(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    /** A reply that is a file: its bytes as they are. */
    public static class Blob {
        final String contentType;
        final byte[] bytes;

        public Blob(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, JsonArray> collections = new LinkedHashMap<>();
    private final Map<Pattern, Route> routes = new LinkedHashMap<>();
    private final java.util.Set<String> open = new java.util.HashSet<>();
    private HttpServer http;

    private final Map<String, String> tokens = new LinkedHashMap<>();

    /** The tenant type of the deployment this stand-in is the backend of (ECOMMERCE or CONTENT_STORE). */
    public String tenantType = "ECOMMERCE";

    public ShopServer() {
        route("POST", "configs/v1/search", call -> search("configs", call.json()));
        route("POST", "app-versions/v1/get-update", call -> new Reply(200, update(call.json())));
        route("GET", "account/v1/my-load", call -> {
            JsonObject user = user(call);
            return user == null ? unauthenticated() : profile(user);
        });
        route("POST", "account/v1/set-fcm-token", call -> {
            JsonObject user = user(call);
            String device = CartRoutes.guestToken(call);
            // A blank token unregisters the device (its guest_token cookie), also once its session has ended.
            if (user == null && call.body.trim().isEmpty() && device != null) user = find("users", "fcmDevice", device);
            if (user == null) return unauthenticated();
            user.addProperty("fcmToken", call.body);
            user.addProperty("fcmDevice", device);
            return true;
        });
        openRoute("GET", "general/v1/file/{id}", call -> {
            JsonObject file = find("files", "id", call.params.get(0));
            if (file != null && file.has("content")) return new Blob(file.get("contentType").getAsString(), file.get("content").getAsString().getBytes(StandardCharsets.UTF_8));
            return file == null ? MediaRoutes.file(this, call.params.get(0)) : new Blob("image/png", png(file));
        });
        route("GET", "ui-pages/v1/name-tv/{pageName}/{slug}", call -> {
            JsonObject page = find("pages", "name", call.params.get(0));
            return page == null ? new Reply(404, envelope(null, "Not Found", "no page " + call.params.get(0))) : page.get("content");
        });
        MembershipRoutes.install(this);
        PageRoutes.install(this);
        MediaRoutes.install(this);
        AccountRoutes.install(this);
        ProfileRoutes.install(this);
        CartRoutes.install(this);
        DocumentRoutes.install(this);
        CatalogueRoutes.install(this);
    }

    public ShopServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** http://127.0.0.1:port/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The base of ApiClient's service. */
    public String webApiUrl() {
        return baseUrl() + "api/web/";
    }

    /** A collection of the in-memory data, seeded on first use from seed/NAME.json when there is one. */
    public JsonArray collection(String name) {
        return collections.computeIfAbsent(name, key -> {
            try (InputStream in = ShopServer.class.getResourceAsStream("/seed/" + key + ".json")) {
                if (in == null) return new JsonArray();
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${BASE}", baseUrl())).getAsJsonArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * Adds a route for the app's signed API calls, in place of one for the same path; {x} in the
     * path matches one segment, handed to the route in call.params.
     */
    public void route(String method, String path, Route route) {
        Pattern pattern = pattern(method, path);
        routes.keySet().removeIf(existing -> existing.pattern().equals(pattern.pattern()));
        routes.put(pattern, route);
    }

    /** Adds a route that needs no signature: what an image loader or a browser fetches. */
    public void openRoute(String method, String path, Route route) {
        route(method, path, route);
        open.add(pattern(method, path).pattern());
    }

    private static Pattern pattern(String method, String path) {
        return Pattern.compile(method + " " + path.replaceAll("\\{[^/]+}", "([^/]+)"));
    }

    /** The first item of a collection whose field holds the value, or null. */
    public JsonObject find(String name, String field, String value) {
        for (JsonElement item : collection(name)) {
            if (values(item, field).contains(value)) return item.getAsJsonObject();
        }
        return null;
    }

    /** Signs a user in: the token that the Bearer header then carries. */
    public String issueToken(JsonObject user) {
        String token = java.util.UUID.randomUUID().toString();
        tokens.put(token, user.get("id").getAsString());
        return token;
    }

    /** Ends the user's sessions, as the server does when they expire: their tokens are refused from then on. */
    public void endSessions(String userId) {
        tokens.values().removeIf(userId::equals);
    }

    /** The user whose token the request carries, or null. */
    public JsonObject user(Call call) {
        String authorization = call.header("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        String id = tokens.get(authorization.substring("Bearer ".length()));
        return id == null ? null : find("users", "id", id);
    }

    public static Reply unauthenticated() {
        return new Reply(401, envelope(null, "Unauthorized", "please log in"));
    }

    /** A user as the app sees it: everything but the password. */
    private static JsonObject profile(JsonObject user) {
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        return profile;
    }

    /** The newest version for the app's platform, market and package when it is above the app's; else versionCode 0. */
    private JsonObject update(JsonObject appPackage) {
        JsonObject newest = null;
        for (JsonElement element : collection("appVersions")) {
            JsonObject version = element.getAsJsonObject();
            boolean fits = true;
            for (String field : new String[]{"platform", "market", "packageName"}) {
                fits &= !version.has(field) || version.get(field).equals(appPackage.get(field));
            }
            if (fits && (newest == null || version.get("versionCode").getAsLong() > newest.get("versionCode").getAsLong())) {
                newest = version;
            }
        }
        if (newest != null && newest.get("versionCode").getAsLong() > appPackage.get("versionCode").getAsLong()) {
            return newest;
        }
        JsonObject none = new JsonObject();
        none.addProperty("versionCode", 0);
        return none;
    }


    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            boolean hasBody = !exchange.getRequestMethod().equals("GET");
            Call call = new Call(exchange, path.replaceFirst("^/api/(web|shop)/", ""), body);
            for (Map.Entry<Pattern, Route> entry : routes.entrySet()) {
                Matcher matcher = entry.getKey().matcher(call.method + " " + call.path);
                if (matcher.matches()) {
                    if (!open.contains(entry.getKey().pattern()) && !signatureValid(exchange, path, hasBody ? body : ";")) {
                        send(exchange, 401, envelope(null, "Unauthorized", "bad request signature"));
                        return;
                    }
                    for (int group = 1; group <= matcher.groupCount(); group++) call.params.add(matcher.group(group));
                    Object answer = entry.getValue().answer(call);
                    if (answer instanceof Blob) {
                        exchange.getResponseHeaders().set("content-type", ((Blob) answer).contentType);
                        exchange.sendResponseHeaders(200, ((Blob) answer).bytes.length);
                        try (OutputStream out = exchange.getResponseBody()) {
                            out.write(((Blob) answer).bytes);
                        }
                    } else if (answer instanceof Reply) {
                        send(exchange, ((Reply) answer).code, ((Reply) answer).body);
                    } else {
                        send(exchange, 200, envelope(gson.toJsonTree(answer), null, null));
                    }
                    return;
                }
            }
            send(exchange, 404, envelope(null, "Not Found", "no such path: " + path));
        } catch (Exception e) {
            send(exchange, 500, envelope(null, "Server Error", String.valueOf(e)));
        }
    }

    /** The ServiceResponse envelope; an error when title or detail is given. */
    public static JsonObject envelope(JsonElement data, String title, String detail) {
        JsonObject envelope = new JsonObject();
        envelope.add("data", data == null ? JsonNull.INSTANCE : data);
        if (title != null || detail != null) {
            JsonObject error = new JsonObject();
            error.addProperty("title", title);
            error.addProperty("detail", detail);
            envelope.add("error", error);
            envelope.addProperty("status", "ERROR");
        } else {
            envelope.addProperty("status", "SUCCESS");
        }
        return envelope;
    }

    private void send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("content-type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The client's HMAC-SHA256 over time, path, body and the headers it names, within five minutes. */
    private boolean signatureValid(HttpExchange exchange, String path, String body) throws Exception {
        String timestamp = exchange.getRequestHeaders().getFirst("X-Timestamp");
        String signed = exchange.getRequestHeaders().getFirst("X-Signed-Headers");
        String signature = exchange.getRequestHeaders().getFirst("X-Signature");
        if (timestamp == null || signed == null || signature == null
                || Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(timestamp)) > 300) {
            return false;
        }
        StringBuilder text = new StringBuilder(timestamp + "\n" + path + "\n" + body + "\n");
        TreeMap<String, String> headers = new TreeMap<>();
        for (String name : signed.split(",")) {
            if (!name.isEmpty()) headers.put(name, exchange.getRequestHeaders().getFirst(name));
        }
        headers.forEach((name, value) -> text.append(name).append(':').append(value).append('\n'));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(SIGNING_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString().equals(signature);
    }

    /**
     * The picture a stored image file stands for: 64x64 in its one colour (#rrggbb), or 320x180 with
     * the words the file carries (a banner's, a slide's) in white across it.
     */
    static byte[] png(JsonObject file) throws IOException {
        boolean words = file.has("text");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(words ? 320 : 64, words ? 180 : 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(java.awt.Color.decode(file.get("color").getAsString()));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        if (words) {
            graphics.setColor(java.awt.Color.WHITE);
            graphics.setRenderingHint(java.awt.RenderingHints.KEY_TEXT_ANTIALIASING, java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            String text = file.get("text").getAsString();
            int size = 36;
            do graphics.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, size--)); while (graphics.getFontMetrics().stringWidth(text) > 280);
            graphics.drawString(text, (320 - graphics.getFontMetrics().stringWidth(text)) / 2, 102);
        }
        graphics.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A SearchRequest over one collection: {result:[...], pagination:{page,size,total}}. */
    public JsonObject search(String name, JsonObject request) {
        return search(collection(name), request);
    }

    /** A SearchRequest over the given items (e.g. copies with fields computed for the caller). */
    public JsonObject search(JsonArray items, JsonObject request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : items) {
            if (matches(item.getAsJsonObject(), request.getAsJsonArray("filters"))) found.add(item.getAsJsonObject());
        }
        if (request.has("orderBy") && !request.get("orderBy").isJsonNull()) {
            Comparator<JsonObject> order = null;
            for (JsonElement sort : request.getAsJsonArray("orderBy")) {
                String field = sort.getAsJsonObject().get("name").getAsString();
                boolean ascending = !sort.getAsJsonObject().has("isASC") || sort.getAsJsonObject().get("isASC").getAsBoolean();
                Comparator<JsonObject> next = (a, b) -> compare(first(a, field), first(b, field));
                next = ascending ? next : next.reversed();
                order = order == null ? next : order.thenComparing(next);
            }
            found.sort(order);
        }
        int page = request.has("page") ? request.get("page").getAsInt() : 0;
        int size = request.has("size") ? request.get("size").getAsInt() : 0;
        int from = size > 0 ? Math.min(page * size, found.size()) : 0;
        int to = size > 0 ? Math.min(from + size, found.size()) : found.size();
        JsonArray result = new JsonArray();
        found.subList(from, to).forEach(result::add);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("page", page);
        pagination.addProperty("size", size);
        pagination.addProperty("total", found.size());
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        answer.add("pagination", pagination);
        return answer;
    }

    /** Filters apply in order; each joins the ones before it with AND, or OR when its "or" is set. */
    static boolean matches(JsonObject item, JsonArray filters) {
        if (filters == null) return true;
        boolean result = true;
        boolean firstFilter = true;
        for (JsonElement element : filters) {
            JsonObject filter = element.getAsJsonObject();
            boolean match = test(values(item, filter.get("field").getAsString()), filter.get("operator").getAsString(),
                    filter.has("value") && !filter.get("value").isJsonNull() ? filter.get("value").getAsString() : null);
            boolean or = filter.has("or") && filter.get("or").getAsBoolean();
            result = firstFilter ? match : or ? result || match : result && match;
            firstFilter = false;
        }
        return result;
    }

    private static boolean test(List<String> values, String operator, String value) {
        switch (operator) {
            case "IS_NULL":
                return values.isEmpty();
            case "IS_NOT_NULL":
                return !values.isEmpty();
            case "NE":
                return !values.contains(value);
            default:
        }
        for (String actual : values) {
            switch (operator) {
                case "EQ":
                    if (actual.equals(value)) return true;
                    break;
                case "LIKE":
                case "ILIKE":
                    if (actual.toLowerCase().contains(value.replace("%", "").toLowerCase())) return true;
                    break;
                case "IN":
                    for (String option : value.split(",")) if (actual.equals(option.trim())) return true;
                    break;
                case "GE":
                    if (compare(actual, value) >= 0) return true;
                    break;
                case "GT":
                    if (compare(actual, value) > 0) return true;
                    break;
                case "LE":
                    if (compare(actual, value) <= 0) return true;
                    break;
                case "LT":
                    if (compare(actual, value) < 0) return true;
                    break;
                case "BETWEEN":
                    String[] bounds = value.split(",");
                    if (compare(actual, bounds[0].trim()) >= 0 && compare(actual, bounds[1].trim()) <= 0) return true;
                    break;
                default:
                    throw new IllegalArgumentException("unknown operator " + operator);
            }
        }
        return false;
    }

    /** Every value at a dotted path; arrays on the way contribute each element. */
    static List<String> values(JsonElement item, String path) {
        List<String> out = new ArrayList<>();
        collect(item, path.split("\\."), 0, out);
        return out;
    }

    private static void collect(JsonElement element, String[] path, int index, List<String> out) {
        if (element == null || element.isJsonNull()) return;
        if (element.isJsonArray()) {
            for (JsonElement each : element.getAsJsonArray()) collect(each, path, index, out);
        } else if (index == path.length) {
            out.add(element.isJsonPrimitive() ? element.getAsString() : element.toString());
        } else if (element.isJsonObject()) {
            collect(element.getAsJsonObject().get(path[index]), path, index + 1, out);
        }
    }

    private static String first(JsonObject item, String field) {
        List<String> values = values(item, field);
        return values.isEmpty() ? null : values.get(0);
    }

    /** Numbers by value, anything else as text; absent values first. */
    static int compare(String a, String b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }
}
