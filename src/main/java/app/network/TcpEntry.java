package app.network;

/** One row of /proc/net/tcp: the local and remote address columns, as read. */
public final class TcpEntry {
    public final String localAddress;
    public final String remoteAddress;

    public TcpEntry(String localAddress, String remoteAddress) {
        this.localAddress = localAddress;
        this.remoteAddress = remoteAddress;
    }
}
