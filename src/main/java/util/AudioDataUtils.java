package util;

import android.util.Base64;

/** Audio bytes as text for a report. */
public final class AudioDataUtils {
    private AudioDataUtils() {
    }

    /** Base64 without line breaks; an empty string for no data. */
    public static String encodeBytes(byte[] data) {
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
