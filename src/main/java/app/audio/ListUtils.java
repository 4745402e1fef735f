/*
 * Wraps a single element in an unmodifiable list via ImmutableListUtil.
 */
package app.audio;

import java.util.List;

public abstract class ListUtils {
  public static List listOf(Object o) {
    return ImmutableListUtil.toUnmodifiableList(new Object[]{o});
  }
}
