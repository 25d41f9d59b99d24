// Stand-in for Flutter's MethodChannel under its minified name (the Flutter embedding is not
// served): it keeps its messenger, name, codec and handler; with no engine no call arrives.
package e7;

public final class g_2 {
    public final bv.BinaryMessenger messenger;
    public final String name;
    public final Object codec;
    public Object handler;

    public g_2(bv.BinaryMessenger messenger, String name, Object codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void k(Object handler) {
        this.handler = handler;
    }
}
