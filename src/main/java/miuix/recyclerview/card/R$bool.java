/*
 * Holds constant integer resource IDs for two theme boolean resources; the private constructor
 * prevents instances.
 */
package miuix.recyclerview.card;

public final class R$bool {
    public static final int miuix_theme_use_light_theme_in_dark = 2131034123;
    public static final int miuix_theme_use_light_theme_in_light = 2131034124;

    private R$bool() {
    }
}
