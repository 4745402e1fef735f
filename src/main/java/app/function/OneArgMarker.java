/*
 * Declares no members; it exists only as a FunctionType subtype.
 */
package app.function;

import core.FunctionType;

public interface OneArgMarker extends FunctionType {
}
