package flow.internal;

/** kotlinx.coroutines.flow's NULL marker (no value collected yet) under the name these files use. */
public final class Uninitialized {
    public static final Object marker = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;

    private Uninitialized() {
    }
}
