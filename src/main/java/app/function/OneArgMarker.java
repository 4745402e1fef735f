/*
 * Declares no members; it exists only as a Function subtype.
 */
package app.function;

import kotlin.Function;

public interface OneArgMarker extends Function {
}
