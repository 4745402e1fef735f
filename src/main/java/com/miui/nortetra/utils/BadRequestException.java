/*
 * Checked exception for HTTP 400 replies that can carry the server's error code and message.
 * NetworkUtils.requestFromNetwork creates it and fills it through setErrorInfo before throwing it.
 */
package com.miui.nortetra.utils;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class BadRequestException extends Exception {
    public static final int ERROR_CODE_ILLEGAL_CONTENT = 1007;
    public static final int ERROR_CODE_REPEATED_QUERY = 2000;
    private static final String TAG = "BadRequestException";
    private int errorCode;
    private String errorMsg;

    public BadRequestException(String message) {
        super(message);
    }

    /**
     * Expects a body shaped like {"error":{"code":1007,"msg":"..."}}. With no "error" object, or
     * on malformed JSON, the code stays 0 and the message stays null.
     */
    public void setErrorInfo(String errorInfo) {
        try {
            if (!TextUtils.isEmpty(errorInfo)) {
                JSONObject response = new JSONObject(errorInfo);
                if (response.has("error")) {
                    JSONObject error = response.getJSONObject("error");
                    this.errorCode = error.getInt("code");
                    this.errorMsg = error.getString("msg");
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "post JSONException when set error info :", e);
        }
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }
}
