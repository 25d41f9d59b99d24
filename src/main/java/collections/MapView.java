/*
 * Presents a CompactHashMap as a Set of either its entries or its keys, and sends every operation
 * to that backing map. Each operation first asks for the map's delegate. If the delegate exists,
 * the call goes to that Map's own entrySet or keySet. Otherwise the view works on the compact
 * arrays, finding slots through indexOf, indexOfKey or AdjustManager.indexOfEntry, and it iterates
 * with HashIterator kind 1 for entries or kind 0 for keys. Removals update size and modCount, so
 * open HashIterators can see the change.
 */
package collections;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import util.AdjustManager;

// viewType 0 is the entry set view, any other value the key set view.
public final class MapView extends AbstractSet {
    public final CompactHashMap backing;
    public final int viewType;

    public MapView(CompactHashMap compactHashMap, int i) {
        this.viewType = i;
        this.backing = compactHashMap;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final void clear() {
        CompactHashMap compactHashMap = this.backing;
        // Both branches clear the whole map, so clearing either view empties the map.
        switch (this.viewType) {
            case 0:
                compactHashMap.clear();
                return;
            default:
                compactHashMap.clear();
                return;
        }
    }

    @Override // java.util.AbstractSet, java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        CompactHashMap compactHashMap = this.backing;
        switch (this.viewType) {
            case 0:
                Map delegate = compactHashMap.delegate();
                if (delegate != null) {
                    return delegate.entrySet().contains(obj);
                }
                // An object that is not a Map.Entry is never contained in the entry view.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    int indexOf = compactHashMap.indexOf(entry.getKey());
                    // An entry is present only if its key is found and the stored value matches by
                    // AdjustManager.equalValues. A present key with a different value gives false.
                    if (indexOf != -1 && AdjustManager.equalValues(compactHashMap.valueArray()[indexOf], entry.getValue())) {
                        return true;
                    }
                }
                return false;
            default:
                return compactHashMap.containsKey(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.AbstractSet, java.util.Set, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        CompactHashMap compactHashMap = this.backing;
        switch (this.viewType) {
            case 0:
                Map delegate = compactHashMap.delegate();
                // Kind 1 makes the HashIterator return a MapEntry for each slot, while kind 0
                // below returns the keys.
                return delegate != null ? delegate.entrySet().iterator() : new HashIterator(compactHashMap, 1);
            default:
                Map delegate2 = compactHashMap.delegate();
                return delegate2 != null ? delegate2.keySet().iterator() : new HashIterator(compactHashMap, 0);
        }
    }

    @Override // java.util.AbstractSet, java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        CompactHashMap compactHashMap = this.backing;
        switch (this.viewType) {
            case 0:
                Map delegate = compactHashMap.delegate();
                if (delegate != null) {
                    return delegate.entrySet().remove(obj);
                }
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    // The hash table is consulted only when isDiscarded is false; otherwise the
                    // method falls through and returns false.
                    if (!compactHashMap.isDiscarded()) {
                        int hashMask = compactHashMap.hashMask();
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        Object table = compactHashMap.table;
                        Objects.requireNonNull(table);
                        // Finds the slot where both the key and the value match, using the hash
                        // mask, table, links, keys and values; -1 means no such entry.
                        int indexOfEntry = AdjustManager.indexOfEntry(key, value, hashMask, table, compactHashMap.links(), compactHashMap.keys(), compactHashMap.valueArray());
                        if (indexOfEntry != -1) {
                            // removeIndex frees the slot, but size and modCount are updated here.
                            // The 32 step is the amount BaseHashIterator.remove expects.
                            compactHashMap.removeIndex(indexOfEntry, hashMask);
                            compactHashMap.size--;
                            compactHashMap.modCount += 32;
                            return true;
                        }
                    }
                }
                return false;
            default:
                Map delegate2 = compactHashMap.delegate();
                if (delegate2 != null) {
                    return delegate2.keySet().remove(obj);
                }
                // Presence is checked first, so the return value says whether a key was removed;
                // the result of compactHashMap.remove is not used.
                if (compactHashMap.indexOfKey(obj) == CompactHashMap.NOT_FOUND) {
                    return false;
                }
                compactHashMap.remove(obj);
                return true;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        CompactHashMap compactHashMap = this.backing;
        switch (this.viewType) {
            case 0:
                // Both views report the map's size, because each entry has exactly one key.
                return compactHashMap.size();
            default:
                return compactHashMap.size();
        }
    }
}
