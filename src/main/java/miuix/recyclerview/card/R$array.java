/*
 * Holds constant resource IDs for the card stroke gradient arrays: dark colors, light colors and
 * their positions.
 */
package miuix.recyclerview.card;

public final class R$array {
    public static final int default_card_stroke_gradient_colors_dark = 2130903048;
    public static final int default_card_stroke_gradient_colors_light = 2130903049;
    public static final int default_card_stroke_gradient_colors_positions = 2130903050;

    private R$array() {
    }
}
