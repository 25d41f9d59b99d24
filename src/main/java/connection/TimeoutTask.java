/*
 * Serves as the opening timeout of a SocketConnection, closing its session only when the socket
 * never opened.
 */
package connection;

import websocket.SocketSession;

/** Closes a socket connection that did not open in time. */
public final class TimeoutTask implements Runnable {
    public final SocketConnection connection;
    public final int kind;

    public TimeoutTask(SocketConnection connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Does nothing if the socket opened before the timeout ran, or if no client was attached
        // yet.
        if (!connection.open && connection.client != null) {
            connection.logger.debug("timed out on connect");
            ((SocketSession) connection.client.socket).close();
        }
    }
}
