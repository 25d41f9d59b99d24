package tw;

import java.util.Comparator;
import java.util.List;

/** kotlin.collections' sortWith under the name R8 gave it (y0). */
public final class q_2 {
    private q_2() {
    }

    public static void y0(List list, Comparator comparator) {
        kotlin.collections.CollectionsKt.sortWith(list, comparator);
    }
}
