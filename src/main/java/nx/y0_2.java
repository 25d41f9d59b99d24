package nx;

import kotlinx.coroutines.GlobalScope;

/** kotlinx.coroutines' GlobalScope under the name R8 gave it: b = GlobalScope.INSTANCE. */
public final class y0_2 {
    public static final GlobalScope b = GlobalScope.INSTANCE;

    private y0_2() {
    }
}
