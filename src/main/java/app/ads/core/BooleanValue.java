/*
 * Wraps a non-null Boolean as a script value whose only callable members come from a fixed,
 * read-only table of two native methods looked up by name. Equality and the string form both come
 * from the wrapped Boolean.
 */
package app.ads.core;

import text.ModifierHelper;
import validation.ArgumentChecks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class BooleanValue extends ScriptValue {
    /**
     * Built once in the static block and unmodifiable afterwards. getNativeMethod and hasProperty
     * both read it, so a name reported as a property can always be fetched.
     */
    public static final Map nativeMethods;
    public final Boolean value;

    static {
        HashMap map = new HashMap();
        map.put("hasOwnProperty", OperatorFunction.INSTANCE);
        map.put("toString", new DrawerMenuClickAction(3));
        nativeMethods = Collections.unmodifiableMap(map);
    }

    public BooleanValue(Boolean value) {
        // Rejecting null here means equals and toString can dereference value without checks.
        ArgumentChecks.notNull(value);
        this.value = value;
    }

    @Override
    public final Invokable getNativeMethod(String name) {

        // An unknown name throws rather than returning null, so callers should test hasProperty
        // first.
        if (!nativeMethods.containsKey(name)) {
            throw new IllegalStateException(
                    ModifierHelper.concat("Native Method ", name, " is not defined for type BooleanWrapper.")
            );
        } else {
            return (Invokable) nativeMethods.get(name);
        }
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BooleanValue)) {
            return false;
        }
        // Compares the wrapped Booleans, so two separate wrappers of true are equal.
        return ((BooleanValue) other).value.equals(this.value);
    }

    @Override
    public final boolean hasProperty(String name) {
        // Only the native method names count; entries added through setProperty are not consulted.
        return nativeMethods.containsKey(name);
    }

    @Override
    public final String toString() {
        return this.value.toString();
    }
}
