package kotlinsupport;

/** kotlin.jvm.internal.Intrinsics under the name these files use; the members hand on to it (see tw.Intrinsics). */
public final class Intrinsics extends tw.Intrinsics {
    private Intrinsics() {
    }
}
