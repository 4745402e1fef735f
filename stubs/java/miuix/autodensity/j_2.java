/*
 * Stand-in for miuix auto-density's opt-in interface (outside code, obfuscated name kept as the
 * callers write it): b() tells whether the application wants its density adapted.
 */
package miuix.autodensity;

public interface j_2 {
    boolean b();
}
