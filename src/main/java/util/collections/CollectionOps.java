/*
 * Static facade over collection helpers. Every method forwards its arguments unchanged, in the
 * same order, and returns the helper's result. Most calls go to the parent CollectionFunctionsKt,
 * while others go to MutableCollectionFunctionsKt, ComparableFunctionsKt, ListBuildersKt,
 * BinarySearchKt, IterablesKt or ListSortKt. The class holds no state, so behavior on empty or
 * null input is whatever the target helper does. Parameters and returns use raw types, so generic
 * callers get unchecked-conversion warnings.
 */
package util.collections;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

public final class CollectionOps extends CollectionFunctionsKt {
    /**
     * removeWhereList, removeLastOrNull and, further down, retainAllOf and removeAllArray are
     * routed to MutableCollectionFunctionsKt rather than the parent class.
     */
    public static boolean removeWhereList(List list, Function1 function) {
        return MutableCollectionFunctionsKt.removeWhereList(list, function);
    }

    public static Object removeLastOrNull(List list) {
        return MutableCollectionFunctionsKt.removeLastOrNull(list);
    }

    /**
     * Goes to ComparableFunctionsKt, while maxValue further down reaches CollectionFunctionsKt, so
     * the two maximum calls run different helpers.
     */
    public static Comparable maxComparable(Iterable iterable) {
        return ComparableFunctionsKt.maxComparable(iterable);
    }

    public static Sequence asSequenceOf(Iterable iterable) {
        return CollectionFunctionsKt.asSequenceOf(iterable);
    }

    public static boolean containsElement(Iterable iterable, Object value) {
        return CollectionFunctionsKt.containsElement(iterable, value);
    }

    public static List distinctOf(Iterable iterable) {
        return CollectionFunctionsKt.distinctOf(iterable);
    }

    public static List takeLastList(List list, int i) {
        return CollectionFunctionsKt.takeLastList(list, i);
    }

    public static List toSortedList(Iterable iterable) {
        return CollectionFunctionsKt.toSortedList(iterable);
    }

    public static Object firstOrNullList(List list) {
        return CollectionFunctionsKt.firstOrNullList(list);
    }

    public static Object lastOrNullList(List list) {
        return CollectionFunctionsKt.lastOrNullList(list);
    }

    public static Object elementAtOrNullList(List list, int i) {
        return CollectionFunctionsKt.elementAtOrNullList(list, i);
    }

    public static int indexOfList(List list, Object value) {
        return CollectionFunctionsKt.indexOfList(list, value);
    }

    /**
     * Several arguments are CharSequence, so the order separator, prefix, postfix, then truncated
     * must stay as it is. A swap would still compile and would change the joined text. limit,
     * function, mask and marker pass through as given.
     */
    public static Appendable joinTo(Iterable iterable, Appendable appendable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1 function, int mask, Object marker) {
        return CollectionFunctionsKt.joinTo(iterable, appendable, separator, prefix, postfix, limit, truncated, function, mask, marker);
    }

    public static String joinToText(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            int limit, CharSequence truncated, Function1 function, int mask, Object marker) {
        return CollectionFunctionsKt.joinToText(iterable, separator, prefix, postfix, limit, truncated, function, mask, marker);
    }

    public static Object firstItem(List list) {
        return CollectionFunctionsKt.firstItem(list);
    }

    public static Object lastItem(List list) {
        return CollectionFunctionsKt.lastItem(list);
    }

    public static Comparable maxValue(Iterable iterable) {
        return CollectionFunctionsKt.maxValue(iterable);
    }

    public static List plusIterable(Iterable iterable, Iterable other) {
        return CollectionFunctionsKt.plusIterable(iterable, other);
    }

    /**
     * listOfSingle is built by ListBuildersKt, unlike listOfOne, which goes to BinarySearchKt.
     */
    public static List listOfSingle(Object value) {
        return ListBuildersKt.listOfSingle(value);
    }

    public static List plusElement(Iterable iterable, Object value) {
        return CollectionFunctionsKt.plusElement(iterable, value);
    }

    public static List plusAllCollection(Collection collection, Iterable iterable) {
        return CollectionFunctionsKt.plusAllCollection(collection, iterable);
    }

    public static List plusSingle(Collection collection, Object value) {
        return CollectionFunctionsKt.plusSingle(collection, value);
    }

    public static Object firstOrNullIterable(Iterable iterable) {
        return CollectionFunctionsKt.firstOrNullIterable(iterable);
    }

    public static Object headOrNull(List list) {
        return CollectionFunctionsKt.headOrNull(list);
    }

