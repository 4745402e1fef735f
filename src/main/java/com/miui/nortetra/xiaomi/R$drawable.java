/*
 * Maps drawable resource names to the int IDs that Android resource calls such as
 * Resources.getDrawable or ContextCompat.getDrawable take; the class holds only those numbers,
 * never image data. All 1036 constants share the 0x7f08 upper half. Read top to bottom, the values
 * rise strictly in the same order as their names sort by character code. Each field is a public
 * static final int set from a literal, which makes it a compile-time constant that javac copies
 * into every caller, so callers keep an old number until they are rebuilt against a changed value
 * here. There is no state, no shared object and no required call order: every use is a plain
 * static read.
 */
package com.miui.nortetra.xiaomi;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated, and every use is a static read such as R$drawable.ic_launcher. Every field is
 * final, so any assignment to one fails at compile time and no code can change an ID at run time.
 * Because the fields are compile-time constants, they can also serve as case labels in a switch
 * over a resource ID, which a non-constant int could not.
 */
public final class R$drawable {
  /**
   * This is the lowest value in the class. The literal 0x7f08002b has low 16 bits 0x002b, which is
   * 43, and the whole ID in decimal is 2130706432 + 524288 + 43 = 2131230763. That decimal form is
   * what appears when the int is printed with String.valueOf or shown in a debugger, so searching
   * output for 2131230763 rather than the hex literal is how to tie such a line back to this
   * field.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08002b;

  /**
   * Here 0x7f08002c is exactly one more than the field above. That step of one holds only where no
   * value is skipped, and several skips occur further down, so code must never find a neighbouring
   * drawable by adding to or subtracting from an ID; each one has to be read from its own field.
   */
  public static final int abc_action_bar_item_background_material = 0x7f08002c;

  /**
   * Every value in this class keeps the top byte 0x7f, below 0x80, so the sign bit is clear and
   * each ID is a positive int. This one is 2131230765 in decimal. None of the values is 0, which
   * leaves 0 free for a caller to use as "no drawable", matching the platform's Resources.ID_NULL,
   * without clashing with any field here.
   */
  public static final int abc_btn_borderless_material = 0x7f08002d;

  public static final int abc_btn_check_material = 0x7f08002e;

  public static final int abc_btn_check_material_anim = 0x7f08002f;

  /**
   * Names ending in digits still sort by character code. The _000 name here gets 0x7f080030
   * (decimal 2131230768) and the _015 name two lines down gets 0x7f080031, because '0' (0x30)
   * comes before '1' (0x31) at the first position where the two names differ.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080030;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080031;

  public static final int abc_btn_colored_material = 0x7f080032;

  public static final int abc_btn_default_mtrl_shape = 0x7f080033;

  public static final int abc_btn_radio_material = 0x7f080034;

  public static final int abc_btn_radio_material_anim = 0x7f080035;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080036;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080037;

  /**
   * The five-digit suffixes 00001 and 00012 first differ at their fourth digit, '0' against '1',
   * so 0x7f080038 (decimal 2131230776) goes to the 00001 name and 0x7f080039 to the 00012 name.
   * The digits in a name have no arithmetic tie to the ID: 00012 does not make the next value 12
   * greater than anything.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080038;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080039;

  public static final int abc_cab_background_internal_bg = 0x7f08003a;

  public static final int abc_cab_background_top_material = 0x7f08003b;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003c;

  public static final int abc_control_background_material = 0x7f08003d;

  public static final int abc_dialog_material_background = 0x7f08003e;

  public static final int abc_edit_text_material = 0x7f08003f;

  /**
   * Its value 0x7f080040 has 64 in the low half, decimal 2131230784. The abc_ic_ group that starts
   * here runs through 0x7f08004c with no skipped value, so its thirteen IDs happen to be
   * contiguous; that is only a fact of this listing and not something callers may build on.
   */
  public static final int abc_ic_ab_back_material = 0x7f080040;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080041;

  public static final int abc_ic_clear_material = 0x7f080042;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080043;

  public static final int abc_ic_go_search_api_material = 0x7f080044;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080045;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080046;

  public static final int abc_ic_menu_overflow_material = 0x7f080047;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080048;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080049;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08004a;

  public static final int abc_ic_search_api_material = 0x7f08004b;

  public static final int abc_ic_voice_search_api_material = 0x7f08004c;

  /**
   * The _holo_dark and _holo_light forms are two separate ints, 0x7f08004d and 0x7f08004e (decimal
   * 2131230797 and 2131230798). Nothing in this class pairs them, so any choice between the two
   * must be made by the caller before an ID is passed to a resource lookup.
   */
  public static final int abc_item_background_holo_dark = 0x7f08004d;

  public static final int abc_item_background_holo_light = 0x7f08004e;

  public static final int abc_list_divider_material = 0x7f08004f;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080050;

  public static final int abc_list_focused_holo = 0x7f080051;

  public static final int abc_list_longpressed_holo = 0x7f080052;

  public static final int abc_list_pressed_holo_dark = 0x7f080053;

  public static final int abc_list_pressed_holo_light = 0x7f080054;

  /**
   * A long name changes nothing about the value: this field is 0x7f080055, decimal 2131230805, and
   * it sorts before its _holo_light twin because 'd' comes before 'l'. Both twins precede the
   * _disabled_ names at 0x7f080057 and 0x7f080058, since the 'b' of background is lower than the
   * 'd' of disabled.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080055;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080056;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080057;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080058;

  public static final int abc_list_selector_holo_dark = 0x7f080059;

  public static final int abc_list_selector_holo_light = 0x7f08005a;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08005b;

  public static final int abc_popup_background_mtrl_mult = 0x7f08005c;

  public static final int abc_ratingbar_indicator_material = 0x7f08005d;

  public static final int abc_ratingbar_material = 0x7f08005e;

  public static final int abc_ratingbar_small_material = 0x7f08005f;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080060;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080061;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080062;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080063;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080064;

  public static final int abc_seekbar_thumb_material = 0x7f080065;

  public static final int abc_seekbar_tick_mark_material = 0x7f080066;

  public static final int abc_seekbar_track_material = 0x7f080067;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080068;

  public static final int abc_spinner_textfield_background_material = 0x7f080069;

  public static final int abc_star_black_48dp = 0x7f08006a;

  public static final int abc_star_half_black_48dp = 0x7f08006b;

  public static final int abc_switch_thumb_material = 0x7f08006c;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08006d;

  public static final int abc_tab_indicator_material = 0x7f08006e;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08006f;

  /**
   * This value, 0x7f080070 (decimal 2131230832), lands before the abc_textfield_ names at
   * 0x7f080074 onward. The underscore after abc_text is character 0x5F, lower than the 'f' (0x66)
   * of textfield, and underscore sorts ahead of every lowercase letter throughout this class.
   */
  public static final int abc_text_cursor_material = 0x7f080070;

  public static final int abc_text_select_handle_left_mtrl = 0x7f080071;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080072;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080073;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080074;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080075;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080076;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080077;

  public static final int abc_textfield_search_material = 0x7f080078;

  /**
   * At 0x7f080079, decimal 2131230841, this is the last and highest value among the abc_ names.
   * The next field, arrow_right_disable, continues at 0x7f08007a with no skip, so a name prefix
   * does not reserve a range of values of its own in this listing.
   */
  public static final int abc_vector_test = 0x7f080079;

  public static final int arrow_right_disable = 0x7f08007a;

  public static final int arrow_right_normal = 0x7f08007b;

  public static final int arrow_right_pressed = 0x7f08007c;

  /**
   * This value 0x7f08007d and the next field's 0x7f08007e (decimal 2131230845 and 2131230846)
   * close a run of 84 fields that began at 0x7f08002b, each exactly one more than the one above
   * it.
   */
  public static final int avd_hide_password = 0x7f08007d;

  public static final int avd_show_password = 0x7f08007e;

  /**
   * The value jumps here from 0x7f08007e to 0x7f08008b, a step of 13 (0x8b minus 0x7e), so the
   * twelve ints in between belong to no field of this class. Code that treated the IDs as dense
   * and looped from the first value to the last would reach those twelve ints without any name
   * here to match them. In decimal this ID is 2131230859.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08008b;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08008c;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08008d;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08008e;

  /**
   * Another skip occurs here: 0x7f08008e is followed by 0x7f080090 (decimal 2131230864), and
   * 0x7f08008f belongs to no field here. The four btn_radio_ fields from this line to 0x7f080093
   * then form an unbroken run again.
   */
  public static final int btn_radio_off_mtrl = 0x7f080090;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080091;

  public static final int btn_radio_on_mtrl = 0x7f080092;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080093;

  /**
   * Its value 0x7f080094 (decimal 2131230868) follows the btn_radio_ names because 't' sorts after
   * 'r'. Like every field in this holder, it carries the 0x7f08 upper half, whatever words its
   * name contains.
   */
  public static final int btn_text_color_high_light = 0x7f080094;

  public static final int btn_text_color_normal = 0x7f080095;

  public static final int confirm_background = 0x7f080096;

  /**
   * This field resumes at 0x7f080098, decimal 2131230872, two above confirm_background's
   * 0x7f080096. The single skipped int 0x7f080097 is why the ordering rule for this class is
   * "strictly rising" rather than "one apart".
   */
  public static final int design_fab_background = 0x7f080098;

  public static final int design_ic_visibility = 0x7f080099;

  public static final int design_ic_visibility_off = 0x7f08009a;

  public static final int design_password_eye = 0x7f08009b;

  public static final int design_snackbar_background = 0x7f08009c;

  /**
   * The step into this field is 8, from 0x7f08009c to 0x7f0800a4 (decimal 2131230884), so seven
   * ints between the two belong to no field here.
   */
  public static final int ic_arrow_down_24dp = 0x7f0800a4;

  /**
   * Its value 0x7f0800a6 (decimal 2131230886) follows ic_arrow_down_24dp after a skip of one. The
   * three ic_contact_photo_ fields then run from 0x7f0800a6 to 0x7f0800a8 without a gap.
   */
  public static final int ic_contact_photo_bg = 0x7f0800a6;

  public static final int ic_contact_photo_fg = 0x7f0800a7;

  public static final int ic_contact_photo_mask = 0x7f0800a8;

  /**
   * This field is 0x7f0800aa, decimal 2131230890, after a one-value skip from 0x7f0800a8. Its twin
   * ic_launcher_super takes the next int because a name that is a prefix of another always sorts
   * first. A lookup with this ID resolves against the resource table packaged with the app, and if
   * no entry matches, Resources.getDrawable throws Resources.NotFoundException.
   */
  public static final int ic_launcher = 0x7f0800aa;

  public static final int ic_launcher_super = 0x7f0800ab;

  /**
   * Its value 0x7f0800ad (decimal 2131230893) follows 0x7f0800ab, and 0x7f0800ac belongs to no
   * field here. The three ic_mtrl_chip_ names from here on are contiguous.
   */
  public static final int ic_mtrl_chip_checked_black = 0x7f0800ad;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0800ae;

  public static final int ic_mtrl_chip_close_circle = 0x7f0800af;

  /**
   * This field is 0x7f0800b0 (decimal 2131230896) and comes after every ic_ name, because the
   * underscore in ic_ (0x5F) sorts below the 'o' (0x6F) of icon. The _n, _p and _d endings in this
   * group are separate ints like any others, and the bare icon_global_next at 0x7f0800b3 is listed
   * before its suffixed forms since it is their prefix.
   */
  public static final int icon_global_back = 0x7f0800b0;

  public static final int icon_global_back_n = 0x7f0800b1;

  public static final int icon_global_back_p = 0x7f0800b2;

  public static final int icon_global_next = 0x7f0800b3;

  public static final int icon_global_next_d = 0x7f0800b4;

  public static final int icon_global_next_n = 0x7f0800b5;

  public static final int icon_global_next_p = 0x7f0800b6;

  /**
   * This field is 0x7f0800b8, decimal 2131230904, two above icon_global_next_p, with 0x7f0800b7
   * skipped. No field named list_item_bg_normal_light exists in this class to pair with it.
   */
  public static final int list_item_bg_normal_dark = 0x7f0800b8;

  /**
   * The miuix_action_icon_ group starts at 0x7f0800c3 (decimal 2131230915), a jump of 11 from
   * 0x7f0800b8, so ten ints are skipped. From this line to
   * miuix_appcompat_window_search_mask_navigation at 0x7f0803ec the values then run without a
   * single gap, 810 fields in a row.
   */
  public static final int miuix_action_icon_add_secret_dark = 0x7f0800c3;

  public static final int miuix_action_icon_add_secret_light = 0x7f0800c4;

  public static final int miuix_action_icon_back_dark = 0x7f0800c5;

  public static final int miuix_action_icon_back_light = 0x7f0800c6;

  public static final int miuix_action_icon_blocklist_dark = 0x7f0800c7;

  public static final int miuix_action_icon_blocklist_light = 0x7f0800c8;

  public static final int miuix_action_icon_cancel_dark = 0x7f0800c9;

  public static final int miuix_action_icon_cancel_light = 0x7f0800ca;

  public static final int miuix_action_icon_confirm_dark = 0x7f0800cb;

  public static final int miuix_action_icon_confirm_light = 0x7f0800cc;

  public static final int miuix_action_icon_copy_dark = 0x7f0800cd;

  public static final int miuix_action_icon_copy_light = 0x7f0800ce;

  public static final int miuix_action_icon_cut_dark = 0x7f0800cf;

