package sockets;

/** A socket and the connection that owns it. */
public class SocketClient {
    public final Object socket;
    public final Object owner;

    public SocketClient(Object socket, Object owner) {
        this.socket = socket;
        this.owner = owner;
    }
}
