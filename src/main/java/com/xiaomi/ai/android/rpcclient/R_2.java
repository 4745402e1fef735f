/*
 * Empty holder class with a private constructor, so it cannot be instantiated.
 */
package com.xiaomi.ai.android.rpcclient;

public final class R_2 {
  private R_2() {}
}
