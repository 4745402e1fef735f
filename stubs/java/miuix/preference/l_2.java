/*
 * Stand-in for a miuix preference style interface (outside code, obfuscated name kept as the
 * callers write it) that custom preferences implement to opt out of the library's row styling.
 * The stand-in's list gives every row the plain androidx style.
 */
package miuix.preference;

public interface l_2 {
    boolean a();

    boolean e();
}
