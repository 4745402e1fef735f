/*
 * Checks and requests the phone-state and audio-recording runtime permissions:
 * checkAndRequestPermissions asks for the whole array only when checkRuntimePermissions finds any
 * one missing, and isGranted inspects the results handed back to the activity's permission
 * callback, showing a toast at the first denial.
 */
package com.miui.nortetra.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.widget.Toast;

import com.miui.nortetra.R;

public class PermUtils {
    /**
     * 动态请求权限
     */
    private static final String[] RUNTIME_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO
    };

    public static void checkAndRequestPermissions(Activity activity) {
        boolean result = checkRuntimePermissions(activity);
        if (!result) {
            // Request code 0 comes back to the activity's onRequestPermissionsResult, and both
            // permissions are asked for even if one is already held.
            ActivityCompat.requestPermissions(activity, RUNTIME_PERMISSIONS, 0);
        }
    }

    public static boolean checkRuntimePermissions(Context context) {
        for (String permission : RUNTIME_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isGranted(int[] grantResults, Context context) {
        // An empty results array counts as granted, and no toast is shown.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(context, R.string.runtime_permission_ungranted, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }
}
