/*
 * Maps each name to a fixed positive int and does nothing else: there are no methods, no changing
 * state and no required order of calls, so every effect comes from code elsewhere that reads a
 * field such as Theme_DayNight by name. All values lie between 2131951616 and 2131952965, and the
 * class cannot be instantiated. The fields are not listed in value order, and the value sequence
 * skips many numbers. So neither a field's position nor arithmetic on another field's value tells
 * you what a given field holds.
 */
package com.miui.nortetra.MdSpeechSdkWrapper;

/**
 * Being final with a private constructor, the class can hold nothing but these statics. Every
 * field is a static final int set from a literal, which Java treats as a compile-time constant.
 * The compiler copies the number into each class that reads it, so changing a value here has no
 * effect on already compiled callers until they are rebuilt. It also means these fields can serve
 * as switch case labels.
 */
public final class R$style {
   /**
    * From ActionSheet at 2131951616, the smallest value in the table, through
    * AlertDialog_Widget_StateEditText_Light at 2131951632, the numbers rise by exactly one per
    * field in listed order: seventeen values with none skipped.
    */
   public static final int ActionSheet = 2131951616;
   public static final int ActionSheet_Alert = 2131951617;
   public static final int ActionSheet_Arrow = 2131951618;
   public static final int AlertDialog = 2131951619;
   public static final int AlertDialog_AppCompat = 2131951620;
   public static final int AlertDialog_AppCompat_Light = 2131951621;
   public static final int AlertDialog_Theme = 2131951622;
   public static final int AlertDialog_Theme_Dark = 2131951623;
   public static final int AlertDialog_Theme_Dark_Danger = 2131951624;
   public static final int AlertDialog_Theme_DayNight = 2131951625;
   public static final int AlertDialog_Theme_DayNight_Danger = 2131951626;
   public static final int AlertDialog_Theme_Light = 2131951627;
   public static final int AlertDialog_Theme_Light_Danger = 2131951628;
   public static final int AlertDialog_Widget_ProgressBar_Dark = 2131951629;
   public static final int AlertDialog_Widget_ProgressBar_Light = 2131951630;
   public static final int AlertDialog_Widget_StateEditText_Dark = 2131951631;
   public static final int AlertDialog_Widget_StateEditText_Light = 2131951632;
   /**
    * No field holds 2131951633: the value jumps from 2131951632 on the field above to 2131951634
    * here, so code that steps through values by adding one would reach a number this table does
    * not name.
    */
   public static final int Animation = 2131951634;
   public static final int Animation_AppCompat_Dialog = 2131951635;
   public static final int Animation_AppCompat_DropDownUp = 2131951636;
   public static final int Animation_AppCompat_Tooltip = 2131951637;
   public static final int Animation_Design_BottomSheetDialog = 2131951638;
   public static final int Animation_Dialog = 2131951639;
   public static final int Animation_Dialog_Center = 2131951640;
   public static final int Animation_Dialog_ExistIme = 2131951641;
   public static final int Animation_Dialog_NoAnimation = 2131951642;
   /**
    * Two values, 2131951643 and 2131951644, are skipped between Animation_Dialog_NoAnimation at
    * 2131951642 and this field at 2131951645; the ImmersionMenu entries after it then run without
    * a break to 2131951654.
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
    * BackgroundOutline and its Dark and Light variants take 2131951655 to 2131951657, continuing
    * straight on from the PopupWindow animations above.
    */
   public static final int BackgroundOutline = 2131951655;
   public static final int BackgroundOutline_Dark = 2131951656;
   public static final int BackgroundOutline_Light = 2131951657;
   /**
    * Here listed order and value order part ways. This field and the next hold 2131951878 and
    * 2131951879, far above their neighbours, while Base_AlertDialog_AppCompat just below resumes
    * at 2131951658, one past BackgroundOutline_Light. In value order these two sit after
    * Base_Widget_MaterialComponents_TextInputLayout at 2131951876, with 2131951877 unused. Reading
    * down the fields therefore does not give ascending values.
    */
   public static final int BasePreferenceFragmentListStyle = 2131951878;
   public static final int BasePreferenceThemeOverlay = 2131951879;
   /**
    * Base_AlertDialog_AppCompat and its Light form hold 2131951658 and 2131951659, the three
    * Base_Animation fields after them hold 2131951660 to 2131951662, and Base_CardView follows at
    * 2131951663.
    */
   public static final int Base_AlertDialog_AppCompat = 2131951658;
   public static final int Base_AlertDialog_AppCompat_Light = 2131951659;
   public static final int Base_Animation_AppCompat_Dialog = 2131951660;
   public static final int Base_Animation_AppCompat_DropDownUp = 2131951661;
   public static final int Base_Animation_AppCompat_Tooltip = 2131951662;
   public static final int Base_CardView = 2131951663;
   /**
    * These two are listed against their values: Base_DialogWindowTitleBackground_AppCompat comes
    * first but holds 2131951665, one above Base_DialogWindowTitle_AppCompat at 2131951664. The
    * same happens below where one name goes on with a letter and another with an underscore at the
    * same point, for example DialogWhenLarge against Dialog_Alert and ButtonBar against
    * Button_Borderless. In each such case the underscore name holds the smaller number.
    */
   public static final int Base_DialogWindowTitleBackground_AppCompat = 2131951665;
   public static final int Base_DialogWindowTitle_AppCompat = 2131951664;
   /**
    * Base_TextAppearance_AppCompat starts at 2131951669, so 2131951666 to 2131951668 belong to no
    * field here. From this field to Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem, the
    * 45 fields take 2131951669 to 2131951713 one after another.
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
    * The three Base_TextAppearance_Widget fields resume at 2131951718 after 2131951713 above,
    * leaving 2131951714 through 2131951717 without a field, and run to 2131951720.
    */
   public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131951718;
   public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131951719;
   public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131951720;
   /**
    * The nine Base_ThemeOverlay fields, 2131951754 to 2131951762, are listed before the Base_Theme
    * fields yet numbered after all of them, since
    * Base_Theme_MaterialComponents_Light_DialogWhenLarge ends that run at 2131951753.
    */
   public static final int Base_ThemeOverlay_AppCompat = 2131951754;
   public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131951755;
   public static final int Base_ThemeOverlay_AppCompat_Dark = 2131951756;
   public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131951757;
   public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131951758;
   public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131951759;
   public static final int Base_ThemeOverlay_AppCompat_Light = 2131951760;
   public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2131951761;
   public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131951762;
   /**
    * Base_Theme_AppCompat opens at 2131951721, one past
    * Base_TextAppearance_Widget_AppCompat_Toolbar_Title at 2131951720, and the AppCompat themes
    * fill 2131951721 to 2131951734 with no value skipped.
    */
   public static final int Base_Theme_AppCompat = 2131951721;
   public static final int Base_Theme_AppCompat_CompactMenu = 2131951722;
   public static final int Base_Theme_AppCompat_Dialog = 2131951723;
   /**
    * DialogWhenLarge is listed before the Dialog_ variants but holds 2131951727, after
    * Dialog_Alert at 2131951724, Dialog_FixedSize at 2131951725 and Dialog_MinWidth at 2131951726.
    * The Light group below repeats the pattern, with 2131951734 against 2131951731 to 2131951733.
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
    * The Base_Theme_MaterialComponents run spans 2131951735 to 2131951753 but holds only seventeen
    * fields. Two values go to no field: 2131951740, between Dialog_Alert and Dialog_FixedSize, and
    * 2131951750, between Light_Dialog_Alert and Light_Dialog_FixedSize.
    */
   public static final int Base_Theme_MaterialComponents = 2131951735;
   public static final int Base_Theme_MaterialComponents_Bridge = 2131951736;
   public static final int Base_Theme_MaterialComponents_CompactMenu = 2131951737;
   public static final int Base_Theme_MaterialComponents_Dialog = 2131951738;
   public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2131951743;
   public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2131951739;
   public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131951741;
   public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131951742;
   public static final int Base_Theme_MaterialComponents_Light = 2131951744;
   public static final int Base_Theme_MaterialComponents_Light_Bridge = 2131951745;
   public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131951746;
   public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131951747;
   public static final int Base_Theme_MaterialComponents_Light_Dialog = 2131951748;
   public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131951753;
   public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131951749;
   public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131951751;
   public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131951752;
   /**
    * Base_V14 values start at 2131951766, so 2131951763 to 2131951765 go unused after the last
    * Base_ThemeOverlay field. Within the group, 2131951769, between the Dialog theme at 2131951768
    * and the Light theme at 2131951770, is also unused. So are 2131951774 and 2131951775, before
    * the two ThemeOverlay entries at 2131951776 and 2131951777.
    */
   public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131951776;
   public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131951777;
   public static final int Base_V14_Theme_MaterialComponents = 2131951766;
   public static final int Base_V14_Theme_MaterialComponents_Bridge = 2131951767;
   public static final int Base_V14_Theme_MaterialComponents_Dialog = 2131951768;
   public static final int Base_V14_Theme_MaterialComponents_Light = 2131951770;
   public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131951771;
   public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131951772;
   public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131951773;
   /**
    * The Base_V21 themes take 2131951779 to 2131951782, and its ThemeOverlay, listed first, takes
    * 2131951787. The values 2131951778, 2131951783 to 2131951786 and 2131951788 name nothing here.
    */
   public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131951787;
   public static final int Base_V21_Theme_AppCompat = 2131951779;
   public static final int Base_V21_Theme_AppCompat_Dialog = 2131951780;
   public static final int Base_V21_Theme_AppCompat_Light = 2131951781;
   public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131951782;
   /**
    * From Base_V22_Theme_AppCompat at 2131951789 through Base_V28_Theme_AppCompat_Light at
    * 2131951797, the nine fields rise by one each, taking V22, V23, V26 and V28 in turn.
    */
   public static final int Base_V22_Theme_AppCompat = 2131951789;
   public static final int Base_V22_Theme_AppCompat_Light = 2131951790;
   public static final int Base_V23_Theme_AppCompat = 2131951791;
   public static final int Base_V23_Theme_AppCompat_Light = 2131951792;
   public static final int Base_V26_Theme_AppCompat = 2131951793;
   public static final int Base_V26_Theme_AppCompat_Light = 2131951794;
   public static final int Base_V26_Widget_AppCompat_Toolbar = 2131951795;
   public static final int Base_V28_Theme_AppCompat = 2131951796;
   public static final int Base_V28_Theme_AppCompat_Light = 2131951797;
   /**
    * Base_V7_ThemeOverlay_AppCompat_Dialog is listed first in its group but holds 2131951802,
    * after the four Base_V7 themes at 2131951798 to 2131951801. The three Base_V7_Widget fields
    * then take 2131951803 to 2131951805.
    */
   public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131951802;
   public static final int Base_V7_Theme_AppCompat = 2131951798;
   public static final int Base_V7_Theme_AppCompat_Dialog = 2131951799;
   public static final int Base_V7_Theme_AppCompat_Light = 2131951800;
   public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131951801;
   public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131951803;
   public static final int Base_V7_Widget_AppCompat_EditText = 2131951804;
   public static final int Base_V7_Widget_AppCompat_Toolbar = 2131951805;
   /**
    * Base_Widget_AppCompat_ActionBar at 2131951806 opens a run that reaches
    * Base_Widget_AppCompat_Toolbar_Button_Navigation at 2131951863 without skipping a value,
    * though the ButtonBar fields within it are listed out of value order.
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
    * Both ButtonBar fields, 2131951823 and 2131951824, are listed ahead of the Button_ fields even
    * though those hold the lower values 2131951818 to 2131951822.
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
    * Base_Widget_Design_TabLayout at 2131951864 is followed by Chip at 2131951867 and the two
    * TextInput fields at 2131951875 and 2131951876. That leaves 2131951865, 2131951866 and
    * 2131951868 to 2131951874 with no field in this table.
    */
   public static final int Base_Widget_Design_TabLayout = 2131951864;
   public static final int Base_Widget_MaterialComponents_Chip = 2131951867;
   public static final int Base_Widget_MaterialComponents_TextInputEditText = 2131951875;
   public static final int Base_Widget_MaterialComponents_TextInputLayout = 2131951876;
   /**
    * CardView and its three variants hold 2131951880 to 2131951883, right after the BasePreference
    * pair at 2131951878 and 2131951879 that is listed much higher up.
    */
   public static final int CardView = 2131951880;
   public static final int CardView_Dark = 2131951881;
   public static final int CardView_DayNight = 2131951882;
   public static final int CardView_Light = 2131951883;
   public static final int CheckWidgetDrawable = 2131951884;
   public static final int CheckWidgetDrawable_CheckBox = 2131951885;
   public static final int CheckWidgetDrawable_RadioButton = 2131951886;
   public static final int CollapseSubtitleStyle = 2131951887;
   public static final int CollapseTitleStyle = 2131951888;
   /**
    * DialogPanelStyle is 2131951889 and EditDialog is 2131951891, skipping 2131951890.
    * ExpandSubtitleStyle then jumps to 2131951897, leaving 2131951892 to 2131951896 unassigned.
    */
   public static final int DialogPanelStyle = 2131951889;
   public static final int EditDialog = 2131951891;
   public static final int ExpandSubtitleStyle = 2131951897;
   public static final int ExpandTitleStyle = 2131951898;
   /**
    * The six FilterSortTabView2TextAppearance fields, 2131951901 to 2131951906, are listed before
    * the two FilterSortTabView_ fields, but those two hold the lower values 2131951899 and
    * 2131951900.
    */
   public static final int FilterSortTabView2TextAppearance = 2131951901;
   public static final int FilterSortTabView2TextAppearance_Activated = 2131951902;
   public static final int FilterSortTabView2TextAppearance_Activated_Dark = 2131951903;
   public static final int FilterSortTabView2TextAppearance_Activated_Light = 2131951904;
   public static final int FilterSortTabView2TextAppearance_Dark = 2131951905;
   public static final int FilterSortTabView2TextAppearance_Light = 2131951906;
   public static final int FilterSortTabView_ActivatedTextAppearance = 2131951899;
   public static final int FilterSortTabView_TextAppearance = 2131951900;
   /**
    * The twelve HyperCardView variants run from 2131951907 to 2131951918 in listed order, and the
    * Internal_MenuWindow themes follow at 2131951919 to 2131951921.
    */
   public static final int HyperCardView_Dark = 2131951907;
   public static final int HyperCardView_Dark_Border = 2131951908;
   public static final int HyperCardView_Dark_BorderNoShadow = 2131951909;
   public static final int HyperCardView_Dark_NoShadow = 2131951910;
   public static final int HyperCardView_DayNight = 2131951911;
   public static final int HyperCardView_DayNight_Border = 2131951912;
   public static final int HyperCardView_DayNight_BorderNoShadow = 2131951913;
   public static final int HyperCardView_DayNight_NoShadow = 2131951914;
   public static final int HyperCardView_Light = 2131951915;
   public static final int HyperCardView_Light_Border = 2131951916;
   public static final int HyperCardView_Light_BorderNoShadow = 2131951917;
   public static final int HyperCardView_Light_NoShadow = 2131951918;
   public static final int Internal_MenuWindow_Theme = 2131951919;
   public static final int Internal_MenuWindow_Theme_Dark = 2131951920;
   public static final int Internal_MenuWindow_Theme_Light = 2131951921;
   /**
    * The three MiuixCardView fields hold 2131952043 to 2131952045, over a hundred above the
    * Miuix_AppCompat fields listed right after them, which start at 2131951936. In value order
    * they fall between Miuix_Spring_TextAppearance_trigger at 2131952042 and
    * OS2_PreferenceThemeOverlay at 2131952046.
    */
   public static final int MiuixCardView_Dark = 2131952043;
   public static final int MiuixCardView_DayNight = 2131952044;
   public static final int MiuixCardView_Light = 2131952045;
   /**
    * Miuix_AppCompat_CheckBoxStyle starts at 2131951936, so the fourteen values 2131951922 to
    * 2131951935 that follow Internal_MenuWindow_Theme_Light have no field in this table.
    */
   public static final int Miuix_AppCompat_CheckBoxStyle = 2131951936;
   public static final int Miuix_AppCompat_RadioButtonStyle = 2131951937;
   public static final int Miuix_AppCompat_TextAppearance = 2131951938;
   public static final int Miuix_AppCompat_TextAppearance_AlertDialogListItem = 2131951939;
   public static final int Miuix_AppCompat_TextAppearance_AlertDialogListItem_MultiChoice = 2131951940;
   public static final int Miuix_AppCompat_TextAppearance_AlertDialogListItem_SingleChoice = 2131951941;
   public static final int Miuix_AppCompat_TextAppearance_BlankPage = 2131951942;
   public static final int Miuix_AppCompat_TextAppearance_Comment = 2131951943;
   /**
    * CommentPreference is listed before Comment_Dark and Comment_Light but holds 2131951946, above
    * their 2131951944 and 2131951945.
    */
   public static final int Miuix_AppCompat_TextAppearance_CommentPreference = 2131951946;
   public static final int Miuix_AppCompat_TextAppearance_Comment_Dark = 2131951944;
   public static final int Miuix_AppCompat_TextAppearance_Comment_Light = 2131951945;
   public static final int Miuix_AppCompat_TextAppearance_DialogTitle = 2131951947;
   public static final int Miuix_AppCompat_TextAppearance_EditItemLabel = 2131951948;
   public static final int Miuix_AppCompat_TextAppearance_EditText_Error = 2131951949;
   public static final int Miuix_AppCompat_TextAppearance_Large = 2131951950;
   public static final int Miuix_AppCompat_TextAppearance_List = 2131951951;
   public static final int Miuix_AppCompat_TextAppearance_List_GroupHeader = 2131951952;
   public static final int Miuix_AppCompat_TextAppearance_List_Immersion = 2131951953;
   public static final int Miuix_AppCompat_TextAppearance_List_PopupMenu = 2131951954;
   public static final int Miuix_AppCompat_TextAppearance_List_Primary = 2131951955;
   public static final int Miuix_AppCompat_TextAppearance_List_Secondary = 2131951956;
   public static final int Miuix_AppCompat_TextAppearance_List_Secondary_Preference = 2131951957;
   public static final int Miuix_AppCompat_TextAppearance_List_Secondary_Preference_Checkable = 2131951958;
   public static final int Miuix_AppCompat_TextAppearance_Medium = 2131951959;
   public static final int Miuix_AppCompat_TextAppearance_Medium_Dialog = 2131951960;
   public static final int Miuix_AppCompat_TextAppearance_Medium_Dialog_Dark = 2131951961;
   public static final int Miuix_AppCompat_TextAppearance_Medium_Dialog_Light = 2131951962;
   public static final int Miuix_AppCompat_TextAppearance_Medium_MenuList = 2131951963;
   public static final int Miuix_AppCompat_TextAppearance_NavigationPreference = 2131951964;
   public static final int Miuix_AppCompat_TextAppearance_NavigationPreference_Second = 2131951965;
   public static final int Miuix_AppCompat_TextAppearance_PreferenceCategory = 2131951966;
   public static final int Miuix_AppCompat_TextAppearance_PreferenceList = 2131951967;
   public static final int Miuix_AppCompat_TextAppearance_PreferenceList_Checkable = 2131951968;
   public static final int Miuix_AppCompat_TextAppearance_PreferenceRight = 2131951969;
   public static final int Miuix_AppCompat_TextAppearance_Small = 2131951970;
   public static final int Miuix_AppCompat_TextAppearance_Small_MenuList = 2131951971;
   public static final int Miuix_AppCompat_TextAppearance_Spinner = 2131951972;
   public static final int Miuix_AppCompat_TextAppearance_Spinner_Integrated = 2131951973;
   public static final int Miuix_AppCompat_TextAppearance_Widget = 2131951974;
   public static final int Miuix_AppCompat_TextAppearance_Widget_ActionButton = 2131951975;
   public static final int Miuix_AppCompat_TextAppearance_Widget_ActionMode = 2131951976;
   public static final int Miuix_AppCompat_TextAppearance_Widget_ActionMode_Button = 2131951977;
   public static final int Miuix_AppCompat_TextAppearance_Widget_ActionMode_Title = 2131951978;
   public static final int Miuix_AppCompat_TextAppearance_Widget_ActionMode_Title_Button = 2131951979;
   public static final int Miuix_AppCompat_TextAppearance_Widget_Button = 2131951980;
   public static final int Miuix_AppCompat_TextAppearance_Widget_EditText = 2131951981;
   public static final int Miuix_AppCompat_TextAppearance_Widget_EditText_Search = 2131951982;
   public static final int Miuix_AppCompat_TextAppearance_Widget_List = 2131951983;
   public static final int Miuix_AppCompat_TextAppearance_Widget_List_Secondary = 2131951984;
   public static final int Miuix_AppCompat_TextAppearance_WindowTitle = 2131951985;
   public static final int Miuix_AppCompat_TextAppearance_WindowTitle_Expand = 2131951986;
   public static final int Miuix_AppCompat_TextAppearance_WindowTitle_Large = 2131951987;
   public static final int Miuix_AppCompat_TextAppearance_WindowTitle_Large_Subtitle = 2131951988;
   public static final int Miuix_AppCompat_TextAppearance_WindowTitle_Subtitle = 2131951989;
   public static final int Miuix_AppCompat_TextAppearance_WindowTitle_Subtitle_Expand = 2131951990;
   /**
    * The three DropDownPopupList fields take 2131951991 to 2131951993 and the three DropdownItem
    * fields 2131951994 to 2131951996. Java compares names with case, so these two groups are
    * separate fields despite the similar spelling.
    */
   public static final int Miuix_DropDownPopupList = 2131951991;
   public static final int Miuix_DropDownPopupList_Dark = 2131951992;
   public static final int Miuix_DropDownPopupList_DayNight = 2131951993;
   public static final int Miuix_DropdownItem = 2131951994;
   public static final int Miuix_DropdownItem_Dark = 2131951995;
   public static final int Miuix_DropdownItem_DayNight = 2131951996;
   public static final int Miuix_GuidePopupText = 2131951997;
   public static final int Miuix_GuidePopupText_Dark = 2131951998;
   public static final int Miuix_GuidePopupText_DayNight = 2131951999;
   /**
    * The base entry at 2131952000 and its fifteen variants through 2131952015 rise by one in
    * listed order.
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
    * Miuix_PreferenceFragment, listed second, holds 2131952039, which is after every
    * Miuix_Preference_ field; those take 2131952017 to 2131952038, behind Miuix_Preference at
    * 2131952016.
    */
   public static final int Miuix_Preference = 2131952016;
   public static final int Miuix_PreferenceFragment = 2131952039;
   public static final int Miuix_Preference_Category = 2131952017;
   public static final int Miuix_Preference_Category_Checkable = 2131952018;
   public static final int Miuix_Preference_Category_Radio = 2131952019;
   public static final int Miuix_Preference_Category_SingleChoice = 2131952020;
   public static final int Miuix_Preference_CheckBoxPreference = 2131952021;
   public static final int Miuix_Preference_CommentPreference = 2131952022;
   public static final int Miuix_Preference_DialogPreference = 2131952023;
   public static final int Miuix_Preference_DialogPreference_EditTextPreference = 2131952024;
   public static final int Miuix_Preference_DividerPreference = 2131952025;
   public static final int Miuix_Preference_DropDown = 2131952026;
   public static final int Miuix_Preference_GalleryPreference = 2131952027;
   public static final int Miuix_Preference_MultiChoicePreference = 2131952028;
   public static final int Miuix_Preference_PreferenceScreen = 2131952029;
   public static final int Miuix_Preference_RadioButtonPreference = 2131952030;
   public static final int Miuix_Preference_SeekBarPreference = 2131952031;
   public static final int Miuix_Preference_SingleChoicePreference = 2131952032;
   public static final int Miuix_Preference_StretchableWidgetPreference = 2131952033;
   public static final int Miuix_Preference_StretchableWidgetPreference_DateTimePicker = 2131952034;
   public static final int Miuix_Preference_SwitchPreference = 2131952035;
   public static final int Miuix_Preference_SwitchPreferenceCompat = 2131952036;
   public static final int Miuix_Preference_TextButtonPreference = 2131952037;
   public static final int Miuix_Preference_TextPreference = 2131952038;
   /**
    * The Miuix_Spring fields take 2131952040 to 2131952042, and the next value, 2131952043,
    * belongs to the first MiuixCardView field listed further up.
    */
   public static final int Miuix_Spring_TextAppearance = 2131952040;
   public static final int Miuix_Spring_TextAppearance_indicator = 2131952041;
   public static final int Miuix_Spring_TextAppearance_trigger = 2131952042;
   /**
    * OS2_PreferenceThemeOverlay and its four variants hold 2131952046 to 2131952050, and the
    * Platform fields continue without a skipped value from 2131952051 to 2131952064.
    */
   public static final int OS2_PreferenceThemeOverlay = 2131952046;
   public static final int OS2_PreferenceThemeOverlay_Dark = 2131952047;
   public static final int OS2_PreferenceThemeOverlay_Floating_Dark = 2131952048;
   public static final int OS2_PreferenceThemeOverlay_Floating_Light = 2131952049;
   public static final int OS2_PreferenceThemeOverlay_Light = 2131952050;
   public static final int Platform_AppCompat = 2131952051;
   public static final int Platform_AppCompat_Light = 2131952052;
   public static final int Platform_MaterialComponents = 2131952053;
   public static final int Platform_MaterialComponents_Dialog = 2131952054;
   public static final int Platform_MaterialComponents_Light = 2131952055;
   public static final int Platform_MaterialComponents_Light_Dialog = 2131952056;
   public static final int Platform_ThemeOverlay_AppCompat = 2131952057;
   public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131952058;
   public static final int Platform_ThemeOverlay_AppCompat_Light = 2131952059;
   public static final int Platform_V21_AppCompat = 2131952060;
   public static final int Platform_V21_AppCompat_Light = 2131952061;
   public static final int Platform_V25_AppCompat = 2131952062;
   public static final int Platform_V25_AppCompat_Light = 2131952063;
   public static final int Platform_Widget_AppCompat_Spinner = 2131952064;
   /**
    * PopupMenu_Style takes 2131952065 to 2131952067, and Preference follows at 2131952068.
    */
   public static final int PopupMenu_Style_Dark = 2131952065;
   public static final int PopupMenu_Style_DayNight = 2131952066;
   public static final int PopupMenu_Style_Light = 2131952067;
   /**
    * Preference at 2131952068 heads the group. The nine fields listed next,
    * PreferenceCategoryTitleTextStyle through PreferenceThemeOverlay_v14_Material, hold 2131952091
    * to 2131952099, above every Preference_ field at 2131952069 to 2131952089. The value
    * 2131952090 has no field.
    */
   public static final int Preference = 2131952068;
   public static final int PreferenceCategoryTitleTextStyle = 2131952091;
   /**
    * PreferenceFragment is 2131952092 and PreferenceFragment_Material is 2131952093, while
    * PreferenceFragmentList and its Material form, listed between them, hold 2131952094 and
    * 2131952095.
    */
   public static final int PreferenceFragment = 2131952092;
   public static final int PreferenceFragmentList = 2131952094;
   public static final int PreferenceFragmentList_Material = 2131952095;
   public static final int PreferenceFragment_Material = 2131952093;
   public static final int PreferenceSummaryTextStyle = 2131952096;
   public static final int PreferenceThemeOverlay = 2131952097;
   public static final int PreferenceThemeOverlay_v14 = 2131952098;
   public static final int PreferenceThemeOverlay_v14_Material = 2131952099;
   public static final int Preference_Category = 2131952069;
   public static final int Preference_Category_Material = 2131952070;
   public static final int Preference_CheckBoxPreference = 2131952071;
   public static final int Preference_CheckBoxPreference_Material = 2131952072;
   public static final int Preference_DialogPreference = 2131952073;
   public static final int Preference_DialogPreference_EditTextPreference = 2131952074;
   public static final int Preference_DialogPreference_EditTextPreference_Material = 2131952075;
   public static final int Preference_DialogPreference_Material = 2131952076;
   public static final int Preference_DropDown = 2131952077;
   public static final int Preference_DropDown_Material = 2131952078;
   public static final int Preference_Information = 2131952079;
   public static final int Preference_Information_Material = 2131952080;
   public static final int Preference_Material = 2131952081;
   public static final int Preference_PreferenceScreen = 2131952082;
   public static final int Preference_PreferenceScreen_Material = 2131952083;
   public static final int Preference_SeekBarPreference = 2131952084;
   public static final int Preference_SeekBarPreference_Material = 2131952085;
   public static final int Preference_SwitchPreference = 2131952086;
   public static final int Preference_SwitchPreferenceCompat = 2131952088;
   public static final int Preference_SwitchPreferenceCompat_Material = 2131952089;
   /**
    * SwitchPreference_Material, the last field of this group, holds 2131952087, so in value order
    * it sits between SwitchPreference at 2131952086 and SwitchPreferenceCompat at 2131952088.
    */
   public static final int Preference_SwitchPreference_Material = 2131952087;
   /**
    * ProgressBarTextStyle and its Large and Small variants hold 2131952100 to 2131952106, and the
    * four Provision fields follow at 2131952107 to 2131952110.
    */
   public static final int ProgressBarTextStyle = 2131952100;
   public static final int ProgressBarTextStyle_Large = 2131952101;
   public static final int ProgressBarTextStyle_Large_Dark = 2131952102;
   public static final int ProgressBarTextStyle_Large_Light = 2131952103;
   public static final int ProgressBarTextStyle_Small = 2131952104;
   public static final int ProgressBarTextStyle_Small_Dark = 2131952105;
   public static final int ProgressBarTextStyle_Small_Light = 2131952106;
   public static final int ProvisionPageSubTitleTextStyle = 2131952107;
   public static final int ProvisionPageTitleTextStyle = 2131952108;
   public static final int ProvisionStepSikpTextStyle = 2131952109;
   public static final int ProvisionStepTextStyle = 2131952110;
   /**
    * RecyclerViewCardStyle fills 2131952111 to 2131952114, and the RtlOverlay fields continue from
    * 2131952115.
    */
   public static final int RecyclerViewCardStyle = 2131952111;
   public static final int RecyclerViewCardStyle_Dark = 2131952112;
   public static final int RecyclerViewCardStyle_DayNight = 2131952113;
   public static final int RecyclerViewCardStyle_Light = 2131952114;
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
    * RtlOverlay_Widget_AppCompat_SearchView_MagIcon is listed before the Search_DropDown fields
    * but holds 2131952129, after their 2131952124 to 2131952128.
    */
   public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131952129;
   public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131952124;
   public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131952125;
   public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131952126;
   public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131952127;
   public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131952128;
   /**
    * RtlUnderlay takes 2131952130 and 2131952131, and the four Segment fields after it take
    * 2131952132 to 2131952135.
    */
   public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131952130;
   public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131952131;
   public static final int SegmentTabBar_Dark = 2131952132;
   public static final int SegmentTabBar_Light = 2131952133;
   public static final int SegmentTabView_Dark = 2131952134;
   public static final int SegmentTabView_Light = 2131952135;
   /**
    * TextAppearance_AppCompat jumps to 2131952169, leaving the thirty-three values 2131952136 to
    * 2131952168 with no field. The 48 TextAppearance_AppCompat fields then run to 2131952216, and
    * the Compat_Notification ones to 2131952221.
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
   public static final int TextAppearance_Compat_Notification = 2131952217;
   public static final int TextAppearance_Compat_Notification_Info = 2131952218;
   public static final int TextAppearance_Compat_Notification_Line2 = 2131952219;
   public static final int TextAppearance_Compat_Notification_Time = 2131952220;
   public static final int TextAppearance_Compat_Notification_Title = 2131952221;
   /**
    * The TextAppearance_Design fields are not contiguous: Hint at 2131952227 is followed by
    * Snackbar_Message at 2131952230 and Tab at 2131952232. So 2131952228, 2131952229 and
    * 2131952231 name nothing here.
    */
   public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131952222;
   public static final int TextAppearance_Design_Counter = 2131952223;
   public static final int TextAppearance_Design_Counter_Overflow = 2131952224;
   public static final int TextAppearance_Design_Error = 2131952225;
   public static final int TextAppearance_Design_HelperText = 2131952226;
   public static final int TextAppearance_Design_Hint = 2131952227;
   public static final int TextAppearance_Design_Snackbar_Message = 2131952230;
   public static final int TextAppearance_Design_Tab = 2131952232;
   /**
    * DropDownPopupListItem and GuidePopupItem take 2131952233 to 2131952237, and 2131952238 is
    * skipped before TextAppearance_MaterialComponents_Body1 at 2131952239.
    */
   public static final int TextAppearance_DropDownPopupListItem = 2131952233;
   public static final int TextAppearance_DropDownPopupListItem_SingleChoice = 2131952234;
   public static final int TextAppearance_DropDownPopupListItem_SingleChoice_Dark = 2131952235;
   public static final int TextAppearance_GuidePopupItem = 2131952236;
   public static final int TextAppearance_GuidePopupItem_Dark = 2131952237;
   /**
    * The fourteen MaterialComponents text appearances rise by one from 2131952239 to 2131952252.
    * The values 2131952253 and 2131952254 are skipped before the three Widget entries at
    * 2131952255 to 2131952257.
    */
   public static final int TextAppearance_MaterialComponents_Body1 = 2131952239;
   public static final int TextAppearance_MaterialComponents_Body2 = 2131952240;
   public static final int TextAppearance_MaterialComponents_Button = 2131952241;
   public static final int TextAppearance_MaterialComponents_Caption = 2131952242;
   public static final int TextAppearance_MaterialComponents_Chip = 2131952243;
   public static final int TextAppearance_MaterialComponents_Headline1 = 2131952244;
   public static final int TextAppearance_MaterialComponents_Headline2 = 2131952245;
   public static final int TextAppearance_MaterialComponents_Headline3 = 2131952246;
   public static final int TextAppearance_MaterialComponents_Headline4 = 2131952247;
   public static final int TextAppearance_MaterialComponents_Headline5 = 2131952248;
   public static final int TextAppearance_MaterialComponents_Headline6 = 2131952249;
   public static final int TextAppearance_MaterialComponents_Overline = 2131952250;
   public static final int TextAppearance_MaterialComponents_Subtitle1 = 2131952251;
   public static final int TextAppearance_MaterialComponents_Subtitle2 = 2131952252;
   public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131952255;
   public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131952256;
   public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131952257;
   /**
    * Theme holds 2131952258, while ThemeOverlay_AppCompat, listed right after it, holds
    * 2131952409. The Theme_ fields listed from Theme_AppCompat onward take values from 2131952259
    * up to 2131952408.
    */
   public static final int Theme = 2131952258;
   /**
    * The ThemeOverlay fields spread over 2131952409 to 2131952452 with many unused values. None of
    * 2131952418, 2131952421 to 2131952430, 2131952433, 2131952436 or 2131952438 to 2131952447
    * belongs to a field here.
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
   public static final int ThemeOverlay_MaterialComponents = 2131952419;
   public static final int ThemeOverlay_MaterialComponents_ActionBar = 2131952420;
   public static final int ThemeOverlay_MaterialComponents_Dark = 2131952431;
   public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2131952432;
   public static final int ThemeOverlay_MaterialComponents_Dialog = 2131952434;
   public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2131952435;
   public static final int ThemeOverlay_MaterialComponents_Light = 2131952437;
   public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2131952448;
   public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2131952449;
   public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131952450;
   public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2131952451;
   public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131952452;
   /**
    * Theme_AppCompat runs from 2131952259 to 2131952280 with no value skipped. As in the Base
    * themes, each DialogWhenLarge field is listed ahead of the Dialog_ fields yet holds the next
    * value after them, for example 2131952266 after DayNight_Dialog_MinWidth at 2131952265.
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
    * Theme_Dark, Theme_DayNight, Theme_Design and Theme_Light each use an unbroken block in listed
    * order: 2131952281 to 2131952298, 2131952299 to 2131952316, 2131952317 to 2131952322 and
    * 2131952323 to 2131952340.
    */
   public static final int Theme_Dark = 2131952281;
   public static final int Theme_Dark_ActionBar_NoTitle = 2131952282;
   public static final int Theme_Dark_Compact = 2131952283;
   public static final int Theme_Dark_Compact_Detail = 2131952284;
   public static final int Theme_Dark_Dialog = 2131952285;
   public static final int Theme_Dark_Dialog_Alert = 2131952286;
   public static final int Theme_Dark_Dialog_Edit = 2131952287;
   public static final int Theme_Dark_Dialog_Edit_Default = 2131952288;
   public static final int Theme_Dark_Dialog_FixedSize = 2131952289;
   public static final int Theme_Dark_Dialog_FixedSize_Small = 2131952290;
   public static final int Theme_Dark_Dialog_NoTitle = 2131952291;
   public static final int Theme_Dark_FloatingWindow = 2131952292;
   public static final int Theme_Dark_Navigation = 2131952293;
   public static final int Theme_Dark_NoTitle = 2131952294;
   public static final int Theme_Dark_Settings = 2131952295;
   public static final int Theme_Dark_Settings_NoTitle = 2131952296;
   public static final int Theme_Dark_Traditional = 2131952297;
   public static final int Theme_Dark_Traditional_Detail = 2131952298;
   public static final int Theme_DayNight = 2131952299;
   public static final int Theme_DayNight_ActionBar_NoTitle = 2131952300;
   public static final int Theme_DayNight_Compact = 2131952301;
   public static final int Theme_DayNight_Compact_Detail = 2131952302;
   public static final int Theme_DayNight_Dialog = 2131952303;
   public static final int Theme_DayNight_Dialog_Alert = 2131952304;
   public static final int Theme_DayNight_Dialog_Edit = 2131952305;
   public static final int Theme_DayNight_Dialog_Edit_Default = 2131952306;
   public static final int Theme_DayNight_Dialog_FixedSize = 2131952307;
   public static final int Theme_DayNight_Dialog_FixedSize_Small = 2131952308;
   public static final int Theme_DayNight_Dialog_NoTitle = 2131952309;
   public static final int Theme_DayNight_FloatingWindow = 2131952310;
   public static final int Theme_DayNight_Navigation = 2131952311;
   public static final int Theme_DayNight_NoTitle = 2131952312;
   public static final int Theme_DayNight_Settings = 2131952313;
   public static final int Theme_DayNight_Settings_NoTitle = 2131952314;
   public static final int Theme_DayNight_Traditional = 2131952315;
   public static final int Theme_DayNight_Traditional_Detail = 2131952316;
   public static final int Theme_Design = 2131952317;
   public static final int Theme_Design_BottomSheetDialog = 2131952318;
   public static final int Theme_Design_Light = 2131952319;
   public static final int Theme_Design_Light_BottomSheetDialog = 2131952320;
   public static final int Theme_Design_Light_NoActionBar = 2131952321;
   public static final int Theme_Design_NoActionBar = 2131952322;
   public static final int Theme_Light = 2131952323;
   public static final int Theme_Light_ActionBar_NoTitle = 2131952324;
   public static final int Theme_Light_Compact = 2131952325;
   public static final int Theme_Light_Compact_Detail = 2131952326;
   public static final int Theme_Light_Dialog = 2131952327;
   public static final int Theme_Light_Dialog_Alert = 2131952328;
   public static final int Theme_Light_Dialog_Edit = 2131952329;
   public static final int Theme_Light_Dialog_Edit_Default = 2131952330;
   public static final int Theme_Light_Dialog_FixedSize = 2131952331;
   public static final int Theme_Light_Dialog_FixedSize_Small = 2131952332;
   public static final int Theme_Light_Dialog_NoTitle = 2131952333;
   public static final int Theme_Light_FloatingWindow = 2131952334;
   public static final int Theme_Light_Navigation = 2131952335;
   public static final int Theme_Light_NoTitle = 2131952336;
   public static final int Theme_Light_Settings = 2131952337;
   public static final int Theme_Light_Settings_NoTitle = 2131952338;
   public static final int Theme_Light_Traditional = 2131952339;
   public static final int Theme_Light_Traditional_Detail = 2131952340;
   /**
    * Theme_MaterialComponents spans 2131952341 to 2131952389 but uses only twenty-one of those
    * forty-nine values. For instance, Theme_MaterialComponents_CompactMenu is 2131952344 and
    * Theme_MaterialComponents_Dialog is 2131952361, so the sixteen values between them name
    * nothing in this table.
    */
   public static final int Theme_MaterialComponents = 2131952341;
   public static final int Theme_MaterialComponents_BottomSheetDialog = 2131952342;
   public static final int Theme_MaterialComponents_Bridge = 2131952343;
   public static final int Theme_MaterialComponents_CompactMenu = 2131952344;
   public static final int Theme_MaterialComponents_Dialog = 2131952361;
   public static final int Theme_MaterialComponents_DialogWhenLarge = 2131952369;
   public static final int Theme_MaterialComponents_Dialog_Alert = 2131952362;
   public static final int Theme_MaterialComponents_Dialog_MinWidth = 2131952367;
   public static final int Theme_MaterialComponents_Light = 2131952370;
   public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2131952372;
   public static final int Theme_MaterialComponents_Light_Bridge = 2131952373;
   public static final int Theme_MaterialComponents_Light_DarkActionBar = 2131952374;
   public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131952375;
   public static final int Theme_MaterialComponents_Light_Dialog = 2131952376;
   public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2131952384;
   public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2131952377;
   public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131952382;
   public static final int Theme_MaterialComponents_Light_NoActionBar = 2131952386;
   public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131952387;
   public static final int Theme_MaterialComponents_NoActionBar = 2131952388;
   public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2131952389;
   /**
    * Theme_NoDisplay at 2131952393 follows 2131952389 with three values unused, and one more
    * value, 2131952394, is skipped before the PreferenceOverlay fields.
    */
   public static final int Theme_NoDisplay = 2131952393;
   /**
    * The twelve Theme_PreferenceOverlay fields rise by one from 2131952395 to 2131952406.
    * Theme_Translucent and its NoTitleBar form take 2131952407 and 2131952408, the last values
    * before ThemeOverlay_AppCompat.
    */
   public static final int Theme_PreferenceOverlay_Dark = 2131952395;
   public static final int Theme_PreferenceOverlay_DayNight = 2131952396;
   public static final int Theme_PreferenceOverlay_Floating_Dark = 2131952397;
   public static final int Theme_PreferenceOverlay_Floating_DayNight = 2131952398;
   public static final int Theme_PreferenceOverlay_Floating_Light = 2131952399;
   public static final int Theme_PreferenceOverlay_Light = 2131952400;
   public static final int Theme_PreferenceOverlay_NoneCard_Dark = 2131952401;
   public static final int Theme_PreferenceOverlay_NoneCard_DayNight = 2131952402;
   public static final int Theme_PreferenceOverlay_NoneCard_Light = 2131952403;
   public static final int Theme_PreferenceOverlay_Traditional_Dark = 2131952404;
   public static final int Theme_PreferenceOverlay_Traditional_DayNight = 2131952405;
   public static final int Theme_PreferenceOverlay_Traditional_Light = 2131952406;
   public static final int Theme_Translucent = 2131952407;
   public static final int Theme_Translucent_NoTitleBar = 2131952408;
   /**
    * V12_PreferenceThemeOverlay and its variants hold 2131952458 to 2131952462. The values
    * 2131952453 to 2131952457, after the last ThemeOverlay field, have no field, and Widget
    * continues at 2131952463.
    */
   public static final int V12_PreferenceThemeOverlay = 2131952458;
   public static final int V12_PreferenceThemeOverlay_Dark = 2131952459;
   public static final int V12_PreferenceThemeOverlay_Floating_Dark = 2131952460;
   public static final int V12_PreferenceThemeOverlay_Floating_Light = 2131952461;
   public static final int V12_PreferenceThemeOverlay_Light = 2131952462;
   public static final int Widget = 2131952463;
   /**
    * Widget_ActionBar through Widget_ActionBar_TabView_Secondary take 2131952464 to 2131952489 one
    * by one, and Widget_ActionBarButtonIconStyle continues at 2131952490. Unlike the
    * BasePreference case near the top, here the name without an underscore is listed after the
    * underscore names. So the listed order cannot be worked out from spelling alone.
    */
   public static final int Widget_ActionBar = 2131952464;
   public static final int Widget_ActionBar_EditModeTitle = 2131952465;
   public static final int Widget_ActionBar_NoTitle = 2131952466;
   public static final int Widget_ActionBar_Split = 2131952467;
   public static final int Widget_ActionBar_TabBar = 2131952468;
   public static final int Widget_ActionBar_TabBar_Expand = 2131952469;
   public static final int Widget_ActionBar_TabBar_Secondary = 2131952470;
   public static final int Widget_ActionBar_TabText = 2131952471;
   public static final int Widget_ActionBar_TabText_Dark = 2131952472;
   public static final int Widget_ActionBar_TabText_Expand = 2131952473;
   public static final int Widget_ActionBar_TabText_Expand_Dark = 2131952474;
   public static final int Widget_ActionBar_TabText_Expand_Light = 2131952475;
   public static final int Widget_ActionBar_TabText_Light = 2131952476;
   public static final int Widget_ActionBar_TabText_Secondary = 2131952477;
   public static final int Widget_ActionBar_TabText_Secondary_Collapse = 2131952478;
   public static final int Widget_ActionBar_TabText_Secondary_Collapse_Dark = 2131952479;
   public static final int Widget_ActionBar_TabText_Secondary_Collapse_Light = 2131952480;
   public static final int Widget_ActionBar_TabText_Secondary_Dark = 2131952481;
   public static final int Widget_ActionBar_TabText_Secondary_DayNight = 2131952482;
   public static final int Widget_ActionBar_TabText_Secondary_Expand = 2131952483;
   public static final int Widget_ActionBar_TabText_Secondary_Expand_Dark = 2131952484;
   public static final int Widget_ActionBar_TabText_Secondary_Expand_Light = 2131952485;
   public static final int Widget_ActionBar_TabText_Secondary_Light = 2131952486;
   public static final int Widget_ActionBar_TabView = 2131952487;
   public static final int Widget_ActionBar_TabView_Expand = 2131952488;
   public static final int Widget_ActionBar_TabView_Secondary = 2131952489;
   public static final int Widget_ActionBarButtonIconStyle = 2131952490;
   public static final int Widget_ActionBarButtonTextStyle = 2131952491;
   public static final int Widget_ActionBarButtonTextStyle_Dark = 2131952492;
   public static final int Widget_ActionBarButtonTextStyle_Light = 2131952493;
   public static final int Widget_ActionBarMovableLayout = 2131952494;
   /**
    * The five Widget_ActionButton fields take 2131952495 to 2131952499, followed by
    * Widget_ActionEndMenuButtonIconStyle at 2131952500 and Widget_ActionMenu at 2131952501.
    */
   public static final int Widget_ActionButton = 2131952495;
   public static final int Widget_ActionButton_Dark = 2131952496;
   public static final int Widget_ActionButton_Light = 2131952497;
   public static final int Widget_ActionButton_Overflow_Dark = 2131952498;
   public static final int Widget_ActionButton_Overflow_Light = 2131952499;
   public static final int Widget_ActionEndMenuButtonIconStyle = 2131952500;
   public static final int Widget_ActionMenu = 2131952501;
   /**
    * Widget_ActionMode and its twelve variants fill 2131952502 to 2131952514 in listed order.
    */
   public static final int Widget_ActionMode = 2131952502;
   public static final int Widget_ActionMode_ActionButton = 2131952503;
   public static final int Widget_ActionMode_ActionButton_Dark = 2131952504;
   public static final int Widget_ActionMode_ActionButton_Light = 2131952505;
   public static final int Widget_ActionMode_ActionButton_Overflow = 2131952506;
   public static final int Widget_ActionMode_ActionButton_Overflow_Dark = 2131952507;
   public static final int Widget_ActionMode_ActionButton_Overflow_Light = 2131952508;
   public static final int Widget_ActionMode_Button = 2131952509;
   public static final int Widget_ActionMode_Button_Dark = 2131952510;
   public static final int Widget_ActionMode_Button_Default = 2131952511;
   public static final int Widget_ActionMode_Button_Default_Dark = 2131952512;
   public static final int Widget_ActionMode_Button_Default_Light = 2131952513;
   public static final int Widget_ActionMode_Button_Light = 2131952514;
   /**
    * The AlertDialogListItem and AlphabetIndexer fields take 2131952515 to 2131952523 in listed
    * order.
    */
   public static final int Widget_AlertDialogListItem = 2131952515;
   public static final int Widget_AlertDialogListItem_MultiChoice = 2131952516;
   public static final int Widget_AlertDialogListItem_SingleChoice = 2131952517;
   public static final int Widget_AlphabetIndexer = 2131952518;
   public static final int Widget_AlphabetIndexer_Dark = 2131952519;
   public static final int Widget_AlphabetIndexer_Dark_Starred = 2131952520;
   public static final int Widget_AlphabetIndexer_DayNight = 2131952521;
   public static final int Widget_AlphabetIndexer_Starred = 2131952522;
   public static final int Widget_AlphabetIndexer_Starred_DayNight = 2131952523;
   /**
    * Widget_AppCompat_ActionBar opens a run that ends at
    * Widget_AppCompat_Toolbar_Button_Navigation, covering 2131952524 to 2131952596 with no value
    * skipped.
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
    * Widget_AppCompat_ButtonBar and its AlertDialog form hold 2131952541 and 2131952542, above the
    * five Button_ fields listed after them at 2131952536 to 2131952540.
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
    * ArrowPopupView takes 2131952597 to 2131952599, AutoCompleteTextView takes 2131952600 and
    * 2131952601, and BadgeView takes 2131952602; Widget_Button then begins at 2131952603.
    */
   public static final int Widget_ArrowPopupView = 2131952597;
   public static final int Widget_ArrowPopupView_Dark = 2131952598;
   public static final int Widget_ArrowPopupView_DayNight = 2131952599;
   public static final int Widget_AutoCompleteTextView = 2131952600;
   public static final int Widget_AutoCompleteTextView_Search = 2131952601;
   public static final int Widget_BadgeView = 2131952602;
   public static final int Widget_Button = 2131952603;
   /**
    * Widget_ButtonBar holds 2131952630, the value after Widget_Button_Warning at 2131952629, even
    * though it is listed between Widget_Button and Widget_Button_Danger. The Button_ fields
    * themselves fill 2131952604 to 2131952629.
    */
   public static final int Widget_ButtonBar = 2131952630;
   public static final int Widget_Button_Danger = 2131952604;
   public static final int Widget_Button_Danger_Dark = 2131952605;
   public static final int Widget_Button_Danger_Light = 2131952606;
   public static final int Widget_Button_Dark = 2131952607;
   public static final int Widget_Button_Dialog = 2131952608;
   public static final int Widget_Button_Dialog_Default = 2131952609;
   public static final int Widget_Button_Inline = 2131952610;
   public static final int Widget_Button_Inline_Accent = 2131952611;
   public static final int Widget_Button_Inline_Add = 2131952612;
   public static final int Widget_Button_Inline_Delete = 2131952613;
   public static final int Widget_Button_Inline_Detail = 2131952614;
   public static final int Widget_Button_Inline_Expand = 2131952615;
   public static final int Widget_Button_Inline_Shrink = 2131952616;
   public static final int Widget_Button_Light = 2131952617;
   public static final int Widget_Button_Negative = 2131952618;
   public static final int Widget_Button_Positive = 2131952619;
   public static final int Widget_Button_Primary = 2131952620;
   public static final int Widget_Button_Primary_Dark = 2131952621;
   public static final int Widget_Button_Primary_Light = 2131952622;
   public static final int Widget_Button_Rect = 2131952623;
   public static final int Widget_Button_Rect_BlankPage = 2131952624;
   public static final int Widget_Button_Rect_BlankPage_Dark = 2131952625;
   public static final int Widget_Button_Rect_BlankPage_Light = 2131952626;
   public static final int Widget_Button_Tiny = 2131952627;
   public static final int Widget_Button_Tiny_Primary = 2131952628;
   public static final int Widget_Button_Warning = 2131952629;
   /**
    * The Compat notification fields take 2131952631 and 2131952632, and the CompoundButton fields
    * take 2131952633 to 2131952640, in listed order.
    */
   public static final int Widget_Compat_NotificationActionContainer = 2131952631;
   public static final int Widget_Compat_NotificationActionText = 2131952632;
   public static final int Widget_CompoundButton = 2131952633;
   public static final int Widget_CompoundButton_CheckBox = 2131952634;
   public static final int Widget_CompoundButton_CheckBox_Dialog = 2131952635;
   public static final int Widget_CompoundButton_CheckBox_Dialog_Dark = 2131952636;
   public static final int Widget_CompoundButton_CheckBox_Dialog_Light = 2131952637;
   public static final int Widget_CompoundButton_CheckBox_Expand = 2131952638;
   public static final int Widget_CompoundButton_RadioButton = 2131952639;
   public static final int Widget_CompoundButton_RadioButton_Circle = 2131952640;
   /**
    * Widget_Dark, its search text view, DatePicker and the four DateTimePicker fields fill
    * 2131952641 to 2131952647.
    */
   public static final int Widget_Dark = 2131952641;
   public static final int Widget_Dark_AutoCompleteTextView_Search = 2131952642;
   public static final int Widget_DatePicker = 2131952643;
   public static final int Widget_DateTimePicker = 2131952644;
   public static final int Widget_DateTimePicker_Big_Dark = 2131952645;
   public static final int Widget_DateTimePicker_Big_DayNight = 2131952646;
   public static final int Widget_DateTimePicker_Big_Light = 2131952647;
   /**
    * The Design widgets run from AppBarLayout at 2131952648 to Snackbar at 2131952655 and
    * TabLayout at 2131952656. The value 2131952657 is skipped before TextInputLayout at
    * 2131952658.
    */
   public static final int Widget_Design_AppBarLayout = 2131952648;
   public static final int Widget_Design_BottomNavigationView = 2131952649;
   public static final int Widget_Design_BottomSheet_Modal = 2131952650;
   public static final int Widget_Design_CollapsingToolbar = 2131952651;
   public static final int Widget_Design_FloatingActionButton = 2131952652;
   public static final int Widget_Design_NavigationView = 2131952653;
   public static final int Widget_Design_ScrimInsetsFrameLayout = 2131952654;
   public static final int Widget_Design_Snackbar = 2131952655;
   public static final int Widget_Design_TabLayout = 2131952656;
   public static final int Widget_Design_TextInputLayout = 2131952658;
   /**
    * Widget_Dialog_Spinner, listed last of these three, holds the lowest value, 2131952659;
    * DialogPrimaryContent and DialogTitle take 2131952660 and 2131952661.
    */
   public static final int Widget_DialogPrimaryContent = 2131952660;
   public static final int Widget_DialogTitle = 2131952661;
   public static final int Widget_Dialog_Spinner = 2131952659;
   /**
    * DropDownItem and DropdownSelector take 2131952662 to 2131952666, and the twenty EditText
    * fields take 2131952667 to 2131952686.
    */
   public static final int Widget_DropDownItem = 2131952662;
   public static final int Widget_DropDownItem_Spinner = 2131952663;
   public static final int Widget_DropdownSelector = 2131952664;
   public static final int Widget_DropdownSelector_Spinner = 2131952665;
   public static final int Widget_DropdownSelector_Spinner_Integrated = 2131952666;
   public static final int Widget_EditText = 2131952667;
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
   public static final int Widget_EditText_Dialog = 2131952679;
   public static final int Widget_EditText_Pure = 2131952680;
   public static final int Widget_EditText_Pure_Dark = 2131952681;
   public static final int Widget_EditText_Pure_DayNight = 2131952682;
   public static final int Widget_EditText_Search = 2131952683;
   public static final int Widget_EditText_Transparent = 2131952684;
   public static final int Widget_EditText_Transparent_Dark = 2131952685;
   public static final int Widget_EditText_Transparent_DayNight = 2131952686;
   /**
    * EndActionButton and EndActionMenu hold 2131952687 and 2131952688, right before the FilterSort
    * widgets begin at 2131952689.
    */
   public static final int Widget_EndActionButton = 2131952687;
   public static final int Widget_EndActionMenu = 2131952688;
   public static final int Widget_FilterSortTabView = 2131952689;
   /**
    * Widget_FilterSortTabView2 and its variants, listed here, hold 2131952693 to 2131952698. That
    * is above the Dark, DayNight and Light forms of Widget_FilterSortTabView at 2131952690 to
    * 2131952692. Widget_FilterSortView and Widget_FilterSortView2 below follow the same split,
    * with 2131952700 to 2131952702 against 2131952703 to 2131952706.
    */
   public static final int Widget_FilterSortTabView2 = 2131952693;
   public static final int Widget_FilterSortTabView2_Dark = 2131952694;
   public static final int Widget_FilterSortTabView2_Dark_Secondary = 2131952695;
   public static final int Widget_FilterSortTabView2_DayNight = 2131952696;
   public static final int Widget_FilterSortTabView2_Light = 2131952697;
   public static final int Widget_FilterSortTabView2_Light_Secondary = 2131952698;
   public static final int Widget_FilterSortTabView_Dark = 2131952690;
   public static final int Widget_FilterSortTabView_DayNight = 2131952691;
   public static final int Widget_FilterSortTabView_Light = 2131952692;
   public static final int Widget_FilterSortView = 2131952699;
   public static final int Widget_FilterSortView2 = 2131952703;
   public static final int Widget_FilterSortView2_Dark = 2131952704;
   public static final int Widget_FilterSortView2_DayNight = 2131952705;
   public static final int Widget_FilterSortView2_Light = 2131952706;
   public static final int Widget_FilterSortView_Dark = 2131952700;
   public static final int Widget_FilterSortView_DayNight = 2131952701;
   public static final int Widget_FilterSortView_Light = 2131952702;
   /**
    * FloatingActionButton, GalleryPreference and GuidePopupView take three values each, 2131952707
    * to 2131952715, in listed order.
    */
   public static final int Widget_FloatingActionButton = 2131952707;
   public static final int Widget_FloatingActionButton_Dark = 2131952708;
   public static final int Widget_FloatingActionButton_Light = 2131952709;
   public static final int Widget_GalleryPreference = 2131952710;
   public static final int Widget_GalleryPreference_Summary = 2131952711;
   public static final int Widget_GalleryPreference_Title = 2131952712;
   public static final int Widget_GuidePopupView = 2131952713;
   public static final int Widget_GuidePopupView_Dark = 2131952714;
   public static final int Widget_GuidePopupView_DayNight = 2131952715;
   /**
    * The eight HyperProgressSeekBar fields fill 2131952716 to 2131952723, followed by the list
    * menu and popup window fields at 2131952724 to 2131952729.
    */
   public static final int Widget_HyperProgressSeekBar = 2131952716;
   public static final int Widget_HyperProgressSeekBar_Dark = 2131952717;
   public static final int Widget_HyperProgressSeekBar_DayNight = 2131952718;
   public static final int Widget_HyperProgressSeekBar_Light = 2131952719;
   public static final int Widget_HyperProgressSeekBar_Normal = 2131952720;
   public static final int Widget_HyperProgressSeekBar_Normal_Dark = 2131952721;
   public static final int Widget_HyperProgressSeekBar_Normal_DayNight = 2131952722;
   public static final int Widget_HyperProgressSeekBar_Normal_Light = 2131952723;
   public static final int Widget_ListMenuItem_DropDown_Dark = 2131952724;
   public static final int Widget_ListMenuItem_DropDown_Light = 2131952725;
   public static final int Widget_ListPopupWindow = 2131952726;
   public static final int Widget_ListPopupWindow_Dark = 2131952727;
   public static final int Widget_ListPopupWindow_DayNight = 2131952728;
   public static final int Widget_ListPopupWindow_Light = 2131952729;
   /**
    * Widget_ListView and its ten Item variants run from 2131952730 to 2131952740, after which the
    * values jump.
    */
   public static final int Widget_ListView = 2131952730;
   public static final int Widget_ListView_Item = 2131952731;
   public static final int Widget_ListView_Item_ContextSeparate = 2131952732;
   public static final int Widget_ListView_Item_DoubleLine = 2131952733;
   public static final int Widget_ListView_Item_DoubleLine_SmallPadding = 2131952734;
   public static final int Widget_ListView_Item_GroupHeader = 2131952735;
   public static final int Widget_ListView_Item_Immersion = 2131952736;
   public static final int Widget_ListView_Item_SingleLine = 2131952737;
   public static final int Widget_ListView_Item_SingleLine_SmallPadding = 2131952738;
   public static final int Widget_ListView_Item_TripleLine = 2131952739;
   public static final int Widget_ListView_Item_TripleLine_SmallPadding = 2131952740;
   /**
    * Widget_MaterialComponents_BottomAppBar starts at 2131952753, so 2131952741 to 2131952752,
    * after the last ListView item, have no field here. The MaterialComponents widgets then spread
    * up to Toolbar at 2131952855, using only thirty-six of those 103 values.
    */
   public static final int Widget_MaterialComponents_BottomAppBar = 2131952753;
   public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2131952754;
   public static final int Widget_MaterialComponents_BottomNavigationView = 2131952756;
   public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2131952757;
   public static final int Widget_MaterialComponents_BottomSheet_Modal = 2131952760;
   public static final int Widget_MaterialComponents_Button = 2131952761;
   public static final int Widget_MaterialComponents_Button_Icon = 2131952762;
   public static final int Widget_MaterialComponents_Button_OutlinedButton = 2131952763;
   public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2131952764;
   public static final int Widget_MaterialComponents_Button_TextButton = 2131952765;
   /**
    * TextButton_Dialog at 2131952766 is followed by TextButton_Dialog_Icon at 2131952768 and
    * TextButton_Icon at 2131952769, skipping 2131952767. UnelevatedButton then skips 2131952770 to
    * land on 2131952771.
    */
   public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2131952766;
   public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2131952768;
   public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2131952769;
   public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2131952771;
   public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2131952772;
   public static final int Widget_MaterialComponents_CardView = 2131952773;
   /**
    * Widget_MaterialComponents_ChipGroup is listed before the four Chip_ fields but holds
    * 2131952779, after their 2131952775 to 2131952778.
    */
   public static final int Widget_MaterialComponents_ChipGroup = 2131952779;
   public static final int Widget_MaterialComponents_Chip_Action = 2131952775;
   public static final int Widget_MaterialComponents_Chip_Choice = 2131952776;
   public static final int Widget_MaterialComponents_Chip_Entry = 2131952777;
   public static final int Widget_MaterialComponents_Chip_Filter = 2131952778;
   /**
    * The next MaterialComponents fields sit far apart: FloatingActionButton at 2131952790,
    * NavigationView at 2131952821 and Snackbar at 2131952829. The thirty values 2131952791 to
    * 2131952820 lie between the first two.
    */
   public static final int Widget_MaterialComponents_FloatingActionButton = 2131952790;
   public static final int Widget_MaterialComponents_NavigationView = 2131952821;
   public static final int Widget_MaterialComponents_Snackbar = 2131952829;
   public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2131952830;
   public static final int Widget_MaterialComponents_TabLayout = 2131952832;
   public static final int Widget_MaterialComponents_TabLayout_Colored = 2131952833;
   public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2131952835;
   public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131952836;
   public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2131952837;
   public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131952838;
   /**
    * The TextInputLayout FilledBox pair holds 2131952839 and 2131952840 and the OutlinedBox pair
    * holds 2131952843 and 2131952844, leaving 2131952841 and 2131952842 unassigned.
    */
   public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2131952839;
   public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2131952840;
   public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2131952843;
   public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2131952844;
   /**
    * Toolbar at 2131952855 ends the MaterialComponents run, and MessageView begins five values
    * later, at 2131952860.
    */
   public static final int Widget_MaterialComponents_Toolbar = 2131952855;
   /**
    * Widget_MessageView and its twelve variants fill 2131952860 to 2131952872. After that,
    * 2131952873 to 2131952883 go unused until NumberPicker at 2131952884.
    */
   public static final int Widget_MessageView = 2131952860;
   public static final int Widget_MessageView_Default = 2131952861;
   public static final int Widget_MessageView_Default_Dark = 2131952862;
   public static final int Widget_MessageView_Default_DayNight = 2131952863;
   public static final int Widget_MessageView_Error = 2131952864;
   public static final int Widget_MessageView_Error_Dark = 2131952865;
   public static final int Widget_MessageView_Error_DayNight = 2131952866;
   public static final int Widget_MessageView_Guide = 2131952867;
   public static final int Widget_MessageView_Guide_Dark = 2131952868;
   public static final int Widget_MessageView_Guide_DayNight = 2131952869;
   public static final int Widget_MessageView_Warning = 2131952870;
   public static final int Widget_MessageView_Warning_Dark = 2131952871;
   public static final int Widget_MessageView_Warning_DayNight = 2131952872;
   /**
    * The nine NumberPicker fields take 2131952884 to 2131952892. From here to
    * Widget_TextInputLayout_Light at 2131952961, every value is assigned, rising by one per field
    * in listed order.
    */
   public static final int Widget_NumberPicker = 2131952884;
   public static final int Widget_NumberPicker_Dark = 2131952885;
   public static final int Widget_NumberPicker_DayNight = 2131952886;
   public static final int Widget_NumberPicker_Large_Dark = 2131952887;
   public static final int Widget_NumberPicker_Large_DayNight = 2131952888;
   public static final int Widget_NumberPicker_Large_Light = 2131952889;
   public static final int Widget_NumberPicker_Medium_Dark = 2131952890;
   public static final int Widget_NumberPicker_Medium_DayNight = 2131952891;
   public static final int Widget_NumberPicker_Medium_Light = 2131952892;
   public static final int Widget_OvalImageButton = 2131952893;
   public static final int Widget_OvalImageButton_Dark = 2131952894;
   public static final int Widget_OvalImageButton_DayNight = 2131952895;
   public static final int Widget_OvalImageButton_Light = 2131952896;
   public static final int Widget_PageIndicator = 2131952897;
   public static final int Widget_PageIndicator_Dark = 2131952898;
   public static final int Widget_PageIndicator_DayNight = 2131952899;
   public static final int Widget_PageIndicator_Light = 2131952900;
   public static final int Widget_PopupMenu_MenuItem_Title = 2131952901;
   public static final int Widget_PopupWindow = 2131952902;
   public static final int Widget_PopupWindow_Dark = 2131952903;
   public static final int Widget_PopupWindow_DayNight = 2131952904;
   public static final int Widget_PopupWindow_Light = 2131952905;
   public static final int Widget_PreferenceIcon = 2131952906;
   public static final int Widget_PreferenceIcon_Avator = 2131952907;
   public static final int Widget_PreferenceItem = 2131952908;
   public static final int Widget_PreferenceItem_Navigation = 2131952909;
   public static final int Widget_PreferenceItem_Radio = 2131952910;
   /**
    * Widget_ProgressBar and its eight Dark, Horizontal, Light and Small forms take 2131952911 to
    * 2131952919, and the four RatingBar fields follow at 2131952920 to 2131952923.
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
   public static final int Widget_RatingBar = 2131952920;
   public static final int Widget_RatingBar_Indicator = 2131952921;
   public static final int Widget_RatingBar_Large = 2131952922;
   public static final int Widget_RatingBar_Small = 2131952923;
   /**
    * The four ResponsiveActionMenuView fields hold 2131952924 to 2131952927, and SearchActionMode
    * with its Input form holds 2131952928 and 2131952929.
    */
   public static final int Widget_ResponsiveActionMenuView = 2131952924;
   public static final int Widget_ResponsiveActionMenuView_Dark = 2131952925;
   public static final int Widget_ResponsiveActionMenuView_Light = 2131952926;
   public static final int Widget_ResponsiveActionMenuView_Secondary_Dark = 2131952927;
   public static final int Widget_SearchActionMode = 2131952928;
   public static final int Widget_SearchActionMode_Input = 2131952929;
   /**
    * SeekBar and its Thumb variants take 2131952930 to 2131952937, and SlidingButton takes
    * 2131952938 to 2131952940.
    */
   public static final int Widget_SeekBar = 2131952930;
   public static final int Widget_SeekBar_Dark = 2131952931;
   public static final int Widget_SeekBar_DayNight = 2131952932;
   public static final int Widget_SeekBar_Light = 2131952933;
   public static final int Widget_SeekBar_Thumb = 2131952934;
   public static final int Widget_SeekBar_Thumb_Dark = 2131952935;
   public static final int Widget_SeekBar_Thumb_DayNight = 2131952936;
   public static final int Widget_SeekBar_Thumb_Light = 2131952937;
   public static final int Widget_SlidingButton = 2131952938;
   public static final int Widget_SlidingButton_Dark = 2131952939;
   public static final int Widget_SlidingButton_DayNight = 2131952940;
   public static final int Widget_Spinner = 2131952941;
   /**
    * The ten StateEditText fields run from 2131952942 to 2131952951, with Widget_Spinner just
    * before them at 2131952941.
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
   public static final int Widget_Support_CoordinatorLayout = 2131952952;
   public static final int Widget_TextAppearance_AlphabetIndexer_Overlay = 2131952953;
   /**
    * Widget_TextInputLayout and its seven variants hold 2131952954 to 2131952961, the last values
    * assigned before the two names that start with a lowercase letter.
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
    * The two names starting with a lowercase letter come last in the list.
    * floationActivityAnimator holds 2131952962 and stretchableWidgetStyle holds 2131952965, so
    * 2131952963 and 2131952964 have no field, and 2131952965 is the largest value in the table.
    */
   public static final int floationActivityAnimator = 2131952962;
   public static final int stretchableWidgetStyle = 2131952965;

   /**
    * The private constructor has no body and is never called within this class, so no instance can
    * be created from outside it. Callers use the static fields directly through the class name.
    */
   private R$style() {
   }
}
