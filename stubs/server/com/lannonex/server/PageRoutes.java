package com.lannonex.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * What the home showcase and its pages show besides their layouts (served by ShopServer from the
 * "pages" collection): image files in a named image profile, and the site's web pages that web
 * view rows and configured links open (the "webPages" collection).
 */
final class PageRoutes {
    private PageRoutes() {
    }

    static void install(ShopServer server) {
        server.openRoute("GET", "general/v1/file/{id}/{profile}", call -> {
            JsonObject file = server.find("files", "id", call.params.get(0));
            return file == null ? new ShopServer.Reply(404, ShopServer.envelope(null, "Not Found", "no file " + call.params.get(0)))
                    : new ShopServer.Blob("image/png", ShopServer.png(file));
        });
        server.openRoute("GET", "/pages/{name}", call -> {
            JsonObject page = server.find("webPages", "name", call.params.get(0));
            if (page == null) return new ShopServer.Reply(404, ShopServer.envelope(null, "Not Found", "no page " + call.params.get(0)));
            String html = "<html><head><title>" + page.get("title").getAsString() + "</title></head><body><h1>"
                    + page.get("title").getAsString() + "</h1><p>" + page.get("text").getAsString() + "</p></body></html>";
            return new ShopServer.Blob("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }
}
