/*
 * Names int handles for drawable resources, among them several icon_global_back and
 * icon_global_next entries with n, p and d suffixes.
 */
package miuix.provision;

public final class R$drawable {
    public static final int btn_text_color_high_light = 0x7f080094;
    public static final int btn_text_color_normal = 0x7f080095;
    public static final int confirm_background = 0x7f080096;
    /**
     * Nothing in this class relates the suffixed icon entries to each other; each is an
     * independent compile-time constant that callers embed directly.
     */
    public static final int icon_global_back = 0x7f0800b0;
    public static final int icon_global_back_n = 0x7f0800b1;
    public static final int icon_global_back_p = 0x7f0800b2;
    public static final int icon_global_next = 0x7f0800b3;
    public static final int icon_global_next_d = 0x7f0800b4;
    public static final int icon_global_next_n = 0x7f0800b5;
    public static final int icon_global_next_p = 0x7f0800b6;
    public static final int new_back_icon = 0x7f080452;
    public static final int provision_btn_bg = 0x7f080461;
    public static final int skip_background = 0x7f080468;

    private R$drawable() {
    }
}
