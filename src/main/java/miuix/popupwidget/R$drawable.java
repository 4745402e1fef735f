/*
 * Holds int constants that name drawable resources of the miuix popupwidget package, for callers
 * that load images through the Android Resources API, such as getDrawable(id) or
 * View.setBackgroundResource(id). The class has no logic and no state beyond these constants. It
 * can't be instantiated, and every member is a static final int set to a literal. In this listing
 * the values rise in the same order as the names sort, with gaps between some neighbours. Most
 * miuix names come in _dark and _light pairs that sit next to each other.
 */
package miuix.popupwidget;

/**
 * Declared final with a private constructor below, so it only serves as a namespace for the
 * constants. Every member is a plain int, so passing one where Android expects an id of another
 * resource type, such as a string or layout id, still compiles.
 */
public final class R$drawable {
    /**
     * Each field is a compile-time constant. A class that reads abc_ab_share_pack_mtrl_alpha gets
     * 2131230763 copied into its own code, so changing a value in this file has no effect on
     * classes already compiled against it until they are rebuilt.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230763;
    /**
     * Neighbouring abc_ names differ by exactly one here, as in 2131230763, 2131230764 and
     * 2131230765. That spacing isn't kept across the file, so no id should be reached by
     * arithmetic on another.
     */
    public static final int abc_action_bar_item_background_material = 2131230764;
    public static final int abc_btn_borderless_material = 2131230765;
    public static final int abc_btn_check_material = 2131230766;
    public static final int abc_btn_check_material_anim = 2131230767;
    /**
     * The _000 and _015 names come in pairs with consecutive values, 2131230768 and 2131230769,
     * but they are separate resources and each has to be looked up by its own constant.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230768;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230769;
    public static final int abc_btn_colored_material = 2131230770;
    public static final int abc_btn_default_mtrl_shape = 2131230771;
    public static final int abc_btn_radio_material = 2131230772;
    public static final int abc_btn_radio_material_anim = 2131230773;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230774;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230775;
    /**
     * abc_btn_switch_ follows abc_btn_radio_ because names are ordered character by character and
     * 'r' sorts before 's'. That is why 2131230776 sits one above abc_btn_radio_to_on_mtrl_015.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230776;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230777;
    /**
     * abc_cab_ starts a new name prefix, yet the value keeps counting from the previous block
     * without a gap (2131230777, then 2131230778). A prefix change doesn't imply a jump in value.
     */
    public static final int abc_cab_background_internal_bg = 2131230778;
    public static final int abc_cab_background_top_material = 2131230779;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230780;
    public static final int abc_control_background_material = 2131230781;
    public static final int abc_dialog_material_background = 2131230782;
    public static final int abc_edit_text_material = 2131230783;
    /**
     * The abc_ic_ icon names form one unbroken run from 2131230784 to 2131230796. None of them has
     * a light or dark suffix, unlike the miuix block further down.
     */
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
    /**
     * Within this abc_ block each holo_dark id is one below its holo_light twin, as in 2131230797
     * and 2131230798, because 'd' sorts before 'l'.
     */
    public static final int abc_item_background_holo_dark = 2131230797;
    public static final int abc_item_background_holo_light = 2131230798;
    public static final int abc_list_divider_material = 2131230799;
    public static final int abc_list_divider_mtrl_alpha = 2131230800;
    public static final int abc_list_focused_holo = 2131230801;
    public static final int abc_list_longpressed_holo = 2131230802;
    public static final int abc_list_pressed_holo_dark = 2131230803;
    public static final int abc_list_pressed_holo_light = 2131230804;
    /**
     * The transition selectors sit between the pressed and disabled pairs only because of name
     * order. Their values, 2131230805 and 2131230806, say nothing about how they relate in use.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131230805;
    public static final int abc_list_selector_background_transition_holo_light = 2131230806;
    public static final int abc_list_selector_disabled_holo_dark = 2131230807;
    public static final int abc_list_selector_disabled_holo_light = 2131230808;
    public static final int abc_list_selector_holo_dark = 2131230809;
    public static final int abc_list_selector_holo_light = 2131230810;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230811;
    public static final int abc_popup_background_mtrl_mult = 2131230812;
    /**
     * The three ratingbar ids run from 2131230813 to 2131230815 in the order indicator, material,
     * small. That is name order, not size order.
     */
    public static final int abc_ratingbar_indicator_material = 2131230813;
    public static final int abc_ratingbar_material = 2131230814;
    public static final int abc_ratingbar_small_material = 2131230815;
    /**
     * The abc_scrubber_ ids come before abc_seekbar_ because 'c' sorts before 'e' after the shared
     * 's'. Together the two groups are contiguous from 2131230816 to 2131230823.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230816;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230817;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230818;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230819;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230820;
    public static final int abc_seekbar_thumb_material = 2131230821;
    public static final int abc_seekbar_tick_mark_material = 2131230822;
    public static final int abc_seekbar_track_material = 2131230823;
    /**
     * The two abc_spinner_ constants are distinct resources with adjacent ids. Swapping one for
     * the other compiles without any warning from the type system, since both are int.
     */
    public static final int abc_spinner_mtrl_am_alpha = 2131230824;
    public static final int abc_spinner_textfield_background_material = 2131230825;
    public static final int abc_star_black_48dp = 2131230826;
    public static final int abc_star_half_black_48dp = 2131230827;
    public static final int abc_switch_thumb_material = 2131230828;
    public static final int abc_switch_track_mtrl_alpha = 2131230829;
    public static final int abc_tab_indicator_material = 2131230830;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230831;
    public static final int abc_text_cursor_material = 2131230832;
    /**
     * The left, middle and right handles are consecutive, from 2131230833 to 2131230835. Code that
     * picks one per side should still name each constant rather than add an offset to left.
     */
    public static final int abc_text_select_handle_left_mtrl = 2131230833;
    public static final int abc_text_select_handle_middle_mtrl = 2131230834;
    public static final int abc_text_select_handle_right_mtrl = 2131230835;
    /**
     * abc_textfield_ follows abc_text_select_ because the underscore after abc_text sorts before
     * the letter f. The underscore-separated name therefore comes first.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230836;
    public static final int abc_textfield_default_mtrl_alpha = 2131230837;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230838;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230839;
    public static final int abc_textfield_search_material = 2131230840;
    /**
     * abc_vector_test closes the abc_ block at 2131230841. The next constant,
     * btn_checkbox_checked_mtrl, is 2131230859, a jump of 18, so the ids in this class are not
     * dense.
     */
    public static final int abc_vector_test = 2131230841;
    /**
     * The btn_checkbox_ names list each state next to its state-to-state animation entry, and the
     * four checkbox ids run from 2131230859 to 2131230862.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230859;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230860;
    public static final int btn_checkbox_unchecked_mtrl = 2131230861;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230862;
    /**
     * btn_radio_off_mtrl is 2131230864, so even inside the btn_ prefix the run skips 2131230863
     * after the last checkbox id.
     */
    public static final int btn_radio_off_mtrl = 2131230864;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230865;
    public static final int btn_radio_on_mtrl = 2131230866;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230867;
    /**
     * The miuix_action_icon_ block runs from 2131230915 to 2131231014: exactly 100 ids for 100
     * names, with no gap. Each action name appears as a _dark entry followed by its _light entry.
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
     * favorite has six variants, and name order splits the plain pair. favorite_dark is 2131230939
     * but favorite_light is 2131230942, because favorite_disable_dark and favorite_disable_light
     * sort between them. A light id is not always the dark id plus one.
     */
    public static final int miuix_action_icon_favorite_dark = 2131230939;
    public static final int miuix_action_icon_favorite_disable_dark = 2131230940;
    public static final int miuix_action_icon_favorite_disable_light = 2131230941;
    public static final int miuix_action_icon_favorite_light = 2131230942;
    /**
     * The favorite_normal_ pair follows plain favorite_light because 'n' sorts after 'l'.
     */
    public static final int miuix_action_icon_favorite_normal_dark = 2131230943;
    public static final int miuix_action_icon_favorite_normal_light = 2131230944;
    /**
     * The immersion_ icons (close, confirm, delete, done, more) form their own dark/light pairs
     * from 2131230945 to 2131230954. By name they sort after favorite_ and before info_.
     */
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
    /**
     * The remove_blocklist_ and remove_secret_ pairs sit far from blocklist_ and add_secret_,
     * because sorting goes by the leading word. blocklist_dark is 2131230919, while
     * remove_blocklist_dark is 2131230979.
     */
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
     * unfavorite_ repeats the six-variant layout of favorite_, so the same split holds:
     * unfavorite_dark (2131231005) and unfavorite_light (2131231008) are three apart.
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
     * The arrow_popup_ ids start at 2131231186, a jump of 172 from the last action icon at
     * 2131231014. They cover bg plus eight placements, each in dark and light: 18 consecutive ids
     * ending at 2131231203.
     */
    public static final int miuix_appcompat_arrow_popup_bg_dark = 2131231186;
    public static final int miuix_appcompat_arrow_popup_bg_light = 2131231187;
    /**
     * Placement names sort as the bottom_ ones, then left and right, then the top_ ones. The ids
     * therefore follow no geometric order, and a table keyed by placement has to list each
     * constant explicitly.
     */
    public static final int miuix_appcompat_arrow_popup_bottom_left_dark = 2131231188;
    public static final int miuix_appcompat_arrow_popup_bottom_left_light = 2131231189;
    public static final int miuix_appcompat_arrow_popup_bottom_middle_dark = 2131231190;
    public static final int miuix_appcompat_arrow_popup_bottom_middle_light = 2131231191;
    public static final int miuix_appcompat_arrow_popup_bottom_right_dark = 2131231192;
    public static final int miuix_appcompat_arrow_popup_bottom_right_light = 2131231193;
    public static final int miuix_appcompat_arrow_popup_left_dark = 2131231194;
    public static final int miuix_appcompat_arrow_popup_left_light = 2131231195;
    public static final int miuix_appcompat_arrow_popup_right_dark = 2131231196;
    public static final int miuix_appcompat_arrow_popup_right_light = 2131231197;
    public static final int miuix_appcompat_arrow_popup_top_left_dark = 2131231198;
    public static final int miuix_appcompat_arrow_popup_top_left_light = 2131231199;
    public static final int miuix_appcompat_arrow_popup_top_middle_dark = 2131231200;
    public static final int miuix_appcompat_arrow_popup_top_middle_light = 2131231201;
    public static final int miuix_appcompat_arrow_popup_top_right_dark = 2131231202;
    public static final int miuix_appcompat_arrow_popup_top_right_light = 2131231203;
    /**
     * invisible sorts before visible because 'i' precedes 'v', which gives the four ids 2131231354
     * to 2131231357.
     */
    public static final int miuix_appcompat_default_ic_invisible_dark = 2131231354;
    public static final int miuix_appcompat_default_ic_invisible_light = 2131231355;
    public static final int miuix_appcompat_default_ic_visible_dark = 2131231356;
    public static final int miuix_appcompat_default_ic_visible_light = 2131231357;
    /**
     * There are three seekbar thumb ids. The unsuffixed one, 2131231358, sorts first because its
     * name is a prefix of the dark and light names that follow it.
     */
    public static final int miuix_appcompat_default_seekbar_thumb = 2131231358;
    public static final int miuix_appcompat_default_seekbar_thumb_dark = 2131231359;
    public static final int miuix_appcompat_default_seekbar_thumb_light = 2131231360;
    public static final int miuix_appcompat_dropdown_listview_bg_dark = 2131231396;
    public static final int miuix_appcompat_dropdown_listview_bg_light = 2131231397;
    /**
     * edit_text_bg_dark is 2131231398 and edit_text_bg_light is 2131231401, a gap of three inside
     * one dark/light pair. Pair members can't be derived from each other by offset.
     */
    public static final int miuix_appcompat_edit_text_bg_dark = 2131231398;
    public static final int miuix_appcompat_edit_text_bg_light = 2131231401;
    /**
     * clear_btn and clear_btn_on each have a dark and a light id. The _on entries sort after the
     * plain ones because the plain name is their prefix.
     */
    public static final int miuix_appcompat_edit_text_clear_btn_dark = 2131231402;
    public static final int miuix_appcompat_edit_text_clear_btn_light = 2131231403;
    public static final int miuix_appcompat_edit_text_clear_btn_on_dark = 2131231404;
    public static final int miuix_appcompat_edit_text_clear_btn_on_light = 2131231405;
    public static final int miuix_appcompat_edit_text_pure_bg_dark = 2131231406;
    public static final int miuix_appcompat_edit_text_pure_bg_light = 2131231407;
    /**
     * transparent_bg jumps to 2131231418 from pure_bg_light at 2131231407, another gap inside the
     * edit_text_ family.
     */
    public static final int miuix_appcompat_edit_text_transparent_bg_dark = 2131231418;
    public static final int miuix_appcompat_edit_text_transparent_bg_light = 2131231419;
    /**
     * These ic_edit_text_clear_btn_ names mirror the edit_text_clear_btn_ names above, with an
     * extra ic_ segment. Their ids are distinct: the dark one is 2131231500 here against
     * 2131231402 above.
     */
    public static final int miuix_appcompat_ic_edit_text_clear_btn_dark = 2131231500;
    public static final int miuix_appcompat_ic_edit_text_clear_btn_light = 2131231501;
    public static final int miuix_appcompat_ic_edit_text_clear_btn_on_dark = 2131231502;
    public static final int miuix_appcompat_ic_edit_text_clear_btn_on_light = 2131231503;
    public static final int miuix_appcompat_ic_visibility_selector_dark = 2131231524;
    public static final int miuix_appcompat_ic_visibility_selector_light = 2131231525;
    /**
     * immersion_window_ has a bg pair and an fg pair, with ids 2131231532 to 2131231535.
     */
    public static final int miuix_appcompat_immersion_window_bg_dark = 2131231532;
    public static final int miuix_appcompat_immersion_window_bg_light = 2131231533;
    public static final int miuix_appcompat_immersion_window_fg_dark = 2131231534;
    public static final int miuix_appcompat_immersion_window_fg_light = 2131231535;
    /**
     * The dropdown_popup item backgrounds come in five forms by name: plain, first, last, middle
     * and single, each in dark and light. The plain dark id (2131231542) and the plain light id
     * (2131231547) are five apart, because first_ and last_ sort between them.
     */
    public static final int miuix_appcompat_list_item_bg_dropdown_popup_dark = 2131231542;
    public static final int miuix_appcompat_list_item_bg_dropdown_popup_first_dark = 2131231543;
    public static final int miuix_appcompat_list_item_bg_dropdown_popup_first_light = 2131231544;
    public static final int miuix_appcompat_list_item_bg_dropdown_popup_last_dark = 2131231545;
    public static final int miuix_appcompat_list_item_bg_dropdown_popup_last_light = 2131231546;
    public static final int miuix_appcompat_list_item_bg_dropdown_popup_light = 2131231547;
    public static final int miuix_appcompat_list_item_bg_dropdown_popup_middle_dark = 2131231548;
    public static final int miuix_appcompat_list_item_bg_dropdown_popup_middle_light = 2131231549;
    public static final int miuix_appcompat_list_item_bg_dropdown_popup_single_dark = 2131231550;
    public static final int miuix_appcompat_list_item_bg_dropdown_popup_single_light = 2131231551;
    public static final int miuix_appcompat_list_item_fg_dropdown_popup_dark = 2131231561;
    public static final int miuix_appcompat_list_item_fg_dropdown_popup_light = 2131231562;
    /**
     * The mask names end in the digits 1 to 4 and have consecutive ids, 2131231616 to 2131231619,
     * with no dark or light variant.
     */
    public static final int miuix_appcompat_popup_mask_1 = 2131231616;
    public static final int miuix_appcompat_popup_mask_2 = 2131231617;
    public static final int miuix_appcompat_popup_mask_3 = 2131231618;
    public static final int miuix_appcompat_popup_mask_4 = 2131231619;
    /**
     * The horizontal_bg_, horizontal_ and horizontal_primary_ names each come dark then light. The
     * plain pair at 2131231622 sits between the other two because 'b' sorts before 'd', which
     * sorts before 'p'.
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
     * bg_custom_ (2131231654) comes before bg_ (2131231656) because, after seekbar_progress_bg_,
     * the 'c' of custom sorts before the 'd' of dark.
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
     * One of the few miuix_appcompat_ names with no _dark or _light ending. It sits alone at
     * 2131231688.
     */
    public static final int miuix_appcompat_sliding_btn_slider_shadow = 2131231688;
    /**
     * Each handle side (left, middle, right) has dark, light and mtrl_alpha variants. That gives
     * three consecutive ids per side, from 2131231703 to 2131231711.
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
     * The only constant whose name starts with miuix_popup_. Unlike list_item_fg_dropdown_popup_
     * above, it has no dark or light pair.
     */
    public static final int miuix_popup_window_list_item_fg = 2131231742;
    /**
     * The miuix_sbl_ ids run without gaps from 2131231804 to 2131231812. Only the loading_progress
     * entries carry a _light ending, and none of them has a _dark twin.
     */
    public static final int miuix_sbl_loading_progress_bg_light = 2131231804;
    public static final int miuix_sbl_loading_progress_circle_light = 2131231805;
    public static final int miuix_sbl_loading_progress_circle_light_svg = 2131231806;
    /**
     * The locked_body_ and locked_header_ names each come in blue and gray. Body sorts before
     * header, and blue before gray.
     */
    public static final int miuix_sbl_simple_indicator_locked_body_blue = 2131231807;
    public static final int miuix_sbl_simple_indicator_locked_body_gray = 2131231808;
    public static final int miuix_sbl_simple_indicator_locked_header_blue = 2131231809;
    public static final int miuix_sbl_simple_indicator_locked_header_gray = 2131231810;
    public static final int miuix_sbl_tracking_progress_circle_bg = 2131231811;
    public static final int miuix_sbl_tracking_progress_ellipse_bg = 2131231812;
    /**
     * The notification_ ids run from 2131231827 to 2131231837, and
     * notify_panel_notification_icon_bg follows at 2131231838. The bg and bg_low names and their
     * normal and pressed variants interleave by name rather than grouping by state.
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
     * The tooltip_frame_ pair ends the list, and 2131231851 is the highest drawable id in this
     * class.
     */
    public static final int tooltip_frame_dark = 2131231850;
    public static final int tooltip_frame_light = 2131231851;

    /**
     * Private and empty, so no instance can be created and the constants are reached only through
     * the class name.
     */
    private R$drawable() {
    }
}
