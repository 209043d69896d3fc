package util.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Sorts a mutable list of comparables in place.
 */
final class ListSortKt {

    private ListSortKt() {
    }

    static void sortList(List list) {
        CollectionsKt.sort(list);
    }
}
