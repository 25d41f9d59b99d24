package tw;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * kotlin.collections.CollectionsKt under the name these files use; getOrNull takes the index first, as they call it.
 * f1 = toMutableList, N0 = getOrNull, K0 = first.
 */
public class CollectionsKt2 {
    protected CollectionsKt2() {
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List toMutableList(Collection collection) {
        return CollectionsKt.toMutableList(collection);
    }

    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static Object first(Iterable iterable) {
        return CollectionsKt.first(iterable);
    }

    public static Object firstOrNull(Iterable iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    public static long[] toLongArray(Collection<Long> collection) {
        return CollectionsKt.toLongArray(collection);
    }

    public static List f1(Collection collection) {
        return toMutableList(collection);
    }

    public static Object N0(int index, List list) {
        return getOrNull(index, list);
    }

    public static Object K0(List list) {
        return CollectionsKt.first(list);
    }
}
