package app.ads.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wraps a value together with an integer code and an unmodifiable list of items.
 * Equality and hashing use the value only.
 */
public final class ConvertedValue {

    // Returned by toString when the value is null.
    public static final String EMPTY = new String("");

    /**
     * equals and hashCode dereference value, so both throw for a null value even though toString
     * tolerates it.
     */
    public final Object value;
    public final List items;
    public final int code;

    public ConvertedValue(Integer code, Object value, ArrayList items) {
        this.code = code;
        this.value = value;
        // items must be non-null; the list view still reflects changes made through the caller's
        // reference.
        this.items = Collections.unmodifiableList(items);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ConvertedValue &&
                ((ConvertedValue) other).value.equals(this.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    /**
     * Returns the value's string form, or an empty string when the value is null.
     */
    @Override
    public final String toString() {
        // Logs the error and returns EMPTY instead of throwing.
        if (value == null) {
            TagManagerUtils.logError("Fail to convert a null object to string");
            return EMPTY;
        }
        return value.toString();
    }
}
