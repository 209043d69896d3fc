/*
 * Mutable map with an extra lookup, getOrImplicitDefault, keyed like get.
 */
package util.collections;

import java.util.Map;

import kotlin.jvm.internal.markers.KMutableMap;

interface ImplicitDefaultMap<K, V> extends Map<K, V>, KMutableMap {
    V getOrImplicitDefault(K key);
}
