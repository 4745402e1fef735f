/*
 * Function type taking no arguments and returning an untyped result.
 */
package app.function;

import core.FunctionType;

public interface Function0 extends FunctionType {
    Object invoke();
}
