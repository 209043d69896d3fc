/*
 * Static forwarders from Java iterables, collections and lists to the Kotlin standard library's
 * collection functions, each returning the stdlib result unchanged. Only the two join methods do
 * work of their own: they fill in default arguments chosen by a bit mask before they delegate. The
 * class keeps no state.
 */
package util.collections;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Iterable and list functions of the Kotlin standard library (kotlin.collections.CollectionsKt,
 * which is final) under the names CollectionOps uses. joinTo and joinToText are the forms with
 * default arguments: a set bit in mask means that argument takes the stdlib's default.
 */
class CollectionFunctionsKt {

    static Sequence asSequenceOf(Iterable iterable) {
        return CollectionsKt.asSequence(iterable);
    }

    static boolean containsElement(Iterable iterable, Object value) {
        return CollectionsKt.contains(iterable, value);
    }

    static List distinctOf(Iterable iterable) {
        return CollectionsKt.distinct(iterable);
    }

    /**
     * Returns the last i elements in their order, or the whole list when i is at least its size; a
     * negative i throws IllegalArgumentException.
     */
    static List takeLastList(List list, int i) {
        return CollectionsKt.takeLast(list, i);
    }

    static List toSortedList(Iterable iterable) {
        return CollectionsKt.sorted(iterable);
    }

    static Object firstOrNullList(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    static Object lastOrNullList(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    static Object elementAtOrNullList(List list, int i) {
        return CollectionsKt.getOrNull(list, i);
    }

    static int indexOfList(List list, Object value) {
        return CollectionsKt.indexOf(list, value);
    }

    /**
     * Bit k of mask stands for the parameter at position k, counting the iterable as 0, so the
     * defaults start at 4 here because separator is the third parameter after iterable and
     * appendable. Mask 12 sets separator to ", " and prefix to empty and keeps the rest as passed;
     * marker is never read.
     */
    static Appendable joinTo(Iterable iterable, Appendable appendable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1 function, int mask, Object marker) {
        if ((mask & 4) != 0) separator = ", ";
        if ((mask & 8) != 0) prefix = "";
        if ((mask & 16) != 0) postfix = "";
        // A limit of -1 means every element is appended and truncated is never used.
        if ((mask & 32) != 0) limit = -1;
        if ((mask & 64) != 0) truncated = "...";
        // With no transform, each element is appended in its plain string form.
        if ((mask & 128) != 0) function = null;
        return CollectionsKt.joinTo(iterable, appendable, separator, prefix, postfix, limit, truncated, function);
    }

    /**
     * Same scheme as joinTo shifted down one bit, because there is no appendable: bit 2 is
     * separator and bit 64 the transform, so mask 126 joins [1, 2] as "1, 2".
     */
    static String joinToText(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            int limit, CharSequence truncated, Function1 function, int mask, Object marker) {
        if ((mask & 2) != 0) separator = ", ";
        if ((mask & 4) != 0) prefix = "";
        if ((mask & 8) != 0) postfix = "";
        if ((mask & 16) != 0) limit = -1;
        if ((mask & 32) != 0) truncated = "...";
        if ((mask & 64) != 0) function = null;
        return CollectionsKt.joinToString(iterable, separator, prefix, postfix, limit, truncated, function);
    }

    static Object firstItem(List list) {
        return CollectionsKt.first(list);
    }

    static Object lastItem(List list) {
        return CollectionsKt.last(list);
    }

    /**
     * The cast only silences the generic check; the elements must be comparable with each other,
     * and an empty iterable throws NoSuchElementException.
     */
    static Comparable maxValue(Iterable iterable) {
        return CollectionsKt.<Comparable>maxOrThrow((Iterable<Comparable>) iterable);
    }

    static List plusIterable(Iterable iterable, Iterable other) {
        return CollectionsKt.plus(iterable, other);
    }

    static List plusElement(Iterable iterable, Object value) {
        return CollectionsKt.plus(iterable, value);
    }

    static List plusAllCollection(Collection collection, Iterable iterable) {
        return CollectionsKt.plus(collection, iterable);
    }

    static List plusSingle(Collection collection, Object value) {
        return CollectionsKt.plus(collection, value);
    }

    static Object firstOrNullIterable(Iterable iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    /**
     * Same result as firstOrNullList: null for an empty list.
     */
    static Object headOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /**
     * Same result as lastOrNullList: null for an empty list.
     */
    static Object tailOrNull(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    static List distinctIterable(Iterable iterable) {
        return CollectionsKt.distinct(iterable);
    }

    static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /**
     * When the iterable is a collection its size is taken directly; otherwise the iterable is
     * walked to count.
     */
    static int countOf(Iterable iterable) {
        return CollectionsKt.count(iterable);
    }

    static List chunkedList(Iterable iterable, int i) {
        return CollectionsKt.chunked(iterable, i);
    }

    static boolean[] toBooleanArrayOf(Collection collection) {
        return CollectionsKt.toBooleanArray(collection);
    }

    static HashSet toHashSetOf(Iterable iterable) {
        return CollectionsKt.toHashSet(iterable);
    }

    static List toListOf(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    static long[] toLongArray(Collection collection) {
        return CollectionsKt.toLongArray(collection);
    }

    static List toMutableListCopy(Collection collection) {
        return CollectionsKt.toMutableList(collection);
    }

    static Set toSetOf(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /**
     * Pairs elements by position into Pair objects and stops at the shorter input: [a, b, c] with
     * [1, 2] gives two pairs.
     */
    static List plusPairs(Iterable iterable, Iterable pairs) {
        return CollectionsKt.zip(iterable, pairs);
    }

    static List plusArray(Iterable iterable, Object[] values) {
        return CollectionsKt.plus(iterable, values);
    }

    /**
     * Returns a reversed copy and leaves the input iterable unchanged.
     */
    static List asReversed(Iterable iterable) {
        return CollectionsKt.reversed(iterable);
    }
}
