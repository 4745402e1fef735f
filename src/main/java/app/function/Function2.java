/*
 * Function type taking two untyped arguments and returning an untyped result.
 */
package app.function;

import core.FunctionType;

public interface Function2 extends FunctionType {
    Object invoke(Object arg1, Object arg2);
}
