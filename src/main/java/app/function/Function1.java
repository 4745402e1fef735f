/*
 * Function type taking one untyped argument and returning an untyped result.
 */
package app.function;

import core.FunctionType;

public interface Function1 extends FunctionType {
    Object invoke(Object arg1);
}
