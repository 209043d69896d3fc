package util.collections;

import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.sequences.Sequence;

/**
 * Map functions of the Kotlin standard library (kotlin.collections.MapsKt, which is final) under
 * the names MapOps uses.
 */
class MapsBaseKt {

    static Sequence asEntrySequence(Map map) {
        return MapsKt.asSequence(map);
    }

    static List entriesList(Map map) {
        return MapsKt.toList(map);
    }
}
