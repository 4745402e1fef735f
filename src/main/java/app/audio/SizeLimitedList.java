/*
 * A LinkedList capped at maxSize that works as a FIFO window: offer evicts from the head before
 * appending at the tail.
 */
package app.audio;

import java.util.LinkedList;

public final class SizeLimitedList<E> extends LinkedList<E> {
    private final int maxSize;

    public SizeLimitedList(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getSize() {
        return super.size();
    }

    // Drops the oldest element once the list is full
    @Override
    public boolean offer(E e) {
        // E.g. maxSize 3 with [a, b, c]: offer(d) polls a, giving [b, c, d]. Only offer checks the
        // cap; add and other inherited inserts do not.
        if (size() >= this.maxSize) {
            poll();
        }
        return super.offer(e);
    }

    @Override
    public final E remove(int i) {
        return removeAt(i);
    }

    public E removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
