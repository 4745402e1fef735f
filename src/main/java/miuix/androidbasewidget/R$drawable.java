/*
 * Holds integer identifiers for drawable resources as named constants, one per field, so code can
 * refer to a drawable by name instead of by raw number. Nearly every field is a compile-time
 * constant, so a class that reads one copies the number into itself when compiled, and a changed
 * value only reaches it after that class is compiled again. The two visibility selector fields are
 * different: the static initializer assigns them, and readers fetch them from this class at run
 * time. The class keeps no other state. No call order is needed beyond Java's own class
 * initialization, which runs the static block before either of those two fields is first read.
 */
package miuix.androidbasewidget;

/**
 * With final and only a private constructor, the class acts purely as a namespace: every member is
 * static, so it is used through the class name and never through an instance. Fields are listed in
 * ascending name order, and their values rise with them all the way down, from 2131230763 at the
 * top to 2131231851 at the bottom.
 */
public final class R$drawable {
    /**
     * From here through abc_vector_test the values form one unbroken run: 79 fields from
     * 2131230763 to 2131230841, a difference of exactly 78. Neighbouring IDs should still not be
     * derived by adding one to another, because the runs after this one have skipped numbers.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230763;
    public static final int abc_action_bar_item_background_material = 2131230764;
    public static final int abc_btn_borderless_material = 2131230765;
    public static final int abc_btn_check_material = 2131230766;
    public static final int abc_btn_check_material_anim = 2131230767;
    /**
     * This pair holds consecutive values, 2131230768 and 2131230769, as do the suffixed radio,
     * switch and scrubber pairs below it. Each remains an independent constant, so code that needs
     * both must name both rather than derive one from the other.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230768;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230769;
    public static final int abc_btn_colored_material = 2131230770;
    public static final int abc_btn_default_mtrl_shape = 2131230771;
    public static final int abc_btn_radio_material = 2131230772;
    public static final int abc_btn_radio_material_anim = 2131230773;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230774;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230775;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230776;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230777;
    public static final int abc_cab_background_internal_bg = 2131230778;
    public static final int abc_cab_background_top_material = 2131230779;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230780;
    public static final int abc_control_background_material = 2131230781;
    public static final int abc_dialog_material_background = 2131230782;
    public static final int abc_edit_text_material = 2131230783;
    public static final int abc_ic_ab_back_material = 2131230784;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230785;
    public static final int abc_ic_clear_material = 2131230786;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230787;
    public static final int abc_ic_go_search_api_material = 2131230788;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230789;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230790;
    public static final int abc_ic_menu_overflow_material = 2131230791;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230792;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230793;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230794;
    public static final int abc_ic_search_api_material = 2131230795;
    public static final int abc_ic_voice_search_api_material = 2131230796;
    public static final int abc_item_background_holo_dark = 2131230797;
    public static final int abc_item_background_holo_light = 2131230798;
    public static final int abc_list_divider_material = 2131230799;
    public static final int abc_list_divider_mtrl_alpha = 2131230800;
    public static final int abc_list_focused_holo = 2131230801;
    public static final int abc_list_longpressed_holo = 2131230802;
    public static final int abc_list_pressed_holo_dark = 2131230803;
    public static final int abc_list_pressed_holo_light = 2131230804;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230805;
    public static final int abc_list_selector_background_transition_holo_light = 2131230806;
    public static final int abc_list_selector_disabled_holo_dark = 2131230807;
    public static final int abc_list_selector_disabled_holo_light = 2131230808;
    public static final int abc_list_selector_holo_dark = 2131230809;
    public static final int abc_list_selector_holo_light = 2131230810;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230811;
    public static final int abc_popup_background_mtrl_mult = 2131230812;
    public static final int abc_ratingbar_indicator_material = 2131230813;
    public static final int abc_ratingbar_material = 2131230814;
    public static final int abc_ratingbar_small_material = 2131230815;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230816;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230817;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230818;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230819;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230820;
    public static final int abc_seekbar_thumb_material = 2131230821;
    public static final int abc_seekbar_tick_mark_material = 2131230822;
    public static final int abc_seekbar_track_material = 2131230823;
    public static final int abc_spinner_mtrl_am_alpha = 2131230824;
    public static final int abc_spinner_textfield_background_material = 2131230825;
    public static final int abc_star_black_48dp = 2131230826;
    public static final int abc_star_half_black_48dp = 2131230827;
    public static final int abc_switch_thumb_material = 2131230828;
    public static final int abc_switch_track_mtrl_alpha = 2131230829;
    public static final int abc_tab_indicator_material = 2131230830;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230831;
    public static final int abc_text_cursor_material = 2131230832;
    public static final int abc_text_select_handle_left_mtrl = 2131230833;
    public static final int abc_text_select_handle_middle_mtrl = 2131230834;
    public static final int abc_text_select_handle_right_mtrl = 2131230835;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230836;
    public static final int abc_textfield_default_mtrl_alpha = 2131230837;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230838;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230839;
    public static final int abc_textfield_search_material = 2131230840;
    /**
     * This field closes the first run at 2131230841, and the next field jumps to 2131230859, so
     * the 17 values in between belong to no field of this class.
     */
    public static final int abc_vector_test = 2131230841;
    /**
     * The four checkbox entries take 2131230859 through 2131230862 in order. Then 2131230863 is
     * skipped and the radio entries begin at 2131230864, so adjacency cannot be assumed across
     * groups.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230859;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230860;
    public static final int btn_checkbox_unchecked_mtrl = 2131230861;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230862;
    public static final int btn_radio_off_mtrl = 2131230864;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230865;
    public static final int btn_radio_on_mtrl = 2131230866;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230867;
    /**
     * From here through miuix_action_icon_update_light the icons come in dark and light pairs and
     * fill one unbroken run of 100 values, 2131230915 to 2131231014. Within a pair the dark value
     * is usually one less than the light value, for example back_dark 2131230917 and back_light
     * 2131230918, but the favorite group below breaks that pattern.
     */
    public static final int miuix_action_icon_add_secret_dark = 2131230915;
    public static final int miuix_action_icon_add_secret_light = 2131230916;
    public static final int miuix_action_icon_back_dark = 2131230917;
    public static final int miuix_action_icon_back_light = 2131230918;
    public static final int miuix_action_icon_blocklist_dark = 2131230919;
    public static final int miuix_action_icon_blocklist_light = 2131230920;
    public static final int miuix_action_icon_cancel_dark = 2131230921;
    public static final int miuix_action_icon_cancel_light = 2131230922;
    public static final int miuix_action_icon_confirm_dark = 2131230923;
    public static final int miuix_action_icon_confirm_light = 2131230924;
    public static final int miuix_action_icon_copy_dark = 2131230925;
    public static final int miuix_action_icon_copy_light = 2131230926;
    public static final int miuix_action_icon_cut_dark = 2131230927;
    public static final int miuix_action_icon_cut_light = 2131230928;
    public static final int miuix_action_icon_delete_dark = 2131230929;
    public static final int miuix_action_icon_delete_light = 2131230930;
    public static final int miuix_action_icon_deselect_all_dark = 2131230931;
    public static final int miuix_action_icon_deselect_all_light = 2131230932;
    public static final int miuix_action_icon_discard_dark = 2131230933;
    public static final int miuix_action_icon_discard_light = 2131230934;
    public static final int miuix_action_icon_edit_dark = 2131230935;
    public static final int miuix_action_icon_edit_light = 2131230936;
    public static final int miuix_action_icon_edit_message_dark = 2131230937;
    public static final int miuix_action_icon_edit_message_light = 2131230938;
    /**
     * Here the pairing breaks: favorite_dark is 2131230939 but favorite_light is 2131230942,
     * because the name order places the two disable entries between them. Code choosing a dark or
     * light variant therefore has to look up each name rather than add one to the dark value.
     */
    public static final int miuix_action_icon_favorite_dark = 2131230939;
    public static final int miuix_action_icon_favorite_disable_dark = 2131230940;
    public static final int miuix_action_icon_favorite_disable_light = 2131230941;
    public static final int miuix_action_icon_favorite_light = 2131230942;
    public static final int miuix_action_icon_favorite_normal_dark = 2131230943;
    public static final int miuix_action_icon_favorite_normal_light = 2131230944;
    public static final int miuix_action_icon_immersion_close_dark = 2131230945;
    public static final int miuix_action_icon_immersion_close_light = 2131230946;
    public static final int miuix_action_icon_immersion_confirm_dark = 2131230947;
    public static final int miuix_action_icon_immersion_confirm_light = 2131230948;
    public static final int miuix_action_icon_immersion_delete_dark = 2131230949;
    public static final int miuix_action_icon_immersion_delete_light = 2131230950;
    public static final int miuix_action_icon_immersion_done_dark = 2131230951;
    public static final int miuix_action_icon_immersion_done_light = 2131230952;
    public static final int miuix_action_icon_immersion_more_dark = 2131230953;
    public static final int miuix_action_icon_immersion_more_light = 2131230954;
    public static final int miuix_action_icon_info_dark = 2131230955;
    public static final int miuix_action_icon_info_light = 2131230956;
    public static final int miuix_action_icon_more_dark = 2131230957;
    public static final int miuix_action_icon_more_light = 2131230958;
    public static final int miuix_action_icon_move_dark = 2131230959;
    public static final int miuix_action_icon_move_light = 2131230960;
    public static final int miuix_action_icon_navigator_switch_dark = 2131230961;
    public static final int miuix_action_icon_navigator_switch_light = 2131230962;
    public static final int miuix_action_icon_new_dark = 2131230963;
    public static final int miuix_action_icon_new_light = 2131230964;
    public static final int miuix_action_icon_order_dark = 2131230965;
    public static final int miuix_action_icon_order_light = 2131230966;
    public static final int miuix_action_icon_paste_dark = 2131230967;
    public static final int miuix_action_icon_paste_light = 2131230968;
    public static final int miuix_action_icon_pause_dark = 2131230969;
    public static final int miuix_action_icon_pause_light = 2131230970;
    public static final int miuix_action_icon_personal_dark = 2131230971;
    public static final int miuix_action_icon_personal_light = 2131230972;
    public static final int miuix_action_icon_play_dark = 2131230973;
    public static final int miuix_action_icon_play_light = 2131230974;
    public static final int miuix_action_icon_redo_dark = 2131230975;
    public static final int miuix_action_icon_redo_light = 2131230976;
    public static final int miuix_action_icon_refresh_dark = 2131230977;
    public static final int miuix_action_icon_refresh_light = 2131230978;
    public static final int miuix_action_icon_remove_blocklist_dark = 2131230979;
    public static final int miuix_action_icon_remove_blocklist_light = 2131230980;
    public static final int miuix_action_icon_remove_secret_dark = 2131230981;
    public static final int miuix_action_icon_remove_secret_light = 2131230982;
    public static final int miuix_action_icon_rename_dark = 2131230983;
    public static final int miuix_action_icon_rename_light = 2131230984;
    public static final int miuix_action_icon_restore_dark = 2131230985;
    public static final int miuix_action_icon_restore_light = 2131230986;
    public static final int miuix_action_icon_save_dark = 2131230987;
    public static final int miuix_action_icon_save_light = 2131230988;
    public static final int miuix_action_icon_scan_dark = 2131230989;
    public static final int miuix_action_icon_scan_light = 2131230990;
    public static final int miuix_action_icon_search_dark = 2131230991;
    public static final int miuix_action_icon_search_light = 2131230992;
    public static final int miuix_action_icon_select_all_dark = 2131230993;
    public static final int miuix_action_icon_select_all_light = 2131230994;
    public static final int miuix_action_icon_send_dark = 2131230995;
    public static final int miuix_action_icon_send_light = 2131230996;
    public static final int miuix_action_icon_settings_dark = 2131230997;
    public static final int miuix_action_icon_settings_light = 2131230998;
    public static final int miuix_action_icon_share_dark = 2131230999;
    public static final int miuix_action_icon_share_light = 2131231000;
    public static final int miuix_action_icon_stick_dark = 2131231001;
    public static final int miuix_action_icon_stick_light = 2131231002;
    public static final int miuix_action_icon_undo_dark = 2131231003;
    public static final int miuix_action_icon_undo_light = 2131231004;
    /**
     * The unfavorite group repeats the same interleaving, with unfavorite_dark at 2131231005 and
     * unfavorite_light three higher at 2131231008.
     */
    public static final int miuix_action_icon_unfavorite_dark = 2131231005;
    public static final int miuix_action_icon_unfavorite_disable_dark = 2131231006;
    public static final int miuix_action_icon_unfavorite_disable_light = 2131231007;
    public static final int miuix_action_icon_unfavorite_light = 2131231008;
    public static final int miuix_action_icon_unfavorite_normal_dark = 2131231009;
    public static final int miuix_action_icon_unfavorite_normal_light = 2131231010;
    public static final int miuix_action_icon_unstick_dark = 2131231011;
    public static final int miuix_action_icon_unstick_light = 2131231012;
    public static final int miuix_action_icon_update_dark = 2131231013;
    public static final int miuix_action_icon_update_light = 2131231014;
    /**
     * A new run starts at 2131231354, leaving 339 unused values after 2131231014. The seven
     * default entries that follow are contiguous up to 2131231360.
     */
    public static final int miuix_appcompat_default_ic_invisible_dark = 2131231354;
    public static final int miuix_appcompat_default_ic_invisible_light = 2131231355;
    public static final int miuix_appcompat_default_ic_visible_dark = 2131231356;
    public static final int miuix_appcompat_default_ic_visible_light = 2131231357;
    public static final int miuix_appcompat_default_seekbar_thumb = 2131231358;
    public static final int miuix_appcompat_default_seekbar_thumb_dark = 2131231359;
    public static final int miuix_appcompat_default_seekbar_thumb_light = 2131231360;
    /**
     * Here the dark value is 2131231398 but its light counterpart is 2131231401, so this pair sits
     * three apart rather than one. Code pairing dark with light variants has to use both names.
     */
    public static final int miuix_appcompat_edit_text_bg_dark = 2131231398;
    public static final int miuix_appcompat_edit_text_bg_light = 2131231401;
    public static final int miuix_appcompat_edit_text_clear_btn_dark = 2131231402;
    public static final int miuix_appcompat_edit_text_clear_btn_light = 2131231403;
    public static final int miuix_appcompat_edit_text_clear_btn_on_dark = 2131231404;
    public static final int miuix_appcompat_edit_text_clear_btn_on_light = 2131231405;
    /**
     * The pure_bg pair is adjacent at 2131231406 and 2131231407. The transparent_bg pair that
     * follows starts at 2131231418, leaving ten unused values between the two pairs.
     */
    public static final int miuix_appcompat_edit_text_pure_bg_dark = 2131231406;
    public static final int miuix_appcompat_edit_text_pure_bg_light = 2131231407;
    public static final int miuix_appcompat_edit_text_transparent_bg_dark = 2131231418;
    public static final int miuix_appcompat_edit_text_transparent_bg_light = 2131231419;
    /**
     * These clear button entries, 2131231500 to 2131231503, share words with the
     * edit_text_clear_btn entries above but each is exactly 98 higher, so the two sets refer to
     * different resources.
     */
    public static final int miuix_appcompat_ic_edit_text_clear_btn_dark = 2131231500;
    public static final int miuix_appcompat_ic_edit_text_clear_btn_light = 2131231501;
    public static final int miuix_appcompat_ic_edit_text_clear_btn_on_dark = 2131231502;
    public static final int miuix_appcompat_ic_edit_text_clear_btn_on_light = 2131231503;
    /**
     * Unlike every other field, this one has no initializer on its declaration, and Java requires
     * such a blank static final to be assigned exactly once in a static initializer, done below.
     * Because it is not a constant variable, readers fetch it from this class at run time instead
     * of copying the number in. For the same reason it cannot appear as a case label in a switch.
     */
    public static final int miuix_appcompat_ic_visibility_selector_dark;
    /**
     * The light variant is assigned late in the same way. Its value, set below, is one above the
     * dark one and falls between the last clear button entry and the progress bar entries in the
     * ascending order.
     */
    public static final int miuix_appcompat_ic_visibility_selector_light;
    /**
     * The progress bar entries run without a break from 2131231620 to 2131231631: twelve values
     * covering horizontal and indeterminate forms in dark and light.
     */
    public static final int miuix_appcompat_progressbar_horizontal_bg_dark = 2131231620;
    public static final int miuix_appcompat_progressbar_horizontal_bg_light = 2131231621;
    public static final int miuix_appcompat_progressbar_horizontal_dark = 2131231622;
    public static final int miuix_appcompat_progressbar_horizontal_light = 2131231623;
    public static final int miuix_appcompat_progressbar_horizontal_primary_dark = 2131231624;
    public static final int miuix_appcompat_progressbar_horizontal_primary_light = 2131231625;
    public static final int miuix_appcompat_progressbar_indeterminate_bg_dark = 2131231626;
    public static final int miuix_appcompat_progressbar_indeterminate_bg_light = 2131231627;
    public static final int miuix_appcompat_progressbar_indeterminate_circle_dark = 2131231628;
    public static final int miuix_appcompat_progressbar_indeterminate_circle_light = 2131231629;
    public static final int miuix_appcompat_progressbar_indeterminate_dark = 2131231630;
    public static final int miuix_appcompat_progressbar_indeterminate_light = 2131231631;
    /**
     * The seekbar progress entries, 2131231654 to 2131231661, are contiguous. Each custom variant
     * sits two below its plain counterpart, for example progress_custom_dark 2131231658 against
     * progress_dark 2131231660.
     */
    public static final int miuix_appcompat_seekbar_progress_bg_custom_dark = 2131231654;
    public static final int miuix_appcompat_seekbar_progress_bg_custom_light = 2131231655;
    public static final int miuix_appcompat_seekbar_progress_bg_dark = 2131231656;
    public static final int miuix_appcompat_seekbar_progress_bg_light = 2131231657;
    public static final int miuix_appcompat_seekbar_progress_custom_dark = 2131231658;
    public static final int miuix_appcompat_seekbar_progress_custom_light = 2131231659;
    public static final int miuix_appcompat_seekbar_progress_dark = 2131231660;
    public static final int miuix_appcompat_seekbar_progress_light = 2131231661;
    /**
     * Unlike its neighbours, this entry has no dark or light counterpart among these fields.
     */
    public static final int miuix_appcompat_sliding_btn_slider_shadow = 2131231688;
    /**
     * Each text select handle direction has three entries (dark, light and mtrl_alpha) on three
     * consecutive values. Left spans 2131231703 to 2131231705, and right ends the run at
     * 2131231711.
     */
    public static final int miuix_appcompat_text_select_handle_left_dark = 2131231703;
    public static final int miuix_appcompat_text_select_handle_left_light = 2131231704;
    public static final int miuix_appcompat_text_select_handle_left_mtrl_alpha = 2131231705;
    public static final int miuix_appcompat_text_select_handle_middle_dark = 2131231706;
    public static final int miuix_appcompat_text_select_handle_middle_light = 2131231707;
    public static final int miuix_appcompat_text_select_handle_middle_mtrl_alpha = 2131231708;
    public static final int miuix_appcompat_text_select_handle_right_dark = 2131231709;
    public static final int miuix_appcompat_text_select_handle_right_light = 2131231710;
    public static final int miuix_appcompat_text_select_handle_right_mtrl_alpha = 2131231711;
    /**
     * The notification entries form a run of twelve consecutive values, 2131231827 to 2131231838,
     * with no dark or light split.
     */
    public static final int notification_action_background = 2131231827;
    public static final int notification_bg = 2131231828;
    public static final int notification_bg_low = 2131231829;
    public static final int notification_bg_low_normal = 2131231830;
    public static final int notification_bg_low_pressed = 2131231831;
    public static final int notification_bg_normal = 2131231832;
    public static final int notification_bg_normal_pressed = 2131231833;
    public static final int notification_icon_background = 2131231834;
    public static final int notification_template_icon_bg = 2131231835;
    public static final int notification_template_icon_low_bg = 2131231836;
    public static final int notification_tile_bg = 2131231837;
    public static final int notify_panel_notification_icon_bg = 2131231838;
    /**
     * The two tooltip frames close the list at 2131231850 and 2131231851, the highest values in
     * the class.
     */
    public static final int tooltip_frame_dark = 2131231850;
    public static final int tooltip_frame_light = 2131231851;

    /**
     * A private empty constructor stops code outside the class from creating instances. Every
     * field is static, so an instance would carry nothing.
     */
    private R$drawable() {
    }

    static {
        // The static block runs once, when the class is first initialized, and Java guarantees
        // this happens before any outside read of these two fields. Its value of 2131231524 places
        // the dark selector right after the clear button entries in the ascending order.
        miuix_appcompat_ic_visibility_selector_dark = 2131231524;
        // The light value must be assigned here too, because a blank static final left unassigned
        // would not compile. Its value of 2131231525 is one above the dark selector.
        miuix_appcompat_ic_visibility_selector_light = 2131231525;
    }
}
