/*
 * Sends a wake-up word and log-collection payloads through HttpRequestUtils, logging the results
 * and catching every exception so callers never see a failure.
 */
package app.audio;

import android.content.Context;
import android.util.Log;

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
}
