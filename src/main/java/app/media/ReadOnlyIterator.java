/*
 * Shared base for iterators over a flat array: subclasses advance index, hasNext stops once it
 * reaches size, and remove always throws.
 */
package app.media;

import app.markers.ReadOnlyMarker;

import java.util.Iterator;

public abstract class ReadOnlyIterator implements Iterator, ReadOnlyMarker
{
    public Object[] array;
    
    public int index;
    public int size;
    
    public ReadOnlyIterator() {
        // Starts on the shared empty entry array with size 0, so hasNext is false until array and
        // size are set.
        this.array = LayoutConfig.EMPTY.entries;
    }
    
    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }
    
    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
