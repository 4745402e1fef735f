/*
 * Empty final class; its private constructor prevents any instances.
 */
package com.miui.compat;

public final class R_2 {
    private R_2() {
    }
}
