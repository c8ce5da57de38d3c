/*
 * Presents six items stored in alternate slots of a backing array as a list: item i comes from
 * slot offset + 2*i.
 */
package app.ads.core;

import java.util.Objects;

public final class InterleavedList extends JSTokenizer {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int size;

    public InterleavedList(Object[] elements, int offset) {
        this.elements = elements;
        this.offset = offset;
        this.size = 6;
    }

    @Override // java.util.List
    public final Object get(int index) {
        TagManagerUtils.checkElementIndex(index, this.size);
        // Reads every second slot of the backing array, starting at the offset
        Object element = this.elements[(index + index) + this.offset];
        Objects.requireNonNull(element);
        return element;
    }

    @Override // java.util.Collection, java.util.List
    public final int size() {
        return this.size;
    }
}
