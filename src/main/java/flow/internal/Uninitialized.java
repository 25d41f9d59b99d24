package flow.internal;

/** kotlinx.coroutines.flow's NULL marker (no value collected yet) under the name these files use; the same object as rx.b_2.b. */
public final class Uninitialized {
    public static final Object marker = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;

    private Uninitialized() {
    }
}
