/*
 * Function type taking four untyped arguments and returning an untyped result.
 */
package app.function;

import core.FunctionType;

public interface Function4 extends FunctionType {
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4);
}
