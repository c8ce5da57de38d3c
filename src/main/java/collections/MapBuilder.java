package collections;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapBuilder<K, V> {
    private final Map<K, V> map;

    public MapBuilder(int expectedSize) {
        // Twice the expected size stays under the 0.75 load factor, so 10 entries never rehash.
        map = new LinkedHashMap<>(expectedSize * 2);
    }

    public MapBuilder<K, V> put(K key, V value) {
        map.put(key, value);
        return this;
    }

    public Map<K, V> build() {
        return Collections.unmodifiableMap(map);
    }
}
