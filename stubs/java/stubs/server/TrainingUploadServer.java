/*
 * Stand-in for the training-data server (outside, a placeholder host): a small local HTTP server
 * that takes the POSTed zip of an enrollment's takes, stores it under its request id in a folder
 * and answers with what it stored. Point the setting "nortetra.upload.url" at getUrl().
 */
package stubs.server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class TrainingUploadServer {
    private final HttpServer server;
    private final File dir;

    public TrainingUploadServer(File dir) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            String id = query.getOrDefault("request_id", "");
            int status;
            String answer;
            if (!"POST".equals(exchange.getRequestMethod()) || !id.matches("[\\w-]+")) {
                status = 400;
                answer = "{\"code\":400}";
            } else {
                byte[] body;
                try (InputStream in = exchange.getRequestBody()) {
                    body = in.readAllBytes();
                }
                Files.write(new File(dir, id + ".zip").toPath(), body);
                Files.writeString(new File(dir, id + ".txt").toPath(), query.toString());
                status = 200;
                answer = "{\"code\":0,\"request_id\":\"" + id + "\",\"size\":" + body.length + "}";
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    public String getUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/voicetrigger/enroll";
    }

    /** The uploads received so far, one zip per request id. */
    public File[] getUploads() {
        File[] zips = dir.listFiles((d, name) -> name.endsWith(".zip"));
        return zips == null ? new File[0] : zips;
    }

    public void stop() {
        server.stop(0);
    }
}
