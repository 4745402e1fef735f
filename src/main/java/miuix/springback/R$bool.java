/*
 * Holds two fixed int constants in a non-instantiable holder class.
 */
package miuix.springback;

public final class R$bool {
    public static final int miuix_theme_use_light_theme_in_dark = 0x7f05000b;
    public static final int miuix_theme_use_light_theme_in_light = 0x7f05000c;

    /**
     * Private, so callers only read the static fields.
     */
    private R$bool() {
    }
}
