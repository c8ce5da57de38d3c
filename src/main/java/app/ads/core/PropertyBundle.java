/*
 * Holder pairing a read-only property map with a value to push after evaluation; toString turns
 * each part into text with String.valueOf, so null parts show as "null".
 */
package app.ads.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import androidx.compose.ui.unit.a_2;

/**
 * Holds an unmodifiable property map and the value to push after evaluation.
 */
public final class PropertyBundle {

    public final Map properties;
    public final ConvertedValue pushAfterEvaluate;

    public PropertyBundle(HashMap properties, ConvertedValue pushAfterEvaluate) {
        // The map is wrapped, not copied, so later changes to the passed HashMap show through
        // properties.
        this.properties = Collections.unmodifiableMap(properties);
        this.pushAfterEvaluate = pushAfterEvaluate;
    }

    @Override
    public final String toString() {
        return a_2.l("Properties: ", String.valueOf(this.properties), " pushAfterEvaluate: ",
                String.valueOf(this.pushAfterEvaluate));
    }
}