  public static final int miuix_action_icon_cut_light = 0x7f0800d0;

  public static final int miuix_action_icon_delete_dark = 0x7f0800d1;

  public static final int miuix_action_icon_delete_light = 0x7f0800d2;

  public static final int miuix_action_icon_deselect_all_dark = 0x7f0800d3;

  public static final int miuix_action_icon_deselect_all_light = 0x7f0800d4;

  public static final int miuix_action_icon_discard_dark = 0x7f0800d5;

  public static final int miuix_action_icon_discard_light = 0x7f0800d6;

  public static final int miuix_action_icon_edit_dark = 0x7f0800d7;

  public static final int miuix_action_icon_edit_light = 0x7f0800d8;

  public static final int miuix_action_icon_edit_message_dark = 0x7f0800d9;

  public static final int miuix_action_icon_edit_message_light = 0x7f0800da;

  public static final int miuix_action_icon_favorite_dark = 0x7f0800db;

  /**
   * The order dark, disable_dark, disable_light, light, normal_dark, normal_light is plain
   * character order: after favorite_, 'd' comes before 'l', which comes before 'n', and among the
   * d names 'a' beats 'i'. This puts favorite_dark at 0x7f0800db and favorite_light at 0x7f0800de,
   * three apart, so a light ID is not the dark ID plus one. In decimal this field is 2131230940.
   */
  public static final int miuix_action_icon_favorite_disable_dark = 0x7f0800dc;

  public static final int miuix_action_icon_favorite_disable_light = 0x7f0800dd;

  public static final int miuix_action_icon_favorite_light = 0x7f0800de;

  public static final int miuix_action_icon_favorite_normal_dark = 0x7f0800df;

  public static final int miuix_action_icon_favorite_normal_light = 0x7f0800e0;

  public static final int miuix_action_icon_immersion_close_dark = 0x7f0800e1;

  public static final int miuix_action_icon_immersion_close_light = 0x7f0800e2;

  public static final int miuix_action_icon_immersion_confirm_dark = 0x7f0800e3;

  public static final int miuix_action_icon_immersion_confirm_light = 0x7f0800e4;

  public static final int miuix_action_icon_immersion_delete_dark = 0x7f0800e5;

  public static final int miuix_action_icon_immersion_delete_light = 0x7f0800e6;

  public static final int miuix_action_icon_immersion_done_dark = 0x7f0800e7;

  public static final int miuix_action_icon_immersion_done_light = 0x7f0800e8;

  public static final int miuix_action_icon_immersion_more_dark = 0x7f0800e9;

  public static final int miuix_action_icon_immersion_more_light = 0x7f0800ea;

  public static final int miuix_action_icon_info_dark = 0x7f0800eb;

  public static final int miuix_action_icon_info_light = 0x7f0800ec;

  public static final int miuix_action_icon_more_dark = 0x7f0800ed;

  public static final int miuix_action_icon_more_light = 0x7f0800ee;

  public static final int miuix_action_icon_move_dark = 0x7f0800ef;

  public static final int miuix_action_icon_move_light = 0x7f0800f0;

  public static final int miuix_action_icon_navigator_switch_dark = 0x7f0800f1;

  public static final int miuix_action_icon_navigator_switch_light = 0x7f0800f2;

  public static final int miuix_action_icon_new_dark = 0x7f0800f3;

  public static final int miuix_action_icon_new_light = 0x7f0800f4;

  public static final int miuix_action_icon_order_dark = 0x7f0800f5;

  public static final int miuix_action_icon_order_light = 0x7f0800f6;

  public static final int miuix_action_icon_paste_dark = 0x7f0800f7;

  public static final int miuix_action_icon_paste_light = 0x7f0800f8;

  public static final int miuix_action_icon_pause_dark = 0x7f0800f9;

  public static final int miuix_action_icon_pause_light = 0x7f0800fa;

  public static final int miuix_action_icon_personal_dark = 0x7f0800fb;

  public static final int miuix_action_icon_personal_light = 0x7f0800fc;

  public static final int miuix_action_icon_play_dark = 0x7f0800fd;

  public static final int miuix_action_icon_play_light = 0x7f0800fe;

  /**
   * Its value 0x7f0800ff (decimal 2131230975) is followed by 0x7f080100 for redo_light. The entry
   * part of the ID carries into a second byte there, but that changes nothing about ordering or
   * use, since the whole 32-bit int is what gets stored and compared.
   */
  public static final int miuix_action_icon_redo_dark = 0x7f0800ff;

  public static final int miuix_action_icon_redo_light = 0x7f080100;

  public static final int miuix_action_icon_refresh_dark = 0x7f080101;

  public static final int miuix_action_icon_refresh_light = 0x7f080102;

  public static final int miuix_action_icon_remove_blocklist_dark = 0x7f080103;

  public static final int miuix_action_icon_remove_blocklist_light = 0x7f080104;

  public static final int miuix_action_icon_remove_secret_dark = 0x7f080105;

  public static final int miuix_action_icon_remove_secret_light = 0x7f080106;

  public static final int miuix_action_icon_rename_dark = 0x7f080107;

  public static final int miuix_action_icon_rename_light = 0x7f080108;

  public static final int miuix_action_icon_restore_dark = 0x7f080109;

  public static final int miuix_action_icon_restore_light = 0x7f08010a;

  public static final int miuix_action_icon_save_dark = 0x7f08010b;

  public static final int miuix_action_icon_save_light = 0x7f08010c;

  public static final int miuix_action_icon_scan_dark = 0x7f08010d;

  public static final int miuix_action_icon_scan_light = 0x7f08010e;

  public static final int miuix_action_icon_search_dark = 0x7f08010f;

  public static final int miuix_action_icon_search_light = 0x7f080110;

  public static final int miuix_action_icon_select_all_dark = 0x7f080111;

  public static final int miuix_action_icon_select_all_light = 0x7f080112;

  public static final int miuix_action_icon_send_dark = 0x7f080113;

  public static final int miuix_action_icon_send_light = 0x7f080114;

  public static final int miuix_action_icon_settings_dark = 0x7f080115;

  public static final int miuix_action_icon_settings_light = 0x7f080116;

  public static final int miuix_action_icon_share_dark = 0x7f080117;

  public static final int miuix_action_icon_share_light = 0x7f080118;

  public static final int miuix_action_icon_stick_dark = 0x7f080119;

  public static final int miuix_action_icon_stick_light = 0x7f08011a;

  public static final int miuix_action_icon_undo_dark = 0x7f08011b;

  public static final int miuix_action_icon_undo_light = 0x7f08011c;

  /**
   * The unfavorite_ names (from 0x7f08011d, decimal 2131231005) come before unstick_ and update_.
   * After "un", 'f' sorts before 's', and "un" as a whole sorts before "up" because 'n' precedes
   * 'p'.
   */
  public static final int miuix_action_icon_unfavorite_dark = 0x7f08011d;

  public static final int miuix_action_icon_unfavorite_disable_dark = 0x7f08011e;

  public static final int miuix_action_icon_unfavorite_disable_light = 0x7f08011f;

  public static final int miuix_action_icon_unfavorite_light = 0x7f080120;

  public static final int miuix_action_icon_unfavorite_normal_dark = 0x7f080121;

  public static final int miuix_action_icon_unfavorite_normal_light = 0x7f080122;

  public static final int miuix_action_icon_unstick_dark = 0x7f080123;

  public static final int miuix_action_icon_unstick_light = 0x7f080124;

  public static final int miuix_action_icon_update_dark = 0x7f080125;

  public static final int miuix_action_icon_update_light = 0x7f080126;

  /**
   * Spelled appcomat, this name sorts before every miuix_appcompat_ name: after the shared
   * "miuix_appcom", the next characters are 'a' (0x61) and 'p' (0x70). Its value is 0x7f080127,
   * decimal 2131231015, and code must refer to the field by this exact spelling.
   */
  public static final int miuix_appcomat_page_indicator_bg_dark = 0x7f080127;

  public static final int miuix_appcomat_page_indicator_bg_light = 0x7f080128;

  public static final int miuix_appcompat_action_bar_back_dark = 0x7f080129;

  public static final int miuix_appcompat_action_bar_back_light = 0x7f08012a;

  public static final int miuix_appcompat_action_bar_bg_dark = 0x7f08012b;

  public static final int miuix_appcompat_action_bar_bg_light = 0x7f08012c;

  public static final int miuix_appcompat_action_bar_bg_navigation_dark = 0x7f08012d;

  public static final int miuix_appcompat_action_bar_bg_navigation_light = 0x7f08012e;

  public static final int miuix_appcompat_action_bar_embeded_tabs_bg_dark = 0x7f08012f;

  public static final int miuix_appcompat_action_bar_embeded_tabs_bg_light = 0x7f080130;

  /**
   * A name without a _dark or _light ending sorts before its suffixed forms because it is their
   * prefix, so this field gets 0x7f080131 (decimal 2131231025) and the _dark and _light fields
   * follow at 0x7f080132 and 0x7f080133. All three are distinct IDs, and which one a view uses is
   * decided outside this class.
   */
  public static final int miuix_appcompat_action_bar_navigator_switch = 0x7f080131;

  public static final int miuix_appcompat_action_bar_navigator_switch_dark = 0x7f080132;

  public static final int miuix_appcompat_action_bar_navigator_switch_light = 0x7f080133;

  public static final int miuix_appcompat_action_bar_split_bg_dark = 0x7f080134;

  public static final int miuix_appcompat_action_bar_split_bg_expanded_dark = 0x7f080135;

  public static final int miuix_appcompat_action_bar_split_bg_expanded_light = 0x7f080136;

  public static final int miuix_appcompat_action_bar_split_bg_light = 0x7f080137;

  public static final int miuix_appcompat_action_bar_split_bg_navigation_dark = 0x7f080138;

  public static final int miuix_appcompat_action_bar_split_bg_navigation_light = 0x7f080139;

  public static final int miuix_appcompat_action_bar_stack_bg_dark = 0x7f08013a;

  public static final int miuix_appcompat_action_bar_stack_bg_light = 0x7f08013b;

  public static final int miuix_appcompat_action_bar_subtitle_bg_land = 0x7f08013c;

  public static final int miuix_appcompat_action_bar_tab_bg = 0x7f08013d;

  public static final int miuix_appcompat_action_bar_title_stack_bg_dark = 0x7f08013e;

  public static final int miuix_appcompat_action_bar_title_stack_bg_light = 0x7f08013f;

  public static final int miuix_appcompat_action_button_add_secret_dark = 0x7f080140;

  public static final int miuix_appcompat_action_button_add_secret_light = 0x7f080141;

  /**
   * Its value 0x7f080142 (decimal 2131231042) sits between add_secret_light and blacklist_dark:
   * "bg" falls after "add" because 'b' is greater than 'a', and before "blacklist" because 'g' is
   * less than 'l'.
   */
  public static final int miuix_appcompat_action_button_bg = 0x7f080142;

  public static final int miuix_appcompat_action_button_blacklist_dark = 0x7f080143;

  public static final int miuix_appcompat_action_button_blacklist_light = 0x7f080144;

  public static final int miuix_appcompat_action_button_copy_dark = 0x7f080145;

  public static final int miuix_appcompat_action_button_copy_light = 0x7f080146;

  public static final int miuix_appcompat_action_button_cut_dark = 0x7f080147;

  public static final int miuix_appcompat_action_button_cut_light = 0x7f080148;

  public static final int miuix_appcompat_action_button_discard_dark = 0x7f080149;

  public static final int miuix_appcompat_action_button_discard_light = 0x7f08014a;

  public static final int miuix_appcompat_action_button_edit_dark = 0x7f08014b;

  public static final int miuix_appcompat_action_button_edit_light = 0x7f08014c;

  public static final int miuix_appcompat_action_button_edit_message_dark = 0x7f08014d;

  public static final int miuix_appcompat_action_button_edit_message_light = 0x7f08014e;

  public static final int miuix_appcompat_action_button_favorite_dark = 0x7f08014f;

  public static final int miuix_appcompat_action_button_favorite_light = 0x7f080150;

  /**
   * The action_button_main_ names, 0x7f080151 (decimal 2131231057) through 0x7f080157, carry mixed
   * suffixes. main_delete and main_edit have no dark or light form here, while main_new has
   * _light, _normal_light and _pressed_light but no _dark field at all, so callers cannot assume
   * every name has a dark and light twin.
   */
  public static final int miuix_appcompat_action_button_main_bg = 0x7f080151;

  public static final int miuix_appcompat_action_button_main_delete = 0x7f080152;

  public static final int miuix_appcompat_action_button_main_edit = 0x7f080153;

  public static final int miuix_appcompat_action_button_main_new = 0x7f080154;

  public static final int miuix_appcompat_action_button_main_new_light = 0x7f080155;

  public static final int miuix_appcompat_action_button_main_new_normal_light = 0x7f080156;

  public static final int miuix_appcompat_action_button_main_new_pressed_light = 0x7f080157;

  public static final int miuix_appcompat_action_button_move_dark = 0x7f080158;

  public static final int miuix_appcompat_action_button_move_light = 0x7f080159;

  public static final int miuix_appcompat_action_button_new_dark = 0x7f08015a;

  public static final int miuix_appcompat_action_button_new_light = 0x7f08015b;

  public static final int miuix_appcompat_action_button_paste_dark = 0x7f08015c;

  public static final int miuix_appcompat_action_button_paste_light = 0x7f08015d;

