package rx;

/** kotlinx.coroutines.flow.internal.NullSurrogateKt under the name R8 gave it: b is the NULL marker (no value yet). */
public final class b_2 {
    public static final Object b = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;

    private b_2() {
    }
}
