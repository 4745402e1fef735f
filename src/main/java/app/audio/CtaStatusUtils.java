/*
 * Queries a content provider's status row and reports whether it holds a non-negative cta_status
 * value, logging the value it read.
 */
package app.audio;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import logging.Logger2;

public abstract class CtaStatusUtils {
    public static boolean hasCtaStatus(Context context) {
        Uri uri = Uri.parse("content://com.miui.voiceassist.xiaoai.manager.provider/cta/status");
        // -1 means no status. It stays -1 when the provider is missing, returns no rows, lacks the
        // column, or holds null or non-numeric text, because the NumberFormatException is caught
        // below.
        int ctaStatus = -1;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex("cta_status");
                // getColumnIndex returns -1 for an absent column, and that case is skipped rather
                // than passed to getString.
                if (columnIndex >= 0) {
                    ctaStatus = Integer.parseInt(cursor.getString(columnIndex));
                }
            }
        } catch (Exception e) {
            Logger2.errorWithCause("VoiceAssitUtil", "", e);
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    // ignore close failures
                }
            }
        }
        Logger2.info("VoiceAssitUtil", "cta_status mode: " + ctaStatus);
        return ctaStatus >= 0;
    }
}
