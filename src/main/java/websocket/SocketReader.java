package websocket;

/** Reads a socket's frames on its own thread. */
public class SocketReader {
    public final Thread thread;

    public SocketReader(Runnable reading) {
        this.thread = new Thread(reading, "socket-reader");
    }
}
