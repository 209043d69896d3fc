package util.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * An immutable list of one element.
 */
final class ListBuildersKt {

    private ListBuildersKt() {
    }

    static List listOfSingle(Object value) {
        return CollectionsKt.listOf(value);
    }
}
