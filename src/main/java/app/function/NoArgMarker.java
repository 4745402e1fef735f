/*
 * Adds no methods of its own; it only extends Function.
 */
package app.function;

import kotlin.Function;

public interface NoArgMarker extends Function {
}
