/*
 * Copies varargs into a new list, wraps it read-only and rejects null elements.
 */
package app.audio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class ImmutableListUtil {
    public static <E> List<E> toUnmodifiableList(E... eArr) {
        ArrayList arrayList = new ArrayList(eArr.length);
        for (E e : eArr) {
            // A null element throws NullPointerException before any list is returned. No arguments
            // give an empty list.
            Objects.requireNonNull(e);
            arrayList.add(e);
        }
        return Collections.unmodifiableList(arrayList);
    }
}
