/*
 * Holds fixed int values named for animation and touch tags, covering touch rectangles, corners,
 * offsets, padding, size, listener and dragging state; each field is set exactly once, so no value
 * changes after class initialization.
 */
package miuix.folme;

public final class R$id {
   
    public static final int folme_tag_animator;
    
    public static final int miuix_animation_tag_hover_set_translation_x;
    
    public static final int miuix_animation_tag_foreground_color = 2131362277;
    
    public static final int miuix_animation_tag_is_dragging;
    
    public static final int miuix_animation_tag_listview_pos = 2131362281;
    
    public static final int miuix_animation_tag_init_layout = 2131362279;
    
    public static final int miuix_animation_tag_set_height = 2131362282;
    
    public static final int miuix_animation_tag_set_width = 2131362283;
    
    public static final int miuix_animation_tag_touch_listener;
    
    public static final int miuix_animation_tag_view_hover_corners = 2131362285;
    
    public static final int miuix_animation_tag_view_touch_corners = 2131362286;
    
    public static final int miuix_animation_tag_view_touch_padding_rect = 2131362287;
    
    public static final int miuix_animation_tag_view_touch_rect = 2131362288;
    
    public static final int miuix_animation_tag_view_touch_rect_gravity = 2131362289;
    
    public static final int miuix_animation_tag_view_touch_rect_location_mode = 2131362290;
    
    public static final int miuix_animation_tag_view_touch_rect_offset_x = 2131362291;
    
    public static final int miuix_animation_tag_view_touch_rect_offset_y = 2131362292;

    static {
        // Fields assigned in this static initializer rather than inline are not compile-time
        // constants, so code that uses them loads the field at run time instead of embedding the
        // number.
        folme_tag_animator = 2131362140;
        miuix_animation_tag_hover_set_translation_x = 2131362278;
        miuix_animation_tag_is_dragging = 2131362280;
        miuix_animation_tag_touch_listener = 2131362284;
    }

    /**
     * The private constructor stops instances from being made, since the class only carries static
     * values.
     */
    private R$id() {}
}
