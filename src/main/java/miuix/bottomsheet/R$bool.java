/*
 * Holds four integer constants named after boolean settings, in a class that cannot be
 * instantiated.
 */
package miuix.bottomsheet;

public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034114;
    public static final int miuix_theme_use_light_theme_in_dark = 2131034123;
    public static final int miuix_theme_use_light_theme_in_light = 2131034124;

    /**
     * Private, so no outside code can create instances and the constants are read statically.
     */
    private R$bool() {
    }
}
