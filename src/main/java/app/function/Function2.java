/*
 * Function type taking two untyped arguments and returning an untyped result.
 */
package app.function;

import kotlin.Function;

public interface Function2 extends Function {
    Object invoke(Object arg1, Object arg2);
}
