/*
 * Static forwarders from Java arrays to the Kotlin standard library's array functions. Each one
 * passes its arguments straight through, except a few that first wrap the array as a list view or
 * read its length directly. No method keeps state, so calls may come in any order.
 */
package util.collections;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

/**
 * Array functions of the Kotlin standard library (kotlin.collections.ArraysKt, which is final and
 * so cannot be extended) under the names ArrayOps uses; each forwards to the stdlib function.
 */
class ArrayFunctionsKt {

    static Object singleOrNull(Object[] array) {
        return ArraysKt.singleOrNull(array);
    }

    /**
     * Takes the bytes at the indices of an inclusive range, so 1..2 on a four-byte array gives a
     * new two-byte array of elements 1 and 2; an index outside the array throws.
     */
    static byte[] filterBytes(byte[] bytes, IntRange range) {
        return ArraysKt.sliceArray(bytes, range);
    }

    /**
     * The array is wrapped as a list view before chunking, giving lists of i elements with a
     * shorter last one: five elements in chunks of 2 give sizes 2, 2, 1.
     */
    static List chunked(Object[] array, int i) {
        return CollectionsKt.chunked(ArraysKt.asList(array), i);
    }

    static List toMutableList(Object[] array) {
        return ArraysKt.toMutableList(array);
    }

    static List toList(Object[] array) {
        return ArraysKt.toList(array);
    }

    static Iterable withIndex(Object[] array) {
        return ArraysKt.withIndex(array);
    }

    static List zipChars(char[] chars, Iterable iterable) {
        return ArraysKt.zip(chars, iterable);
    }

    static List zipLongs(long[] longs, Object[] array) {
        return ArraysKt.zip(longs, array);
    }

    static List plusArrays(Object[] array, Object[] other) {
        return CollectionsKt.plus(ArraysKt.asList(array), other);
    }

    static Sequence asSequence(Object[] array) {
        return ArraysKt.asSequence(array);
    }

    static boolean containsChar(char[] chars, char c) {
        return ArraysKt.contains(chars, c);
    }

    static List filterNotNullList(Object[] array) {
        return ArraysKt.filterNotNull(array);
    }

    static List distinctList(Object[] array) {
        return ArraysKt.distinct(array);
    }

    static IntRange indicesOf(Object[] array) {
        return ArraysKt.getIndices(array);
    }

    static int countLongs(long[] longs) {
        return longs.length;
    }

    static int lastIndexOfAny(Object[] array) {
        return ArraysKt.getLastIndex(array);
    }

    static Object elementAtOrNull(Object[] array, int i) {
        return ArraysKt.getOrNull(array, i);
    }

    static int indexOfElement(Object[] array, Object value) {
        return ArraysKt.indexOf(array, value);
    }

    /**
     * Throws NoSuchElementException on an empty array.
     */
    static char firstChar(char[] chars) {
        return ArraysKt.first(chars);
    }
}