  public static final int miuix_appcompat_action_button_pause_dark = 0x7f08015e;

  public static final int miuix_appcompat_action_button_pause_light = 0x7f08015f;

  public static final int miuix_appcompat_action_button_refresh_dark = 0x7f080160;

  public static final int miuix_appcompat_action_button_refresh_light = 0x7f080161;

  public static final int miuix_appcompat_action_button_remove_blacklist_dark = 0x7f080162;

  public static final int miuix_appcompat_action_button_remove_blacklist_light = 0x7f080163;

  public static final int miuix_appcompat_action_button_remove_secret_dark = 0x7f080164;

  public static final int miuix_appcompat_action_button_remove_secret_light = 0x7f080165;

  public static final int miuix_appcompat_action_button_rename_dark = 0x7f080166;

  public static final int miuix_appcompat_action_button_rename_light = 0x7f080167;

  public static final int miuix_appcompat_action_button_save_dark = 0x7f080168;

  public static final int miuix_appcompat_action_button_save_light = 0x7f080169;

  public static final int miuix_appcompat_action_button_search_dark = 0x7f08016a;

  public static final int miuix_appcompat_action_button_search_light = 0x7f08016b;

  public static final int miuix_appcompat_action_button_send_dark = 0x7f08016c;

  public static final int miuix_appcompat_action_button_send_light = 0x7f08016d;

  public static final int miuix_appcompat_action_button_setting_dark = 0x7f08016e;

  public static final int miuix_appcompat_action_button_setting_light = 0x7f08016f;

  public static final int miuix_appcompat_action_button_share_dark = 0x7f080170;

  public static final int miuix_appcompat_action_button_share_light = 0x7f080171;

  public static final int miuix_appcompat_action_button_stick_dark = 0x7f080172;

  public static final int miuix_appcompat_action_button_stick_light = 0x7f080173;

  public static final int miuix_appcompat_action_button_unfavorite_dark = 0x7f080174;

  public static final int miuix_appcompat_action_button_unfavorite_light = 0x7f080175;

  public static final int miuix_appcompat_action_button_unstick_dark = 0x7f080176;

  public static final int miuix_appcompat_action_button_unstick_light = 0x7f080177;

  public static final int miuix_appcompat_action_button_update_dark = 0x7f080178;

  public static final int miuix_appcompat_action_button_update_light = 0x7f080179;

  /**
   * After the action_button_ block comes action_icon_ at 0x7f08017a (decimal 2131231098), because
   * 'b' precedes 'i'. Only info, personal and search appear under this
   * miuix_appcompat_action_icon_ prefix, each as a dark and light pair, far fewer than in the
   * miuix_action_icon_ list above.
   */
  public static final int miuix_appcompat_action_icon_info_dark = 0x7f08017a;

  public static final int miuix_appcompat_action_icon_info_light = 0x7f08017b;

  public static final int miuix_appcompat_action_icon_personal_dark = 0x7f08017c;

  public static final int miuix_appcompat_action_icon_personal_light = 0x7f08017d;

  public static final int miuix_appcompat_action_icon_search_dark = 0x7f08017e;

  public static final int miuix_appcompat_action_icon_search_light = 0x7f08017f;

  public static final int miuix_appcompat_action_mode_bg_dark = 0x7f080180;

  public static final int miuix_appcompat_action_mode_bg_light = 0x7f080181;

  public static final int miuix_appcompat_action_mode_bg_navigation_dark = 0x7f080182;

  public static final int miuix_appcompat_action_mode_bg_navigation_light = 0x7f080183;

  public static final int miuix_appcompat_action_mode_button_bg_dark = 0x7f080184;

  public static final int miuix_appcompat_action_mode_button_bg_light = 0x7f080185;

  public static final int miuix_appcompat_action_mode_button_bg_single_disable_dark = 0x7f080186;

  public static final int miuix_appcompat_action_mode_button_bg_single_disable_light = 0x7f080187;

  public static final int miuix_appcompat_action_mode_button_bg_single_normal_dark = 0x7f080188;

  public static final int miuix_appcompat_action_mode_button_bg_single_normal_light = 0x7f080189;

  public static final int miuix_appcompat_action_mode_button_bg_single_pressed_dark = 0x7f08018a;

  public static final int miuix_appcompat_action_mode_button_bg_single_pressed_light = 0x7f08018b;

  public static final int miuix_appcompat_action_mode_button_bg_single_selected_dark = 0x7f08018c;

  public static final int miuix_appcompat_action_mode_button_bg_single_selected_light = 0x7f08018d;

  /**
   * Its value is 0x7f08018e, decimal 2131231118. Comparison stops at the first differing
   * character, so selected_dark and selected_light (0x7f08018c and 0x7f08018d) precede this longer
   * selected_pressed_dark: at that position both 'd' and 'l' are lower than 'p'.
   */
  public static final int miuix_appcompat_action_mode_button_bg_single_selected_pressed_dark = 0x7f08018e;

  public static final int miuix_appcompat_action_mode_button_bg_single_selected_pressed_light = 0x7f08018f;

  public static final int miuix_appcompat_action_mode_button_more_dark = 0x7f080190;

  public static final int miuix_appcompat_action_mode_button_more_light = 0x7f080191;

  public static final int miuix_appcompat_action_mode_immersion_close_dark = 0x7f080192;

  public static final int miuix_appcompat_action_mode_immersion_close_light = 0x7f080193;

  public static final int miuix_appcompat_action_mode_immersion_done_dark = 0x7f080194;

  public static final int miuix_appcompat_action_mode_immersion_done_light = 0x7f080195;

  public static final int miuix_appcompat_action_mode_immersion_more_dark = 0x7f080196;

  public static final int miuix_appcompat_action_mode_immersion_more_light = 0x7f080197;

  public static final int miuix_appcompat_action_mode_split_bg_navigation_dark = 0x7f080198;

  public static final int miuix_appcompat_action_mode_split_bg_navigation_light = 0x7f080199;

  public static final int miuix_appcompat_action_mode_title_button_bg_dark = 0x7f08019a;

  public static final int miuix_appcompat_action_mode_title_button_bg_disable_dark = 0x7f08019b;

  public static final int miuix_appcompat_action_mode_title_button_bg_disable_light = 0x7f08019c;

  public static final int miuix_appcompat_action_mode_title_button_bg_light = 0x7f08019d;

  public static final int miuix_appcompat_action_mode_title_button_bg_normal_dark = 0x7f08019e;

  public static final int miuix_appcompat_action_mode_title_button_bg_normal_light = 0x7f08019f;

  public static final int miuix_appcompat_action_mode_title_button_bg_pressed_dark = 0x7f0801a0;

  public static final int miuix_appcompat_action_mode_title_button_bg_pressed_light = 0x7f0801a1;

  /**
   * The bare title_button_cancel, 0x7f0801a2 (decimal 2131231138), precedes its _dark and _light
   * forms. The same prefix rule gives confirm, delete, deselect_all and select_all each one bare
   * ID followed by two suffixed ones, a pattern that repeats in steps of three up to 0x7f0801b0,
   * fifteen fields in all.
   */
  public static final int miuix_appcompat_action_mode_title_button_cancel = 0x7f0801a2;

  public static final int miuix_appcompat_action_mode_title_button_cancel_dark = 0x7f0801a3;

  public static final int miuix_appcompat_action_mode_title_button_cancel_light = 0x7f0801a4;

  public static final int miuix_appcompat_action_mode_title_button_confirm = 0x7f0801a5;

  public static final int miuix_appcompat_action_mode_title_button_confirm_dark = 0x7f0801a6;

  public static final int miuix_appcompat_action_mode_title_button_confirm_light = 0x7f0801a7;

  public static final int miuix_appcompat_action_mode_title_button_delete = 0x7f0801a8;

  public static final int miuix_appcompat_action_mode_title_button_delete_dark = 0x7f0801a9;

  public static final int miuix_appcompat_action_mode_title_button_delete_light = 0x7f0801aa;

  public static final int miuix_appcompat_action_mode_title_button_deselect_all = 0x7f0801ab;

  public static final int miuix_appcompat_action_mode_title_button_deselect_all_dark = 0x7f0801ac;

  public static final int miuix_appcompat_action_mode_title_button_deselect_all_light = 0x7f0801ad;

  public static final int miuix_appcompat_action_mode_title_button_select_all = 0x7f0801ae;

  public static final int miuix_appcompat_action_mode_title_button_select_all_dark = 0x7f0801af;

  public static final int miuix_appcompat_action_mode_title_button_select_all_light = 0x7f0801b0;

  public static final int miuix_appcompat_action_mode_title_default_button_bg_dark = 0x7f0801b1;

  public static final int miuix_appcompat_action_mode_title_default_button_bg_disable_dark = 0x7f0801b2;

  public static final int miuix_appcompat_action_mode_title_default_button_bg_disable_light = 0x7f0801b3;

  public static final int miuix_appcompat_action_mode_title_default_button_bg_light = 0x7f0801b4;

  public static final int miuix_appcompat_action_mode_title_default_button_bg_normal_dark = 0x7f0801b5;

  public static final int miuix_appcompat_action_mode_title_default_button_bg_normal_light = 0x7f0801b6;

  public static final int miuix_appcompat_action_mode_title_default_button_bg_pressed_dark = 0x7f0801b7;

  public static final int miuix_appcompat_action_mode_title_default_button_bg_pressed_light = 0x7f0801b8;

  /**
   * This field is 0x7f0801b9 (decimal 2131231161) and follows the action_mode_ block because,
   * after miuix_appcompat_action_, 't' comes after 'm'. It has no dark or light variant in this
   * class.
   */
  public static final int miuix_appcompat_action_tab_badge = 0x7f0801b9;

  public static final int miuix_appcompat_alphabet_indexer_bg = 0x7f0801ba;

  public static final int miuix_appcompat_alphabet_indexer_bg_dark = 0x7f0801bb;

  public static final int miuix_appcompat_alphabet_indexer_overlay_dark = 0x7f0801bc;

  public static final int miuix_appcompat_alphabet_indexer_overlay_light = 0x7f0801bd;

  public static final int miuix_appcompat_arrow_action_sheet_bottom_dark = 0x7f0801be;

  public static final int miuix_appcompat_arrow_action_sheet_bottom_light = 0x7f0801bf;

  public static final int miuix_appcompat_arrow_action_sheet_left_dark = 0x7f0801c0;

  public static final int miuix_appcompat_arrow_action_sheet_left_light = 0x7f0801c1;

  public static final int miuix_appcompat_arrow_action_sheet_right_dark = 0x7f0801c2;

  public static final int miuix_appcompat_arrow_action_sheet_right_light = 0x7f0801c3;

  public static final int miuix_appcompat_arrow_action_sheet_top_dark = 0x7f0801c4;

  public static final int miuix_appcompat_arrow_action_sheet_top_light = 0x7f0801c5;

  public static final int miuix_appcompat_arrow_filter_sort_tab_view2_activated_dark = 0x7f0801c6;

  public static final int miuix_appcompat_arrow_filter_sort_tab_view2_activated_light = 0x7f0801c7;

  public static final int miuix_appcompat_arrow_filter_sort_tab_view2_dark = 0x7f0801c8;

  public static final int miuix_appcompat_arrow_filter_sort_tab_view2_light = 0x7f0801c9;

  public static final int miuix_appcompat_arrow_filter_sort_tab_view2_normal_dark = 0x7f0801ca;

  public static final int miuix_appcompat_arrow_filter_sort_tab_view2_normal_light = 0x7f0801cb;

  public static final int miuix_appcompat_arrow_filter_sort_tab_view_dark = 0x7f0801cc;

  public static final int miuix_appcompat_arrow_filter_sort_tab_view_light = 0x7f0801cd;

  public static final int miuix_appcompat_arrow_filter_sort_tab_view_selected_dark = 0x7f0801ce;

  public static final int miuix_appcompat_arrow_filter_sort_tab_view_selected_light = 0x7f0801cf;

  public static final int miuix_appcompat_arrow_filter_sort_tab_view_selector_dark = 0x7f0801d0;

  public static final int miuix_appcompat_arrow_filter_sort_tab_view_selector_light = 0x7f0801d1;

  public static final int miuix_appcompat_arrow_popup_bg_dark = 0x7f0801d2;

  public static final int miuix_appcompat_arrow_popup_bg_light = 0x7f0801d3;

  public static final int miuix_appcompat_arrow_popup_bottom_left_dark = 0x7f0801d4;

  public static final int miuix_appcompat_arrow_popup_bottom_left_light = 0x7f0801d5;

  public static final int miuix_appcompat_arrow_popup_bottom_middle_dark = 0x7f0801d6;

  public static final int miuix_appcompat_arrow_popup_bottom_middle_light = 0x7f0801d7;

  public static final int miuix_appcompat_arrow_popup_bottom_right_dark = 0x7f0801d8;

  public static final int miuix_appcompat_arrow_popup_bottom_right_light = 0x7f0801d9;

  public static final int miuix_appcompat_arrow_popup_left_dark = 0x7f0801da;

  public static final int miuix_appcompat_arrow_popup_left_light = 0x7f0801db;

  public static final int miuix_appcompat_arrow_popup_right_dark = 0x7f0801dc;

  public static final int miuix_appcompat_arrow_popup_right_light = 0x7f0801dd;

  public static final int miuix_appcompat_arrow_popup_top_left_dark = 0x7f0801de;

