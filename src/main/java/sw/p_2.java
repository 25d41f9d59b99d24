package sw;

/** Holds kotlin.Unit under the name R8 gave it: a is Unit.INSTANCE. */
public final class p_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private p_2() {
    }
}
