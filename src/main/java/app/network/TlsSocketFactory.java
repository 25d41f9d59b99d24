/*
 * Wraps another SSL socket factory and passes every socket it creates through enableTls12 before
 * returning it. Cipher-suite queries go straight to the wrapped factory, so only the protocol list
 * differs from the delegate's behaviour.
 */
package app.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * {@link SSLSocketFactory} wrapper that enables only TLS 1.2 on every socket it creates.
 * Set on the client in {@link ApiFactory} only when running below API 22.
 */
public final class TlsSocketFactory extends SSLSocketFactory {

    public final SSLSocketFactory delegate;
    /**
     * One shared array that is handed to every SSL socket.
     */
    public static final String[] ENABLED_PROTOCOLS = new String[]{"TLSv1.2"};

    public TlsSocketFactory(final SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    public static void enableTls12(final Socket socket) {
        // A socket that is not an SSLSocket is returned unchanged. setEnabledProtocols throws
        // IllegalArgumentException if the platform does not support TLSv1.2.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(ENABLED_PROTOCOLS);
        }
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Cipher suites are not altered, only the protocol versions.
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // This layered form wraps an already connected socket, for example one opened through a
        // proxy, and the result is restricted the same way.
        final Socket ss = delegate.createSocket(s, host, port, autoClose);
        enableTls12(ss);
        return ss;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        final Socket ss = delegate.createSocket(host, port);
        enableTls12(ss);
        return ss;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        final Socket ss = delegate.createSocket(host, port, localHost, localPort);
        enableTls12(ss);
        return ss;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        final Socket ss = delegate.createSocket(host, port);
        enableTls12(ss);
        return ss;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        final Socket ss = delegate.createSocket(address, port, localAddress, localPort);
        enableTls12(ss);
        return ss;
    }
}
