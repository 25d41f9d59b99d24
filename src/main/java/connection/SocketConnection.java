package connection;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import logging.Logger;
import sockets.SocketClient;

/** A web socket connection: its client, executor and the timeout of its opening. */
public class SocketConnection {
    public final Logger logger = Logger.instance;
    public final ScheduledExecutorService executor;
    public SocketClient client;
    public ScheduledFuture timeoutFuture;
    public boolean open;

    public SocketConnection(ScheduledExecutorService executor) {
        this.executor = executor;
    }
}
