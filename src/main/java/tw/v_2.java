package tw;

import java.util.Map;

/** kotlin.collections.EmptyMap under the name R8 gave it: b is its INSTANCE. */
public final class v_2 {
    public static final Map b = kotlin.collections.MapsKt.emptyMap();

    private v_2() {
    }
}
