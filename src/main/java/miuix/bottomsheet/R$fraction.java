/*
 * Two constant fraction ids; the end position sorts first by name, so it has the lower number.
 */
package miuix.bottomsheet;

public final class R$fraction {
    private R$fraction() {
    }

    public static final int miuix_default_card_stroke_gradient_color_end_position = 2131296258;

    public static final int miuix_default_card_stroke_gradient_color_start_position = 2131296259;
}