  public static final int miuix_appcompat_arrow_popup_top_left_light = 0x7f0801df;

  public static final int miuix_appcompat_arrow_popup_top_middle_dark = 0x7f0801e0;

  public static final int miuix_appcompat_arrow_popup_top_middle_light = 0x7f0801e1;

  public static final int miuix_appcompat_arrow_popup_top_right_dark = 0x7f0801e2;

  public static final int miuix_appcompat_arrow_popup_top_right_light = 0x7f0801e3;

  /**
   * This field is 0x7f0801e4, decimal 2131231204, and sorts after all the arrow_popup_ names since
   * 'r' follows 'p'. By the prefix rule, arrow_up_down and arrow_up_down_integrated then take
   * 0x7f0801e5 and 0x7f0801e6.
   */
  public static final int miuix_appcompat_arrow_right = 0x7f0801e4;

  public static final int miuix_appcompat_arrow_up_down = 0x7f0801e5;

  public static final int miuix_appcompat_arrow_up_down_integrated = 0x7f0801e6;

  public static final int miuix_appcompat_auto_complete_text_input_background = 0x7f0801e7;

  public static final int miuix_appcompat_auto_complete_text_popup_background = 0x7f0801e8;

  public static final int miuix_appcompat_badge_drawable = 0x7f0801e9;

  public static final int miuix_appcompat_btn_bg_dialog_foreground = 0x7f0801ea;

  public static final int miuix_appcompat_btn_bg_dialog_foreground_dark = 0x7f0801eb;

  /**
   * The _p1, _p2 and _p3 names sort by their final digit and take 0x7f0801ec to 0x7f0801ee
   * (decimal 2131231212 to 2131231214), while the plain _dark field sits one lower at 0x7f0801eb.
   * The light side repeats the layout from 0x7f0801ef to 0x7f0801f2.
   */
  public static final int miuix_appcompat_btn_bg_dialog_foreground_dark_p1 = 0x7f0801ec;

  public static final int miuix_appcompat_btn_bg_dialog_foreground_dark_p2 = 0x7f0801ed;

  public static final int miuix_appcompat_btn_bg_dialog_foreground_dark_p3 = 0x7f0801ee;

  public static final int miuix_appcompat_btn_bg_dialog_foreground_light = 0x7f0801ef;

  public static final int miuix_appcompat_btn_bg_dialog_foreground_light_p1 = 0x7f0801f0;

  public static final int miuix_appcompat_btn_bg_dialog_foreground_light_p2 = 0x7f0801f1;

  public static final int miuix_appcompat_btn_bg_dialog_foreground_light_p3 = 0x7f0801f2;

  public static final int miuix_appcompat_btn_bg_rect_dark = 0x7f0801f3;

  public static final int miuix_appcompat_btn_bg_rect_light = 0x7f0801f4;

  public static final int miuix_appcompat_btn_bg_rect_normal_dark = 0x7f0801f5;

  public static final int miuix_appcompat_btn_bg_rect_normal_light = 0x7f0801f6;

  public static final int miuix_appcompat_btn_bg_rect_pressed_dark = 0x7f0801f7;

  public static final int miuix_appcompat_btn_bg_rect_pressed_light = 0x7f0801f8;

  public static final int miuix_appcompat_btn_bg_warn_dark = 0x7f0801f9;

  public static final int miuix_appcompat_btn_bg_warn_dark_common = 0x7f0801fa;

  public static final int miuix_appcompat_btn_bg_warn_dark_smooth = 0x7f0801fb;

  public static final int miuix_appcompat_btn_bg_warn_light = 0x7f0801fc;

  public static final int miuix_appcompat_btn_bg_warn_light_common = 0x7f0801fd;

  public static final int miuix_appcompat_btn_bg_warn_light_smooth = 0x7f0801fe;

  public static final int miuix_appcompat_btn_bg_warn_single_disable_dark = 0x7f0801ff;

  public static final int miuix_appcompat_btn_bg_warn_single_disable_light = 0x7f080200;

  public static final int miuix_appcompat_btn_bg_warn_single_normal_dark = 0x7f080201;

  public static final int miuix_appcompat_btn_bg_warn_single_normal_light = 0x7f080202;

  public static final int miuix_appcompat_btn_bg_warn_single_pressed_dark = 0x7f080203;

  public static final int miuix_appcompat_btn_bg_warn_single_pressed_light = 0x7f080204;

  /**
   * This field is 0x7f080205 (decimal 2131231237) and opens a block of 26 checkbox IDs that ends
   * at 0x7f08021e. Its _light twin is not the next value but sits at 0x7f080212, because the
   * dialog_ and expand_ names fall between "dark" and "light".
   */
  public static final int miuix_appcompat_btn_checkbox_dark = 0x7f080205;

  public static final int miuix_appcompat_btn_checkbox_dialog_dark = 0x7f080206;

  public static final int miuix_appcompat_btn_checkbox_dialog_light = 0x7f080207;

  public static final int miuix_appcompat_btn_checkbox_dialog_off_disabled_dark = 0x7f080208;

  public static final int miuix_appcompat_btn_checkbox_dialog_off_disabled_light = 0x7f080209;

  public static final int miuix_appcompat_btn_checkbox_dialog_off_normal_dark = 0x7f08020a;

  public static final int miuix_appcompat_btn_checkbox_dialog_off_normal_light = 0x7f08020b;

  public static final int miuix_appcompat_btn_checkbox_dialog_on_disabled_dark = 0x7f08020c;

  public static final int miuix_appcompat_btn_checkbox_dialog_on_disabled_light = 0x7f08020d;

  public static final int miuix_appcompat_btn_checkbox_dialog_on_normal_dark = 0x7f08020e;

  public static final int miuix_appcompat_btn_checkbox_dialog_on_normal_light = 0x7f08020f;

  public static final int miuix_appcompat_btn_checkbox_expand_dark = 0x7f080210;

  public static final int miuix_appcompat_btn_checkbox_expand_light = 0x7f080211;

  public static final int miuix_appcompat_btn_checkbox_light = 0x7f080212;

  public static final int miuix_appcompat_btn_checkbox_off_disabled_dark = 0x7f080213;

  public static final int miuix_appcompat_btn_checkbox_off_disabled_light = 0x7f080214;

  public static final int miuix_appcompat_btn_checkbox_off_normal_dark = 0x7f080215;

  public static final int miuix_appcompat_btn_checkbox_off_normal_light = 0x7f080216;

  public static final int miuix_appcompat_btn_checkbox_off_to_on_dark = 0x7f080217;

  public static final int miuix_appcompat_btn_checkbox_off_to_on_light = 0x7f080218;

  public static final int miuix_appcompat_btn_checkbox_on_disabled_dark = 0x7f080219;

  public static final int miuix_appcompat_btn_checkbox_on_disabled_light = 0x7f08021a;

  public static final int miuix_appcompat_btn_checkbox_on_normal_dark = 0x7f08021b;

  public static final int miuix_appcompat_btn_checkbox_on_normal_light = 0x7f08021c;

  public static final int miuix_appcompat_btn_checkbox_on_to_off_dark = 0x7f08021d;

  public static final int miuix_appcompat_btn_checkbox_on_to_off_light = 0x7f08021e;

  /**
   * The six inline_accent_bg_ fields run dark, dark_common, dark_smooth, light, light_common,
   * light_smooth, from 0x7f08021f (decimal 2131231263) to 0x7f080224. The shorter name always
   * comes first, and then 'c' sorts before 's'. Several button and dialog backgrounds further down
   * follow the same six-field layout.
   */
  public static final int miuix_appcompat_btn_inline_accent_bg_dark = 0x7f08021f;

  public static final int miuix_appcompat_btn_inline_accent_bg_dark_common = 0x7f080220;

  public static final int miuix_appcompat_btn_inline_accent_bg_dark_smooth = 0x7f080221;

  public static final int miuix_appcompat_btn_inline_accent_bg_light = 0x7f080222;

  public static final int miuix_appcompat_btn_inline_accent_bg_light_common = 0x7f080223;

  public static final int miuix_appcompat_btn_inline_accent_bg_light_smooth = 0x7f080224;

  public static final int miuix_appcompat_btn_inline_add_dark = 0x7f080225;

  public static final int miuix_appcompat_btn_inline_add_light = 0x7f080226;

  public static final int miuix_appcompat_btn_inline_add_normal_dark = 0x7f080227;

  public static final int miuix_appcompat_btn_inline_add_normal_light = 0x7f080228;

  public static final int miuix_appcompat_btn_inline_add_pressed_dark = 0x7f080229;

  public static final int miuix_appcompat_btn_inline_add_pressed_light = 0x7f08022a;

  public static final int miuix_appcompat_btn_inline_bg_dark = 0x7f08022b;

  public static final int miuix_appcompat_btn_inline_bg_dark_common = 0x7f08022c;

  public static final int miuix_appcompat_btn_inline_bg_dark_smooth = 0x7f08022d;

  public static final int miuix_appcompat_btn_inline_bg_light = 0x7f08022e;

  public static final int miuix_appcompat_btn_inline_bg_light_common = 0x7f08022f;

  public static final int miuix_appcompat_btn_inline_bg_light_smooth = 0x7f080230;

  public static final int miuix_appcompat_btn_inline_delete_dark = 0x7f080231;

  public static final int miuix_appcompat_btn_inline_delete_light = 0x7f080232;

  public static final int miuix_appcompat_btn_inline_delete_normal_dark = 0x7f080233;

  public static final int miuix_appcompat_btn_inline_delete_normal_light = 0x7f080234;

  public static final int miuix_appcompat_btn_inline_delete_pressed_dark = 0x7f080235;

  public static final int miuix_appcompat_btn_inline_delete_pressed_light = 0x7f080236;

  public static final int miuix_appcompat_btn_inline_detail_dark = 0x7f080237;

  public static final int miuix_appcompat_btn_inline_detail_disable_dark = 0x7f080238;

  public static final int miuix_appcompat_btn_inline_detail_disable_light = 0x7f080239;

  public static final int miuix_appcompat_btn_inline_detail_light = 0x7f08023a;

  public static final int miuix_appcompat_btn_inline_detail_normal_dark = 0x7f08023b;

  public static final int miuix_appcompat_btn_inline_detail_normal_light = 0x7f08023c;

  public static final int miuix_appcompat_btn_inline_detail_pressed_dark = 0x7f08023d;

  public static final int miuix_appcompat_btn_inline_detail_pressed_light = 0x7f08023e;

  public static final int miuix_appcompat_btn_inline_expand_dark = 0x7f08023f;

  public static final int miuix_appcompat_btn_inline_expand_disable_dark = 0x7f080240;

  public static final int miuix_appcompat_btn_inline_expand_disable_light = 0x7f080241;

  public static final int miuix_appcompat_btn_inline_expand_light = 0x7f080242;

  public static final int miuix_appcompat_btn_inline_expand_normal_dark = 0x7f080243;

  public static final int miuix_appcompat_btn_inline_expand_normal_light = 0x7f080244;

  public static final int miuix_appcompat_btn_inline_expand_pressed_dark = 0x7f080245;

  public static final int miuix_appcompat_btn_inline_expand_pressed_light = 0x7f080246;

  public static final int miuix_appcompat_btn_inline_fg_dark = 0x7f080247;

  public static final int miuix_appcompat_btn_inline_fg_light = 0x7f080248;

  public static final int miuix_appcompat_btn_inline_shrink_dark = 0x7f080249;

  public static final int miuix_appcompat_btn_inline_shrink_disable_dark = 0x7f08024a;

  public static final int miuix_appcompat_btn_inline_shrink_disable_light = 0x7f08024b;

  public static final int miuix_appcompat_btn_inline_shrink_light = 0x7f08024c;

  public static final int miuix_appcompat_btn_inline_shrink_normal_dark = 0x7f08024d;

  public static final int miuix_appcompat_btn_inline_shrink_normal_light = 0x7f08024e;

  public static final int miuix_appcompat_btn_inline_shrink_pressed_dark = 0x7f08024f;

  public static final int miuix_appcompat_btn_inline_shrink_pressed_light = 0x7f080250;

  /**
   * This field is 0x7f080251 (decimal 2131231313) and comes before btn_radio_arrow_off by the
   * prefix rule. In the radio block below, on_dark at 0x7f08025b precedes on_disabled_dark because
   * at the first difference 'a' is lower than 'i'.
   */
  public static final int miuix_appcompat_btn_radio_arrow = 0x7f080251;

  public static final int miuix_appcompat_btn_radio_arrow_off = 0x7f080252;

  public static final int miuix_appcompat_btn_radio_dark = 0x7f080253;

  public static final int miuix_appcompat_btn_radio_light = 0x7f080254;

  public static final int miuix_appcompat_btn_radio_off_disabled_dark = 0x7f080255;

  public static final int miuix_appcompat_btn_radio_off_disabled_light = 0x7f080256;

  public static final int miuix_appcompat_btn_radio_off_normal_dark = 0x7f080257;

  public static final int miuix_appcompat_btn_radio_off_normal_light = 0x7f080258;

  public static final int miuix_appcompat_btn_radio_off_to_on_dark = 0x7f080259;

  public static final int miuix_appcompat_btn_radio_off_to_on_light = 0x7f08025a;

  public static final int miuix_appcompat_btn_radio_on_dark = 0x7f08025b;

  public static final int miuix_appcompat_btn_radio_on_disabled_dark = 0x7f08025c;

