package util.collections;

import kotlin.collections.CollectionsKt;

/**
 * The size of an iterable when it is a collection, else the given default.
 */
final class IterablesKt {

    private IterablesKt() {
    }

    static int countAtLeast(Iterable iterable, int i) {
        return CollectionsKt.collectionSizeOrDefault(iterable, i);
    }
}