    /**
     * The three binary-search variants pass the bounds i and j, mask and marker straight to
     * BinarySearchKt. Any requirement that the list be sorted belongs to that helper.
     */
    public static int binarySearchBy(List list, int i, int j, Function1 function, int mask, Object marker) {
        return BinarySearchKt.binarySearchBy(list, i, j, function, mask, marker);
    }

    public static Object tailOrNull(List list) {
        return CollectionFunctionsKt.tailOrNull(list);
    }

    public static int binarySearchComparable(List list, Comparable comparable, int i, int j, int mask, Object marker) {
        return BinarySearchKt.binarySearchComparable(list, comparable, i, j, mask, marker);
    }

    public static List distinctIterable(Iterable iterable) {
        return CollectionFunctionsKt.distinctIterable(iterable);
    }

    public static int binarySearchWith(List list, Object value, Comparator comparator, int i, int j, int mask, Object marker) {
        return BinarySearchKt.binarySearchWith(list, value, comparator, i, j, mask, marker);
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionFunctionsKt.sortedWith(iterable, comparator);
    }

    /**
     * Many list builders and list queries, such as emptyList, listOfArgs, listOfOne,
     * listOfNonNull, mutableListOf, reversedList and lastIndexOfList, are routed to
     * BinarySearchKt.
     */
    public static List emptyList() {
        return BinarySearchKt.emptyList();
    }

    public static int countOf(Iterable iterable) {
        return CollectionFunctionsKt.countOf(iterable);
    }

    public static IntRange indicesOfCollection(Collection collection) {
        return BinarySearchKt.indicesOfCollection(collection);
    }

    public static List chunkedList(Iterable iterable, int i) {
        return CollectionFunctionsKt.chunkedList(iterable, i);
    }

    public static int lastIndexOfList(List list) {
        return BinarySearchKt.lastIndexOfList(list);
    }

    public static boolean[] toBooleanArrayOf(Collection collection) {
        return CollectionFunctionsKt.toBooleanArrayOf(collection);
    }

    /**
     * The varargs array is passed on as one array, so a caller passing an Object[] supplies its
     * elements, not a single element.
     */
    public static List listOfArgs(Object... values) {
        return BinarySearchKt.listOfArgs(values);
    }

    public static List listOfOne(Object value) {
        return BinarySearchKt.listOfOne(value);
    }

    public static HashSet toHashSetOf(Iterable iterable) {
        return CollectionFunctionsKt.toHashSetOf(iterable);
    }

    public static List listOfNonNull(Object... values) {
        return BinarySearchKt.listOfNonNull(values);
    }

    public static List toListOf(Iterable iterable) {
        return CollectionFunctionsKt.toListOf(iterable);
    }

    public static List mutableListOf(Object... values) {
        return BinarySearchKt.mutableListOf(values);
    }

    public static long[] toLongArray(Collection collection) {
        return CollectionFunctionsKt.toLongArray(collection);
    }

    public static List reversedList(List list) {
        return BinarySearchKt.reversedList(list);
    }

    public static List toMutableListCopy(Collection collection) {
        return CollectionFunctionsKt.toMutableListCopy(collection);
    }

    /**
     * Takes no arguments and returns nothing, so any effect is a side effect inside
     * BinarySearchKt.
     */
    public static void resetRandom() {
        BinarySearchKt.resetRandom();
    }

    /**
     * Goes to IterablesKt, and the int argument is passed through unchanged.
     */
    public static int countAtLeast(Iterable iterable, int i) {
        return IterablesKt.countAtLeast(iterable, i);
    }

    public static Set toSetOf(Iterable iterable) {
        return CollectionFunctionsKt.toSetOf(iterable);
    }

    public static List plusPairs(Iterable iterable, Iterable pairs) {
        return CollectionFunctionsKt.plusPairs(iterable, pairs);
    }

    /**
     * Returns nothing; sortList hands the list to ListSortKt.
     */
    public static void sortList(List list) {
        ListSortKt.sortList(list);
    }

    public static List plusArray(Iterable iterable, Object[] values) {
        return CollectionFunctionsKt.plusArray(iterable, values);
    }

    public static List asReversed(Iterable iterable) {
        return CollectionFunctionsKt.asReversed(iterable);
    }

    public static boolean retainAllOf(Collection collection, Iterable elements) {
        return MutableCollectionFunctionsKt.retainAllOf(collection, elements);
    }

    public static boolean removeAllArray(Collection collection, Object[] values) {
        return MutableCollectionFunctionsKt.removeAllArray(collection, values);
    }
}
