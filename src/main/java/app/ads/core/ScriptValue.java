/*
 * Base type for script values, with a lazily created property map and overridable hooks for native
 * methods and property tests. getValue and toString must be supplied by each subtype.
 */
package app.ads.core;

import text.ModifierHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Optional;

public abstract class ScriptValue {
    /**
     * Stays null until the first setProperty call.
     */
    public HashMap properties;

    public Invokable getNativeMethod(String name) {
        throw new IllegalStateException(ModifierHelper.concat("Attempting to access Native Method ", name, " on unsupported type."));
    }

    public ScriptValue getProperty(String name) {
        // The Optional chain yields just the field. UNDEFINED is returned only while no map
        // exists; once a map exists, a missing name gives null.
        HashMap map = Optional.ofNullable(this.properties)
                .orElse(null);
        return map != null ?
                (ScriptValue) map.get(name)
                : SpecialValue.UNDEFINED;
    }

    /**
     * Property keys are wrapped in a MultiIterator. When no property has ever been set, an
     * EmptyIterator is returned.
     */
    public final Iterator keys() {
        return Optional.ofNullable(this.properties)
                .map(propertyMap -> {
                    return propertyMap.keySet()
                            .iterator();
                }).map(keyIterator -> {
                    return (Iterator) new MultiIterator(keyIterator, 0);
                }).orElseGet(EmptyIterator::new);
    }

    public Iterator valueIterator() {
        return new EmptyIterator();
    }

    /**
     * The value comes first and the name second. Setting the same name again replaces the earlier
     * value.
     */
    public final void setProperty(ScriptValue propertyValue, String name) {
        if (this.properties
                == null) {
            this.properties = new HashMap();
        }

        this.properties.put(name, propertyValue);
    }

    public abstract Object getValue();

    /**
     * Defaults to false regardless of what the properties map holds.
     */
    public boolean hasProperty(String name) {
        return false;
    }

    @Override
    public abstract String toString();
}
