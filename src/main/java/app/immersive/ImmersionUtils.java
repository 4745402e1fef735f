/*
 * Static helpers for an activity window's system bars and for settings keys read or written
 * through the content resolver. setImmersiveMode lays the decor view out under the bars and, when
 * immersive, makes the navigation bar transparent. The two gesture-line methods write and read the
 * same global key, where 0 means shown and 1 means hidden.
 */
package app.immersive;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.core.graphics.ColorUtils;

public abstract class ImmersionUtils {
    /**
     * Lays the window out edge to edge with light system bars and, on API 30+, shows or
     * hides the navigation bars.
     *
     * @param activity the target activity; {@code null} is logged and ignored
     * @param immersive {@code true} to show the navigation bars and clear their background;
     *                  {@code false} to hide them
     */
    public static void setImmersiveMode(Activity activity, boolean immersive) {
        if (activity == null) {
            Log.i("ImmersionBarUtils", "mActivity is NULL");
            return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        Window window = activity.getWindow();
        ViewGroup decorView = (ViewGroup) window.getDecorView();

        // The layout flags let content draw behind the status and navigation bars, and the light
        // flags request dark bar icons. They are set on every call, whichever way immersive goes.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        ViewGroup contentView = decorView.findViewById(android.R.id.content);
        // WindowInsetsController exists only from API 30, so older releases rely on the flags
        // above alone.
        if (contentView != null && sdkInt >= 30) {
            WindowInsetsController controller = contentView.getWindowInsetsController();
            if (controller != null) {
                if (immersive) {
                    controller.show(WindowInsets.Type.navigationBars());
                } else {
                    controller.hide(WindowInsets.Type.navigationBars());
                }
            }
        }
        if (immersive) {
            window.addFlags(0x80000000);
            if (sdkInt >= 29) {
                // Turns off the contrast scrim the system can add from API 29, which would
                // otherwise tint the transparent bar.
                window.setNavigationBarContrastEnforced(false);
            }
            // Blending with ratio 0 returns the first color unchanged, so the bar color becomes 0,
            // fully transparent.
            window.setNavigationBarColor(ColorUtils.blendARGB(0, 0xFF000000, 0.0f));
        }
    }

    /**
     * Sets the visibility of the gesture navigation line (home-bar).
     *
     * @param context used to access global settings
     * @param hide    {@code true} to hide the line; {@code false} to show it
     */
    public static void setGestureLineHidden(Context context, boolean hide) {
        if (context == null) {
            return;
        }
        // Stored as 1 for hidden and 0 for shown; putInt fails unless the app may write global
        // settings.
        Settings.Global.putInt(context.getContentResolver(), "hide_gesture_line", hide ? 1 : 0);
    }

    /**
     * Queries whether the gesture navigation line is currently visible.
     *
     * @param context used to access global settings
     * @return {@code true} if the gesture line is shown (or context is {@code null})
     */
    public static boolean isGestureLineShown(Context context) {
        if (context == null) {
            return true;
        }
        // An absent key reads as 0, so the line counts as shown until something writes 1.
        return Settings.Global.getInt(context.getContentResolver(), "hide_gesture_line", 0) == 0;
    }

    /**
     * Checks whether immersive mode is enabled in the provisioning settings.
     *
     * @param context used to access secure settings
     * @return {@code true} if {@code provision_immersive_enable == 1}
     */
    public static boolean isImmersiveProvisioned(Context context) {
        if (context == null) {
            return false;
        }
        int provisionValue = Settings.Secure.getInt(
                context.getContentResolver(),
                "provision_immersive_enable",
                0
        );
        Log.i("ImmersionBarUtils", "provision_immersive_enable: " + provisionValue);
        // Only the exact value 1 enables this; an absent key reads as 0 and any other value gives
        // false.
        return provisionValue == 1;
    }
}
