/*
 * The speech SDK's name for util.NetworkChecker.
 */
package com.xiaomi.ai.android.utils;

import android.content.Context;

import util.NetworkChecker;

public final class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        return NetworkChecker.isNetworkAvailable(context);
    }
}
