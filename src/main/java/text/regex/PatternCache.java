/*
 * Caches compiled regex Patterns by their source string in a size-bounded, least-recently-used
 * map, so repeated compile calls reuse one Pattern object. The lookup and the insert are locked
 * separately, so two threads may both compile the same string. The last put wins, and both callers
 * still receive a working Pattern.
 */
package text.regex;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class PatternCache {
    private LruMap<String, Pattern> lruCache;

    public PatternCache(int capacity) {
        this.lruCache = new LruMap<>(capacity);
    }

    public Pattern compile(String word) {
        Pattern pattern = this.lruCache.get(word);
        if (pattern != null) {
            return pattern;
        }
        Pattern pattern2 = Pattern.compile(word);
        this.lruCache.put(word, pattern2);
        return pattern2;
    }

    private static class LruMap<K, V> {
        private int maxSize;
        private LinkedHashMap<K, V> map;

        public LruMap(int maxSize) {
            this.maxSize = maxSize;
            // Access order is true, so each get moves its entry to the newest position, and
            // removeEldestEntry drops the least recently used entry once the size exceeds maxSize.
            // The initial capacity for 100 is 134, and 134 × 0.75 = 100.5, so 100 entries never
            // trigger a resize.
            this.map = new LinkedHashMap<K, V>((maxSize * 4 / 3) + 1, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                    return size() > LruMap.this.maxSize;
                }
            };
        }

        /**
         * Synchronized because in access-order mode even get reorders the map's links.
         */
        public synchronized V get(K key) {
            return this.map.get(key);
        }

        public synchronized void put(K key, V value) {
            this.map.put(key, value);
        }
    }
}
