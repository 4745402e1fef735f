/*
 * Builds an unmodifiable two-element set; equal or null elements throw.
 */
package app.audio;

import java.util.Set;

public abstract class SetUtils {
  public static Set setOf(Object first,Object second) {
    return ImmutableSetFactory.toUnmodifiableSet(new Object[]{first, second});
  }
}
