/*
 * Maps names to int handles for dimension resources, many with base, pad_land and pad_port
 * variants. Each field is a compile-time constant, so code that reads one has the value copied
 * into its own class file. Changing a value here takes effect there only after those callers are
 * recompiled. The class holds no state and has no methods beyond a private constructor.
 */
package miuix.provision;

public final class R$dimen {
    /**
     * The fields hold resource handles, not measured sizes; a caller resolves each through the
     * platform's resources to get the dimension. The base, pad_land and pad_port variants are
     * separate handles, and nothing in this class picks one for a given screen.
     */
    public static final int group_buttons_layout_extra_padding_bottom = 0x7f0700ec;
    public static final int group_buttons_layout_extra_padding_bottom_pad_land = 0x7f0700ed;
    public static final int group_buttons_layout_extra_padding_bottom_pad_port = 0x7f0700ee;
    public static final int lottie_view_margin_bottom = 0x7f0700fd;
    public static final int lottie_view_margin_top = 0x7f0700fe;
    public static final int lottie_view_size = 0x7f0700ff;
    public static final int new_provision_actionbar_padding_horizontal = 0x7f070523;
    public static final int new_provision_actionbar_padding_vertical = 0x7f070524;
    public static final int provision_action_bar_height = 0x7f07054f;
    public static final int provision_actionbar_icon_size = 0x7f070550;
    public static final int provision_anim_floating_window_height_edge = 0x7f070551;
    public static final int provision_anim_floating_window_width_edge = 0x7f070552;
    public static final int provision_btn_height = 0x7f070553;
    public static final int provision_btn_width = 0x7f070554;
    public static final int provision_container_content_width = 0x7f070555;
    public static final int provision_container_margin_bottom_pad_port = 0x7f070556;
    public static final int provision_container_padding_horizontal_common = 0x7f070557;
    public static final int provision_container_padding_horizontal_pad_land = 0x7f070558;
    public static final int provision_container_padding_horizontal_pad_port = 0x7f070559;
    public static final int provision_margin_top = 0x7f07055a;
    public static final int provision_navigation_button_height = 0x7f07055b;
    public static final int provision_navigation_button_width = 0x7f07055c;
    public static final int provision_preview_height = 0x7f07055d;
    public static final int provision_preview_width = 0x7f07055e;

    /**
     * Declared ahead of provision_space_between_actionbar_title although its value is larger;
     * field order carries no meaning, only each name-to-value pairing does.
     */
    public static final int provision_space_between_actionbar_title_pad_port_no_lottie = 0x7f070560;
    public static final int provision_space_between_actionbar_title = 0x7f07055f;
    public static final int provision_status_bar_height = 0x7f070561;
    public static final int provision_step_text_maxwidth = 0x7f070562;
    public static final int provision_step_text_size = 0x7f070563;
    public static final int provision_subtitle_lyt_min_height = 0x7f070564;
    public static final int provision_subtitle_lyt_min_height_pad_land = 0x7f070565;
    public static final int provision_subtitle_lyt_min_height_pad_port = 0x7f070566;
    public static final int provision_subtitle_margin_bottom = 0x7f070567;
    public static final int provision_subtitle_margin_top = 0x7f070568;
    public static final int provision_text_padding = 0x7f070569;
    public static final int provision_text_padding_bottom = 0x7f07056a;
    public static final int provision_text_padding_edge_new = 0x7f07056b;
    public static final int provision_text_padding_end = 0x7f07056c;
    public static final int provision_text_padding_skip = 0x7f07056d;
    public static final int provision_text_padding_start = 0x7f07056e;
    public static final int provision_text_padding_top = 0x7f07056f;
    public static final int provision_text_size_explain = 0x7f070570;
    public static final int provision_text_size_subtitle = 0x7f070571;
    public static final int provision_text_size_title = 0x7f070572;
    public static final int provision_title_padding_bottom = 0x7f070573;
    /**
     * provision_title_padding_bottom_fold is another independent entry, unrelated in value to
     * provision_title_padding_bottom; only the name ties the two together.
     */
    public static final int provision_title_padding_bottom_fold = 0x7f070574;
    public static final int provision_title_padding_horizontal = 0x7f070575;
    public static final int provision_title_padding_top_no_lottie = 0x7f070576;
    public static final int provisionlib_btn_margin_left_bound = 0x7f070577;
    public static final int provisionlib_btn_margin_right_bound = 0x7f070578;

    /**
     * Private so the class cannot be instantiated; it exists only to carry the static constants.
     */
    private R$dimen() {
    }
}
