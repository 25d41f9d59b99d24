// Stand-in for Flutter's StandardMethodCodec under its minified name (the Flutter embedding is not
// served): b is the shared instance.
package iv;

public final class g_2 {
    public static final g_2 b = new g_2();

    private g_2() {
    }
}
