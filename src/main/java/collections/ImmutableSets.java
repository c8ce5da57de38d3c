package collections;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ImmutableSets {
    private ImmutableSets() {}

    public static final int defaultSize = 0;

    /**
     * Duplicates collapse to their first position, insertion order holds, and the returned set
     * rejects changes.
     */
    public static Set<String> of(String e1, String e2, String e3, String e4, String e5, String e6, String... others) {
        Set<String> set = new LinkedHashSet<>(Arrays.asList(e1, e2, e3, e4, e5, e6));
        set.addAll(Arrays.asList(others));
        return Collections.unmodifiableSet(set);
    }
}
