// Stand-in for Flutter's StandardMessageCodec (the Flutter embedding is not served): the codec a
// channel is built with; INSTANCE is the shared one.
package iv;

public final class StandardCodec {
    public static final StandardCodec INSTANCE = new StandardCodec();

    private StandardCodec() {
    }
}
