package qx;

import kotlin.jvm.functions.Function1;

/** kotlinx.coroutines.flow's default key selector of distinctUntilChanged under the name R8 gave it: i returns its argument. */
public final class k_2 {
    public static final Function1<Object, Object> i = value -> value;

    private k_2() {
    }
}
