/*
 * Holds int handles for color resources; being a top-level class whose name contains a dollar
 * sign, it is referenced as R$color, not as a nested R.color.
 */
package miuix.provision;

public final class R$color {
    public static final int color_button_text_disable = 0x7f060031;
    public static final int color_button_text_high_light = 0x7f060032;
    public static final int color_button_text_high_light_pressed = 0x7f060033;
    public static final int color_button_text_normal = 0x7f060035;
    public static final int color_button_text_normal_pressed = 0x7f060036;
    public static final int color_explain_text = 0x7f060038;
    public static final int color_title = 0x7f060039;
    public static final int white = 0x7f060620;

    private R$color() {
    }
}
