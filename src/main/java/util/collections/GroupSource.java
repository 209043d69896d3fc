/*
 * Source for grouping: iterator yields the elements and keyOf gives each element's key.
 */
package util.collections;

import java.util.Iterator;

public interface GroupSource<T, K> {
    K keyOf(T element);

    Iterator<T> iterator();
}
