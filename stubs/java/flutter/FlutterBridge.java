package flutter;

import app.persistence.ChannelClient;

/** Stand-in for the app's Flutter method channel (the Flutter engine is not served): messages are kept, nothing runs them. */
public final class FlutterBridge {
    public static ChannelClient channel = new ChannelClient();

    private FlutterBridge() {
    }

    public static void send(int kind, String payload) {
        channel.sent.add(kind + ":" + payload);
    }
}
