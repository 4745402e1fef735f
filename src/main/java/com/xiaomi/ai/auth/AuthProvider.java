package com.xiaomi.ai.auth;

import com.fasterxml.jackson.databind.JsonNode;
import com.xiaomi.ai.api.Settings;
import com.xiaomi.ai.api.common.APIUtils;
import com.xiaomi.ai.core.AivsConfig;
import com.xiaomi.ai.log.Logger;
import com.xiaomi.ai.utils.DigestUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The engine's authorization: an access token asked from the authorization server for the
 * client's id, API key and device id, signed with the sign secret, and kept until it expires.
 * The server's address is the system property aivs.auth_url.
 */
public class AuthProvider {
    private static final String TAG = "AuthProvider";
    private final AivsConfig config;
    private final Settings.ClientInfo clientInfo;
    private final int authType;
    private String authorization;
    private long expireAt;

    public AuthProvider(AivsConfig config, Settings.ClientInfo clientInfo, int authType) {
        this.config = config;
        this.clientInfo = clientInfo;
        this.authType = authType;
    }

    public int getAuthType() {
        return authType;
    }

    /**
     * The wall-clock time in milliseconds at which the current authorization expires; 0 before the first.
     */
    public synchronized long getExpireAt() {
        return expireAt;
    }

    /**
     * The current authorization, asked anew when forced, missing or expired; null when the server refuses.
     */
    public synchronized String getAuthHeader(boolean forceRefresh, boolean async, String requestId) {
        if (forceRefresh || authorization == null || System.currentTimeMillis() > expireAt) {
            requestToken();
        }
        return authorization;
    }

    private void requestToken() {
        String clientId = config.getString("auth.client_id");
        String deviceId = clientInfo.getDeviceId().isPresent() ? clientInfo.getDeviceId().get() : "";
        String timestamp = String.valueOf(System.currentTimeMillis());
        try {
            String body = "client_id=" + encode(clientId) + "&api_key=" + encode(config.getString("auth.anonymous.api_key"))
                    + "&device_id=" + encode(deviceId) + "&auth_type=" + authType + "&timestamp=" + timestamp
                    + "&sign=" + sign(config.getString("auth.anonymous.sign_secret"), clientId + "&" + deviceId + "&" + timestamp);
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("aivs.auth_url",
                    "https://auth.example/token")).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Logger.error(TAG, "authorization refused: " + connection.getResponseCode());
                authorization = null;
                expireAt = 0;
                return;
            }
            try (InputStream in = connection.getInputStream()) {
                JsonNode answer = APIUtils.getObjectMapper().readTree(in);
                authorization = answer.get("access_token").asText();
                expireAt = System.currentTimeMillis() + answer.get("expires_in").asLong() * 1000L;
            }
        } catch (IOException | GeneralSecurityException e) {
            Logger.error(TAG, Logger.throwableToString(e));
        }
    }

    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }

    private static String sign(String secret, String text) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec((secret == null ? "" : secret).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return DigestUtils.bytesToHex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
