/*
 * Two int identifiers, read as static constants; the private constructor blocks instantiation.
 */
package miuix.recyclerview.card;

public final class R$integer {
    public static final int miuix_theme_use_third_party_theme = 2131427370;
    public static final int status_bar_notification_info_maxnum = 2131427384;

    private R$integer() {
    }
}
