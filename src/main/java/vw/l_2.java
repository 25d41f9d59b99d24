package vw;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** kotlin.coroutines.EmptyCoroutineContext under the name R8 gave it: b is its INSTANCE. */
public final class l_2 {
    public static final CoroutineContext b = EmptyCoroutineContext.INSTANCE;

    private l_2() {
    }
}
