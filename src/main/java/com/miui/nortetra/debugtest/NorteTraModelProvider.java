/*
 * Static helpers for the voice trigger model content provider; the class is abstract and only its
 * static members are used. queryModel reads rows from MODE_URI and returns the first one whose
 * model column matches the command id. startRecognition and stopRecognition call named methods on
 * MODEL_URI, passing the id as a "command_id" extra.
 */
package com.miui.nortetra.debugtest;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import logging.Logger2;

public abstract class NorteTraModelProvider {
    /**
     * Queried by queryModel. MODEL_URI is only the target of ContentResolver.call.
     */
    private static final Uri MODE_URI = Uri.parse("content://com.miui.nortetra.SmModelProvider/mode/nortetra");
    private static final Uri MODEL_URI = Uri.parse("content://com.miui.nortetra.SmModelProvider");

    /**
     * Has no setters, so values never change after construction. The constructor takes (model,
     * word, type, status), which differs from the field order.
     */
    public static class ModelInfo {
        private String model;
        private int status;
        private int type;
        private String word;

        public ModelInfo(String model, String word, int type, int status) {
            this.model = model;
            this.word = word;
            this.type = type;
            this.status = status;
        }

        public String getModel() {
            return this.model;
        }

        public int getStatus() {
            return this.status;
        }

        public int getType() {
            return this.type;
        }

        public String getWord() {
            return this.word;
        }
    }

    /**
     * Scans rows until the first model name equal to cmdId; TextUtils.equals also matches two
     * nulls. Returns null if the cursor is null or no row matches. A missing column throws from
     * getColumnIndexOrThrow. A non-numeric type or status throws NumberFormatException. The
     * try-with-resources closes the cursor on every path, including the early returns.
     */
    public static ModelInfo queryModel(Context context, String cmdId) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = MODE_URI;
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            Logger2.verbose("SmModelProviderTest", uri.toString() + " exist : " + (cursor != null));
            if (cursor == null) {
                return null;
            }
            while (cursor.moveToNext()) {
                String modelName = cursor.getString(cursor.getColumnIndexOrThrow("model"));
                if (TextUtils.equals(cmdId, modelName)) {
                    String word = cursor.getString(cursor.getColumnIndexOrThrow("word"));
                    String type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                    String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                    Logger2.verbose("SmModelProviderTest", MODE_URI + " model : " + modelName + " word : " + word + " type : " + type + " status : " + status);
                    return new ModelInfo(modelName, word, Integer.parseInt(type), Integer.parseInt(status));
                }
            }
        }
        return null;
    }

    public static void startRecognition(Context context, String cmdId) {
        Uri uri = MODEL_URI;
        Bundle extras = new Bundle();
        extras.putString("command_id", cmdId);
        // The Bundle returned by the provider is ignored, so callers get no success signal.
        context.getContentResolver().call(uri, "method_start_recognition", (String) null, extras);
    }

    public static void stopRecognition(Context context, String cmdId) {
        Uri uri = MODEL_URI;
        Bundle extras = new Bundle();
        extras.putString("command_id", cmdId);
        context.getContentResolver().call(uri, "method_stop_recognition", (String) null, extras);
    }
}
