package tw;

import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * kotlin.collections.CollectionsKt under the name R8 gave it: F0 = contains, M0 = firstOrNull,
 * P0 = joinToString (mask of its $default form; the transform may return any object), a1 = toByteArray.
 */
public final class s_2 {
    private s_2() {
    }

    public static boolean F0(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    public static Object M0(Iterable iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    public static String P0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static byte[] a1(Collection<Byte> collection) {
        return CollectionsKt.toByteArray(collection);
    }
}
