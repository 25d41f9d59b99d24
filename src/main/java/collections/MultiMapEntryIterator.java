/*
 * Flattens a multimap into one immutable key-value pair per stored value. It walks the outer map's
 * entries and, for each key, that key's value collection. The inner iterator starts empty, so the
 * first call to next pulls the first outer entry.
 */
package collections;

import java.util.Map;
import java.util.Objects;

public final class MultiMapEntryIterator extends MultiMapIterator {
    public MultiMapIterator innerIterator;
    public final MultiMapIterator outerIterator;
    /**
     * Holds the key whose value collection innerIterator is currently walking.
     */
    public Object currentKey = null;

    public MultiMapEntryIterator(MultiMapData multiMapData) {
        this.outerIterator = multiMapData.map.entrySet().unmodifiableIterator();
        this.innerIterator = EmptyIterator.instance;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.innerIterator.hasNext() || this.outerIterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!this.innerIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.outerIterator.next();
            this.currentKey = entry.getKey();
            this.innerIterator = ((ValueCollection) entry.getValue()).unmodifiableIterator();
        }
        Object key = this.currentKey;
        Objects.requireNonNull(key);
        return new ImmutableEntry(key, this.innerIterator.next());
    }
}
