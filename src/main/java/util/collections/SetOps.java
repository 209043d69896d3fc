/*
 * Static facade over set helpers. singletonSet goes to SetBuildersKt, emptySet and setOfArgs go to
 * SetFactoryKt, and the plus and minus methods go to the parent SetsBaseKt. Each returns the
 * helper's raw Set unchanged.
 */
package util.collections;

import java.util.Set;

public final class SetOps extends SetsBaseKt {
    public static Set singletonSet(Object value) {
        return SetBuildersKt.singletonSet(value);
    }

    public static Set emptySet() {
        return SetFactoryKt.emptySet();
    }

    public static Set setOfArgs(Object... values) {
        return SetFactoryKt.setOfArgs(values);
    }

    public static Set plusElementSet(Set set, Object value) {
        return SetsBaseKt.plusElementSet(set, value);
    }

    public static Set plusAllSet(Set set, Iterable iterable) {
        return SetsBaseKt.plusAllSet(set, iterable);
    }

    public static Set minusElementSet(Set set, Object value) {
        return SetsBaseKt.minusElementSet(set, value);
    }
}
