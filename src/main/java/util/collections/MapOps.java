/*
 * Static facade over map helpers. mapCapacity and mapOfPair go to MapUtilsKt, asEntrySequence and
 * entriesList go to MapsBaseKt, and the remaining methods go to MapBuildersKt. Arguments pass
 * through unchanged and results come back as raw Map, List or Sequence. The class extends
 * MapsBaseKt and holds no state.
 */
package util.collections;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.sequences.Sequence;

public final class MapOps extends MapsBaseKt {
    public static int mapCapacity(int elementCount) {
        return MapUtilsKt.mapCapacity(elementCount);
    }

    public static Map mapOfPair(Pair keyValuePair) {
        return MapUtilsKt.mapOfPair(keyValuePair);
    }

    public static Map emptyMap() {
        return MapBuildersKt.emptyMap();
    }

    public static Object getValueOrFail(Map map, Object key) {
        return MapBuildersKt.getValueOrFail(map, key);
    }

    /**
     * The varargs array of Pair is handed on as one array, so the order of pairs is preserved for
     * the helper.
     */
    public static Map mapOfPairs(Pair... keyValuePairs) {
        return MapBuildersKt.mapOfPairs(keyValuePairs);
    }

    public static Map putAllFrom(Map map, Iterable iterable) {
        return MapBuildersKt.putAllFrom(map, iterable);
    }

    public static Map linkedMapOf(Pair... keyValuePairs) {
        return MapBuildersKt.linkedMapOf(keyValuePairs);
    }

    public static Map plusMap(Map map, Map other) {
        return MapBuildersKt.plusMap(map, other);
    }

    public static Map plusPair(Map map, Pair keyValuePair) {
        return MapBuildersKt.plusPair(map, keyValuePair);
    }

    public static Map toMap(Iterable iterable) {
        return MapBuildersKt.toMap(iterable);
    }

    public static Map toMapCopy(Map map) {
        return MapBuildersKt.toMapCopy(map);
    }

    public static Map sequenceToMap(Sequence sequence) {
        return MapBuildersKt.sequenceToMap(sequence);
    }

    public static Map withDefaultMap(Map map) {
        return MapBuildersKt.withDefaultMap(map);
    }

    public static Sequence asEntrySequence(Map map) {
        return MapsBaseKt.asEntrySequence(map);
    }

    public static List entriesList(Map map) {
        return MapsBaseKt.entriesList(map);
    }
}
