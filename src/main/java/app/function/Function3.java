/*
 * Function type taking three untyped arguments and returning an untyped result.
 */
package app.function;

import core.FunctionType;

public interface Function3 extends FunctionType {
    Object invoke(Object arg1, Object arg2, Object arg3);
}
