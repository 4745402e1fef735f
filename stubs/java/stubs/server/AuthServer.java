/*
 * Stand-in for the speech SDK's authorization server (the address of the system property
 * aivs.auth_url, a placeholder host otherwise): a small local HTTP server. A token request must
 * carry the form fields client_id, api_key, device_id, timestamp and sign, else it is refused
 * (401); the answer is {"access_token": .., "expires_in": ..}, the token a SHA-256 of the request's
 * fields, valid for an hour.
 */
package stubs.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public final class AuthServer {
    public static final String PATH = "/token";
    private static final String[] REQUIRED = {"client_id", "api_key", "device_id", "timestamp", "sign"};
    private final HttpServer server;

    private AuthServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on a free local port and returns the server; url() is the token address. */
    public static AuthServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(PATH, exchange -> {
            Map<String, String> form = new HashMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            int status = 200;
            String answer;
            StringBuilder fields = new StringBuilder();
            for (String name : REQUIRED) {
                String value = form.get(name);
                if (value == null || value.isEmpty()) {
                    status = 401;
                }
                fields.append(value).append(':');
            }
            answer = status == 200 ? "{\"access_token\":\"" + sha256(fields.toString()) + "\",\"expires_in\":3600}"
                    : "{\"error\":\"missing credentials\"}";
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return new AuthServer(server);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
