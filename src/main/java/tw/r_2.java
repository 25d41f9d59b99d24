package tw;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** kotlin.collections' MutableCollections functions under the name R8 gave them: z0 = addAll, C0 = removeAll. */
public final class r_2 {
    private r_2() {
    }

    public static boolean z0(Iterable elements, Collection collection) {
        return CollectionsKt.addAll(collection, elements);
    }

    public static boolean C0(List list, Function1 predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
