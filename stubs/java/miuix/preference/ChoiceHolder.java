/*
 * Stand-in for miuix's marker of a preference that holds one choice of a group (outside code);
 * nothing calls a member through it.
 */
package miuix.preference;

public interface ChoiceHolder {
}
