/*
 * Static int identifiers for string values: MiSans font family names by weight, a font weight per
 * text style, and a notification overflow string. Callers pass these constants where a string
 * identifier is expected, and the class carries no state.
 */
package miuix.recyclerview.card;

public final class R$string {
    /**
     * The eleven font family identifiers take consecutive values, in the alphabetical order of
     * their names.
     */
    public static final int miuix_font_style_misans_bold_font_family = 2131886428;
    public static final int miuix_font_style_misans_demibold_font_family = 2131886429;
    public static final int miuix_font_style_misans_extralight_font_family = 2131886430;
    public static final int miuix_font_style_misans_font_family = 2131886431;
    public static final int miuix_font_style_misans_heavy_font_family = 2131886432;
    public static final int miuix_font_style_misans_light_font_family = 2131886433;
    public static final int miuix_font_style_misans_medium_font_family = 2131886434;
    public static final int miuix_font_style_misans_normal_font_family = 2131886435;
    public static final int miuix_font_style_misans_regular_font_family = 2131886436;
    public static final int miuix_font_style_misans_semibold_font_family = 2131886437;
    public static final int miuix_font_style_misans_thin_font_family = 2131886438;
    /**
     * The weight identifiers continue the same run, one per text style from body through title,
     * fifteen in all.
     */
    public static final int miuix_font_weight_body1 = 2131886439;
    public static final int miuix_font_weight_body2 = 2131886440;
    public static final int miuix_font_weight_button = 2131886441;
    public static final int miuix_font_weight_footnote1 = 2131886442;
    public static final int miuix_font_weight_footnote2 = 2131886443;
    public static final int miuix_font_weight_footnote3 = 2131886444;
    public static final int miuix_font_weight_headline1 = 2131886445;
    public static final int miuix_font_weight_headline2 = 2131886446;
    public static final int miuix_font_weight_subtitle = 2131886447;
    public static final int miuix_font_weight_subtitle2 = 2131886448;
    public static final int miuix_font_weight_subtitle3 = 2131886449;
    public static final int miuix_font_weight_title1 = 2131886450;
    public static final int miuix_font_weight_title2 = 2131886451;
    public static final int miuix_font_weight_title3 = 2131886452;
    public static final int miuix_font_weight_title4 = 2131886453;
    /**
     * This value lies outside the font run, so it does not continue the sequence above.
     */
    public static final int status_bar_notification_info_overflow = 2131886659;

    /**
     * The private constructor keeps the class a pure holder of constants.
     */
    private R$string() {
    }
}
