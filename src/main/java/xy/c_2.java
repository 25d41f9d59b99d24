package xy;

/** Holder of the app's debug log under its short name. */
public final class c_2 {
    public static final a_2 a = new a_2();

    private c_2() {
    }
}
