package tw;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * kotlin.collections.CollectionsKt under the name R8 gave it: F0 = contains, I0 = filterNotNull, M0 = firstOrNull,
 * N0 = getOrNull, P0 = joinToString (mask of its $default form), R0 = lastOrNull, U0 = plus, Y0 = sortedWith,
 * Z0 = take, a1 = toByteArray, d1 = toList, f1 = toMutableList.
 */
public final class s_2 {
    private s_2() {
    }

    public static boolean F0(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    public static ArrayList I0(Iterable iterable) {
        return (ArrayList) CollectionsKt.filterNotNull(iterable);
    }

    public static Object M0(Iterable iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    public static Object N0(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static String P0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static Object R0(Iterable iterable) {
        return CollectionsKt.lastOrNull(iterable);
    }

    public static List U0(Collection collection, Iterable elements) {
        return CollectionsKt.plus(collection, elements);
    }

    public static List Y0(Comparator comparator, Iterable iterable) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List Z0(Iterable iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    public static byte[] a1(Collection<Byte> collection) {
        return CollectionsKt.toByteArray(collection);
    }

    public static List d1(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List f1(Collection collection) {
        return CollectionsKt.toMutableList(collection);
    }
}
