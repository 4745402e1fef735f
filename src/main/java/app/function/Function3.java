/*
 * Function type taking three untyped arguments and returning an untyped result.
 */
package app.function;

import kotlin.Function;

public interface Function3 extends Function {
    Object invoke(Object arg1, Object arg2, Object arg3);
}
