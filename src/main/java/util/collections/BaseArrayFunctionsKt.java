package util.collections;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * The JVM array functions of the Kotlin standard library (copyInto, copyOfRange, fill, asList,
 * toTypedArray). The methods taking mask and marker are the forms with default arguments: a set
 * bit in mask means that argument was left out and takes the stdlib's default.
 */
final class BaseArrayFunctionsKt {

    private BaseArrayFunctionsKt() {
    }

    static List asListCopy(Object[] array) {
        return ArraysKt.asList(array);
    }

    static byte[] copyInto(byte[] bytes, byte[] destination, int i, int j, int k) {
        return ArraysKt.copyInto(bytes, destination, i, j, k);
    }

    static byte[] copyBytesFrom(byte[] bytes, byte[] destination, int i, int j, int k, int mask, Object marker) {
        if ((mask & 4) != 0) i = 0;
        if ((mask & 8) != 0) j = 0;
        if ((mask & 16) != 0) k = bytes.length;
        return ArraysKt.copyInto(bytes, destination, i, j, k);
    }

    static Object[] copyObjectsFrom(Object[] array, Object[] destination, int i, int j, int k, int mask, Object marker) {
        if ((mask & 4) != 0) i = 0;
        if ((mask & 8) != 0) j = 0;
        if ((mask & 16) != 0) k = array.length;
        return ArraysKt.copyInto(array, destination, i, j, k);
    }

    static byte[] copyOfRange(byte[] bytes, int i, int j) {
        return ArraysKt.copyOfRange(bytes, i, j);
    }

    static void fillRange(Object[] array, Object value, int i, int j) {
        ArraysKt.fill(array, value, i, j);
    }

    static void fillWithChunks(Object[] array, Object value, int i, int j, int mask, Object marker) {
        if ((mask & 4) != 0) i = 0;
        if ((mask & 8) != 0) j = array.length;
        ArraysKt.fill(array, value, i, j);
    }

    static Integer[] toBoxedArray(int[] ints) {
        return ArraysKt.toTypedArray(ints);
    }
}