  public static final int miuix_appcompat_btn_radio_on_disabled_light = 0x7f08025d;

  public static final int miuix_appcompat_btn_radio_on_light = 0x7f08025e;

  public static final int miuix_appcompat_btn_radio_on_normal_dark = 0x7f08025f;

  public static final int miuix_appcompat_btn_radio_on_normal_light = 0x7f080260;

  public static final int miuix_appcompat_btn_radio_on_to_off_dark = 0x7f080261;

  public static final int miuix_appcompat_btn_radio_on_to_off_light = 0x7f080262;

  /**
   * Its value 0x7f080263, decimal 2131231331, begins fourteen btn_tiny_ IDs that run to
   * 0x7f080270. The fg_dark and fg_light pair at 0x7f080269 and 0x7f08026a sits between the plain
   * bg_ set and the primary_bg_ set, because 'f' sorts before 'p'.
   */
  public static final int miuix_appcompat_btn_tiny_bg_dark = 0x7f080263;

  public static final int miuix_appcompat_btn_tiny_bg_dark_common = 0x7f080264;

  public static final int miuix_appcompat_btn_tiny_bg_dark_smooth = 0x7f080265;

  public static final int miuix_appcompat_btn_tiny_bg_light = 0x7f080266;

  public static final int miuix_appcompat_btn_tiny_bg_light_common = 0x7f080267;

  public static final int miuix_appcompat_btn_tiny_bg_light_smooth = 0x7f080268;

  public static final int miuix_appcompat_btn_tiny_fg_dark = 0x7f080269;

  public static final int miuix_appcompat_btn_tiny_fg_light = 0x7f08026a;

  public static final int miuix_appcompat_btn_tiny_primary_bg_dark = 0x7f08026b;

  public static final int miuix_appcompat_btn_tiny_primary_bg_dark_common = 0x7f08026c;

  public static final int miuix_appcompat_btn_tiny_primary_bg_dark_smooth = 0x7f08026d;

  public static final int miuix_appcompat_btn_tiny_primary_bg_light = 0x7f08026e;

  public static final int miuix_appcompat_btn_tiny_primary_bg_light_common = 0x7f08026f;

  public static final int miuix_appcompat_btn_tiny_primary_bg_light_smooth = 0x7f080270;

  public static final int miuix_appcompat_circle_closable_icon_dark = 0x7f080271;

  public static final int miuix_appcompat_circle_closable_icon_light = 0x7f080272;

  public static final int miuix_appcompat_coloured_btn_fg_dark = 0x7f080273;

  public static final int miuix_appcompat_coloured_btn_fg_light = 0x7f080274;

  public static final int miuix_appcompat_context_menu_separate_item_bg_dark = 0x7f080275;

  public static final int miuix_appcompat_context_menu_separate_item_bg_light = 0x7f080276;

  public static final int miuix_appcompat_default_btn_fg_dark = 0x7f080277;

  public static final int miuix_appcompat_default_btn_fg_light = 0x7f080278;

  public static final int miuix_appcompat_default_btn_radio_arrow_on = 0x7f080279;

  public static final int miuix_appcompat_default_ic_invisible_dark = 0x7f08027a;

  public static final int miuix_appcompat_default_ic_invisible_light = 0x7f08027b;

  public static final int miuix_appcompat_default_ic_visible_dark = 0x7f08027c;

  public static final int miuix_appcompat_default_ic_visible_light = 0x7f08027d;

  public static final int miuix_appcompat_default_seekbar_thumb = 0x7f08027e;

  public static final int miuix_appcompat_default_seekbar_thumb_dark = 0x7f08027f;

  public static final int miuix_appcompat_default_seekbar_thumb_light = 0x7f080280;

  /**
   * This field is 0x7f080281, decimal 2131231361. The word dialog also appears in
   * miuix_appcompat_btn_bg_dialog_foreground at 0x7f0801ea; only the full character sequence
   * decides where a name is placed, so names that share a word can be far apart in value.
   */
  public static final int miuix_appcompat_dialog_bg_dark = 0x7f080281;

  public static final int miuix_appcompat_dialog_bg_dark_common = 0x7f080282;

  public static final int miuix_appcompat_dialog_bg_dark_smooth = 0x7f080283;

  public static final int miuix_appcompat_dialog_bg_light = 0x7f080284;

  public static final int miuix_appcompat_dialog_bg_light_common = 0x7f080285;

  public static final int miuix_appcompat_dialog_bg_light_smooth = 0x7f080286;

  public static final int miuix_appcompat_dialog_default_btn_bg_dark = 0x7f080287;

  public static final int miuix_appcompat_dialog_default_btn_bg_dark_common = 0x7f080288;

  public static final int miuix_appcompat_dialog_default_btn_bg_dark_smooth = 0x7f080289;

  public static final int miuix_appcompat_dialog_default_btn_bg_light = 0x7f08028a;

  public static final int miuix_appcompat_dialog_default_btn_bg_light_common = 0x7f08028b;

  public static final int miuix_appcompat_dialog_default_btn_bg_light_smooth = 0x7f08028c;

  public static final int miuix_appcompat_dialog_default_btn_bg_primary_dark = 0x7f08028d;

  public static final int miuix_appcompat_dialog_default_btn_bg_primary_dark_common = 0x7f08028e;

  public static final int miuix_appcompat_dialog_default_btn_bg_primary_dark_smooth = 0x7f08028f;

  public static final int miuix_appcompat_dialog_default_btn_bg_primary_light = 0x7f080290;

  public static final int miuix_appcompat_dialog_default_btn_bg_primary_light_common = 0x7f080291;

  public static final int miuix_appcompat_dialog_default_btn_bg_primary_light_smooth = 0x7f080292;

  public static final int miuix_appcompat_dialog_list_menu_item_bg_dark = 0x7f080293;

  public static final int miuix_appcompat_dialog_list_menu_item_bg_light = 0x7f080294;

  /**
   * The dialog_round_bg_ names come in four fields only, dark, dark_common, light and
   * light_common, starting at 0x7f080295 (decimal 2131231381). Unlike dialog_bg_ above, they have
   * no _smooth form.
   */
  public static final int miuix_appcompat_dialog_round_bg_dark = 0x7f080295;

  public static final int miuix_appcompat_dialog_round_bg_dark_common = 0x7f080296;

  public static final int miuix_appcompat_dialog_round_bg_light = 0x7f080297;

  public static final int miuix_appcompat_dialog_round_bg_light_common = 0x7f080298;

  public static final int miuix_appcompat_dialog_spinner_bg_dark = 0x7f080299;

  public static final int miuix_appcompat_dialog_spinner_bg_light = 0x7f08029a;

  public static final int miuix_appcompat_dialog_title_bg_dark = 0x7f08029b;

  public static final int miuix_appcompat_dialog_title_bg_light = 0x7f08029c;

  public static final int miuix_appcompat_divider_line_dark = 0x7f08029d;

  public static final int miuix_appcompat_divider_line_light = 0x7f08029e;

  /**
   * This field is 0x7f08029f (decimal 2131231391). The _n and _p forms follow at 0x7f0802a0 and
   * 0x7f0802a1, and each is its own int to be chosen by the caller.
   */
  public static final int miuix_appcompat_dropdown_indicator_down = 0x7f08029f;

  public static final int miuix_appcompat_dropdown_indicator_down_n = 0x7f0802a0;

  public static final int miuix_appcompat_dropdown_indicator_down_p = 0x7f0802a1;

  public static final int miuix_appcompat_dropdown_list_menu_item_bg_dark = 0x7f0802a2;

  public static final int miuix_appcompat_dropdown_list_menu_item_bg_light = 0x7f0802a3;

  public static final int miuix_appcompat_dropdown_listview_bg_dark = 0x7f0802a4;

  public static final int miuix_appcompat_dropdown_listview_bg_light = 0x7f0802a5;

  public static final int miuix_appcompat_edit_text_bg_dark = 0x7f0802a6;

  public static final int miuix_appcompat_edit_text_bg_dialog_dark = 0x7f0802a7;

  public static final int miuix_appcompat_edit_text_bg_dialog_light = 0x7f0802a8;

  public static final int miuix_appcompat_edit_text_bg_light = 0x7f0802a9;

  public static final int miuix_appcompat_edit_text_clear_btn_dark = 0x7f0802aa;

  public static final int miuix_appcompat_edit_text_clear_btn_light = 0x7f0802ab;

  public static final int miuix_appcompat_edit_text_clear_btn_on_dark = 0x7f0802ac;

  public static final int miuix_appcompat_edit_text_clear_btn_on_light = 0x7f0802ad;

  public static final int miuix_appcompat_edit_text_pure_bg_dark = 0x7f0802ae;

  public static final int miuix_appcompat_edit_text_pure_bg_light = 0x7f0802af;

  public static final int miuix_appcompat_edit_text_search_bg_dark = 0x7f0802b0;

  public static final int miuix_appcompat_edit_text_search_bg_light = 0x7f0802b1;

  public static final int miuix_appcompat_edit_text_search_clear_btn_dark = 0x7f0802b2;

  public static final int miuix_appcompat_edit_text_search_clear_btn_light = 0x7f0802b3;

  public static final int miuix_appcompat_edit_text_search_clear_btn_on_dark = 0x7f0802b4;

  public static final int miuix_appcompat_edit_text_search_clear_btn_on_light = 0x7f0802b5;

  public static final int miuix_appcompat_edit_text_search_dark = 0x7f0802b6;

  public static final int miuix_appcompat_edit_text_search_light = 0x7f0802b7;

  public static final int miuix_appcompat_edit_text_search_normal_dark = 0x7f0802b8;

  public static final int miuix_appcompat_edit_text_search_normal_light = 0x7f0802b9;

  public static final int miuix_appcompat_edit_text_transparent_bg_dark = 0x7f0802ba;

  public static final int miuix_appcompat_edit_text_transparent_bg_light = 0x7f0802bb;

  public static final int miuix_appcompat_expander_close_dark = 0x7f0802bc;

  public static final int miuix_appcompat_expander_close_light = 0x7f0802bd;

  public static final int miuix_appcompat_expander_close_normal_dark = 0x7f0802be;

  public static final int miuix_appcompat_expander_close_normal_light = 0x7f0802bf;

  public static final int miuix_appcompat_expander_close_pressed_dark = 0x7f0802c0;

  public static final int miuix_appcompat_expander_close_pressed_light = 0x7f0802c1;

  public static final int miuix_appcompat_expander_open_dark = 0x7f0802c2;

  public static final int miuix_appcompat_expander_open_light = 0x7f0802c3;

  public static final int miuix_appcompat_expander_open_normal_dark = 0x7f0802c4;

  public static final int miuix_appcompat_expander_open_normal_light = 0x7f0802c5;

  public static final int miuix_appcompat_expander_open_pressed_dark = 0x7f0802c6;

  public static final int miuix_appcompat_expander_open_pressed_light = 0x7f0802c7;

  /**
   * This field is 0x7f0802c8, decimal 2131231432, a single ID with no dark, light or state
   * variants anywhere in the class.
   */
  public static final int miuix_appcompat_fab_empty_holder = 0x7f0802c8;

  public static final int miuix_appcompat_filter_sort_hover_bg = 0x7f0802c9;

  public static final int miuix_appcompat_filter_sort_tab_view2_bg_blur_normal_dark = 0x7f0802ca;

  public static final int miuix_appcompat_filter_sort_tab_view2_bg_blur_normal_light = 0x7f0802cb;

  public static final int miuix_appcompat_filter_sort_tab_view2_bg_blur_selected_dark = 0x7f0802cc;

  public static final int miuix_appcompat_filter_sort_tab_view2_bg_blur_selected_light = 0x7f0802cd;

  public static final int miuix_appcompat_filter_sort_tab_view2_bg_dark = 0x7f0802ce;

  public static final int miuix_appcompat_filter_sort_tab_view2_bg_dark_secondary = 0x7f0802cf;

  public static final int miuix_appcompat_filter_sort_tab_view2_bg_light = 0x7f0802d0;

  public static final int miuix_appcompat_filter_sort_tab_view2_bg_light_secondary = 0x7f0802d1;

  public static final int miuix_appcompat_filter_sort_tab_view2_bg_normal_dark = 0x7f0802d2;

  public static final int miuix_appcompat_filter_sort_tab_view2_bg_normal_dark_secondary = 0x7f0802d3;

  public static final int miuix_appcompat_filter_sort_tab_view2_bg_normal_light = 0x7f0802d4;

  public static final int miuix_appcompat_filter_sort_tab_view2_bg_normal_light_secondary = 0x7f0802d5;

  public static final int miuix_appcompat_filter_sort_tab_view2_bg_selected_dark = 0x7f0802d6;

  public static final int miuix_appcompat_filter_sort_tab_view2_bg_selected_dark_secondary = 0x7f0802d7;

  public static final int miuix_appcompat_filter_sort_tab_view2_bg_selected_light = 0x7f0802d8;

  public static final int miuix_appcompat_filter_sort_tab_view2_bg_selected_light_secondary = 0x7f0802d9;

  public static final int miuix_appcompat_filter_sort_tab_view2_fg_blur_dark = 0x7f0802da;

  public static final int miuix_appcompat_filter_sort_tab_view2_fg_blur_hovered_activated_dark = 0x7f0802db;

  public static final int miuix_appcompat_filter_sort_tab_view2_fg_blur_hovered_activated_light = 0x7f0802dc;

