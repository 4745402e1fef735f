/*
 * Has no members, and its private constructor prevents instances.
 */
package com.xiaomi.aivsbluetooth.bluewake;

public final class R_2 {
    private R_2() {
    }
}
