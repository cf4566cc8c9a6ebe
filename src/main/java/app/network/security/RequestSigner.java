/*
 * sign fixes one timestamp and one sorted header set and hands both to signature, so X-Timestamp
 * and X-Signed-Headers match exactly what was hashed; getInstance lazily creates one shared
 * signer.
 */
package app.network.security;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a request: an HMAC-SHA256, under the given secret, of the time, the path, the body and the
 * request headers, returned as the headers to add (X-Timestamp, X-Signed-Headers, X-Signature).
 */
public class RequestSigner {

    private static RequestSigner instance;

    public static RequestSigner getInstance() {
        if (instance == null) instance = new RequestSigner();
        return instance;
    }

    public HashMap<String, String> sign(HashMap<String, String> headers, String body, String path, String secret) {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The TreeMap sorts headers by name, e.g. {b=2, a=1} gives "a,b"; a null map signs no
        // headers and yields an empty list.
        TreeMap<String, String> signed = new TreeMap<>();
        if (headers != null) signed.putAll(headers);
        HashMap<String, String> result = new HashMap<>();
        result.put("X-Timestamp", timestamp);
        result.put("X-Signed-Headers", String.join(",", signed.keySet()));
        result.put("X-Signature", signature(secret, timestamp, path, body, signed));
        return result;
    }

    public static String signature(String secret, String timestamp, String path, String body, Map<String, String> signedHeaders) {
        // The hashed text is timestamp, path and body, each followed by a newline, then one
        // name:value line per header; a null body appends "null".
        StringBuilder text = new StringBuilder(timestamp).append('\n').append(path).append('\n').append(body).append('\n');
        for (Map.Entry<String, String> header : new TreeMap<>(signedHeaders).entrySet()) {
            text.append(header.getKey()).append(':').append(header.getValue()).append('\n');
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8))) {
                // Each byte becomes two lowercase hex digits, so the 32-byte HMAC-SHA256 result is
                // always a 64-character string.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure, including a null secret, surfaces as an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
