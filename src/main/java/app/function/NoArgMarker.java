/*
 * Adds no methods of its own; it only extends FunctionType.
 */
package app.function;

import core.FunctionType;

public interface NoArgMarker extends FunctionType {
}
