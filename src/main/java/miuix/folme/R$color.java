/*
 * Holds fixed int values named for blink, hover and touch tint colors, with dark, light and
 * numbered variants; other code reads them only by field name, and the class cannot be
 * instantiated.
 */
package miuix.folme;

public final class R$color {
   
    public static final int miuix_folme_color_blink_tint;
    
    public static final int miuix_folme_color_hover_tint;
    
    public static final int miuix_folme_color_hover_tint_dark = 2131100993;
    
    public static final int miuix_folme_color_hover_tint_light = 2131100994;
    
    public static final int miuix_folme_color_touch_tint;
    
    public static final int miuix_folme_color_touch_tint_dark = 2131100996;
    
    public static final int miuix_folme_color_touch_tint_dark_p1 = 2131100997;
    
    public static final int miuix_folme_color_touch_tint_dark_p2 = 2131100998;
    
    public static final int miuix_folme_color_touch_tint_dark_p3 = 2131100999;
    
    public static final int miuix_folme_color_touch_tint_light = 2131101000;
    
    public static final int miuix_folme_color_touch_tint_light_p1 = 2131101001;
    
    public static final int miuix_folme_color_touch_tint_light_p2 = 2131101002;
    
    public static final int miuix_folme_color_touch_tint_light_p3 = 2131101003;

    static {
        // These three fields are assigned here rather than at declaration, so they are not
        // compile-time constants and other classes read their values when this class initializes
        // instead of copying the numbers in.
        miuix_folme_color_blink_tint = 2131100991;
        miuix_folme_color_hover_tint = 2131100992;
        miuix_folme_color_touch_tint = 2131100995;
    }

    private R$color() {}
}
