/*
 * Walks a CompactHashMap by slot index from 0 up to size - 1 and returns a key, a MapEntry or a
 * value, depending on the concrete HashIterator's outputKind. The map's modCount is saved at
 * construction and compared on every next and remove, so a change made outside the iterator throws
 * ConcurrentModificationException. remove deletes the key last returned by next and moves the
 * cursor back, so each remove must follow its own call to next.
 */
package collections;

import app.core.CommonUtils;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class BaseHashIterator implements Iterator {
    public int expectedModCount;
    public int indexToRemove;
    public int nextIndex;
    public final CompactHashMap owner;

    public BaseHashIterator(CompactHashMap compactHashMap) {
        this.owner = compactHashMap;
        this.expectedModCount = compactHashMap.modCount;
        // An empty map starts the cursor at -1, so hasNext is false at once.
        this.nextIndex = compactHashMap.isEmpty() ? -1 : 0;
        // -1 means next has not yet returned an element that remove may delete.
        this.indexToRemove = -1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.nextIndex >= 0;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.owner.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int index = this.nextIndex;
        this.indexToRemove = index;
        // The concrete iterator's kind selects whether keys, entries or values are returned.
        HashIterator hashIterator = (HashIterator) this;
        int outputKind = hashIterator.outputKind;
        CompactHashMap backingMap = hashIterator.backingMap;
        Object output;
        switch (outputKind) {
            case 0:
                output = backingMap.keys()[index];
                break;
            case 1:
                output = new MapEntry(backingMap, index);
                break;
            default:
                output = backingMap.valueArray()[index];
                break;
        }
        // When the following index reaches size, the cursor becomes -1. For example, with size 3,
        // returning index 2 gives upcoming 3, so nextIndex is set to -1.
        int upcoming = this.nextIndex + 1;
        CompactHashMap compactHashMap = this.owner;
        if (upcoming >= compactHashMap.size) {
            upcoming = -1;
        }
        this.nextIndex = upcoming;
        return output;
    }

    @Override // java.util.Iterator
    public final void remove() {
        if (this.owner.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        CommonUtils.checkState("no calls to next() since the last call to remove()", this.indexToRemove >= 0);
        // The saved count moves up by 32, the same step MapView.remove adds to modCount for one
        // removal, so the iterator's own removal does not make the next check throw.
        this.expectedModCount += 32;
        int i = this.indexToRemove;
        CompactHashMap compactHashMap = this.owner;
        compactHashMap.remove(compactHashMap.keys()[i]);
        // The cursor moves back, so the next call reads the removed index again. At the end, -1
        // becomes -2, which hasNext still treats as finished.
        this.nextIndex--;
        this.indexToRemove = -1;
    }
}
