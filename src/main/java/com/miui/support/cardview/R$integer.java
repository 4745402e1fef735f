/*
 * Integer resource IDs as static constants; the private constructor blocks any instance.
 */
package com.miui.support.cardview;

public final class R$integer {
    public static final int miuix_theme_use_third_party_theme = 0x7f0b002a;
    public static final int status_bar_notification_info_maxnum = 0x7f0b0038;

    private R$integer() {
    }
}