  public static final int miuix_appcompat_filter_sort_tab_view2_fg_blur_hovered_dark = 0x7f0802dd;

  public static final int miuix_appcompat_filter_sort_tab_view2_fg_blur_hovered_light = 0x7f0802de;

  public static final int miuix_appcompat_filter_sort_tab_view2_fg_blur_light = 0x7f0802df;

  public static final int miuix_appcompat_filter_sort_tab_view2_fg_blur_pressed_dark = 0x7f0802e0;

  public static final int miuix_appcompat_filter_sort_tab_view2_fg_blur_pressed_light = 0x7f0802e1;

  public static final int miuix_appcompat_filter_sort_tab_view2_fg_dark = 0x7f0802e2;

  public static final int miuix_appcompat_filter_sort_tab_view2_fg_dark_secondary = 0x7f0802e3;

  public static final int miuix_appcompat_filter_sort_tab_view2_fg_hovered_activated_dark = 0x7f0802e4;

  public static final int miuix_appcompat_filter_sort_tab_view2_fg_hovered_activated_dark_secondary = 0x7f0802e5;

  public static final int miuix_appcompat_filter_sort_tab_view2_fg_hovered_activated_light = 0x7f0802e6;

  public static final int miuix_appcompat_filter_sort_tab_view2_fg_hovered_activated_light_secondary = 0x7f0802e7;

  public static final int miuix_appcompat_filter_sort_tab_view2_fg_hovered_dark = 0x7f0802e8;

  public static final int miuix_appcompat_filter_sort_tab_view2_fg_hovered_dark_secondary = 0x7f0802e9;

  public static final int miuix_appcompat_filter_sort_tab_view2_fg_hovered_light = 0x7f0802ea;

  public static final int miuix_appcompat_filter_sort_tab_view2_fg_hovered_light_secondary = 0x7f0802eb;

  public static final int miuix_appcompat_filter_sort_tab_view2_fg_light = 0x7f0802ec;

  public static final int miuix_appcompat_filter_sort_tab_view2_fg_normal_dark = 0x7f0802ed;

  public static final int miuix_appcompat_filter_sort_tab_view2_fg_normal_dark_secondary = 0x7f0802ee;

  public static final int miuix_appcompat_filter_sort_tab_view2_fg_normal_light = 0x7f0802ef;

  public static final int miuix_appcompat_filter_sort_tab_view2_fg_normal_light_secondary = 0x7f0802f0;

  public static final int miuix_appcompat_filter_sort_tab_view2_fg_pressed_dark = 0x7f0802f1;

  public static final int miuix_appcompat_filter_sort_tab_view2_fg_pressed_dark_secondary = 0x7f0802f2;

  public static final int miuix_appcompat_filter_sort_tab_view2_fg_pressed_light = 0x7f0802f3;

  public static final int miuix_appcompat_filter_sort_tab_view2_fg_pressed_light_secondary = 0x7f0802f4;

  /**
   * This field is 0x7f0802f5 (decimal 2131231477) and is the only tab_view2_hover_ name. It sorts
   * last among the tab_view2_ fields because 'h' follows the 'f' of fg_, and no dark counterpart
   * exists in this class.
   */
  public static final int miuix_appcompat_filter_sort_tab_view2_hover_normal_light_secondary = 0x7f0802f5;

  /**
   * Every tab_view2_ name precedes this tab_view_ one: after "tab_view", the digit '2' (0x32)
   * sorts below the underscore (0x5F). That is why this field jumps back up to 0x7f0802f6 (decimal
   * 2131231478) only after the whole view2 block; the arrow_filter_sort_ names near 0x7f0801c6
   * follow the same rule.
   */
  public static final int miuix_appcompat_filter_sort_tab_view_bg_dark = 0x7f0802f6;

  public static final int miuix_appcompat_filter_sort_tab_view_bg_light = 0x7f0802f7;

  public static final int miuix_appcompat_filter_sort_tab_view_bg_normal = 0x7f0802f8;

  public static final int miuix_appcompat_filter_sort_view2_bg_translucent = 0x7f0802f9;

  public static final int miuix_appcompat_filter_sort_view_bg_dark = 0x7f0802fa;

  public static final int miuix_appcompat_filter_sort_view_bg_light = 0x7f0802fb;

  public static final int miuix_appcompat_floating_action_bar_split_bg_dark = 0x7f0802fc;

  public static final int miuix_appcompat_floating_action_bar_split_bg_expanded_dark = 0x7f0802fd;

  public static final int miuix_appcompat_floating_action_bar_split_bg_expanded_light = 0x7f0802fe;

  public static final int miuix_appcompat_floating_action_bar_split_bg_light = 0x7f0802ff;

  public static final int miuix_appcompat_floating_action_mode_bg_dark = 0x7f080300;

  public static final int miuix_appcompat_floating_action_mode_bg_light = 0x7f080301;

  public static final int miuix_appcompat_floating_list_menu_bg_dark = 0x7f080302;

  public static final int miuix_appcompat_floating_list_menu_bg_light = 0x7f080303;

  public static final int miuix_appcompat_floating_suspend_menu_bg_dark = 0x7f080304;

  public static final int miuix_appcompat_floating_window_bg_dark = 0x7f080305;

  public static final int miuix_appcompat_floating_window_bg_light = 0x7f080306;

  /**
   * This field is 0x7f080307, decimal 2131231495, a single ID that belongs to no dark and light
   * pair.
   */
  public static final int miuix_appcompat_group_buttons_divider = 0x7f080307;

  public static final int miuix_appcompat_hyper_progress_seekbar_bg_dark = 0x7f080308;

  public static final int miuix_appcompat_hyper_progress_seekbar_bg_light = 0x7f080309;

  public static final int miuix_appcompat_hyper_progress_seekbar_dark = 0x7f08030a;

  public static final int miuix_appcompat_hyper_progress_seekbar_light = 0x7f08030b;

  public static final int miuix_appcompat_ic_edit_text_clear_btn_dark = 0x7f08030c;

  public static final int miuix_appcompat_ic_edit_text_clear_btn_light = 0x7f08030d;

  public static final int miuix_appcompat_ic_edit_text_clear_btn_on_dark = 0x7f08030e;

  public static final int miuix_appcompat_ic_edit_text_clear_btn_on_light = 0x7f08030f;

  public static final int miuix_appcompat_ic_edit_text_search_dark = 0x7f080310;

  public static final int miuix_appcompat_ic_edit_text_search_dark_with_padding = 0x7f080311;

  public static final int miuix_appcompat_ic_edit_text_search_light = 0x7f080312;

  /**
   * Its value is 0x7f080313, decimal 2131231507. This name has neither dark nor light in it and
   * sorts after search_light because 'w' follows 'l'. Meanwhile search_dark_with_padding sits back
   * at 0x7f080311, right after search_dark, by the prefix rule.
   */
  public static final int miuix_appcompat_ic_edit_text_search_with_padding = 0x7f080313;

  public static final int miuix_appcompat_ic_message_view_arrow_default_dark = 0x7f080314;

  public static final int miuix_appcompat_ic_message_view_arrow_default_light = 0x7f080315;

  public static final int miuix_appcompat_ic_message_view_arrow_error_dark = 0x7f080316;

  public static final int miuix_appcompat_ic_message_view_arrow_error_light = 0x7f080317;

  /**
   * The arrow_guide names break the dark and light pattern of their neighbours: a bare field at
   * 0x7f080318 (decimal 2131231512) and a _light field at 0x7f080319, with no _dark. The default,
   * error and warning arrows each have both.
   */
  public static final int miuix_appcompat_ic_message_view_arrow_guide = 0x7f080318;

  public static final int miuix_appcompat_ic_message_view_arrow_guide_light = 0x7f080319;

  public static final int miuix_appcompat_ic_message_view_arrow_warning_dark = 0x7f08031a;

  public static final int miuix_appcompat_ic_message_view_arrow_warning_light = 0x7f08031b;

  public static final int miuix_appcompat_ic_message_view_close_default_dark = 0x7f08031c;

  public static final int miuix_appcompat_ic_message_view_close_default_light = 0x7f08031d;

  public static final int miuix_appcompat_ic_message_view_close_error_dark = 0x7f08031e;

  public static final int miuix_appcompat_ic_message_view_close_error_light = 0x7f08031f;

  public static final int miuix_appcompat_ic_message_view_close_guide_dark = 0x7f080320;

  public static final int miuix_appcompat_ic_message_view_close_guide_light = 0x7f080321;

  public static final int miuix_appcompat_ic_message_view_close_warning_dark = 0x7f080322;

  public static final int miuix_appcompat_ic_message_view_close_warning_light = 0x7f080323;

  public static final int miuix_appcompat_ic_visibility_selector_dark = 0x7f080324;

  public static final int miuix_appcompat_ic_visibility_selector_light = 0x7f080325;

  public static final int miuix_appcompat_icon_favorite_dark = 0x7f080326;

  public static final int miuix_appcompat_icon_favorite_light = 0x7f080327;

  public static final int miuix_appcompat_icon_settings_dark = 0x7f080328;

  public static final int miuix_appcompat_icon_settings_light = 0x7f080329;

  public static final int miuix_appcompat_immersion_item_bg_dark = 0x7f08032a;

  public static final int miuix_appcompat_immersion_item_bg_light = 0x7f08032b;

  public static final int miuix_appcompat_immersion_window_bg_dark = 0x7f08032c;

  public static final int miuix_appcompat_immersion_window_bg_light = 0x7f08032d;

  public static final int miuix_appcompat_immersion_window_fg_dark = 0x7f08032e;

  public static final int miuix_appcompat_immersion_window_fg_light = 0x7f08032f;

  public static final int miuix_appcompat_intent_arrow_right = 0x7f080330;

  public static final int miuix_appcompat_item_press_effect_fg_dark = 0x7f080331;

  public static final int miuix_appcompat_item_press_effect_fg_light = 0x7f080332;

  /**
   * This field is 0x7f080333, decimal 2131231539. list_item_bg_light sits at 0x7f080340, thirteen
   * higher, because the dialog_ and dropdown_popup_ names sort between "dark" and "light".
   */
  public static final int miuix_appcompat_list_item_bg_dark = 0x7f080333;

  public static final int miuix_appcompat_list_item_bg_dialog_dark = 0x7f080334;

  public static final int miuix_appcompat_list_item_bg_dialog_light = 0x7f080335;

  public static final int miuix_appcompat_list_item_bg_dropdown_popup_dark = 0x7f080336;

  public static final int miuix_appcompat_list_item_bg_dropdown_popup_first_dark = 0x7f080337;

  public static final int miuix_appcompat_list_item_bg_dropdown_popup_first_light = 0x7f080338;

  public static final int miuix_appcompat_list_item_bg_dropdown_popup_last_dark = 0x7f080339;

  public static final int miuix_appcompat_list_item_bg_dropdown_popup_last_light = 0x7f08033a;

  public static final int miuix_appcompat_list_item_bg_dropdown_popup_light = 0x7f08033b;

  public static final int miuix_appcompat_list_item_bg_dropdown_popup_middle_dark = 0x7f08033c;

  public static final int miuix_appcompat_list_item_bg_dropdown_popup_middle_light = 0x7f08033d;

  public static final int miuix_appcompat_list_item_bg_dropdown_popup_single_dark = 0x7f08033e;

  public static final int miuix_appcompat_list_item_bg_dropdown_popup_single_light = 0x7f08033f;

  public static final int miuix_appcompat_list_item_bg_light = 0x7f080340;

  public static final int miuix_appcompat_list_item_bg_multichoice_dark = 0x7f080341;

  public static final int miuix_appcompat_list_item_bg_multichoice_light = 0x7f080342;

  public static final int miuix_appcompat_list_item_bg_normal_dark = 0x7f080343;

  public static final int miuix_appcompat_list_item_bg_normal_light = 0x7f080344;

  public static final int miuix_appcompat_list_item_bg_pressed_dark = 0x7f080345;

  public static final int miuix_appcompat_list_item_bg_pressed_light = 0x7f080346;

  public static final int miuix_appcompat_list_item_bg_selected_dark = 0x7f080347;

  public static final int miuix_appcompat_list_item_bg_selected_light = 0x7f080348;

  public static final int miuix_appcompat_list_item_fg_dropdown_popup_dark = 0x7f080349;

  public static final int miuix_appcompat_list_item_fg_dropdown_popup_light = 0x7f08034a;

  public static final int miuix_appcompat_list_item_fg_multichoice_dark = 0x7f08034b;

  public static final int miuix_appcompat_list_item_fg_multichoice_light = 0x7f08034c;

  public static final int miuix_appcompat_list_item_multichoice_press_effect_fg_dark = 0x7f08034d;

  public static final int miuix_appcompat_list_item_multichoice_press_effect_fg_light = 0x7f08034e;

  public static final int miuix_appcompat_list_menu_bg_dark = 0x7f08034f;

  public static final int miuix_appcompat_list_menu_bg_light = 0x7f080350;

  public static final int miuix_appcompat_list_popup_first_item_bg_normal_dark = 0x7f080351;

  public static final int miuix_appcompat_list_popup_first_item_bg_normal_light = 0x7f080352;

  public static final int miuix_appcompat_list_popup_first_item_bg_pressed_dark = 0x7f080353;

  public static final int miuix_appcompat_list_popup_first_item_bg_pressed_light = 0x7f080354;

  public static final int miuix_appcompat_list_popup_item_bg_dark = 0x7f080355;

