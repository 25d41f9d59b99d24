package tw;

import java.util.List;

/** kotlin.collections.EmptyList under the name R8 gave it: b is its INSTANCE. */
public final class u_2 {
    public static final List b = kotlin.collections.CollectionsKt.emptyList();

    private u_2() {
    }
}
