package util.collections;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.sequences.Sequence;

/**
 * Map builders and map functions of the Kotlin standard library (kotlin.collections.MapsKt).
 */
final class MapBuildersKt {

    private MapBuildersKt() {
    }

    static Map emptyMap() {
        return MapsKt.emptyMap();
    }

    static Object getValueOrFail(Map map, Object key) {
        return MapsKt.getValue(map, key);
    }

    static Map mapOfPairs(Pair... keyValuePairs) {
        return MapsKt.mapOf(keyValuePairs);
    }

    static Map putAllFrom(Map map, Iterable iterable) {
        return MapsKt.toMap(iterable, map);
    }

    static Map linkedMapOf(Pair... keyValuePairs) {
        return MapsKt.linkedMapOf(keyValuePairs);
    }

    static Map plusMap(Map map, Map other) {
        return MapsKt.plus(map, other);
    }

    static Map plusPair(Map map, Pair keyValuePair) {
        return MapsKt.plus(map, keyValuePair);
    }

    static Map toMap(Iterable iterable) {
        return MapsKt.toMap(iterable);
    }

    static Map toMapCopy(Map map) {
        return MapsKt.toMap(map);
    }

    static Map sequenceToMap(Sequence sequence) {
        return MapsKt.toMap(sequence);
    }

    /**
     * A read-only view of the map whose getValue default is the map's own lookup, which throws
     * for a missing key.
     */
    static Map withDefaultMap(Map map) {
        return MapsKt.withDefault(map, key -> MapsKt.getValue(map, key));
    }
}
