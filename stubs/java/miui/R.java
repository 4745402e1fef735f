/*
 * Stand-in for miui's resources (outside code): its themes, as the framework's own.
 */
package miui;

public final class R {
    public static final class style {
        public static final int Theme_DayNight_Dialog = android.R.style.Theme_DeviceDefault_Dialog_Alert;
        public static final int Theme_Light_Dialog = android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
        public static final int Theme_DayNight_NoTitle = android.R.style.Theme_DeviceDefault_NoActionBar;
        public static final int Theme_Light_NoTitle = android.R.style.Theme_DeviceDefault_Light_NoActionBar;
    }
}
