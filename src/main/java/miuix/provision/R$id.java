/*
 * Holds int handles identifying views, such as provision_title and lottie_animation_view, as
 * compile-time constants that referencing classes embed directly.
 */
package miuix.provision;

public final class R$id {
    public static final int actionbar_end_view = 0x7f0a0067;
    public static final int lottie_animation_view = 0x7f0a01b1;
    /**
     * Shares its name with a drawable in R$drawable but is a separate constant with a different
     * value, so the two are not interchangeable.
     */
    public static final int new_back_icon = 0x7f0a0233;
    public static final int provision_bottom_space = 0x7f0a0275;
    public static final int provision_container = 0x7f0a0276;
    public static final int provision_lyt = 0x7f0a0277;
    public static final int provision_lyt_actionbar = 0x7f0a0278;
    public static final int provision_lyt_subtitle = 0x7f0a0279;
    public static final int provision_lyt_title = 0x7f0a027a;
    public static final int provision_preview_img = 0x7f0a027b;
    public static final int provision_preview_layout = 0x7f0a027c;
    public static final int provision_sub_title = 0x7f0a027d;
    public static final int provision_title = 0x7f0a027e;
    public static final int provision_title_space = 0x7f0a027f;
    public static final int video_display_surfaceview = 0x7f0a0351;

    private R$id() {
    }
}
