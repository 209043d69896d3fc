package util.collections;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * Set builders of the Kotlin standard library.
 */
final class SetFactoryKt {

    private SetFactoryKt() {
    }

    static Set emptySet() {
        return SetsKt.emptySet();
    }

    static Set setOfArgs(Object... values) {
        return SetsKt.setOf(values);
    }
}
