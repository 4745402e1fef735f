/*
 * Declares an empty final class; its private constructor stops instantiation outside it.
 */
package com.miui.compat_u;

public final class R_2 {
    private R_2() {
    }
}
