/*
 * Stand-in for the online wake-word check (the server behind NetUtils.checkWakeUpWord, a placeholder
 * host): a small local HTTP server. It reads the form field "word" and judges it: trimmed, 2 to 8
 * characters with the spaces inside it counted, letters and spaces only. The answer is
 * {"data":{"status":..,"msg":..,"accuracy":..}}:
 * status 0 with an accuracy that grows with the word's length, or a non-zero status with the reason.
 * The app reaches it when the system property nortetra.check_word_url points at it.
 */
package stubs.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class WakeWordCheckServer {
    public static final String PATH = "/api/skillstore/assistant/store/visitors/checkWakeUpWord";
    private final HttpServer server;

    private WakeWordCheckServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on a free local port and returns the server; url() is the check's address. */
    public static WakeWordCheckServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(PATH, exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String word = "";
            for (String pair : body.split("&")) {
                if (pair.startsWith("word=")) {
                    word = URLDecoder.decode(pair.substring(5), "UTF-8");
                }
            }
            byte[] answer = judge(word).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        return new WakeWordCheckServer(server);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    static String judge(String word) {
        String trimmed = word.trim();
        int length = trimmed.codePointCount(0, trimmed.length());
        int status = 0;
        String msg = "ok";
        if (length < 2) {
            status = 1;
            msg = "The word is too short";
        } else if (length > 8) {
            status = 2;
            msg = "The word is too long";
        } else if (!trimmed.codePoints().allMatch(c -> Character.isLetter(c) || c == ' ')) {
            status = 3;
            msg = "Use letters only";
        }
        try {
            JSONObject data = new JSONObject().put("status", status).put("msg", msg);
            if (status == 0) {
                data.put("accuracy", String.format(Locale.ROOT, "%.2f", Math.min(0.95, 0.5 + 0.05 * length)));
            }
            return new JSONObject().put("data", data).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
