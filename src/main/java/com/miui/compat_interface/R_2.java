/*
 * Declares a final class with no members, which outside code can neither instantiate nor subclass.
 */
package com.miui.compat_interface;

public final class R_2 {
    private R_2() {
    }
}
