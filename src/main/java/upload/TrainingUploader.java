/*
 * Sends the zip of an enrollment's takes to the training-data server, on OkHttp's own threads so
 * that the caller does not wait for the network. The zip goes as the request body; the request id,
 * the manufacturer and the keyphrase go as query parameters. The server's address is a setting:
 * the system property "nortetra.upload.url".
 */
package upload;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import logging.Logger2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class TrainingUploader {
    private static final String TAG = "TrainingUploader";
    private static final OkHttpClient client = new OkHttpClient();

    private TrainingUploader() {
    }

    public static String getServerUrl() {
        return System.getProperty("nortetra.upload.url", "https://training-upload.example/voicetrigger/enroll");
    }

    public static void upload(Context context, String requestId, String zipPath, String manufacturer, String key) {
        File zip = new File(zipPath);
        HttpUrl url = HttpUrl.parse(getServerUrl());
        if (!zip.isFile() || url == null) {
            Logger2.error(TAG, "upload skipped, zip=" + zipPath + ", url=" + getServerUrl());
            return;
        }
        Request request = new Request.Builder()
                .url(url.newBuilder()
                        .addQueryParameter("request_id", requestId)
                        .addQueryParameter("manufacturer", manufacturer)
                        .addQueryParameter("key", key)
                        .build())
                .post(RequestBody.create(zip, MediaType.get("application/zip")))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger2.error(TAG, "upload failed: " + zipPath, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (response) {
                    Logger2.info(TAG, "upload " + zipPath + ": " + response.code() + " " + response.body().string());
                }
            }
        });
    }
}
