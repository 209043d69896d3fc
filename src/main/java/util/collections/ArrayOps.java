/*
 * Static facade over array helpers. Each method passes its arguments, in the same order and
 * unchanged, to ArrayFunctionsKt or BaseArrayFunctionsKt and returns that helper's result or
 * exception. The class holds no state. Because it extends ArrayFunctionsKt, that class's public
 * statics can also be reached through this name. Most return types are raw List or Iterable, so
 * callers assigning them to a generic type get an unchecked-conversion warning.
 */
package util.collections;

import java.util.List;

import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

public final class ArrayOps extends ArrayFunctionsKt {
    public static Object singleOrNull(Object[] array) {
        return ArrayFunctionsKt.singleOrNull(array);
    }

    /**
     * The range is handed over as an IntRange from the Kotlin standard library. Which indexes are
     * kept is decided by ArrayFunctionsKt.
     */
    public static byte[] filterBytes(byte[] bytes, IntRange range) {
        return ArrayFunctionsKt.filterBytes(bytes, range);
    }

    public static List chunked(Object[] array, int i) {
        return ArrayFunctionsKt.chunked(array, i);
    }

    public static List toMutableList(Object[] array) {
        return ArrayFunctionsKt.toMutableList(array);
    }

    public static List toList(Object[] array) {
        return ArrayFunctionsKt.toList(array);
    }

    public static Iterable withIndex(Object[] array) {
        return ArrayFunctionsKt.withIndex(array);
    }

    public static List zipChars(char[] chars, Iterable iterable) {
        return ArrayFunctionsKt.zipChars(chars, iterable);
    }

    public static List zipLongs(long[] longs, Object[] array) {
        return ArrayFunctionsKt.zipLongs(longs, array);
    }

    public static List plusArrays(Object[] array, Object[] other) {
        return ArrayFunctionsKt.plusArrays(array, other);
    }

    /**
     * From here through toBoxedArray the calls go to BaseArrayFunctionsKt instead of the parent
     * class. asSequence and the methods after it go back to ArrayFunctionsKt.
     */
    public static List asListCopy(Object[] array) {
        return BaseArrayFunctionsKt.asListCopy(array);
    }

    /**
     * The three int arguments reach the helper in the order given. Since all share one type,
     * swapping them here would compile and silently change the copy.
     */
    public static byte[] copyInto(byte[] bytes, byte[] destination, int i, int j, int k) {
        return BaseArrayFunctionsKt.copyInto(bytes, destination, i, j, k);
    }

    /**
     * mask and marker are passed through exactly as received, and this class adds no check or
     * default of its own.
     */
    public static byte[] copyBytesFrom(byte[] bytes, byte[] destination, int i, int j, int k, int mask, Object marker) {
        return BaseArrayFunctionsKt.copyBytesFrom(bytes, destination, i, j, k, mask, marker);
    }

    public static Object[] copyObjectsFrom(Object[] array, Object[] destination, int i, int j, int k, int mask, Object marker) {
        return BaseArrayFunctionsKt.copyObjectsFrom(array, destination, i, j, k, mask, marker);
    }

    public static byte[] copyOfRange(byte[] bytes, int i, int j) {
        return BaseArrayFunctionsKt.copyOfRange(bytes, i, j);
    }

    public static void fillRange(Object[] array, Object value, int i, int j) {
        BaseArrayFunctionsKt.fillRange(array, value, i, j);
    }

    public static void fillWithChunks(Object[] array, Object value, int i, int j, int mask, Object marker) {
        BaseArrayFunctionsKt.fillWithChunks(array, value, i, j, mask, marker);
    }

    public static Integer[] toBoxedArray(int[] ints) {
        return BaseArrayFunctionsKt.toBoxedArray(ints);
    }

    public static Sequence asSequence(Object[] array) {
        return ArrayFunctionsKt.asSequence(array);
    }

    public static boolean containsChar(char[] chars, char c) {
        return ArrayFunctionsKt.containsChar(chars, c);
    }

    public static List filterNotNullList(Object[] array) {
        return ArrayFunctionsKt.filterNotNullList(array);
    }

    public static List distinctList(Object[] array) {
        return ArrayFunctionsKt.distinctList(array);
    }

    public static IntRange indicesOf(Object[] array) {
        return ArrayFunctionsKt.indicesOf(array);
    }

    public static int countLongs(long[] longs) {
        return ArrayFunctionsKt.countLongs(longs);
    }

    public static int lastIndexOfAny(Object[] array) {
        return ArrayFunctionsKt.lastIndexOfAny(array);
    }

    public static Object elementAtOrNull(Object[] array, int i) {
        return ArrayFunctionsKt.elementAtOrNull(array, i);
    }

    public static int indexOfElement(Object[] array, Object value) {
        return ArrayFunctionsKt.indexOfElement(array, value);
    }

    public static char firstChar(char[] chars) {
        return ArrayFunctionsKt.firstChar(chars);
    }
}
