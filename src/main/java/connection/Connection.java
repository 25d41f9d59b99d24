/*
 * Builds one connection for a manager and session, giving it its own web socket that runs on a
 * fresh single-thread scheduled executor.
 */
package connection;

import android.content.Context;

import java.util.concurrent.Executors;

import logging.Logger;
import sockets.SocketClient;
import websocket.SocketSession;

/** One realtime connection of a manager, over a web socket. */
public class Connection {
    public final Logger logger = Logger.instance;
    public final ConnectionManager manager;
    public final String sessionId;
    public final SocketConnection socketConnection;

    public Connection(Context context, Object hostInfo, String host, ConnectionManager manager, String sessionId, String extraToken) {
        this.manager = manager;
        this.sessionId = sessionId;
        // Each Connection starts its own executor thread here; the client is attached after the
        // socket connection exists because the client is built with it.
        SocketConnection socket = new SocketConnection(Executors.newSingleThreadScheduledExecutor());
        socket.client = new SocketClient(new SocketSession(host), socket);
        this.socketConnection = socket;
    }
}
