/*
 * Function type taking six untyped arguments and returning an untyped result.
 */
package app.function;

import core.FunctionType;

public interface Function6 extends FunctionType {
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6);
}
