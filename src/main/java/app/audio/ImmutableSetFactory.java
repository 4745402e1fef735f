/*
 * Copies an array into an unmodifiable set, rejecting null and duplicate elements.
 */
package app.audio;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableSetFactory {
  public static Set toUnmodifiableSet(Object[] elements) {
    HashSet set = new HashSet(elements.length);
    Object[] array = elements;
    int length = elements.length;

    for(int i = 0; i < length; ++i) {
      Object element = array[i];
      Objects.requireNonNull(element);
      // add returns false for an element already present, e.g. {"a", "a"} throws "duplicate
      // element: a".
      if (!set.add(element)) {
        throw new IllegalArgumentException("duplicate element: " + element);
      }
    }

    return Collections.unmodifiableSet(set);
  }
}
