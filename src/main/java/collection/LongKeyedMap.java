package collection;

import androidx.collection.LongSparseArray;

/** Map from long keys to values (androidx.collection's LongSparseArray), as Room's relation loaders use it. */
public class LongKeyedMap<E> extends LongSparseArray<E> {

    /** The value-first form of put that the app's relation loaders call. */
    public void put(E value, long key) {
        put(key, value);
    }

    /** The value for key, or defaultValue when key is absent. */
    public E getOrDefault(E defaultValue, long key) {
        return get(key, defaultValue);
    }
}
