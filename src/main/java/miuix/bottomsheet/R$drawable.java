/*
 * Maps drawable names to fixed int resource ids for Android resource lookups such as
 * Resources.getDrawable. Each field is a static final int with a literal initializer, so Java
 * treats it as a constant variable, and every class that reads it copies the literal into itself
 * when that class is built; changing a value here alone does not reach those classes. Fields
 * appear in alphabetical order and their ids rise with that order, mostly in steps of one, with
 * gaps where the sequence skips values. The class holds no state and runs no code; it is only a
 * lookup table.
 */
package miuix.bottomsheet;

/**
 * Declared final and given only static members, so it is neither subclassed nor used to carry
 * instance data.
 */
public final class R$drawable {
    /**
     * Private and empty so no instance can be created; every field is read statically from the
     * class itself.
     */
    private R$drawable() {
    }

    /**
     * Lowest id in the table, 2131230763; the following fields climb by one each, so
     * abc_action_bar_item_background_material is 2131230764 and abc_btn_borderless_material is
     * 2131230765. Each value must match the resource table the app is packaged with; an edited
     * value makes a lookup return a different drawable or find none.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230763;

    public static final int abc_action_bar_item_background_material = 2131230764;

    public static final int abc_btn_borderless_material = 2131230765;

    public static final int abc_btn_check_material = 2131230766;

    /**
     * An _anim variant sorts directly after its base name and takes the next id, so this is
     * 2131230767 right after abc_btn_check_material at 2131230766; abc_btn_radio_material_anim
     * follows the same pattern.
     */
    public static final int abc_btn_check_material_anim = 2131230767;

    /**
     * Numeric suffixes sort as text, so _000 comes before _015 and gets the lower id, 2131230768
     * against 2131230769; the _00001 and _00012 switch entries below follow the same rule.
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

    /**
     * The holo _dark and _light pairs in this run sit next to each other with dark first, so each
     * light id is its dark id plus one, for example 2131230797 and 2131230798.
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
     * The longer selector names still sort between the shorter list_pressed and
     * list_selector_disabled entries, so the ids stay strictly by name and not by length.
     */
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
     * Last of the abc_ run at 2131230841. The next field jumps to 2131230859, so the seventeen
     * values 2131230842 through 2131230858 belong to no field here; code must never derive one id
     * by adding an offset to another.
     */
    public static final int abc_vector_test = 2131230841;

    /**
     * Static states and their transitions interleave by name: checked 2131230859,
     * checked_to_unchecked 2131230860, unchecked 2131230861, unchecked_to_checked 2131230862.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230859;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230860;

    public static final int btn_checkbox_unchecked_mtrl = 2131230861;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230862;

    /**
     * The radio group starts at 2131230864, so 2131230863 is skipped between the checkbox group
     * above and this one.
     */
    public static final int btn_radio_off_mtrl = 2131230864;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230865;

    public static final int btn_radio_on_mtrl = 2131230866;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230867;

    /**
     * The three contact photo ids bg, fg and mask are consecutive, 2131230886 to 2131230888, after
     * a gap from 2131230867 in which 2131230868 through 2131230885 belong to no field.
     */
    public static final int ic_contact_photo_bg = 2131230886;

    public static final int ic_contact_photo_fg = 2131230887;

    public static final int ic_contact_photo_mask = 2131230888;

    /**
     * Simple action icon names come as _dark and _light pairs with the light id one above the dark
     * id, here 2131230915 and 2131230916. That step of one is not a general rule, because names
     * with sub-variants sort between a pair, as the favorite entries below show.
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
     * favorite_dark is 2131230939 but favorite_light is 2131230942, because favorite_disable_dark
     * and favorite_disable_light sort between them; computing a light id as dark plus one would
     * return the disable_dark drawable here.
     */
    public static final int miuix_action_icon_favorite_dark = 2131230939;

    public static final int miuix_action_icon_favorite_disable_dark = 2131230940;

    public static final int miuix_action_icon_favorite_disable_light = 2131230941;

    public static final int miuix_action_icon_favorite_light = 2131230942;

    /**
     * favorite_normal_dark and favorite_normal_light, 2131230943 and 2131230944, are adjacent
     * again since nothing sorts between them.
     */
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
     * The unfavorite entries repeat the favorite layout: unfavorite_dark 2131231005, the two
     * disable ids, then unfavorite_light 2131231008, and the normal pair at 2131231009 and
     * 2131231010.
     */
    public static final int miuix_action_icon_unfavorite_dark = 2131231005;

    public static final int miuix_action_icon_unfavorite_disable_dark = 2131231006;

    public static final int miuix_action_icon_unfavorite_disable_light = 2131231007;

    public static final int miuix_action_icon_unfavorite_light = 2131231008;

    public static final int miuix_action_icon_unfavorite_normal_dark = 2131231009;

    public static final int miuix_action_icon_unfavorite_normal_light = 2131231010;

    public static final int miuix_action_icon_unstick_dark = 2131231011;

    public static final int miuix_action_icon_unstick_light = 2131231012;

    /**
     * Last action icon pair, ending at 2131231014. The next field is 2131231725, so the 710 values
     * between them belong to no field in this class.
     */
    public static final int miuix_action_icon_update_dark = 2131231013;

    public static final int miuix_action_icon_update_light = 2131231014;

    /**
     * The four drag handle ids run 2131231725 to 2131231728 in name order: dark, fg_dark,
     * fg_light, light. The base light id is therefore dark plus three, not plus one, and the fg
     * pair sits in the middle.
     */
    public static final int miuix_bottomsheet_drag_handle_dark = 2131231725;

    public static final int miuix_bottomsheet_drag_handle_fg_dark = 2131231726;

    public static final int miuix_bottomsheet_drag_handle_fg_light = 2131231727;

    public static final int miuix_bottomsheet_drag_handle_light = 2131231728;

    /**
     * The pressed card foreground pair is 2131231729 and 2131231730. The top_radius_fg entry after
     * it, 2131231731, is a single id with no _dark or _light counterpart.
     */
    public static final int miuix_default_card_drawable_press_fg_dark = 2131231729;

    public static final int miuix_default_card_drawable_press_fg_light = 2131231730;

    public static final int miuix_default_card_drawable_press_top_radius_fg = 2131231731;

    /**
     * The card foreground pair is 2131231732 and 2131231733, the last of the miuix_ ids. The next
     * field starts at 2131231827.
     */
    public static final int miuix_default_card_fg_dark = 2131231732;

    public static final int miuix_default_card_fg_light = 2131231733;

    /**
     * Twelve consecutive ids, 2131231827 to 2131231838, cover the notification entries.
     * notify_panel_notification_icon_bg comes last because "notifi" sorts before "notify".
     */
    public static final int notification_action_background = 2131231827;

    /**
     * A shorter name sorts before the longer names that extend it, so bg 2131231828 precedes
     * bg_low 2131231829, which precedes bg_low_normal and bg_low_pressed, and only then comes
     * bg_normal at 2131231832.
     */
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
     * The tooltip pair is 2131231850 and 2131231851, skipping 2131231839 through 2131231849 after
     * the notification run.
     */
    public static final int tooltip_frame_dark = 2131231850;

    public static final int tooltip_frame_light = 2131231851;

    /**
     * The word photo pair, 2131231855 and 2131231856, holds the highest ids in the table; no field
     * here exceeds 2131231856.
     */
    public static final int word_photo_bg_dark = 2131231855;

    public static final int word_photo_bg_light = 2131231856;
}
