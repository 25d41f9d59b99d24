package qx;

import kotlin.jvm.functions.Function2;

/** kotlinx.coroutines.flow's default equivalence of distinctUntilChanged under the name R8 gave it: i is ==. */
public final class j_2 {
    public static final Function2<Object, Object, Boolean> i = kotlin.jvm.internal.Intrinsics::areEqual;

    private j_2() {
    }
}
