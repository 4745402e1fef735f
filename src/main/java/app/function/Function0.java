/*
 * Function type taking no arguments and returning an untyped result.
 */
package app.function;

import kotlin.Function;

public interface Function0 extends Function {
    Object invoke();
}
