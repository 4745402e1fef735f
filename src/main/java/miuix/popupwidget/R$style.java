/*
 * Gives each named style a fixed int identifier, held in a public static final field and read
 * through the class name. The class has no state and no behaviour, so there is no call order and
 * nothing is computed, checked or changed. Fields are listed by name in character-code order,
 * which does not always match numeric order. Variants of one base name usually take consecutive
 * values. Every field is a constant variable, so Java copies the number into any class that reads
 * it, and a changed value reaches only code recompiled against this class.
 */
package miuix.popupwidget;

/**
 * Marked final so it cannot be subclassed. Together with the private constructor at the end, it
 * acts as a pure namespace for constants. Because each field is a compile-time constant, it can
 * also serve as a case label in a switch over an int identifier, such as case
 * R$style.Widget_PopupWindow, which a non-constant field could not.
 */
public final class R$style {
    /**
     * AlertDialog_AppCompat and its _Light variant take consecutive values, 2131951620 and
     * 2131951621. Nothing in a name fixes its number, so always refer to the field rather than
     * copying the literal into other code.
     */
    public static final int AlertDialog_AppCompat = 2131951620;
    public static final int AlertDialog_AppCompat_Light = 2131951621;
    /**
     * Animation holds 2131951634, but the last AlertDialog field holds 2131951621, a jump of 13.
     * Values are not contiguous across the class, so a field's value cannot be derived by adding
     * an offset to its neighbour's.
     */
    public static final int Animation = 2131951634;
    public static final int Animation_AppCompat_Dialog = 2131951635;
    public static final int Animation_AppCompat_DropDownUp = 2131951636;
    public static final int Animation_AppCompat_Tooltip = 2131951637;
    /**
     * The Animation_PopupWindow run has no holes from 2131951645 to 2131951654: the base,
     * DropDown, ImmersionMenu, then seven ImmersionMenu suffixes. Inside this run, numeric order
     * follows the alphabetical order of the suffixes: Bottom 2131951648, Center 2131951649,
     * LeftBottom 2131951650, on to Top 2131951654. Choose a placement by its field, not by
     * arithmetic on ImmersionMenu's value.
     */
    public static final int Animation_PopupWindow = 2131951645;
    public static final int Animation_PopupWindow_DropDown = 2131951646;
    public static final int Animation_PopupWindow_ImmersionMenu = 2131951647;
    public static final int Animation_PopupWindow_ImmersionMenu_Bottom = 2131951648;
    public static final int Animation_PopupWindow_ImmersionMenu_Center = 2131951649;
    public static final int Animation_PopupWindow_ImmersionMenu_LeftBottom = 2131951650;
    public static final int Animation_PopupWindow_ImmersionMenu_LeftTop = 2131951651;
    public static final int Animation_PopupWindow_ImmersionMenu_RightBottom = 2131951652;
    public static final int Animation_PopupWindow_ImmersionMenu_RightTop = 2131951653;
    public static final int Animation_PopupWindow_ImmersionMenu_Top = 2131951654;
    /**
     * Base_ fields start here at 2131951658 and end at
     * Base_Widget_AppCompat_Toolbar_Button_Navigation with 2131951863. Many share a name with an
     * unprefixed field further down, but hold different numbers.
     */
    public static final int Base_AlertDialog_AppCompat = 2131951658;
    public static final int Base_AlertDialog_AppCompat_Light = 2131951659;
    public static final int Base_Animation_AppCompat_Dialog = 2131951660;
    public static final int Base_Animation_AppCompat_DropDownUp = 2131951661;
    public static final int Base_Animation_AppCompat_Tooltip = 2131951662;
    /**
     * Listing is by character code, not by value. Base_DialogWindowTitleBackground_AppCompat
     * (2131951665) comes before Base_DialogWindowTitle_AppCompat (2131951664) because 'B' (66)
     * sorts before '_' (95), while their numbers run the other way. Don't assume the next line
     * holds the next number.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2131951665;
    public static final int Base_DialogWindowTitle_AppCompat = 2131951664;
    /**
     * The Base_TextAppearance_AppCompat fields form one gapless run, 2131951669 through
     * 2131951713. That is 2131951713 − 2131951669 + 1 = 45 values for the 45 fields down to
     * Widget_TextView_SpinnerItem, each line one above the one before.
     */
    public static final int Base_TextAppearance_AppCompat = 2131951669;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2131951670;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2131951671;
    public static final int Base_TextAppearance_AppCompat_Button = 2131951672;
    public static final int Base_TextAppearance_AppCompat_Caption = 2131951673;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2131951674;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2131951675;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2131951676;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2131951677;
    public static final int Base_TextAppearance_AppCompat_Headline = 2131951678;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2131951679;
    public static final int Base_TextAppearance_AppCompat_Large = 2131951680;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131951681;
    /**
     * The Light_Widget_PopupMenu pair sorts between Large_Inverse and Medium because "Light" falls
     * between "Large" and "Medium" by character code. The run stays gapless: 2131951681,
     * 2131951682, 2131951683, 2131951684.
     */
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131951682;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131951683;
    public static final int Base_TextAppearance_AppCompat_Medium = 2131951684;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131951685;
    public static final int Base_TextAppearance_AppCompat_Menu = 2131951686;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131951687;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131951688;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131951689;
    public static final int Base_TextAppearance_AppCompat_Small = 2131951690;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131951691;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2131951692;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131951693;
    public static final int Base_TextAppearance_AppCompat_Title = 2131951694;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131951695;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 2131951696;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131951697;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131951698;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131951699;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131951700;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131951701;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131951702;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131951703;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131951704;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131951705;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131951706;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131951707;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131951708;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131951709;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131951710;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131951711;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131951712;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131951713;
    /**
     * Base_TextAppearance_Widget_AppCompat_* starts at 2131951718, five above 2131951713. The two
     * Base_TextAppearance groups are separate runs even though their names share a prefix.
     */
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131951718;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131951719;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131951720;
    /**
     * Base_ThemeOverlay_AppCompat (2131951754) is listed before Base_Theme_AppCompat (2131951721)
     * because 'O' sorts before '_'. In numbers, the ThemeOverlay run 2131951754–2131951760 lies
     * above the Theme run 2131951721–2131951734.
     */
    public static final int Base_ThemeOverlay_AppCompat = 2131951754;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131951755;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131951756;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131951757;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131951758;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131951759;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2131951760;
    public static final int Base_Theme_AppCompat = 2131951721;
    public static final int Base_Theme_AppCompat_CompactMenu = 2131951722;
    public static final int Base_Theme_AppCompat_Dialog = 2131951723;
    /**
     * The same ordering effect appears inside one family. Base_Theme_AppCompat_DialogWhenLarge
     * holds 2131951727 yet sits above Dialog_Alert 2131951724, FixedSize 2131951725 and MinWidth
     * 2131951726, because 'W' sorts before '_'. The Light family repeats it with 2131951734 above
     * 2131951731–2131951733.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131951727;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2131951724;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131951725;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131951726;
    public static final int Base_Theme_AppCompat_Light = 2131951728;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131951729;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2131951730;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131951734;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131951731;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131951732;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131951733;
    /**
     * The Base_V fields carry a number in the name, but that number is ordered as text: V21, V22,
     * V23, V26, V28, then V7, since '7' sorts after '2'. Values follow the same text order.
     * Base_V7_Theme_AppCompat holds 2131951798, above the highest V2x value,
     * Base_V28_Theme_AppCompat_Light at 2131951797.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131951787;
    public static final int Base_V21_Theme_AppCompat = 2131951779;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2131951780;
    public static final int Base_V21_Theme_AppCompat_Light = 2131951781;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131951782;
    public static final int Base_V22_Theme_AppCompat = 2131951789;
    public static final int Base_V22_Theme_AppCompat_Light = 2131951790;
    public static final int Base_V23_Theme_AppCompat = 2131951791;
    public static final int Base_V23_Theme_AppCompat_Light = 2131951792;
    public static final int Base_V26_Theme_AppCompat = 2131951793;
    public static final int Base_V26_Theme_AppCompat_Light = 2131951794;
    /**
     * The Base_V groups don't carry the same members. V26 adds a Widget_AppCompat_Toolbar entry
     * (2131951795) that V22, V23 and V28 lack, and V7 carries three widget entries. Code that
     * builds these names from a pattern must expect some combinations to be absent.
     */
    public static final int Base_V26_Widget_AppCompat_Toolbar = 2131951795;
    public static final int Base_V28_Theme_AppCompat = 2131951796;
    public static final int Base_V28_Theme_AppCompat_Light = 2131951797;
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131951802;
    public static final int Base_V7_Theme_AppCompat = 2131951798;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2131951799;
    public static final int Base_V7_Theme_AppCompat_Light = 2131951800;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131951801;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131951803;
    public static final int Base_V7_Widget_AppCompat_EditText = 2131951804;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 2131951805;
    /**
     * Base_Widget_AppCompat fields run from 2131951806 to 2131951863, a set of 58 consecutive
     * values. The listing visits them out of numeric order where underscores are involved.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 2131951806;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131951807;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131951808;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131951809;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131951810;
    public static final int Base_Widget_AppCompat_ActionButton = 2131951811;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131951812;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131951813;
    public static final int Base_Widget_AppCompat_ActionMode = 2131951814;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131951815;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131951816;
    public static final int Base_Widget_AppCompat_Button = 2131951817;
    /**
     * Base_Widget_AppCompat_ButtonBar (2131951823) and ButtonBar_AlertDialog (2131951824) are
     * listed ahead of the Button_ variants because 'B' precedes '_'. In numbers they follow those
     * variants, which hold 2131951818–2131951822.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 2131951823;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131951824;
    public static final int Base_Widget_AppCompat_Button_Borderless = 2131951818;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131951819;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131951820;
    public static final int Base_Widget_AppCompat_Button_Colored = 2131951821;
    public static final int Base_Widget_AppCompat_Button_Small = 2131951822;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131951825;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131951826;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131951827;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131951828;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131951829;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131951830;
    public static final int Base_Widget_AppCompat_EditText = 2131951831;
    public static final int Base_Widget_AppCompat_ImageButton = 2131951832;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131951833;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131951834;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131951835;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131951836;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131951837;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131951838;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131951839;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131951840;
    public static final int Base_Widget_AppCompat_ListMenuView = 2131951841;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131951842;
    public static final int Base_Widget_AppCompat_ListView = 2131951843;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131951844;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2131951845;
    public static final int Base_Widget_AppCompat_PopupMenu = 2131951846;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131951847;
    public static final int Base_Widget_AppCompat_PopupWindow = 2131951848;
    public static final int Base_Widget_AppCompat_ProgressBar = 2131951849;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131951850;
    public static final int Base_Widget_AppCompat_RatingBar = 2131951851;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131951852;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 2131951853;
    public static final int Base_Widget_AppCompat_SearchView = 2131951854;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131951855;
    public static final int Base_Widget_AppCompat_SeekBar = 2131951856;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131951857;
    public static final int Base_Widget_AppCompat_Spinner = 2131951858;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131951859;
    public static final int Base_Widget_AppCompat_TextView = 2131951860;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131951861;
    public static final int Base_Widget_AppCompat_Toolbar = 2131951862;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131951863;
    /**
     * The Miuix_ fields begin at 2131951981, well above the last Base_ value 2131951863. The
     * prefixed names keep the same character-code ordering as the rest of the class.
     */
    public static final int Miuix_AppCompat_TextAppearance_Widget_EditText = 2131951981;
    /**
     * Miuix_DropDownPopupList and Miuix_DropdownItem differ only in the case of one letter.
     * Comparison is by character code, so uppercase 'D' (68) puts DropDownPopupList first, and its
     * values 2131951991–2131951993 sit below DropdownItem's 2131951994–2131951996. Swapping the
     * two spellings selects a different style without any compile error.
     */
    public static final int Miuix_DropDownPopupList = 2131951991;
    public static final int Miuix_DropDownPopupList_Dark = 2131951992;
    public static final int Miuix_DropDownPopupList_DayNight = 2131951993;
    /**
     * Each of these three Miuix bases has exactly the plain, _Dark and _DayNight forms on three
     * consecutive values, in that order, because "Dark" sorts before "DayNight" ('r' before 'y').
     */
    public static final int Miuix_DropdownItem = 2131951994;
    public static final int Miuix_DropdownItem_Dark = 2131951995;
    public static final int Miuix_DropdownItem_DayNight = 2131951996;
    /**
     * Miuix_GuidePopupText ends at 2131951999, and the next field, Miuix_HyperOs_TextAppearance,
     * is 2131952000. The run continues across that boundary without a gap.
     */
    public static final int Miuix_GuidePopupText = 2131951997;
    public static final int Miuix_GuidePopupText_Dark = 2131951998;
    public static final int Miuix_GuidePopupText_DayNight = 2131951999;
    /**
     * The sixteen HyperOs text fields run gaplessly from 2131952000 to 2131952015. Their suffixes
     * are not numbered uniformly: Subtitle has no digit while its siblings are Subtitle2 and
     * Subtitle3, and titles start at Title1. Use each name exactly as written.
     */
    public static final int Miuix_HyperOs_TextAppearance = 2131952000;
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
    /**
     * The Miuix_Spring_ suffixes are lowercase as written (indicator, trigger). Java identifiers
     * are case-sensitive, so a differently cased spelling does not resolve to these fields.
     */
    public static final int Miuix_Spring_TextAppearance = 2131952040;
    public static final int Miuix_Spring_TextAppearance_indicator = 2131952041;
    public static final int Miuix_Spring_TextAppearance_trigger = 2131952042;
    /**
     * Platform_AppCompat (2131952051) and _Light (2131952052) are followed by
     * Platform_ThemeOverlay_AppCompat at 2131952057, a step of 5. The V21 and V25 pairs then take
     * 2131952060–2131952063, and the spinner entry closes the group at 2131952064.
     */
    public static final int Platform_AppCompat = 2131952051;
    public static final int Platform_AppCompat_Light = 2131952052;
    public static final int Platform_ThemeOverlay_AppCompat = 2131952057;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131952058;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2131952059;
    public static final int Platform_V21_AppCompat = 2131952060;
    public static final int Platform_V21_AppCompat_Light = 2131952061;
    public static final int Platform_V25_AppCompat = 2131952062;
    public static final int Platform_V25_AppCompat_Light = 2131952063;
    public static final int Platform_Widget_AppCompat_Spinner = 2131952064;
    /**
     * ProgressBarTextStyle covers 2131952100–2131952106: a base, then Large and Small, each
     * followed by its own _Dark and _Light. The base itself has no _Dark or _Light field, so those
     * variants exist only for the two sizes.
     */
    public static final int ProgressBarTextStyle = 2131952100;
    public static final int ProgressBarTextStyle_Large = 2131952101;
    public static final int ProgressBarTextStyle_Large_Dark = 2131952102;
    public static final int ProgressBarTextStyle_Large_Light = 2131952103;
    public static final int ProgressBarTextStyle_Small = 2131952104;
    public static final int ProgressBarTextStyle_Small_Dark = 2131952105;
    public static final int ProgressBarTextStyle_Small_Light = 2131952106;
    /**
     * The RtlOverlay fields occupy 2131952115–2131952129, and RtlUnderlay follows directly with
     * 2131952130 and 2131952131, since 'O' sorts before 'U'.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131952115;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131952116;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131952117;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131952118;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131952119;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131952120;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131952121;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131952122;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131952123;
    /**
     * SearchView_MagIcon holds 2131952129, the highest RtlOverlay value, yet it is listed before
     * the Search_DropDown fields (2131952124–2131952128) because 'V' sorts before '_'.
     */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131952129;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131952124;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131952125;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131952126;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131952127;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131952128;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131952130;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131952131;
    /**
     * The unprefixed TextAppearance_AppCompat fields are one gapless run, 2131952169 to
     * 2131952216, 48 values. They don't pair one-to-one with the Base_ set, and the distance
     * between namesakes varies. TextAppearance_AppCompat is 500 above
     * Base_TextAppearance_AppCompat (2131951669), but the Tooltip pair differs by 501 (2131951696
     * and 2131952197).
     */
    public static final int TextAppearance_AppCompat = 2131952169;
    public static final int TextAppearance_AppCompat_Body1 = 2131952170;
    public static final int TextAppearance_AppCompat_Body2 = 2131952171;
    public static final int TextAppearance_AppCompat_Button = 2131952172;
    public static final int TextAppearance_AppCompat_Caption = 2131952173;
    public static final int TextAppearance_AppCompat_Display1 = 2131952174;
    public static final int TextAppearance_AppCompat_Display2 = 2131952175;
    public static final int TextAppearance_AppCompat_Display3 = 2131952176;
    public static final int TextAppearance_AppCompat_Display4 = 2131952177;
    public static final int TextAppearance_AppCompat_Headline = 2131952178;
    public static final int TextAppearance_AppCompat_Inverse = 2131952179;
    public static final int TextAppearance_AppCompat_Large = 2131952180;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2131952181;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131952182;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131952183;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131952184;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131952185;
    public static final int TextAppearance_AppCompat_Medium = 2131952186;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131952187;
    public static final int TextAppearance_AppCompat_Menu = 2131952188;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131952189;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131952190;
    public static final int TextAppearance_AppCompat_Small = 2131952191;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2131952192;
    public static final int TextAppearance_AppCompat_Subhead = 2131952193;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131952194;
    public static final int TextAppearance_AppCompat_Title = 2131952195;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2131952196;
    public static final int TextAppearance_AppCompat_Tooltip = 2131952197;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131952198;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131952199;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131952200;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131952201;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131952202;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131952203;
    /**
     * ActionMode_Subtitle_Inverse and ActionMode_Title_Inverse have no Base_ counterparts; the
     * Base_ ActionMode fields stop at Subtitle and Title. Each _Inverse value is one above its
     * base name: 2131952203 and 2131952204, then 2131952205 and 2131952206.
     */
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131952204;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131952205;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131952206;
    public static final int TextAppearance_AppCompat_Widget_Button = 2131952207;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131952208;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131952209;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131952210;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131952211;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131952212;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131952213;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131952214;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2131952215;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131952216;
    /**
     * TextAppearance_Compat_Notification and its four suffixes continue straight on from
     * 2131952216, taking 2131952217–2131952221, so the AppCompat and Compat text fields form one
     * unbroken stretch.
     */
    public static final int TextAppearance_Compat_Notification = 2131952217;
    public static final int TextAppearance_Compat_Notification_Info = 2131952218;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131952219;
    public static final int TextAppearance_Compat_Notification_Time = 2131952220;
    public static final int TextAppearance_Compat_Notification_Title = 2131952221;
    /**
     * DropDownPopupListItem offers _Dark only on its SingleChoice form (2131952235), not on the
     * base (2131952233). GuidePopupItem offers a base (2131952236) and _Dark (2131952237) with no
     * DayNight. Check that a variant exists before naming it.
     */
    public static final int TextAppearance_DropDownPopupListItem = 2131952233;
    public static final int TextAppearance_DropDownPopupListItem_SingleChoice = 2131952234;
    public static final int TextAppearance_DropDownPopupListItem_SingleChoice_Dark = 2131952235;
    public static final int TextAppearance_GuidePopupItem = 2131952236;
    public static final int TextAppearance_GuidePopupItem_Dark = 2131952237;
    /**
     * These three TextAppearance_Widget_AppCompat fields hold 2131952255–2131952257, a separate
     * run from the DropDownPopupListItem and GuidePopupItem values just above them.
     */
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131952255;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131952256;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131952257;
    /**
     * ThemeOverlay_AppCompat fields (2131952409–2131952417) are listed before Theme_AppCompat
     * fields (2131952259–2131952280) by the same 'O'-before-'_' rule, though they are numerically
     * larger by about 150.
     */
    public static final int ThemeOverlay_AppCompat = 2131952409;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2131952410;
    public static final int ThemeOverlay_AppCompat_Dark = 2131952411;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131952412;
    public static final int ThemeOverlay_AppCompat_DayNight = 2131952413;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2131952414;
    public static final int ThemeOverlay_AppCompat_Dialog = 2131952415;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131952416;
    public static final int ThemeOverlay_AppCompat_Light = 2131952417;
    /**
     * Within the Theme_AppCompat run, each DialogWhenLarge sits above its Dialog_ siblings while
     * holding a larger value. The DayNight pair shows 2131952266 above 2131952264–2131952265, the
     * plain one 2131952271 above 2131952269–2131952270, and the Light one 2131952278 above
     * 2131952276–2131952277.
     */
    public static final int Theme_AppCompat = 2131952259;
    public static final int Theme_AppCompat_CompactMenu = 2131952260;
    public static final int Theme_AppCompat_DayNight = 2131952261;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131952262;
    public static final int Theme_AppCompat_DayNight_Dialog = 2131952263;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131952266;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131952264;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131952265;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 2131952267;
    public static final int Theme_AppCompat_Dialog = 2131952268;
    public static final int Theme_AppCompat_DialogWhenLarge = 2131952271;
    public static final int Theme_AppCompat_Dialog_Alert = 2131952269;
    public static final int Theme_AppCompat_Dialog_MinWidth = 2131952270;
    public static final int Theme_AppCompat_Empty = 2131952272;
    public static final int Theme_AppCompat_Light = 2131952273;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131952274;
    public static final int Theme_AppCompat_Light_Dialog = 2131952275;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131952278;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2131952276;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131952277;
    public static final int Theme_AppCompat_Light_NoActionBar = 2131952279;
    public static final int Theme_AppCompat_NoActionBar = 2131952280;
    /**
     * Widget_AppCompat fields fill 2131952524–2131952596 with no holes, 73 values for 73 fields.
     * The ButtonBar pair again breaks line-to-value order.
     */
    public static final int Widget_AppCompat_ActionBar = 2131952524;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131952525;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131952526;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131952527;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131952528;
    public static final int Widget_AppCompat_ActionButton = 2131952529;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131952530;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131952531;
    public static final int Widget_AppCompat_ActionMode = 2131952532;
    public static final int Widget_AppCompat_ActivityChooserView = 2131952533;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131952534;
    public static final int Widget_AppCompat_Button = 2131952535;
    /**
     * ButtonBar and ButtonBar_AlertDialog (2131952541 and 2131952542) come before the five Button_
     * variants (2131952536–2131952540) in the listing, but after them in value.
     */
    public static final int Widget_AppCompat_ButtonBar = 2131952541;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131952542;
    public static final int Widget_AppCompat_Button_Borderless = 2131952536;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2131952537;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131952538;
    public static final int Widget_AppCompat_Button_Colored = 2131952539;
    public static final int Widget_AppCompat_Button_Small = 2131952540;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131952543;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131952544;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2131952545;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2131952546;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131952547;
    public static final int Widget_AppCompat_EditText = 2131952548;
    public static final int Widget_AppCompat_ImageButton = 2131952549;
    public static final int Widget_AppCompat_Light_ActionBar = 2131952550;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131952551;
    /**
     * In the Light ActionBar family, each _Inverse field is exactly one above its base: Solid
     * 2131952551 and Solid_Inverse 2131952552, TabBar 2131952553 and TabBar_Inverse 2131952554.
     * The pattern holds down to TabView_Inverse at 2131952558.
     */
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131952552;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131952553;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131952554;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131952555;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131952556;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131952557;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131952558;
    public static final int Widget_AppCompat_Light_ActionButton = 2131952559;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131952560;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131952561;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131952562;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131952563;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131952564;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131952565;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131952566;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131952567;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131952568;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131952569;
    public static final int Widget_AppCompat_Light_SearchView = 2131952570;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131952571;
    public static final int Widget_AppCompat_ListMenuView = 2131952572;
    public static final int Widget_AppCompat_ListPopupWindow = 2131952573;
    public static final int Widget_AppCompat_ListView = 2131952574;
    public static final int Widget_AppCompat_ListView_DropDown = 2131952575;
    public static final int Widget_AppCompat_ListView_Menu = 2131952576;
    public static final int Widget_AppCompat_PopupMenu = 2131952577;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131952578;
    public static final int Widget_AppCompat_PopupWindow = 2131952579;
    public static final int Widget_AppCompat_ProgressBar = 2131952580;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131952581;
    public static final int Widget_AppCompat_RatingBar = 2131952582;
    public static final int Widget_AppCompat_RatingBar_Indicator = 2131952583;
    public static final int Widget_AppCompat_RatingBar_Small = 2131952584;
    public static final int Widget_AppCompat_SearchView = 2131952585;
    public static final int Widget_AppCompat_SearchView_ActionBar = 2131952586;
    public static final int Widget_AppCompat_SeekBar = 2131952587;
    public static final int Widget_AppCompat_SeekBar_Discrete = 2131952588;
    public static final int Widget_AppCompat_Spinner = 2131952589;
    public static final int Widget_AppCompat_Spinner_DropDown = 2131952590;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131952591;
    public static final int Widget_AppCompat_Spinner_Underlined = 2131952592;
    public static final int Widget_AppCompat_TextView = 2131952593;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2131952594;
    public static final int Widget_AppCompat_Toolbar = 2131952595;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131952596;
    /**
     * Widget_ArrowPopupView and its _Dark and _DayNight forms take 2131952597–2131952599,
     * continuing directly from Widget_AppCompat_Toolbar_Button_Navigation at 2131952596.
     */
    public static final int Widget_ArrowPopupView = 2131952597;
    public static final int Widget_ArrowPopupView_Dark = 2131952598;
    public static final int Widget_ArrowPopupView_DayNight = 2131952599;
    public static final int Widget_Compat_NotificationActionContainer = 2131952631;
    public static final int Widget_Compat_NotificationActionText = 2131952632;
    /**
     * Widget_EditText and its suffixed forms span 2131952667–2131952686, but with holes.
     * Widget_EditText_DayNight is 2131952678 and Widget_EditText_Pure is 2131952680, and
     * Pure_DayNight 2131952682 is followed by Transparent 2131952684. No Widget_EditText field
     * carries a _Light suffix.
     */
    public static final int Widget_EditText = 2131952667;
    /**
     * The Clearable forms make a three-by-three block on 2131952668–2131952676. The plain, Pure
     * and Transparent styles each have plain, _Dark and _DayNight entries, so
     * Clearable_Pure_DayNight lands on 2131952673, the sixth value.
     */
    public static final int Widget_EditText_Clearable = 2131952668;
    public static final int Widget_EditText_Clearable_Dark = 2131952669;
    public static final int Widget_EditText_Clearable_DayNight = 2131952670;
    public static final int Widget_EditText_Clearable_Pure = 2131952671;
    public static final int Widget_EditText_Clearable_Pure_Dark = 2131952672;
    public static final int Widget_EditText_Clearable_Pure_DayNight = 2131952673;
    public static final int Widget_EditText_Clearable_Transparent = 2131952674;
    public static final int Widget_EditText_Clearable_Transparent_Dark = 2131952675;
    public static final int Widget_EditText_Clearable_Transparent_DayNight = 2131952676;
    public static final int Widget_EditText_Dark = 2131952677;
    public static final int Widget_EditText_DayNight = 2131952678;
    public static final int Widget_EditText_Pure = 2131952680;
    public static final int Widget_EditText_Pure_Dark = 2131952681;
    public static final int Widget_EditText_Pure_DayNight = 2131952682;
    public static final int Widget_EditText_Transparent = 2131952684;
    public static final int Widget_EditText_Transparent_Dark = 2131952685;
    public static final int Widget_EditText_Transparent_DayNight = 2131952686;
    /**
     * Widget_GuidePopupView offers base, _Dark and _DayNight on 2131952713–2131952715, the same
     * three-way shape as the Miuix guide and drop-down fields.
     */
    public static final int Widget_GuidePopupView = 2131952713;
    public static final int Widget_GuidePopupView_Dark = 2131952714;
    public static final int Widget_GuidePopupView_DayNight = 2131952715;
    /**
     * Widget_ListPopupWindow has four forms on 2131952726–2131952729, and _Light comes last
     * because 'L' sorts after 'D'. Widget_PopupWindow repeats the shape on 2131952902–2131952905.
     */
    public static final int Widget_ListPopupWindow = 2131952726;
    public static final int Widget_ListPopupWindow_Dark = 2131952727;
    public static final int Widget_ListPopupWindow_DayNight = 2131952728;
    public static final int Widget_ListPopupWindow_Light = 2131952729;
    public static final int Widget_PopupWindow = 2131952902;
    public static final int Widget_PopupWindow_Dark = 2131952903;
    public static final int Widget_PopupWindow_DayNight = 2131952904;
    public static final int Widget_PopupWindow_Light = 2131952905;
    /**
     * The Widget_ProgressBar variants differ per size. The base has _Dark (2131952912) and _Light
     * (2131952916). Horizontal has _Dark and _DayNight (2131952914, 2131952915) but no _Light.
     * Small has _Dark and _Light (2131952918, 2131952919) but no _DayNight.
     */
    public static final int Widget_ProgressBar = 2131952911;
    public static final int Widget_ProgressBar_Dark = 2131952912;
    public static final int Widget_ProgressBar_Horizontal = 2131952913;
    public static final int Widget_ProgressBar_Horizontal_Dark = 2131952914;
    public static final int Widget_ProgressBar_Horizontal_DayNight = 2131952915;
    public static final int Widget_ProgressBar_Light = 2131952916;
    public static final int Widget_ProgressBar_Small = 2131952917;
    public static final int Widget_ProgressBar_Small_Dark = 2131952918;
    public static final int Widget_ProgressBar_Small_Light = 2131952919;
    /**
     * Widget_SeekBar (2131952930–2131952933) and Widget_SeekBar_Thumb (2131952934–2131952937) each
     * carry base, _Dark, _DayNight and _Light, in that order and on consecutive values.
     */
    public static final int Widget_SeekBar = 2131952930;
    public static final int Widget_SeekBar_Dark = 2131952931;
    public static final int Widget_SeekBar_DayNight = 2131952932;
    public static final int Widget_SeekBar_Light = 2131952933;
    public static final int Widget_SeekBar_Thumb = 2131952934;
    public static final int Widget_SeekBar_Thumb_Dark = 2131952935;
    public static final int Widget_SeekBar_Thumb_DayNight = 2131952936;
    public static final int Widget_SeekBar_Thumb_Light = 2131952937;
    /**
     * Widget_StateEditText has a _Light form (2131952945) at its top level, but its Pure
     * (2131952946–2131952948) and Transparent (2131952949–2131952951) groups stop at _DayNight.
     * Unlike Widget_EditText, these ten values have no holes.
     */
    public static final int Widget_StateEditText = 2131952942;
    public static final int Widget_StateEditText_Dark = 2131952943;
    public static final int Widget_StateEditText_DayNight = 2131952944;
    public static final int Widget_StateEditText_Light = 2131952945;
    public static final int Widget_StateEditText_Pure = 2131952946;
    public static final int Widget_StateEditText_Pure_Dark = 2131952947;
    public static final int Widget_StateEditText_Pure_DayNight = 2131952948;
    public static final int Widget_StateEditText_Transparent = 2131952949;
    public static final int Widget_StateEditText_Transparent_Dark = 2131952950;
    public static final int Widget_StateEditText_Transparent_DayNight = 2131952951;
    /**
     * Widget_TextInputLayout_Light holds 2131952961 and comes after the whole Error group
     * (2131952957–2131952960) because "Error" sorts before "Light". The Error group carries its
     * own _Light at 2131952960.
     */
    public static final int Widget_TextInputLayout = 2131952954;
    public static final int Widget_TextInputLayout_Dark = 2131952955;
    public static final int Widget_TextInputLayout_DayNight = 2131952956;
    public static final int Widget_TextInputLayout_Error = 2131952957;
    public static final int Widget_TextInputLayout_Error_Dark = 2131952958;
    public static final int Widget_TextInputLayout_Error_DayNight = 2131952959;
    public static final int Widget_TextInputLayout_Error_Light = 2131952960;
    public static final int Widget_TextInputLayout_Light = 2131952961;

    /**
     * Private, so only code inside this class could create an instance. With no instance members,
     * an instance would carry nothing, so every use goes through the class name.
     */
    private R$style() {
    }
}
