package util.collections;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Map sizing and the one-pair map of the Kotlin standard library.
 */
final class MapUtilsKt {

    private MapUtilsKt() {
    }

    static int mapCapacity(int elementCount) {
        return MapsKt.mapCapacity(elementCount);
    }

    static Map mapOfPair(Pair keyValuePair) {
        return MapsKt.mapOf(keyValuePair);
    }
}
