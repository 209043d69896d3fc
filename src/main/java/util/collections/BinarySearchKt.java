package util.collections;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

/**
 * List builders and binary searches of the Kotlin standard library. The binary searches taking
 * mask and marker are the forms with default arguments: a set bit in mask means fromIndex (0) or
 * toIndex (the list size) was left out.
 */
final class BinarySearchKt {

    private BinarySearchKt() {
    }

    static int binarySearchBy(List list, int i, int j, Function1 function, int mask, Object marker) {
        if ((mask & 2) != 0) i = 0;
        if ((mask & 4) != 0) j = list.size();
        return CollectionsKt.binarySearch(list, i, j, function);
    }

    static int binarySearchComparable(List list, Comparable comparable, int i, int j, int mask, Object marker) {
        if ((mask & 4) != 0) i = 0;
        if ((mask & 8) != 0) j = list.size();
        return CollectionsKt.binarySearch(list, comparable, i, j);
    }

    static int binarySearchWith(List list, Object value, Comparator comparator, int i, int j, int mask, Object marker) {
        if ((mask & 8) != 0) i = 0;
        if ((mask & 16) != 0) j = list.size();
        return CollectionsKt.binarySearch(list, value, comparator, i, j);
    }

    static List emptyList() {
        return CollectionsKt.emptyList();
    }

    static IntRange indicesOfCollection(Collection collection) {
        return CollectionsKt.getIndices(collection);
    }

    static int lastIndexOfList(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    static List listOfArgs(Object... values) {
        return CollectionsKt.listOf(values);
    }

    static List listOfOne(Object value) {
        return CollectionsKt.listOf(value);
    }

    static List listOfNonNull(Object... values) {
        return CollectionsKt.listOfNotNull(values);
    }

    static List mutableListOf(Object... values) {
        return CollectionsKt.mutableListOf(values);
    }

    static List reversedList(List list) {
        return CollectionsKt.asReversed(list);
    }

    /**
     * The list functions hold no state, so there is nothing to reset.
     */
    static void resetRandom() {
    }
}
