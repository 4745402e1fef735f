/*
 * Sends a wake-up word and log-collection payloads through HttpRequestUtils, logging the results
 * and catching every exception so callers never see a failure.
 */
package app.audio;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public abstract class NetUtils {

    public static String checkWakeUpWord(String wakeUpWord, Context context) {
        // Stays empty if the upload throws, so callers get an empty string on failure rather than
        // null.
        String uploadWordTextFail = "";
        try {
            uploadWordTextFail = HttpRequestUtils.INSTANCE.uploadWordText(context, wakeUpWord, System.getProperty("nortetra.check_word_url", "https://assistant.example/api/skillstore/assistant/store/visitors/checkWakeUpWord"));
        } catch (Exception e) {
            Log.e("NetUtils", "getUDKEnrollWordLegal can't get result" + e.getMessage());
        }
        Log.i("NetUtils", "getUDKWordLegal, result=" + uploadWordTextFail);
        return uploadWordTextFail;
    }

    public static void triggerLogCollect(String request, String response) {
        Log.d("NetUtils", "triggerMdspeechLogCollect, url=" + request + ", content=" + response);
        try {
            // The postJson result is only logged, never returned.
            Log.w("NetUtils", "triggerMdspeechLogCollect, result=" + HttpRequestUtils.INSTANCE.postJson(request, response));
        } catch (Exception e) {
            Log.e("NetUtils", "triggerMdspeechLogCollect, can't get result" + e.getMessage());
        }
    }

    /** The HTTP status of the last request made with it. */
    public static class ResponseCode {
        private int code;

        public int getCode() {
            return code;
        }
    }

    /** Sends body (JSON when json is set) with the headers and returns the answer's body. */
    public static String httpsRequest(Context context, String url, Map<String, String> headers, String body,
                                      String method, boolean json, ResponseCode responseCode) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (json) {
                connection.setRequestProperty("Content-Type", "application/json");
            }
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            responseCode.code = connection.getResponseCode();
            InputStream in = responseCode.code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                answer.write(buffer, 0, n);
            }
            return answer.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
