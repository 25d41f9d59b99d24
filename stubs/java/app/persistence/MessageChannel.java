// Stand-in for Flutter's message channel (the Flutter embedding is not served): it keeps its
// messenger, name, codec and handler; with no engine no message arrives.
package app.persistence;

import bv.BinaryMessenger;
import dn.EventCallback;
import iv.StandardCodec;

public final class MessageChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final StandardCodec codec;
    public EventCallback handler;

    public MessageChannel(BinaryMessenger messenger, String name, StandardCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setHandler(EventCallback handler) {
        this.handler = handler;
    }
}
