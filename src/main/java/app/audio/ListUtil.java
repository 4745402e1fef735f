/*
 * Wraps one element in a read-only list, and a null element throws.
 */
package app.audio;

import java.util.List;

public abstract class ListUtil {
    public static <E> List<E> singletonList(E e) {
        return ImmutableListUtil.toUnmodifiableList(e);
    }
}