  public static final int miuix_appcompat_list_popup_item_bg_light = 0x7f080356;

  public static final int miuix_appcompat_list_popup_last_item_bg_normal_dark = 0x7f080357;

  public static final int miuix_appcompat_list_popup_last_item_bg_normal_light = 0x7f080358;

  public static final int miuix_appcompat_list_popup_last_item_bg_pressed_dark = 0x7f080359;

  public static final int miuix_appcompat_list_popup_last_item_bg_pressed_light = 0x7f08035a;

  public static final int miuix_appcompat_list_popup_middle_item_bg_normal_dark = 0x7f08035b;

  public static final int miuix_appcompat_list_popup_middle_item_bg_normal_light = 0x7f08035c;

  public static final int miuix_appcompat_list_popup_middle_item_bg_pressed_dark = 0x7f08035d;

  public static final int miuix_appcompat_list_popup_middle_item_bg_pressed_light = 0x7f08035e;

  public static final int miuix_appcompat_list_popup_single_item_bg_normal_dark = 0x7f08035f;

  public static final int miuix_appcompat_list_popup_single_item_bg_normal_light = 0x7f080360;

  public static final int miuix_appcompat_list_popup_single_item_bg_pressed_dark = 0x7f080361;

  public static final int miuix_appcompat_list_popup_single_item_bg_pressed_light = 0x7f080362;

  /**
   * Only _light names exist in this list_small_item_ group, nine fields from 0x7f080363 (decimal
   * 2131231587) to 0x7f08036b, so there is no dark ID here to switch to.
   */
  public static final int miuix_appcompat_list_small_item_bg_light = 0x7f080363;

  public static final int miuix_appcompat_list_small_item_first_bg_normal_light = 0x7f080364;

  public static final int miuix_appcompat_list_small_item_first_bg_pressed_light = 0x7f080365;

  public static final int miuix_appcompat_list_small_item_last_bg_normal_light = 0x7f080366;

  public static final int miuix_appcompat_list_small_item_last_bg_pressed_light = 0x7f080367;

  public static final int miuix_appcompat_list_small_item_middle_bg_normal_light = 0x7f080368;

  public static final int miuix_appcompat_list_small_item_middle_bg_pressed_light = 0x7f080369;

  public static final int miuix_appcompat_list_small_item_single_bg_normal_light = 0x7f08036a;

  public static final int miuix_appcompat_list_small_item_single_bg_pressed_light = 0x7f08036b;

  public static final int miuix_appcompat_list_view_item_group_header_bg_dark = 0x7f08036c;

  public static final int miuix_appcompat_list_view_item_group_header_bg_light = 0x7f08036d;

  public static final int miuix_appcompat_message_view_bg_default_dark = 0x7f08036e;

  public static final int miuix_appcompat_message_view_bg_default_light = 0x7f08036f;

  public static final int miuix_appcompat_message_view_bg_error_dark = 0x7f080370;

  public static final int miuix_appcompat_message_view_bg_error_light = 0x7f080371;

  public static final int miuix_appcompat_message_view_bg_guide_dark = 0x7f080372;

  public static final int miuix_appcompat_message_view_bg_guide_light = 0x7f080373;

  public static final int miuix_appcompat_message_view_bg_warning_dark = 0x7f080374;

  public static final int miuix_appcompat_message_view_bg_warning_light = 0x7f080375;

  public static final int miuix_appcompat_navigation_rearrange_icon = 0x7f080376;

  public static final int miuix_appcompat_number_picker_bg = 0x7f080377;

  public static final int miuix_appcompat_number_picker_bg_dark = 0x7f080378;

  public static final int miuix_appcompat_number_picker_bg_normal = 0x7f080379;

  public static final int miuix_appcompat_number_picker_bg_normal_dark = 0x7f08037a;

  public static final int miuix_appcompat_number_picker_big_bg = 0x7f08037b;

  public static final int miuix_appcompat_number_picker_big_bg_dark = 0x7f08037c;

  public static final int miuix_appcompat_number_picker_big_bg_normal = 0x7f08037d;

  public static final int miuix_appcompat_number_picker_big_bg_normal_dark = 0x7f08037e;

  public static final int miuix_appcompat_pairing_dialog_closable_icon = 0x7f08037f;

  /**
   * The four popup_mask_ fields take 0x7f080380 to 0x7f080383 (decimal 2131231616 to 2131231619)
   * in the order of their trailing digit. Even so, a mask's ID should be read from its field and
   * never computed from the number in its name.
   */
  public static final int miuix_appcompat_popup_mask_1 = 0x7f080380;

  public static final int miuix_appcompat_popup_mask_2 = 0x7f080381;

  public static final int miuix_appcompat_popup_mask_3 = 0x7f080382;

  public static final int miuix_appcompat_popup_mask_4 = 0x7f080383;

  public static final int miuix_appcompat_progressbar_horizontal_bg_dark = 0x7f080384;

  public static final int miuix_appcompat_progressbar_horizontal_bg_light = 0x7f080385;

  public static final int miuix_appcompat_progressbar_horizontal_dark = 0x7f080386;

  public static final int miuix_appcompat_progressbar_horizontal_light = 0x7f080387;

  public static final int miuix_appcompat_progressbar_horizontal_primary_dark = 0x7f080388;

  public static final int miuix_appcompat_progressbar_horizontal_primary_light = 0x7f080389;

  public static final int miuix_appcompat_progressbar_indeterminate_bg_dark = 0x7f08038a;

  public static final int miuix_appcompat_progressbar_indeterminate_bg_light = 0x7f08038b;

  public static final int miuix_appcompat_progressbar_indeterminate_circle_dark = 0x7f08038c;

  public static final int miuix_appcompat_progressbar_indeterminate_circle_light = 0x7f08038d;

  public static final int miuix_appcompat_progressbar_indeterminate_dark = 0x7f08038e;

  public static final int miuix_appcompat_progressbar_indeterminate_light = 0x7f08038f;

  /**
   * This field is 0x7f080390, decimal 2131231632. The bare ratingbar precedes ratingbar_indicator
   * and its _large and _small forms by the prefix rule; star_ names follow because 's' sorts after
   * 'i'.
   */
  public static final int miuix_appcompat_ratingbar = 0x7f080390;

  public static final int miuix_appcompat_ratingbar_indicator = 0x7f080391;

  public static final int miuix_appcompat_ratingbar_indicator_large = 0x7f080392;

  public static final int miuix_appcompat_ratingbar_indicator_small = 0x7f080393;

  public static final int miuix_appcompat_ratingbar_star_large_off = 0x7f080394;

  public static final int miuix_appcompat_ratingbar_star_large_on = 0x7f080395;

  public static final int miuix_appcompat_ratingbar_star_off = 0x7f080396;

  public static final int miuix_appcompat_ratingbar_star_on = 0x7f080397;

  public static final int miuix_appcompat_ratingbar_star_small_off = 0x7f080398;

  public static final int miuix_appcompat_ratingbar_star_small_on = 0x7f080399;

  /**
   * This field is 0x7f08039a (decimal 2131231642). Its _anim form takes the next value by the
   * prefix rule, and the light pair follows at 0x7f08039c and 0x7f08039d.
   */
  public static final int miuix_appcompat_scrollbar_thumb_vertical_dark = 0x7f08039a;

  public static final int miuix_appcompat_scrollbar_thumb_vertical_dark_anim = 0x7f08039b;

  public static final int miuix_appcompat_scrollbar_thumb_vertical_light = 0x7f08039c;

  public static final int miuix_appcompat_scrollbar_thumb_vertical_light_anim = 0x7f08039d;

  public static final int miuix_appcompat_search_mode_bg_dark = 0x7f08039e;

  public static final int miuix_appcompat_search_mode_bg_light = 0x7f08039f;

  public static final int miuix_appcompat_search_mode_edit_text_bg_dark = 0x7f0803a0;

  public static final int miuix_appcompat_search_mode_edit_text_bg_light = 0x7f0803a1;

  public static final int miuix_appcompat_search_mode_input_bg_dark = 0x7f0803a2;

  public static final int miuix_appcompat_search_mode_input_bg_light = 0x7f0803a3;

  public static final int miuix_appcompat_search_mode_trans_bg = 0x7f0803a4;

  public static final int miuix_appcompat_secondary_menu_header_arrow_right = 0x7f0803a5;

  public static final int miuix_appcompat_seekbar_progress_bg_custom_dark = 0x7f0803a6;

  public static final int miuix_appcompat_seekbar_progress_bg_custom_light = 0x7f0803a7;

  public static final int miuix_appcompat_seekbar_progress_bg_dark = 0x7f0803a8;

  public static final int miuix_appcompat_seekbar_progress_bg_light = 0x7f0803a9;

  public static final int miuix_appcompat_seekbar_progress_custom_dark = 0x7f0803aa;

  public static final int miuix_appcompat_seekbar_progress_custom_light = 0x7f0803ab;

  public static final int miuix_appcompat_seekbar_progress_dark = 0x7f0803ac;

  public static final int miuix_appcompat_seekbar_progress_light = 0x7f0803ad;

  public static final int miuix_appcompat_settings_window_bg_dark = 0x7f0803ae;

  public static final int miuix_appcompat_settings_window_bg_light = 0x7f0803af;

  /**
   * The sliding_btn_ names start here at 0x7f0803b0, decimal 2131231664, and run through
   * 0x7f0803c9 as 26 contiguous IDs covering bar, bg, frame and slider forms.
   */
  public static final int miuix_appcompat_sliding_btn_bar_off_dark = 0x7f0803b0;

  public static final int miuix_appcompat_sliding_btn_bar_off_light = 0x7f0803b1;

  public static final int miuix_appcompat_sliding_btn_bar_on_dark = 0x7f0803b2;

  public static final int miuix_appcompat_sliding_btn_bar_on_light = 0x7f0803b3;

  public static final int miuix_appcompat_sliding_btn_bg_dark = 0x7f0803b4;

  public static final int miuix_appcompat_sliding_btn_bg_light = 0x7f0803b5;

  public static final int miuix_appcompat_sliding_btn_frame_dark = 0x7f0803b6;

  public static final int miuix_appcompat_sliding_btn_frame_light = 0x7f0803b7;

  public static final int miuix_appcompat_sliding_btn_slider_off_dark = 0x7f0803b8;

  public static final int miuix_appcompat_sliding_btn_slider_off_disable_dark = 0x7f0803b9;

  public static final int miuix_appcompat_sliding_btn_slider_off_disable_light = 0x7f0803ba;

  public static final int miuix_appcompat_sliding_btn_slider_off_light = 0x7f0803bb;

  public static final int miuix_appcompat_sliding_btn_slider_off_normal_dark = 0x7f0803bc;

  public static final int miuix_appcompat_sliding_btn_slider_off_normal_light = 0x7f0803bd;

  public static final int miuix_appcompat_sliding_btn_slider_off_pressed_dark = 0x7f0803be;

  public static final int miuix_appcompat_sliding_btn_slider_off_pressed_light = 0x7f0803bf;

  public static final int miuix_appcompat_sliding_btn_slider_on_dark = 0x7f0803c0;

  public static final int miuix_appcompat_sliding_btn_slider_on_disable_dark = 0x7f0803c1;

  public static final int miuix_appcompat_sliding_btn_slider_on_disable_light = 0x7f0803c2;

  public static final int miuix_appcompat_sliding_btn_slider_on_light = 0x7f0803c3;

  public static final int miuix_appcompat_sliding_btn_slider_on_normal_dark = 0x7f0803c4;

  public static final int miuix_appcompat_sliding_btn_slider_on_normal_light = 0x7f0803c5;

  public static final int miuix_appcompat_sliding_btn_slider_on_pressed_dark = 0x7f0803c6;

  public static final int miuix_appcompat_sliding_btn_slider_on_pressed_light = 0x7f0803c7;

  /**
   * This field is 0x7f0803c8 (decimal 2131231688) and has no dark or light suffix. The stroke
   * field after it exists only as _light in this class.
   */
  public static final int miuix_appcompat_sliding_btn_slider_shadow = 0x7f0803c8;

  public static final int miuix_appcompat_sliding_btn_slider_stroke_light = 0x7f0803c9;

  /**
   * This field is 0x7f0803ca, decimal 2131231690. One ID can stand for several alternative files
   * chosen by device configuration when it is looked up; this class holds one int per name and
   * nothing per configuration.
   */
  public static final int miuix_appcompat_spinner_bg = 0x7f0803ca;

  public static final int miuix_appcompat_spinner_bg_dark = 0x7f0803cb;

  public static final int miuix_appcompat_spinner_fg_dark = 0x7f0803cc;

  public static final int miuix_appcompat_spinner_fg_light = 0x7f0803cd;

  public static final int miuix_appcompat_spinner_popup_item_bg_dark = 0x7f0803ce;

  public static final int miuix_appcompat_spinner_popup_item_bg_light = 0x7f0803cf;

  /**
   * The suspend_menu_bg_ names (from 0x7f0803d0, decimal 2131231696) include _with_border forms
   * placed right after their shorter names by the prefix rule, and a _secondary_dark field with no
   * light counterpart.
   */
  public static final int miuix_appcompat_suspend_menu_bg_dark = 0x7f0803d0;

  public static final int miuix_appcompat_suspend_menu_bg_dark_with_border = 0x7f0803d1;

  public static final int miuix_appcompat_suspend_menu_bg_light = 0x7f0803d2;

