package collections;

import java.util.Collections;
import java.util.Map;

public final class ReadOnlyMap {
    private ReadOnlyMap() {}

    /**
     * Raw so it fits any Map type; it stays empty and immutable.
     */
    @SuppressWarnings("rawtypes")
    public static final Map EMPTY = Collections.emptyMap();
}
