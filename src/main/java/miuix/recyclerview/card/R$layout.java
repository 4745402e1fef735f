/*
 * Static int identifiers for a dialog layout and six notification template layouts.
 */
package miuix.recyclerview.card;

public final class R$layout {
    public static final int custom_dialog = 2131558443;
    public static final int notification_action = 2131558679;
    public static final int notification_action_tombstone = 2131558680;
    public static final int notification_template_custom_big = 2131558681;
    public static final int notification_template_icon_group = 2131558682;
    public static final int notification_template_part_chronometer = 2131558683;
    public static final int notification_template_part_time = 2131558684;

    /**
     * Private, so the class only holds constants and is never instantiated.
     */
    private R$layout() {
    }
}
