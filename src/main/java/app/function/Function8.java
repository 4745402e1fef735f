/*
 * Function type taking eight untyped arguments and returning an untyped result.
 */
package app.function;

import kotlin.Function;

public interface Function8 extends Function {
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8);
}
