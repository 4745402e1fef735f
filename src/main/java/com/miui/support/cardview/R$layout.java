/*
 * Layout resource IDs held as static int constants, so code names each layout by field.
 */
package com.miui.support.cardview;

public final class R$layout {
    public static final int custom_dialog = 0x7f0d002b;
    public static final int notification_action = 0x7f0d0117;
    public static final int notification_action_tombstone = 0x7f0d0118;
    public static final int notification_template_custom_big = 0x7f0d0119;
    public static final int notification_template_icon_group = 0x7f0d011a;
    public static final int notification_template_part_chronometer = 0x7f0d011b;
    public static final int notification_template_part_time = 0x7f0d011c;

    /**
     * Private and empty, so the class is never instantiated and only groups constants.
     */
    private R$layout() {
    }
}
