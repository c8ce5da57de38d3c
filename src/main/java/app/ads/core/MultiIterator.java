/*
 * Iterator adapter whose kind, fixed at construction, selects both the source type and what next
 * yields. Kinds 0 to 3 wrap a plain Iterator and yield, in turn, JsString wrappers of strings, the
 * strings themselves, map entry keys, and NamedNode pairs built from NodeName keys and IndexedNode
 * values. Any other kind reads a NodeIterable and yields ChildEntry objects. Removal is passed to
 * the source for kinds 0, 2 and 3 and throws for the rest.
 */
package app.ads.core;

import java.util.Iterator;
import java.util.Map;

import app.index.ChildEntry;
import app.index.NodeIterable;
import app.nodes.IndexedNode;
import app.nodes.NamedNode;
import app.nodes.Node2;
import app.nodes.NodeName;

public final class MultiIterator implements Iterator {

    public final int kind;

    public Object source;


    /**
     * Leaves source null, so it must be assigned before hasNext or next is called.
     */
    public MultiIterator() { this.kind = 1; }

    public MultiIterator(Object source, int sourceType) {
        this.kind = sourceType;
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0: return ((Iterator) this.source).hasNext();
            case 1: return ((Iterator) this.source).hasNext();
            case 2: return ((Iterator) this.source).hasNext();
            case 3: return ((Iterator) this.source).hasNext();
            default: return ((NodeIterable) this.source).iterator.hasNext();
        }
    }


    @Override
    public final Object next() {
        switch (this.kind) {
            case 0: {
                return new JsString((String) ((Iterator) this.source).next());
            }
            case 1: {
                return (String) ((Iterator) this.source).next();
            }
            case 2: {
                return ((Map.Entry) ((Iterator) this.source).next()).getKey();
            }
            case 3: {
                Map.Entry entry = (Map.Entry) ((Iterator) this.source).next();
                return new NamedNode((NodeName) entry.getKey(), (IndexedNode) entry.getValue());
            }
            default: {
                NodeIterable tagger = (NodeIterable) this.source;
                NamedNode namedNode = (NamedNode) tagger.iterator.next();
                // The entry's position comes from the index definition's indexer, looked up by the
                // node name's value, and the node is wrapped through Node2.
                return new ChildEntry(tagger.indexDef.indexer.indexOf(namedNode.getName().value),
                        Node2.wrap(namedNode.getNode()));
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0: { ((Iterator) this.source).remove(); break; }
            case 1: { throw new UnsupportedOperationException("Remove not supported"); }
            case 2: { ((Iterator) this.source).remove(); break; }
            case 3: { ((Iterator) this.source).remove(); break; }
            default: { throw new UnsupportedOperationException("remove called on immutable collection"); }
        }
    }
}
