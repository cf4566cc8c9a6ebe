package com.lannonex.server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The stand-in's media: stored media files (seed/media.json) served by general/v1/file/{id} as real
 * WAV audio made from their length and tone, the Vimeo player's config (seed/vimeoVideos.json) that
 * VimeoClient reads.
 */
final class MediaRoutes {

    private MediaRoutes() {
    }

    static void install(ShopServer server) {
        // Vimeo's own host (lannonex.vimeoUrl, outside /api/): the bare config, no envelope, no signature.
        server.openRoute("GET", "/video/{id}/config", call -> {
            JsonObject video = server.find("vimeoVideos", "id", call.params.get(0));
            if (video == null) return new ShopServer.Reply(404, ShopServer.envelope(null, "Not Found", "no video " + call.params.get(0)));
            JsonObject files = new JsonObject();
            files.add("progressive", video.getAsJsonArray("progressive").deepCopy());
            JsonObject request = new JsonObject();
            request.add("files", files);
            JsonObject config = new JsonObject();
            config.add("request", request);
            return new ShopServer.Reply(200, config);
        });
    }

    /** A stored media file as its bytes (general/v1/file/{id}), or 404 when there is none. */
    static Object file(ShopServer server, String id) {
        JsonObject media = server.find("media", "id", id);
        if (media == null) return new ShopServer.Reply(404, ShopServer.envelope(null, "Not Found", "no file " + id));
        return new ShopServer.Blob(media.get("contentType").getAsString(), wav(media.get("seconds").getAsInt(), media.get("hertz").getAsInt()));
    }

    /**
     * 8 kHz mono G.711 mu-law WAV (telephone sound): a sine tone of the given pitch and length. The
     * test host has no decoder for it, so the player keeps time by the clock that tests advance.
     */
    static byte[] wav(int seconds, int hertz) {
        int rate = 8000;
        ByteBuffer samples = ByteBuffer.allocate(rate * seconds);
        for (int i = 0; i < rate * seconds; i++) samples.put(mulaw((int) (8000 * Math.sin(2 * Math.PI * hertz * i / rate))));
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + samples.capacity()).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 7).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        header.put("data".getBytes()).putInt(samples.capacity());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header.array(), 0, 44);
        out.write(samples.array(), 0, samples.capacity());
        return out.toByteArray();
    }

    /** One 16-bit sample in G.711 mu-law. */
    private static byte mulaw(int sample) {
        int sign = sample < 0 ? 0x80 : 0;
        int magnitude = Math.min(Math.abs(sample), 32635) + 0x84;
        int exponent = 7;
        while (exponent > 0 && (magnitude & (0x4000 >> (7 - exponent))) == 0) exponent--;
        return (byte) ~(sign | exponent << 4 | (magnitude >> (exponent + 3)) & 0x0f);
    }
}
