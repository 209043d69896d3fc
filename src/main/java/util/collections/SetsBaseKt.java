package util.collections;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * Set functions of the Kotlin standard library (kotlin.collections.SetsKt, which is final) under
 * the names SetOps uses.
 */
class SetsBaseKt {

    static Set plusElementSet(Set set, Object value) {
        return SetsKt.plus(set, value);
    }

    static Set plusAllSet(Set set, Iterable iterable) {
        return SetsKt.plus(set, iterable);
    }

    static Set minusElementSet(Set set, Object value) {
        return SetsKt.minus(set, value);
    }
}