  public static final int miuix_appcompat_suspend_menu_bg_light_with_border = 0x7f0803d3;

  public static final int miuix_appcompat_suspend_menu_bg_secondary_dark = 0x7f0803d4;

  public static final int miuix_appcompat_text_cursor_dark = 0x7f0803d5;

  public static final int miuix_appcompat_text_cursor_light = 0x7f0803d6;

  public static final int miuix_appcompat_text_select_handle_left_dark = 0x7f0803d7;

  public static final int miuix_appcompat_text_select_handle_left_light = 0x7f0803d8;

  public static final int miuix_appcompat_text_select_handle_left_mtrl_alpha = 0x7f0803d9;

  public static final int miuix_appcompat_text_select_handle_middle_dark = 0x7f0803da;

  public static final int miuix_appcompat_text_select_handle_middle_light = 0x7f0803db;

  public static final int miuix_appcompat_text_select_handle_middle_mtrl_alpha = 0x7f0803dc;

  public static final int miuix_appcompat_text_select_handle_right_dark = 0x7f0803dd;

  public static final int miuix_appcompat_text_select_handle_right_light = 0x7f0803de;

  public static final int miuix_appcompat_text_select_handle_right_mtrl_alpha = 0x7f0803df;

  /**
   * This field is 0x7f0803e0, decimal 2131231712. The bare window_bg precedes its _dark, _light,
   * _navigation_ and _secondary_ forms, which take 0x7f0803e1 to 0x7f0803e6.
   */
  public static final int miuix_appcompat_window_bg = 0x7f0803e0;

  public static final int miuix_appcompat_window_bg_dark = 0x7f0803e1;

  public static final int miuix_appcompat_window_bg_light = 0x7f0803e2;

  public static final int miuix_appcompat_window_bg_navigation_dark = 0x7f0803e3;

  public static final int miuix_appcompat_window_bg_navigation_light = 0x7f0803e4;

  public static final int miuix_appcompat_window_bg_secondary_dark = 0x7f0803e5;

  public static final int miuix_appcompat_window_bg_secondary_light = 0x7f0803e6;

  public static final int miuix_appcompat_window_content_mask_navigation = 0x7f0803e7;

  public static final int miuix_appcompat_window_content_mask_oled = 0x7f0803e8;

  public static final int miuix_appcompat_window_dialog_bg_dark = 0x7f0803e9;

  public static final int miuix_appcompat_window_dialog_bg_light = 0x7f0803ea;

  public static final int miuix_appcompat_window_search_mask = 0x7f0803eb;

  /**
   * This field is 0x7f0803ec, decimal 2131231724, and ends the 810-field run that began at
   * 0x7f0800c3.
   */
  public static final int miuix_appcompat_window_search_mask_navigation = 0x7f0803ec;

  /**
   * The values jump here from 0x7f0803ec to 0x7f0803f1 (decimal 2131231729), so four ints belong
   * to no field here. The miuix_default_ names sort after every miuix_appcompat_ name because 'd'
   * follows 'a'.
   */
  public static final int miuix_default_card_drawable_press_fg_dark = 0x7f0803f1;

  public static final int miuix_default_card_drawable_press_fg_light = 0x7f0803f2;

  public static final int miuix_default_card_drawable_press_top_radius_fg = 0x7f0803f3;

  public static final int miuix_default_card_fg_dark = 0x7f0803f4;

  public static final int miuix_default_card_fg_light = 0x7f0803f5;

  public static final int miuix_hyper_material_card_group_background_dark = 0x7f0803f6;

  public static final int miuix_hyper_material_card_group_background_light = 0x7f0803f7;

  public static final int miuix_hyper_progressbar_light_head = 0x7f0803f8;

  /**
   * This field is 0x7f0803f9, decimal 2131231737. miuix_ic_ sorts after miuix_hyper_ because 'i'
   * follows 'h', and the _selected form takes the next value by the prefix rule.
   */
  public static final int miuix_ic_omit = 0x7f0803f9;

  public static final int miuix_ic_omit_selected = 0x7f0803fa;

  public static final int miuix_ic_preference_connected_bg = 0x7f0803fb;

  public static final int miuix_ic_preference_disconnected_bg = 0x7f0803fc;

  public static final int miuix_main_preference_item_background = 0x7f0803fd;

  public static final int miuix_popup_window_list_item_fg = 0x7f0803fe;

  public static final int miuix_preference_app_layout_background = 0x7f0803ff;

  /**
   * Here the entry part of the ID reaches 0x400, 1024, giving decimal 2131231744, with no effect
   * on use. In the radio_arrow names below, _on_dark precedes _on_dark_static by the prefix rule.
   */
  public static final int miuix_preference_btn_radio_arrow_dark = 0x7f080400;

  public static final int miuix_preference_btn_radio_arrow_light = 0x7f080401;

  public static final int miuix_preference_btn_radio_arrow_off = 0x7f080402;

  public static final int miuix_preference_btn_radio_arrow_on_dark = 0x7f080403;

  public static final int miuix_preference_btn_radio_arrow_on_dark_static = 0x7f080404;

  public static final int miuix_preference_btn_radio_arrow_on_light = 0x7f080405;

  public static final int miuix_preference_btn_radio_arrow_on_light_static = 0x7f080406;

  public static final int miuix_preference_card_group_background_dark = 0x7f080407;

  public static final int miuix_preference_card_group_background_light = 0x7f080408;

  public static final int miuix_preference_card_page_background_dark = 0x7f080409;

  public static final int miuix_preference_card_page_background_light = 0x7f08040a;

  public static final int miuix_preference_category_background = 0x7f08040b;

  public static final int miuix_preference_category_background_dark = 0x7f08040c;

  public static final int miuix_preference_category_background_dark_selector = 0x7f08040d;

  public static final int miuix_preference_category_background_light = 0x7f08040e;

  public static final int miuix_preference_category_background_light_selector = 0x7f08040f;

  public static final int miuix_preference_category_bg_dark = 0x7f080410;

  public static final int miuix_preference_category_bg_first_dark = 0x7f080411;

  public static final int miuix_preference_category_bg_first_light = 0x7f080412;

  public static final int miuix_preference_category_bg_first_no_title_dark = 0x7f080413;

  public static final int miuix_preference_category_bg_first_no_title_light = 0x7f080414;

  public static final int miuix_preference_category_bg_light = 0x7f080415;

  public static final int miuix_preference_category_bg_no_title_dark = 0x7f080416;

  public static final int miuix_preference_category_bg_no_title_light = 0x7f080417;

  public static final int miuix_preference_comment_background = 0x7f080418;

  public static final int miuix_preference_divider_background = 0x7f080419;

  public static final int miuix_preference_first_last_divider_line_dark = 0x7f08041a;

  public static final int miuix_preference_first_last_divider_line_light = 0x7f08041b;

  public static final int miuix_preference_gallery_background = 0x7f08041c;

  public static final int miuix_preference_ic_bg_connect = 0x7f08041d;

  public static final int miuix_preference_ic_connecting_translation = 0x7f08041e;

  public static final int miuix_preference_ic_detail_connected = 0x7f08041f;

  public static final int miuix_preference_ic_detail_disconnected_dark = 0x7f080420;

  public static final int miuix_preference_ic_detail_disconnected_light = 0x7f080421;

  public static final int miuix_preference_item_background_dark = 0x7f080422;

  public static final int miuix_preference_item_background_light = 0x7f080423;

  public static final int miuix_preference_item_bg_normal = 0x7f080424;

  public static final int miuix_preference_item_foreground_dark = 0x7f080425;

  public static final int miuix_preference_item_foreground_light = 0x7f080426;

  public static final int miuix_preference_item_radio_background_dark = 0x7f080427;

  public static final int miuix_preference_item_radio_background_light = 0x7f080428;

  public static final int miuix_preference_item_radio_two_state_background = 0x7f080429;

  public static final int miuix_preference_item_radio_two_state_bg = 0x7f08042a;

  public static final int miuix_preference_item_seekbar_background = 0x7f08042b;

  public static final int miuix_preference_navigation_item_background = 0x7f08042c;

  public static final int miuix_preference_navigation_item_bg = 0x7f08042d;

  public static final int miuix_preference_navigation_item_fg_dark = 0x7f08042e;

  public static final int miuix_preference_navigation_item_fg_light = 0x7f08042f;

  public static final int miuix_preference_navigation_item_foreground_dark = 0x7f080430;

  public static final int miuix_preference_navigation_item_foreground_light = 0x7f080431;

  public static final int miuix_preference_radio_item_bg_normal = 0x7f080432;

  public static final int miuix_preference_seekbar_item_bg = 0x7f080433;

  public static final int miuix_preference_seekbar_item_bg_normal = 0x7f080434;

  public static final int miuix_preference_single_choice_background = 0x7f080435;

  /**
   * Spelled foregorund, this name must be used exactly as written; its value is 0x7f080436,
   * decimal 2131231798, with the light form at 0x7f080437.
   */
  public static final int miuix_preference_single_choice_foregorund_dark = 0x7f080436;

  public static final int miuix_preference_single_choice_foregorund_light = 0x7f080437;

  public static final int miuix_recyclerview_card_background_dark = 0x7f080438;

  public static final int miuix_recyclerview_card_background_light = 0x7f080439;

  public static final int miuix_recyclerview_card_item_press_fg_dark = 0x7f08043a;

  public static final int miuix_recyclerview_card_item_press_fg_light = 0x7f08043b;

  /**
   * This field is 0x7f08043c, decimal 2131231804. The miuix_sbl_ names come after
   * miuix_recyclerview_ because 's' follows 'r', and they run contiguously to 0x7f080444.
   */
  public static final int miuix_sbl_loading_progress_bg_light = 0x7f08043c;

  public static final int miuix_sbl_loading_progress_circle_light = 0x7f08043d;

  public static final int miuix_sbl_loading_progress_circle_light_svg = 0x7f08043e;

  public static final int miuix_sbl_simple_indicator_locked_body_blue = 0x7f08043f;

  public static final int miuix_sbl_simple_indicator_locked_body_gray = 0x7f080440;

  public static final int miuix_sbl_simple_indicator_locked_header_blue = 0x7f080441;

  public static final int miuix_sbl_simple_indicator_locked_header_gray = 0x7f080442;

  public static final int miuix_sbl_tracking_progress_circle_bg = 0x7f080443;

  public static final int miuix_sbl_tracking_progress_ellipse_bg = 0x7f080444;

  /**
   * This field is 0x7f080445 (decimal 2131231813), with the _expand form at 0x7f080446; collapse
   * sorts first because 'c' precedes 'e'.
   */
  public static final int miuix_stretchable_widget_state_collapse = 0x7f080445;

  public static final int miuix_stretchable_widget_state_expand = 0x7f080446;

  /**
   * The value jumps by 10 here, from 0x7f080446 to 0x7f080450 (decimal 2131231824), so nine ints
   * belong to no field of this class.
   */
  public static final int mtrl_tabs_default_indicator = 0x7f080450;

  public static final int navigation_empty_icon = 0x7f080451;

  public static final int new_back_icon = 0x7f080452;

  /**
   * This field is 0x7f080453, decimal 2131231827. The bare notification_bg then precedes
   * notification_bg_low and its _normal and _pressed forms by the prefix rule.
   */
  public static final int notification_action_background = 0x7f080453;

  public static final int notification_bg = 0x7f080454;

  public static final int notification_bg_low = 0x7f080455;

  public static final int notification_bg_low_normal = 0x7f080456;

  public static final int notification_bg_low_pressed = 0x7f080457;

  public static final int notification_bg_normal = 0x7f080458;

  public static final int notification_bg_normal_pressed = 0x7f080459;

  public static final int notification_icon_background = 0x7f08045a;

  public static final int notification_template_icon_bg = 0x7f08045b;

  public static final int notification_template_icon_low_bg = 0x7f08045c;

  public static final int notification_tile_bg = 0x7f08045d;

  /**
   * This field is 0x7f08045e, decimal 2131231838, and follows every notification_ name because,
   * after "notif", 'i' is lower than 'y'.
   */
  public static final int notify_panel_notification_icon_bg = 0x7f08045e;

  public static final int popup_menu_divider_line = 0x7f08045f;

  public static final int preference_list_divider_material = 0x7f080460;

  public static final int provision_btn_bg = 0x7f080461;

  /**
   * A jump of 7 from 0x7f080461 leads to this value, 0x7f080468 (decimal 2131231848), so six ints
   * belong to no field here.
   */
  public static final int skip_background = 0x7f080468;

  /**
   * This field is 0x7f08046a, decimal 2131231850, with 0x7f080469 skipped; the light twin takes
   * the next value.
   */
  public static final int tooltip_frame_dark = 0x7f08046a;

  public static final int tooltip_frame_light = 0x7f08046b;

  /**
   * This field is 0x7f08046f, decimal 2131231855, after a jump of 4 from 0x7f08046b that skips
   * three ints.
   */
  public static final int word_photo_bg_dark = 0x7f08046f;

  /**
   * This is the highest value in the class, 0x7f080470, decimal 2131231856. From 0x7f08002b to
   * here lie 1094 consecutive ints, of which the 1036 fields use all but 58; all 58 fall in the
   * skips noted above.
   */
  public static final int word_photo_bg_light = 0x7f080470;

  /**
   * The constructor is private and empty, and no code in this class calls it, so R$drawable is
   * never instantiated here and its fields are reached only through the class name.
   */
  private R$drawable() {}
}
