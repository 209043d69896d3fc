package util.collections;

import kotlin.collections.CollectionsKt;

/**
 * The largest element of an iterable of comparables, or null when it is empty.
 */
final class ComparableFunctionsKt {

    private ComparableFunctionsKt() {
    }

    static Comparable maxComparable(Iterable iterable) {
        return CollectionsKt.<Comparable>maxOrNull((Iterable<Comparable>) iterable);
    }
}
