package collection;

import androidx.collection.LongSparseArray;

/** Map from long keys to values (androidx.collection's LongSparseArray), as Room's relation loaders use it. */
public class LongKeyedMap<E> extends LongSparseArray<E> {
}
