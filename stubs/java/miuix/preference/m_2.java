/*
 * Stand-in for a miuix preference interface (outside code, obfuscated name kept as the callers
 * write it): a preference that reports a mode through b(); PreferenceChecks counts 1 to 4 as
 * limited.
 */
package miuix.preference;

public interface m_2 {
    int b();
}
