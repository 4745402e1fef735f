/*
 * Style resource IDs as static int constants for card views, outline backgrounds, text appearances
 * and notification widgets, with each variant in its own field. Fields are grouped by name, not
 * sorted by value, and the private constructor leaves only static access.
 */
package com.miui.support.cardview;

public final class R$style {
    /**
     * Three outline IDs, plain then Dark then Light, occupy 0x7f130027 to 0x7f130029.
     */
    public static final int BackgroundOutline = 0x7f130027;
    public static final int BackgroundOutline_Dark = 0x7f130028;
    public static final int BackgroundOutline_Light = 0x7f130029;
    /**
     * Base_CardView sits far below the other CardView IDs (0x7f13002f against 0x7f130108 to
     * 0x7f13010b), so a shared name prefix implies no nearby value.
     */
    public static final int Base_CardView = 0x7f13002f;
    public static final int CardView = 0x7f130108;
    public static final int CardView_Dark = 0x7f130109;
    public static final int CardView_DayNight = 0x7f13010a;
    public static final int CardView_Light = 0x7f13010b;
    /**
     * Twelve consecutive IDs, 0x7f130123 to 0x7f13012e: each of Dark, DayNight and Light comes
     * plain, Border, BorderNoShadow and NoShadow, three times four.
     */
    public static final int HyperCardView_Dark = 0x7f130123;
    public static final int HyperCardView_Dark_Border = 0x7f130124;
    public static final int HyperCardView_Dark_BorderNoShadow = 0x7f130125;
    public static final int HyperCardView_Dark_NoShadow = 0x7f130126;
    public static final int HyperCardView_DayNight = 0x7f130127;
    public static final int HyperCardView_DayNight_Border = 0x7f130128;
    public static final int HyperCardView_DayNight_BorderNoShadow = 0x7f130129;
    public static final int HyperCardView_DayNight_NoShadow = 0x7f13012a;
    public static final int HyperCardView_Light = 0x7f13012b;
    public static final int HyperCardView_Light_Border = 0x7f13012c;
    public static final int HyperCardView_Light_BorderNoShadow = 0x7f13012d;
    public static final int HyperCardView_Light_NoShadow = 0x7f13012e;
    public static final int MiuixCardView_Dark = 0x7f1301ab;
    public static final int MiuixCardView_DayNight = 0x7f1301ac;
    public static final int MiuixCardView_Light = 0x7f1301ad;
    /**
     * Declared after MiuixCardView yet numbered lower, 0x7f130180 against 0x7f1301ab, so field
     * order does not follow ID order; the fifteen variants share suffixes with the
     * miuix_font_weight strings.
     */
    public static final int Miuix_HyperOs_TextAppearance = 0x7f130180;
    public static final int Miuix_HyperOs_TextAppearance_Body1 = 0x7f130181;
    public static final int Miuix_HyperOs_TextAppearance_Body2 = 0x7f130182;
    public static final int Miuix_HyperOs_TextAppearance_Button = 0x7f130183;
    public static final int Miuix_HyperOs_TextAppearance_Footnote1 = 0x7f130184;
    public static final int Miuix_HyperOs_TextAppearance_Footnote2 = 0x7f130185;
    public static final int Miuix_HyperOs_TextAppearance_Footnote3 = 0x7f130186;
    public static final int Miuix_HyperOs_TextAppearance_Headline1 = 0x7f130187;
    public static final int Miuix_HyperOs_TextAppearance_Headline2 = 0x7f130188;
    public static final int Miuix_HyperOs_TextAppearance_Subtitle = 0x7f130189;
    public static final int Miuix_HyperOs_TextAppearance_Subtitle2 = 0x7f13018a;
    public static final int Miuix_HyperOs_TextAppearance_Subtitle3 = 0x7f13018b;
    public static final int Miuix_HyperOs_TextAppearance_Title1 = 0x7f13018c;
    public static final int Miuix_HyperOs_TextAppearance_Title2 = 0x7f13018d;
    public static final int Miuix_HyperOs_TextAppearance_Title3 = 0x7f13018e;
    public static final int Miuix_HyperOs_TextAppearance_Title4 = 0x7f13018f;
    /**
     * Five notification text appearances run from 0x7f130259 to 0x7f13025d.
     */
    public static final int TextAppearance_Compat_Notification = 0x7f130259;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f13025a;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f13025b;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f13025c;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f13025d;
    /**
     * The two widget styles take the highest IDs here, 0x7f1303f7 and 0x7f1303f8.
     */
    public static final int Widget_Compat_NotificationActionContainer = 0x7f1303f7;
    public static final int Widget_Compat_NotificationActionText = 0x7f1303f8;

    /**
     * Private and empty, so no instance is made.
     */
    private R$style() {
    }
}
