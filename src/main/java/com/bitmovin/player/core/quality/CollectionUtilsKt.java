/*
 * Removes the leading run of elements that match a predicate from an Iterable, working through its
 * iterator.
 */
package com.bitmovin.player.core.quality;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class CollectionUtilsKt {
    /**
     * Returns true if at least one element was removed. For [1, 2, 5, 3] with "less than 3" it
     * removes 1 and 2, stops at 5 and returns true. An empty input returns false.
     */
    public static final <T> boolean removeWhile(Iterable<? extends T> $this$removeWhile, Function1<? super T, Boolean> p) {
        return removeWhileInternal($this$removeWhile, p);
    }

    // Removes leading elements as long as the predicate matches them.
    private static final <T> boolean removeWhileInternal(Iterable<? extends T> $this$removeWhileInternal, Function1<? super T, Boolean> p) {
        boolean result = false;
        Iterator<? extends T> it = $this$removeWhileInternal.iterator();
        while (it.hasNext()) {
            T item = it.next();
            if (!p.invoke(item).booleanValue()) {
                break;
            }
            // Needs an iterator that supports remove.
            it.remove();
            result = true;
        }
        return result;
    }
}
