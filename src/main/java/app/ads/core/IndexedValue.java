package app.ads.core;

/**
 * Pairs a value with an index.
 */
public final class IndexedValue {

    /**
     * Immutable pair of a value and an index.
     */
    public final ValueHolder value;
    public final int index;

    public IndexedValue(ValueHolder value, int index) {
        this.index = index;
        this.value = value;
    }
}
