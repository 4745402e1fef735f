/*
 * Holds a single int handle, anim_duration, for an integer resource.
 */
package miuix.provision;

public final class R$integer {
    public static final int anim_duration = 0x7f0b0008;

    private R$integer() {
    }
}
