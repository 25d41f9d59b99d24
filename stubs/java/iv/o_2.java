// Stand-in for Flutter's JSONMethodCodec under its minified name (the Flutter embedding is not
// served): b is the shared instance.
package iv;

public final class o_2 {
    public static final o_2 b = new o_2();

    private o_2() {
    }
}
