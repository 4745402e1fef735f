/*
 * Holds int handles for four string resources, which callers resolve to text.
 */
package miuix.provision;

public final class R$string {
    public static final int app_name = 0x7f120024;
    public static final int provision_back = 0x7f120209;
    public static final int provision_next = 0x7f12020a;
    public static final int provision_skip_underline = 0x7f12020b;

    private R$string() {
    }
}
