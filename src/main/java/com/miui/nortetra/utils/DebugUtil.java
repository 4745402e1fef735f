/*
 * Turns debug mode on when a file named debug_on exists under aiVT in the app's external files
 * directory.
 */
package com.miui.nortetra.utils;

import android.content.Context;

import java.io.File;

public class DebugUtil {
    private DebugUtil() {
    }

    public static boolean isDebugOn(Context context) {
        File file = new File(context.getExternalFilesDir(null) + File.separator + "aiVT", "debug_on");
        return file.exists();
    }
}
