/*
 * Forwarders to the Kotlin standard library functions that change a mutable list or collection in
 * place.
 */
package util.collections;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Mutable-collection functions of the Kotlin standard library.
 */
final class MutableCollectionFunctionsKt {

    private MutableCollectionFunctionsKt() {
    }

    /**
     * Returns true when the predicate removed at least one element.
     */
    static boolean removeWhereList(List list, Function1 function) {
        return CollectionsKt.removeAll(list, function);
    }

    /**
     * Removes and returns the last element, or returns null when the list is empty.
     */
    static Object removeLastOrNull(List list) {
        return CollectionsKt.removeLastOrNull(list);
    }

    static boolean retainAllOf(Collection collection, Iterable elements) {
        return CollectionsKt.retainAll(collection, elements);
    }

    static boolean removeAllArray(Collection collection, Object[] values) {
        return CollectionsKt.removeAll(collection, values);
    }
}
