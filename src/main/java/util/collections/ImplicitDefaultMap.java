package util.collections;

import java.util.Map;

import markers.MutableMapMarker;

/**
 * Adds getOrImplicitDefault to a mutable map, as a lookup separate from Map.get.
 */
interface ImplicitDefaultMap<K, V> extends Map<K, V>, MutableMapMarker {
    V getOrImplicitDefault(K key);
}
