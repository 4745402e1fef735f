/*
 * Int identifiers for a card stroke gradient's end and start positions; not instantiable.
 */
package miuix.recyclerview.card;

public final class R$fraction {
    public static final int miuix_default_card_stroke_gradient_color_end_position = 2131296258;
    public static final int miuix_default_card_stroke_gradient_color_start_position = 2131296259;

    private R$fraction() {
    }
}
