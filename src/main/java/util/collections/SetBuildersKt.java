package util.collections;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * An immutable set of one element.
 */
final class SetBuildersKt {

    private SetBuildersKt() {
    }

    static Set singletonSet(Object value) {
        return SetsKt.setOf(value);
    }
}
