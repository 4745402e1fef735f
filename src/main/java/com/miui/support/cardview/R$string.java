/*
 * String resource IDs as static int constants: eleven font-family names, fifteen font-weight names
 * and one notification string, with a private constructor that prevents instances.
 */
package com.miui.support.cardview;

public final class R$string {
    /**
     * The eleven font-family IDs run consecutively in alphabetical name order, from bold at
     * 0x7f12015c to thin at 0x7f120166.
     */
    public static final int miuix_font_style_misans_bold_font_family = 0x7f12015c;
    public static final int miuix_font_style_misans_demibold_font_family = 0x7f12015d;
    public static final int miuix_font_style_misans_extralight_font_family = 0x7f12015e;
    public static final int miuix_font_style_misans_font_family = 0x7f12015f;
    public static final int miuix_font_style_misans_heavy_font_family = 0x7f120160;
    public static final int miuix_font_style_misans_light_font_family = 0x7f120161;
    public static final int miuix_font_style_misans_medium_font_family = 0x7f120162;
    public static final int miuix_font_style_misans_normal_font_family = 0x7f120163;
    public static final int miuix_font_style_misans_regular_font_family = 0x7f120164;
    public static final int miuix_font_style_misans_semibold_font_family = 0x7f120165;
    public static final int miuix_font_style_misans_thin_font_family = 0x7f120166;
    /**
     * Fifteen weight IDs continue straight on from the family block, body1 at 0x7f120167 through
     * title4 at 0x7f120175; their suffixes match the Miuix_HyperOs_TextAppearance styles.
     */
    public static final int miuix_font_weight_body1 = 0x7f120167;
    public static final int miuix_font_weight_body2 = 0x7f120168;
    public static final int miuix_font_weight_button = 0x7f120169;
    public static final int miuix_font_weight_footnote1 = 0x7f12016a;
    public static final int miuix_font_weight_footnote2 = 0x7f12016b;
    public static final int miuix_font_weight_footnote3 = 0x7f12016c;
    public static final int miuix_font_weight_headline1 = 0x7f12016d;
    public static final int miuix_font_weight_headline2 = 0x7f12016e;
    public static final int miuix_font_weight_subtitle = 0x7f12016f;
    public static final int miuix_font_weight_subtitle2 = 0x7f120170;
    public static final int miuix_font_weight_subtitle3 = 0x7f120171;
    public static final int miuix_font_weight_title1 = 0x7f120172;
    public static final int miuix_font_weight_title2 = 0x7f120173;
    public static final int miuix_font_weight_title3 = 0x7f120174;
    public static final int miuix_font_weight_title4 = 0x7f120175;
    /**
     * Stands apart from both font blocks at 0x7f120243, so IDs are not contiguous across groups.
     */
    public static final int status_bar_notification_info_overflow = 0x7f120243;

    /**
     * Private, so the fields are only ever read statically and no instance exists.
     */
    private R$string() {
    }
}
