/*
 * Holds int handles for four layout resources, distinct from the view handles in R$id.
 */
package miuix.provision;

public final class R$layout {
    public static final int new_provision_actionbar = 0x7f0d0114;
    public static final int new_provision_anim_display = 0x7f0d0115;
    public static final int new_provision_lyt_title = 0x7f0d0116;
    public static final int provision_main_activity = 0x7f0d0131;

    private R$layout() {
    }
}
