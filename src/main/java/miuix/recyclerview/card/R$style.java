/*
 * Static int identifiers for styles: light, dark and day-night variants of card views and
 * outlines, bordered and shadowless card variants, recycler view card styles, text appearances by
 * role, and compatibility notification text and widget styles. The constants are independent, no
 * member reads another, and the class holds no state. Callers pick a variant by choosing the
 * matching constant, such as the Light or Dark suffix, or DayNight where that variant exists.
 */
package miuix.recyclerview.card;

public final class R$style {
    /**
     * Declaration order does not follow value order: these first entries interleave with later
     * ones, so field position says nothing about a value.
     */
    public static final int BackgroundOutline_Dark = 2131951656;
    public static final int BackgroundOutline_Light = 2131951657;
    public static final int Base_CardView = 2131951663;
    public static final int CardView_Dark = 2131951881;
    public static final int CardView_Light = 2131951883;
    public static final int HyperCardView_Dark_Border = 2131951908;
    public static final int HyperCardView_Light_Border = 2131951916;
    public static final int MiuixCardView_Dark = 2131952043;
    public static final int MiuixCardView_Light = 2131952045;
    /**
     * The fifteen role-specific text appearances, Body1 through Title4, take consecutive values
     * directly after the base Miuix_HyperOs_TextAppearance declared further down.
     */
    public static final int Miuix_HyperOs_TextAppearance_Body1 = 2131952001;
    public static final int Miuix_HyperOs_TextAppearance_Body2 = 2131952002;
    public static final int Miuix_HyperOs_TextAppearance_Button = 2131952003;
    public static final int Miuix_HyperOs_TextAppearance_Footnote1 = 2131952004;
    public static final int Miuix_HyperOs_TextAppearance_Footnote2 = 2131952005;
    public static final int Miuix_HyperOs_TextAppearance_Footnote3 = 2131952006;
    public static final int Miuix_HyperOs_TextAppearance_Headline1 = 2131952007;
    public static final int Miuix_HyperOs_TextAppearance_Headline2 = 2131952008;
    public static final int Miuix_HyperOs_TextAppearance_Subtitle = 2131952009;
    public static final int Miuix_HyperOs_TextAppearance_Subtitle2 = 2131952010;
    public static final int Miuix_HyperOs_TextAppearance_Subtitle3 = 2131952011;
    public static final int Miuix_HyperOs_TextAppearance_Title1 = 2131952012;
    public static final int Miuix_HyperOs_TextAppearance_Title2 = 2131952013;
    public static final int Miuix_HyperOs_TextAppearance_Title3 = 2131952014;
    public static final int Miuix_HyperOs_TextAppearance_Title4 = 2131952015;
    public static final int RecyclerViewCardStyle_Dark = 2131952112;
    public static final int RecyclerViewCardStyle_Light = 2131952114;
    /**
     * The base text appearance's value sits one below Body1, even though it is declared after the
     * role-specific entries.
     */
    public static final int Miuix_HyperOs_TextAppearance = 2131952000;
    public static final int BackgroundOutline = 2131951655;
    public static final int CardView = 2131951880;
    public static final int CardView_DayNight = 2131951882;
    /**
     * Each HyperCardView theme (Light, Dark, DayNight) comes in four forms: plain, Border,
     * BorderNoShadow and NoShadow. The Dark and Light Border entries appear earlier in the class.
     */
    public static final int HyperCardView_Dark = 2131951907;
    public static final int HyperCardView_Dark_BorderNoShadow = 2131951909;
    public static final int HyperCardView_Dark_NoShadow = 2131951910;
    public static final int HyperCardView_DayNight = 2131951911;
    public static final int HyperCardView_DayNight_Border = 2131951912;
    public static final int HyperCardView_DayNight_BorderNoShadow = 2131951913;
    public static final int HyperCardView_DayNight_NoShadow = 2131951914;
    public static final int HyperCardView_Light = 2131951915;
    public static final int HyperCardView_Light_BorderNoShadow = 2131951917;
    public static final int HyperCardView_Light_NoShadow = 2131951918;
    public static final int MiuixCardView_DayNight = 2131952044;
    public static final int RecyclerViewCardStyle = 2131952111;
    public static final int RecyclerViewCardStyle_DayNight = 2131952113;
    /**
     * The notification text appearances cover the base, info, second line, time and title roles.
     */
    public static final int TextAppearance_Compat_Notification = 2131952217;
    public static final int TextAppearance_Compat_Notification_Info = 2131952218;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131952219;
    public static final int TextAppearance_Compat_Notification_Time = 2131952220;
    public static final int TextAppearance_Compat_Notification_Title = 2131952221;
    public static final int Widget_Compat_NotificationActionContainer = 2131952631;
    public static final int Widget_Compat_NotificationActionText = 2131952632;

    /**
     * The private constructor prevents instances, so the class serves only as a namespace for the
     * constants.
     */
    private R$style() {
    }
}
