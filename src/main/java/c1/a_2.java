package c1;

import java.io.Closeable;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * kotlin.collections' CollectionsKt merged by R8 with kotlin.io's closeFinally, under the name R8 gave them:
 * a0 = lastIndex, d0 = listOf(element), e0 = listOf(elements), i = closeFinally.
 */
public final class a_2 {
    private a_2() {
    }

    public static int a0(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static List d0(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List e0(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void i(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
