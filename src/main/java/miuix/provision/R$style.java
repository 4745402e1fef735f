/*
 * Holds int handles for four style resources as compile-time constants, copied into each class
 * that references them.
 */
package miuix.provision;

public final class R$style {
    public static final int ProvisionPageSubTitleTextStyle = 0x7f1301eb;
    public static final int ProvisionPageTitleTextStyle = 0x7f1301ec;
    public static final int ProvisionStepSikpTextStyle = 0x7f1301ed;
    public static final int ProvisionStepTextStyle = 0x7f1301ee;

    private R$style() {
    }
}
