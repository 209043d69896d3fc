package util.collections;

import java.util.AbstractList;

import kotlin.jvm.internal.markers.KMutableList;

/**
 * Subclasses supply size and removal. remove(int) and size() are final, so they always route to
 * elementAt and computeSize.
 */
public abstract class IndexedList<T> extends AbstractList<T> implements KMutableList {
    protected IndexedList() {
    }

    @Override
    public final T remove(int i) {
        return elementAt(i);
    }

    public abstract int computeSize();

    // Removes the element at the given index and returns it
    public abstract T elementAt(int i);

    @Override
    public final int size() {
        return computeSize();
    }
}
