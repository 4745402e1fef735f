/*
 * Stand-in for the online speech recognition that checks custom-word takes (the server behind
 * OnlineCheck, a placeholder host; a recognizer is not rebuilt here): a small local HTTP server.
 * It reads the request's "asr_audio" (a base64 WAV or PCM, 16 kHz 16-bit mono) and answers
 * {"query":{"query":..}}: the words it was started with when the audio holds speech (a word as
 * SoundTriggerHal hears one: 300 ms of voiced 10 ms frames), an empty query when it holds none.
 * The app reaches it when the system property nortetra.asr_url points at url().
 */
package stubs.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import stubs.soundtrigger.SoundTriggerHal;

public final class AsrCheckServer {
    public static final String PATH = "/speech/v1.0/asr";
    private final HttpServer server;

    private AsrCheckServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on a free local port; words is what the speaker in the audio says. */
    public static AsrCheckServer start(String words) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(PATH, exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer;
            int status = 200;
            try {
                byte[] audio = Base64.getMimeDecoder().decode(new JSONObject(body).getString("asr_audio"));
                String heard = holdsSpeech(audio) ? words : "";
                answer = new JSONObject().put("query", new JSONObject().put("query", heard)).toString()
                        .getBytes(StandardCharsets.UTF_8);
            } catch (JSONException | IllegalArgumentException e) {
                status = 400;
                answer = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        return new AsrCheckServer(server);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    static boolean holdsSpeech(byte[] audio) {
        boolean wav = audio.length > 44 && new String(audio, 0, 4, StandardCharsets.US_ASCII).equals("RIFF");
        return SoundTriggerHal.holdsWord(audio, wav ? 44 : 0);
    }
}
