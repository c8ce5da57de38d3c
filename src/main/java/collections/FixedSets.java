package collections;

import java.util.Collections;
import java.util.Set;

public final class FixedSets {
    private FixedSets() {}

    /**
     * One shared empty set; it is immutable, so adding to it throws.
     */
    public static final Set<Boolean> DEFAULT_SET = Collections.emptySet();
}
