/*
 * Owns one reader thread and one writer thread, both made at construction. connect starts both,
 * and close sets closed and interrupts both.
 */
package websocket;

import com.google.firebase.database.tubesock.WebSocketException;

/** A web socket to a host: connect starts it, close stops its threads. */
public class SocketSession {
    public final String host;
    public final SocketReader reader = new SocketReader(() -> { });
    public final Thread writerThread = new Thread(() -> { }, "socket-writer");
    public volatile boolean closed;

    public SocketSession(String host) {
        this.host = host;
    }

    public synchronized void connect() {
        // Once close has run, connect is refused. A second connect before close fails in
        // Thread.start instead, since a thread can start only once.
        if (closed) {
            throw new WebSocketException("connect() already called");
        }
        if (host == null || host.isEmpty()) {
            throw new WebSocketException("no host to connect to");
        }
        reader.thread.start();
        writerThread.start();
    }

    public synchronized void close() {
        closed = true;
        reader.thread.interrupt();
        writerThread.interrupt();
    }
}
